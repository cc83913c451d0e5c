package br.com.garlebex.roadcardapp.ui.password.forgot.questions

import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import app.password.forgot.questions.state.AnswerOneErrorObserver
import app.password.forgot.questions.state.AnswerThreeErrorObserver
import app.password.forgot.questions.state.AnswerTwoErrorObserver
import app.password.forgot.questions.state.AttemptsObserver
import app.password.forgot.questions.state.ForgotPasswordQuestionsClickListener
import app.password.forgot.questions.state.ForgotPasswordViewModel
import app.password.forgot.questions.state.ForgotPasswordViewModelFactory
import app.password.forgot.questions.state.QuestionsActionObserver
import app.password.forgot.questions.state.QuestionsObserver
import app.ui.base.BaseActivity
import app.ui.base.ErrorFragment
import br.com.garlebex.roadcardapp.R
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * Forgot-password step 2: three security questions from the backend, with the attempts counter.
 * Right answers go on to choosing how the code is sent; too many wrong ones block the driver.
 */
class ForgotPasswordQuestionsActivity : BaseActivity(), KodeinAware {

    /** Read by the observers of this screen before they act on it. */
    class Companion

    companion object Holder {
        @JvmField val companion = Companion()
    }

    override val kodein by kodein()
    private val viewModelFactory: ForgotPasswordViewModelFactory by instance()

    @JvmField var viewModel: ForgotPasswordViewModel? = null

    /** Closing the server error screen leaves this screen too. */
    @JvmField val backListener = object : ErrorFragment.CloseListener {
        override fun onClose() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password_questions)
        setToolbarTitle(getString(R.string.forgot_password_title))

        val model = ViewModelProvider(this, viewModelFactory).get(ForgotPasswordViewModel::class.java)
        viewModel = model
        model.uiState.uiState.observe(this, QuestionsObserver(this))
        model.uiState.actions.observe(this, QuestionsActionObserver(this))
        model.uiState.attemptsEvents.observe(this, AttemptsObserver(this))
        model.uiState.answerOneErrors.observe(this, AnswerOneErrorObserver(this))
        model.uiState.answerTwoErrors.observe(this, AnswerTwoErrorObserver(this))
        model.uiState.answerThreeErrors.observe(this, AnswerThreeErrorObserver(this))
        findViewById<AppCompatButton>(R.id.callNextActionButton).setOnClickListener(ForgotPasswordQuestionsClickListener(this))

        model.fetchQuestions()
    }
}

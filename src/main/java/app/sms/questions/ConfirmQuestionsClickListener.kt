/*
 * Checks the three security-question answers on QuestionsActivity when confirm is clicked. It
 * hides the keyboard and reads each question label with its answer. Unless attemptsEvent's first
 * value is already 4, it saves a CpfToBlock entry for the driver's CPF in model. It then sets
 * inputEnabled to whether all three answers pass forgotQuestions.checkAnswer.
 */
package app.sms.questions

import android.content.Context.INPUT_METHOD_SERVICE
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import app.util.text.stripPhoneFormatting
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.model.CpfToBlock
import br.com.garlebex.roadcardapp.ui.sms.questions.QuestionsActivity

class ConfirmQuestionsClickListener(
    private val activity: QuestionsActivity,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val answerOneView = activity.findViewById<EditText>(R.id.phoneAnswerOneEditText)
        val inputMethodManager =
            activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(answerOneView.windowToken, 0)

        val oneLabel = activity.findViewById<TextView>(R.id.questionOneLabel)
            .text.toString()
        val oneAnswer = activity.findViewById<EditText>(R.id.phoneAnswerOneEditText)
            .text.toString()

        val twoLabel = activity.findViewById<TextView>(R.id.questionTwoLabel)
            .text.toString()
        val twoAnswer = activity.findViewById<EditText>(R.id.phoneAnswerTwoEditText)
            .text.toString()

        val threeLabel = activity.findViewById<TextView>(R.id.questionThreeLabel)
            .text.toString()
        val threeAnswer = activity.findViewById<EditText>(R.id.phoneAnswerThreeEditText)
            .text.toString()

        with(activity.getViewModel()) {
            // attemptsEvent.value!! throws if nothing has been posted yet; when its first
            // component is 4, the answers are neither saved nor checked.
            val withinAllowance = if (attemptsEvent.value!!.first == 4) {
                // Re-post the current value so observers are notified again
                attemptsEvent.value = attemptsEvent.value
                false
            } else {
                true
            }
            if (withinAllowance) {
                // driver and its cpf must be non-null here; the stripped CPF is the key both for
                // lookup and for a new entry.
                val sanitizedCpf = stripPhoneFormatting(driver!!.cpf!!)
                // With no stored entry, a new CpfToBlock gets the CPF through add(cpf); an
                // existing entry has add() called on it instead, and is saved again either way.
                when (val cpfToBlock = model.findByCpf(sanitizedCpf)) {
                    null -> model.save(CpfToBlock().add(sanitizedCpf))
                    else -> {
                        cpfToBlock.add()
                        model.save(cpfToBlock)
                    }
                }

                // && short-circuits, so a wrong first answer skips checking the others;
                // inputEnabled is true only when all three label and answer pairs pass.
                inputEnabled.value = forgotQuestions.checkAnswer(oneLabel,
                    oneAnswer) && forgotQuestions.checkAnswer(twoLabel, twoAnswer) &&
                        forgotQuestions.checkAnswer(threeLabel, threeAnswer)
            }
        }
    }

}

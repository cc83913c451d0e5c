package br.com.garlebex.roadcardapp.ui.processingRegister

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.widget.Button
import android.widget.Chronometer
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.register.poll.DriverOffViewModel
import app.register.poll.DriverOffViewModelFactory
import app.register.poll.FinishClickListener
import app.register.poll.RegisterStatusCallback
import app.register.poll.StartTimerAction
import app.register.poll.TimerTickListener
import app.register.poll.UpdateInfoTask
import app.ui.base.BaseActivity
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.model.Login
import org.jetbrains.anko.doAsync
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import java.util.Timer

/**
 * Shown while the backend processes a sent register. The elapsed time runs on screen, and
 * RegisterStatusPoller asks for the register status every minute: 200 leads to login, 412 back to
 * the public home (RegisterStatusCallback).
 */
class ProcessingRegisterActivity : BaseActivity(), KodeinAware {

    override val kodein by closestKodein()

    private val viewModelFactory: DriverOffViewModelFactory by instance()

    val driverOffViewModel: DriverOffViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(DriverOffViewModel::class.java)
    }

    /** Runs RegisterStatusPoller; cancelled once the status is final and when the screen goes. */
    @JvmField
    var timer: Timer? = null

    @JvmField
    var elapsedMillis: Long? = null

    @JvmField
    var elapsedText: String? = null

    /** Views of the status dialog that RegisterStatusPoller shows on each check. */
    @JvmField
    var titleView: TextView? = null

    @JvmField
    var subtitleView: TextView? = null

    @JvmField
    var progressBar: ProgressBar? = null

    @JvmField
    var okButton: Button? = null

    lateinit var mLogin: Login

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, ProcessingRegisterActivity::class.java)
        }

        fun newIntent(context: Context): Intent {
            return createIntent(context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_processing_register)

        findViewById<Button>(R.id.closeProcessingButton).setOnClickListener(FinishClickListener(this))

        findViewById<Chronometer>(R.id.elapsedChronometer).apply {
            onChronometerTickListener = TimerTickListener(this@ProcessingRegisterActivity)
            base = SystemClock.elapsedRealtime()
            start()
        }

        driverOffViewModel.countData.observe(this, RegisterStatusCallback(this))

        doAsync(null, StartTimerAction(this))
    }

    override fun onDestroy() {
        timer?.cancel()
        findViewById<Chronometer>(R.id.elapsedChronometer).stop()
        super.onDestroy()
    }
}

/*
 * Drives a two-stage screen where the user first enters amounts and then sees a result. On
 * creation it passes the user's CPF to a fragment-scoped view model and wires the back image and
 * continue button. It may launch a tutorial, attaches amount masks to the two input fields and
 * subscribes observer objects to the view model's streams. It then requests, asynchronously, the
 * payment details for the travel passed in the arguments. Each listener and observer is built
 * around this fragment, so the public stage and taxInfoHidden flags and the stage, message and
 * dialog helpers are reachable from them.
 */
package app.redemption.transfer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.client.mobile.android.extensions.view.visibility.common.gone
import app.client.mobile.android.extensions.view.visibility.common.visible
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import app.ui.base.ExecuteClickListener
import app.ui.dialog.MessageDialog
import app.util.getUserCpf
import app.util.mask.AmountTextWatcher
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.model.TutorialType
import br.com.garlebex.roadcardapp.data.network.response.BalancePaymentListResponse
import br.com.garlebex.roadcardapp.ui.tutorial.TutorialActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

/**
 * KodeinAware lets the by instance() delegates resolve from the container returned by kodein(),
 * which is looked up from the fragment's surroundings, so injected members must not be read before
 * the fragment is attached.
 */
class RedemptionFragment : BaseFragment(), KodeinAware {

    override val kodein: Kodein by kodein()
    private val viewModelFactory: RedemptionViewModelFactory by instance()
    /**
     * Created on first access and scoped to this fragment through ViewModelProvider(this, ...), so
     * later reads return the same instance, and it outlives configuration changes for as long as
     * the fragment does.
     */
    val viewModel: RedemptionViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(RedemptionViewModel::class.java)
    }

    // 1 while the value is being entered, anything else while the result is shown
    @JvmField var stage = 1
    /**
     * Both watchers are lateinit and are assigned only in onActivityCreated, so reading either one
     * before that method has run throws UninitializedPropertyAccessException.
     */
    lateinit var postValueWatcher: AmountTextWatcher
    lateinit var transferValueWatcher: AmountTextWatcher
    /**
     * Read only by updateTaxInfoVisibility: true hides txt_info_tax and false shows it, so with
     * the default false the tax info is visible.
     */
    @JvmField var taxInfoHidden = false

    override fun getLayoutId(): Int = R.layout.fragment_redemption

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // pass the user's CPF to the view model
        val cpf = requireContext().getUserCpf()

        val driverInfoViewModel = viewModel
        driverInfoViewModel.setCpf(cpf)

        val titleOfBackButton = getString(R.string.programming_credit)
        val actionBackButton = ReloadAction(this)

        requireView().findViewById<TextView>(R.id.titleOfBackButton).text = titleOfBackButton
        requireView().findViewById<ImageView>(R.id.backButtonImage)
            .setOnClickListener(ExecuteClickListener(actionBackButton))
        requireView().findViewById<Button>(R.id.btn_goon)
            .setOnClickListener(ConfirmClickListener(this))

        // The tutorial flag defaults to true, so the tutorial starts whenever
        // prefs_tutorial_rescue has never been written; this method only reads the key and never
        // clears it.
        val prefs = requireActivity()
            .getSharedPreferences("com.roadcard.android.prefs", Context.MODE_PRIVATE)
        val needToShowTutorial =
            prefs.getBoolean("prefs_tutorial_rescue", true)

        if (needToShowTutorial) {
            startActivity(TutorialActivity.createIntent(requireActivity(), TutorialType.RESCUE))
        }

        requireView().findViewById<EditText>(R.id.edtValueToUseAtPost)
            .setOnClickListener(ClearPostErrorListener(this))
        requireView().findViewById<EditText>(R.id.edtValueToTranfer)
            .setOnClickListener(ClearTransferErrorListener(this))

        // Each field gets its own watcher instance, and attach() runs inside apply so the watcher
        // is already hooked to its EditText when it is stored in the field.
        postValueWatcher = AmountTextWatcher(requireView().findViewById<EditText>(R.id.edtValueToUseAtPost)).apply {
            attach()
        }

        transferValueWatcher =
            AmountTextWatcher(requireView().findViewById<EditText>(R.id.edtValueToTranfer)).apply {
                attach()
            }

        (requireActivity() as BaseActivity).observeSessionState(viewModel)
        (requireActivity() as BaseActivity).observeErrorMessage(viewModel)

        // Every subscription uses viewLifecycleOwner, so observers stop when the view is destroyed
        // and are registered again on the next onActivityCreated, with no duplicates piling up
        // across view recreations.
        viewModel.redemptionResult.observe(
            viewLifecycleOwner,
            RedemptionObserver(this)
        )

        viewModel.redemptionEvent.observe(
            viewLifecycleOwner,
            RedemptionResultObserver(this)
        )

        viewModel.recalculateTaxEvent.observe(
            viewLifecycleOwner,
            RecalculateTaxObserver(this)
        )

        viewModel.loading.observe(
            viewLifecycleOwner,
            BooleanObserver(this)
        )

        viewModel.useAllCreditError.observe(
            viewLifecycleOwner,
            UseAllCreditObserver(this)
        )

        viewModel.valueEvent.observe(
            viewLifecycleOwner,
            TransferValueErrorObserver(this)
        )

        viewModel.valueEventDouble.observe(
            viewLifecycleOwner,
            ProvisionedTariffObserver(this)
        )

        viewModel.useValueMask.observe(
            viewLifecycleOwner,
            PostValueErrorObserver(this)
        )

        viewModel.postValueError.observe(
            viewLifecycleOwner,
            NoInfoMessageObserver(this)
        )

        viewModel.transferSuccess.observe(
            viewLifecycleOwner,
            RedemptionSuccessHandler(this)
        )

        viewModel.transferValueError.observe(
            viewLifecycleOwner,
            TravelNotFoundObserver(this)
        )

        viewModel.transferError.observe(
            viewLifecycleOwner,
            TransferErrorObserver(this)
        )

        // Precondition: the fragment must be created with arguments holding a
        // BalancePaymentListResponse under balanceListArgs; requireArguments throws if there are
        // none, and the cast fails if the key is missing or holds another type.
        val balanceListArgs = requireArguments().getSerializable("balanceListArgs") as BalancePaymentListResponse
        // request the payment details of the travel
        viewModel.markDone()
        // enqueue makes the call without blocking the main thread; the callback receives the view
        // model and the arguments, not the fragment.
        viewModel.financialRepository.getBalancePaymentDetails(balanceListArgs.travel.toString())
            .enqueue(BalancePaymentCallback(viewModel, balanceListArgs))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores the host activity's primary container when this view goes away, the same
        // container updateStage shows when leaving from stage 1.
        requireActivity().findViewById<View>(R.id.fragment_container).visible()
    }

    fun updateTaxInfoVisibility() {
        val txtInfoTax = requireView().findViewById<TextView>(R.id.txt_info_tax)
        txtInfoTax.visibility = if (taxInfoHidden) View.GONE else View.VISIBLE
    }

    /**
     * Acts as the back step. From stage 1 it pops this fragment, shows fragment_container and
     * hides fragment_secondary_container. From any other stage it only returns to value input, so
     * after a result is shown the first back goes to entry and a second back leaves.
     */
    fun updateStage() {
        if (stage == 1) {
            popBackStack()
            requireActivity().findViewById<View>(R.id.fragment_container).visible()
            requireActivity().findViewById<View>(R.id.fragment_secondary_container).gone()
        } else {
            showValueInput()
        }
    }

    /**
     * Resets stage to 1, puts back the continue label and swaps layout_result for layout_value. It
     * also re-enables the post-value field with its gray background.
     */
    fun showValueInput() {
        stage = 1
        requireView().findViewById<Button>(R.id.btn_goon).text = getString(R.string.continue_)

        requireView().findViewById<LinearLayout>(R.id.layout_value).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.layout_result).visibility = View.GONE

        updateTaxInfoVisibility()

        requireView().findViewById<EditText>(R.id.edtValueToUseAtPost)?.apply {
            isEnabled = true
            setBackgroundResource(R.drawable.background_input_gray)

            // The text colour is restored only when the field's tag holds an Int; with any other
            // tag the current colour is kept.
            if (tag != null && tag is Int) {
                setTextColor(tag as Int)
            }
        }
    }

    /**
     * Message id 1 fills msg_redemption_end_card with the amount, id 2 picks a string by the
     * device's current hour, and any other id returns an empty string.
     */
    fun formatCreditMessage(
        messageId: Int,
        amount: String,
    ): String {
        return when (messageId) {
            1 -> {
                val format = getString(R.string.msg_redemption_end_card)
                String.format(format, amount)
            }
            2 -> {
                val now = Calendar.getInstance().time
                // HH is the 24-hour field, so the parsed hour is 0 to 23. For example, 11:59:59
                // gives 11, which is below 12 and selects the until-end-of-day text, while
                // 12:00:00 gives 12 and selects
                // msg_redemption_available_credit_until_next_util_day.
                val time = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(now)
                if (time.split(":")[0].toInt() < 12) {
                    val format = getString(R.string.msg_redemption_available_credit_until_end_day)
                    String.format(format, amount)
                } else {
                    val format =
                        getString(R.string.msg_redemption_available_credit_until_next_util_day)
                    String.format(format, amount)
                }
            }
            else -> ""
        }
    }

    /**
     * Inflates the error layout with a null root, so attachToRoot has nothing to attach to and the
     * new view tree is handed straight to the dialog. The dialog's context and message are set
     * before configure is called.
     */
    fun showErrorDialog(message: String) {
        MessageDialog().apply {
            setDialogView(
                LayoutInflater.from(requireActivity()).inflate(
                    R.layout.dialog_layout_error,
                    null,
                    true
                )
            )
            setContext(requireActivity())
            this.message = message
            MessageDialog.`configure$default`(this, null, null, false, 7, null)
        }
    }

    /**
     * Same sequence as showErrorDialog, differing only in the inflated layout,
     * dialog_layout_warnning.
     */
    fun showWarningDialog(message: String) {
        MessageDialog().apply {
            setDialogView(
                LayoutInflater.from(requireActivity()).inflate(
                    R.layout.dialog_layout_warnning,
                    null,
                    true
                )
            )

            setContext(requireActivity())
            this.message = message

            MessageDialog.`configure$default`(this, null, null, false, 7, null)
        }
    }

}

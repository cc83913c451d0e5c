/*
 * Turns a redemption success result into a confirmation dialog, then resets the fragment's value
 * inputs. onChanged picks the top and bottom messages from the result's type string and masks the
 * driver's CPF read from shared preferences onto the transaction model. It then builds a
 * non-cancelable dialog showing the formatted amounts and hands the dialog, fragment and model to
 * a SharePdfClickListener. Clearing the input fields and calling showValueInput comes last.
 */
package app.redemption.transfer

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import app.util.CurrencyFormatter
import app.util.text.diacriticsRegex
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.model.MidDriver
import com.google.gson.Gson
import java.text.SimpleDateFormat

class RedemptionSuccessHandler(private val fragment: RedemptionFragment) : Observer<Any?> {
    override fun onChanged(result: Any?) {
        // The cast throws ClassCastException for null or any value that is not a Success.
        val success = result as RedemptionViewModel.Success
        val time = success.time
        val dateTime = SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(time.time)
        val msgTop: String
        val msgBottom: String
        val type = success.type
        val model = success.redemptionTransaction
        // Each branch assigns both msgTop and msgBottom. The "with_tax" strings receive only the
        // date, while the "without_tax" strings also receive valueToTransfer. Any unknown type
        // falls through to the generic message with an empty bottom line.
        when (type) {
            "success_transfer_without_tax" -> {
                msgTop = fragment.getString(R.string.msg_redemption_success_transfer_without_tax).format(dateTime, model.valueToTransfer)
                msgBottom = fragment.formatCreditMessage(model.paymentType, model.paymentDescription)
            }

            "success_transfer_with_tax" -> {
                msgTop = fragment.getString(R.string.msg_redemption_success_transfer_with_tax).format(dateTime)
                msgBottom = fragment.formatCreditMessage(model.paymentType, model.paymentDescription)
            }

            "success_card_without_tax" -> {
                msgTop = fragment.getString(R.string.msg_redemption_success_card_without_tax).format(dateTime, model.valueToTransfer)
                msgBottom = fragment.getString(R.string.msg_redemption_end_card).format(model.paymentDescription)
            }

            "success_card_with_tax" -> {
                msgTop = fragment.getString(R.string.msg_redemption_success_card_with_tax).format(dateTime)
                msgBottom = fragment.getString(R.string.msg_redemption_end_card).format(model.paymentDescription)
            }

            else -> {
                msgTop = fragment.getString(R.string.you_choose_to_use_all_credit)
                msgBottom = ""
            }
        }
        val context = fragment.context!!
        val preferences = context.getSharedPreferences("com.roadcard.android.prefs", 0)
        // The "{}" default keeps Gson from receiving a missing key, so the parse still yields a
        // driver object whose cpf may be null.
        val driver = Gson().fromJson(preferences.getString("prefs_mid_driver", "{}"), MidDriver::class.java)

        val cpf = driver.cpf
        if (cpf != null) {
            @Suppress("UNUSED_VARIABLE")
            val regex = diacriticsRegex
            // Rebuild the CPF char by char, then keep only its last five characters
            var digits = ""
            for (char in cpf.toCharArray()) {
                digits += char
            }
            // cpf must have at least five characters, or substring throws; for example
            // "12345678901" becomes "******78901".
            val substring = digits.substring(digits.length - 5)
            // The mask is written into the model before the model reaches SharePdfClickListener,
            // so the listener sees the masked value.
            model.cpf = "******$substring"
        }

        val builder = AlertDialog.Builder(fragment.context!!)

        val inflate = fragment.layoutInflater
        val dialogLayoutSuccessDataRedemption = R.layout.dialog_layout_success_data_redemption
        val view = inflate.inflate(dialogLayoutSuccessDataRedemption, null, true)
        builder.setView(view)
        builder.setCancelable(false)

        val dialog = builder.create()
        dialog.requestWindowFeature(1)
        dialog.window?.setType(1000)
        view.findViewById<TextView>(R.id.txt_dialog_redemption_top).text = msgTop
        // All three amounts use the same formatter call with the same false and 2 arguments.
        view.findViewById<TextView>(R.id.txt_dialog_value_transfer).text = CurrencyFormatter.formatCurrency(CurrencyFormatter.INSTANCE, model.valueToTransfer, false, 2)
        view.findViewById<TextView>(R.id.txt_dialog_value_credit_residual).text = CurrencyFormatter.formatCurrency(CurrencyFormatter.INSTANCE, model.creditResidual, false, 2)
        view.findViewById<TextView>(R.id.txt_dialog_value_informed).text = CurrencyFormatter.formatCurrency(CurrencyFormatter.INSTANCE, model.valueInformed, false, 2)
        view.findViewById<TextView>(R.id.txt_dialog_redemption_bottom).text = msgBottom
        val sharePdfClickListener = SharePdfClickListener(dialog, fragment, model)
        view.findViewById<Button>(R.id.btn_dialog_redemption).setOnClickListener(sharePdfClickListener)
        // The cast throws if the fragment's context is not an Activity; the dialog is skipped when
        // the activity is finishing, but the resets below still run.
        val isFinishing = (fragment.context as Activity).isFinishing
        if (!isFinishing) dialog.show()

        // Each !! throws if the fragment has no view or the id is absent, which stops the
        // remaining resets and showValueInput.
        fragment.view?.findViewById<TextView>(R.id.txtValueToUseAtPost)!!.text = ""
        fragment.view?.findViewById<TextView>(R.id.valueOfTariffToTransfer)!!.text = ""
        fragment.view?.findViewById<TextView>(R.id.valueAvailableToTransfer)!!.text = ""
        fragment.view?.findViewById<TextView>(R.id.txtValueTax)!!.text = ""
        fragment.view?.findViewById<EditText>(R.id.edtValueToUseAtPost)!!.setText("")
        fragment.view?.findViewById<EditText>(R.id.edtValueToTranfer)!!.setText("")
        fragment.showValueInput()
    }
}

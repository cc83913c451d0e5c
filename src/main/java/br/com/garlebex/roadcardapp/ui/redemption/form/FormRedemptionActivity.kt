package br.com.garlebex.roadcardapp.ui.redemption.form

import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.redemption.click.CloseActivityClickListener
import app.redemption.click.SharePdfClickListener
import app.ui.base.BaseActivity
import app.util.CurrencyFormatter
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.model.RedemptionTransaction
import android.os.Environment
import com.lowagie.text.Document
import com.lowagie.text.Paragraph
import com.lowagie.text.pdf.PdfWriter
import java.io.File
import java.io.FileOutputStream

/**
 * Receipt of a redemption transfer, opened by the transfer screen with the transaction under
 * "redemptionFormArgs"; its PDF can be shared from here.
 */
class FormRedemptionActivity : BaseActivity() {

    @JvmField var context: Context? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_form_redemption)
        context = this

        val transaction = intent.extras?.getSerializable("redemptionFormArgs") as RedemptionTransaction

        findViewById<TextView>(R.id.txt_form_name).text = transaction.userName
        findViewById<TextView>(R.id.txt_form_cpf).text = transaction.cpf
        findViewById<TextView>(R.id.txt_form_id_travel).text = transaction.idTravel
        findViewById<TextView>(R.id.txt_form_value_transfer).text =
            CurrencyFormatter.formatCurrency(CurrencyFormatter.INSTANCE, transaction.valueToTransfer, false, 2)
        findViewById<TextView>(R.id.txt_form_value_informed).text =
            CurrencyFormatter.formatCurrency(CurrencyFormatter.INSTANCE, transaction.valueInformed, false, 2)

        writeReceipt(transaction)
        findViewById<Button>(R.id.btn_share_pdf).setOnClickListener(SharePdfClickListener(transaction, this))
        findViewById<ImageView>(R.id.backButtonImage).setOnClickListener(CloseActivityClickListener(this))
    }

    /**
     * Writes the receipt PDF under the name the transfer screen gave it (Documents/RoadCardPdf),
     * the file the share button hands on.
     */
    private fun writeReceipt(transaction: RedemptionTransaction) {
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "/RoadCardPdf/" + transaction.fileNamePdf)
        file.parentFile?.mkdirs()
        val money = { v: Double -> CurrencyFormatter.formatCurrency(CurrencyFormatter.INSTANCE, v, false, 2) }
        Document().also { document ->
            PdfWriter.getInstance(document, FileOutputStream(file))
            document.open()
            document.add(Paragraph(getString(R.string.receipt_title)))
            document.add(Paragraph(transaction.userName + " - " + transaction.cpf))
            document.add(Paragraph(getString(R.string.receipt_travel, transaction.idTravel)))
            document.add(Paragraph(getString(R.string.receipt_value_informed, money(transaction.valueInformed))))
            document.add(Paragraph(getString(R.string.receipt_tariff, money(transaction.tariffValue))))
            document.add(Paragraph(getString(R.string.receipt_value_transfer, money(transaction.valueToTransfer))))
            document.close()
        }
    }
}

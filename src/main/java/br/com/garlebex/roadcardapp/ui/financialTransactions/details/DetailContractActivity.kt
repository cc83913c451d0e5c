package br.com.garlebex.roadcardapp.ui.financialTransactions.details

import android.content.Context
import android.os.Bundle
import android.os.Environment
import app.databinding.DetailContractBinding
import app.redemption.pdf.ContractPdfGenerator
import app.ui.base.BaseActivity
import app.util.CurrencyFormatter
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.model.ContractTransaction
import java.io.File
import ui.financial.details.SharePdfListener
import ui.financial.details.ToggleDetailsListener
import ui.financial.details.ToggleSummaryListener

/**
 * A freight contract (opened from the financial tab with "contractFormArgs"): its summary and
 * details fold open, and its PDF, written by ContractPdfGenerator when the screen opens, is shared.
 */
class DetailContractActivity : BaseActivity() {

    @JvmField var context: Context? = null
    lateinit var binding: DetailContractBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DetailContractBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this

        val contract = intent.extras?.getSerializable("contractFormArgs") as ContractTransaction
        val money = { v: Double? -> CurrencyFormatter.formatCurrency(CurrencyFormatter.INSTANCE, v ?: 0.0, false, 2) }
        binding.txtContractSummary.text = getString(R.string.contract_summary_text, contract.ciot.toString(), contract.idTravel,
            contract.dateBoarding, contract.contractor, contract.contracted)
        binding.txtContractDetails.text = getString(R.string.contract_details_text, money(contract.freightTotal),
            money(contract.taxPrevisionad), money(contract.cleanFreight))

        // The generator reads its inputs from static fields, set here by its caller.
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "RoadCardPdf")
        folder.mkdirs()
        ContractPdfGenerator.pdfFolder = folder.absolutePath + "/"
        ContractPdfGenerator.context = this
        ContractPdfGenerator.contractTransaction = contract
        ContractPdfGenerator.INSTANCE.generate()
        contract.fileNamePdf = ContractPdfGenerator.fileName

        binding.contractSummaryTitle.setOnClickListener(ToggleSummaryListener(this))
        binding.contractDetailsTitle.setOnClickListener(ToggleDetailsListener(this))
        binding.btnSharePdf.setOnClickListener(SharePdfListener(contract, this))
        binding.backButtonImage.setOnClickListener { finish() }
    }
}

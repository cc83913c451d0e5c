package app.redemption.transfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import app.redemption.pdf.ContractPdfGenerator;
import app.redemption.pdf.PdfTextConstants;

import br.com.garlebex.roadcardapp.data.model.RedemptionTransaction;
import br.com.garlebex.roadcardapp.ui.redemption.form.FormRedemptionActivity;

import java.io.File;
import java.util.Objects;

/**
 * Dialog-button handler that closes the dialog. Only when the transaction has a transfer response
 * does it prepare the PDF location and open the redemption form screen with the transaction. The
 * folder paths are written to static fields of ContractPdfGenerator before generateFileName is
 * called. The static fileName read afterwards is copied onto the transaction.
 */
public final class SharePdfClickListener implements View.OnClickListener {

    public final androidx.appcompat.app.AlertDialog alert;
    public final RedemptionFragment fragment;
    public final RedemptionTransaction transaction;

    @Override
    public final void onClick(View view) {
        alert.dismiss();
        // Without a transfer response, the click only dismisses the dialog.
        if (transaction.getTransferResponse() != null) {
            RedemptionFragment redemptionFragment = this.fragment;
            r.u.g<Object>[] properties = null;
            Context context = redemptionFragment.getContext();
            Objects.requireNonNull(context);
            // The public Documents directory of external storage; the PDF subfolder beneath it is
            // created with any missing parents.
            String absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                    .getAbsolutePath();
            ContractPdfGenerator.storagePath = absolutePath;
            String pdfFolder = absolutePath + "/RoadCardPdf/";
            ContractPdfGenerator.pdfFolder = pdfFolder;
            File file = new File(pdfFolder);
            if (!file.exists()) {
                file.mkdirs();
            }
            // ContractPdfGenerator.fileName is read only after this call.
            ContractPdfGenerator.INSTANCE.generateFileName();
            RedemptionTransaction transaction2 = this.transaction;
            transaction2.setFileNamePdf(ContractPdfGenerator.fileName);
            Context context2 = this.fragment.getContext();
            Objects.requireNonNull(context2);
            Intent intent = new Intent(context2, FormRedemptionActivity.class);
            Bundle bundle = new Bundle();
            // The whole transaction, now carrying its PDF file name, travels as a Serializable
            // under the key redemptionFormArgs.
            bundle.putSerializable("redemptionFormArgs", transaction2);
            intent.putExtras(bundle);
            // The form activity is started first, then this fragment is popped off the back stack.
            this.fragment.startActivity(intent);
            this.fragment.popBackStack();
        }
    }

    public SharePdfClickListener(androidx.appcompat.app.AlertDialog alert, RedemptionFragment redemptionFragment, RedemptionTransaction transaction) {
        this.alert = alert;
        this.fragment = redemptionFragment;
        this.transaction = transaction;
    }

}

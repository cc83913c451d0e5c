/*
 * Shares a contract's PDF on click. It builds a FileProvider URI for the file and starts an
 * ACTION_SEND intent typed application/pdf. The path is the RoadCardPdf folder in the public
 * Documents directory plus the PDF file name of the contract transaction captured at construction.
 */
package ui.financial.details;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import br.com.garlebex.roadcardapp.data.model.ContractTransaction;
import br.com.garlebex.roadcardapp.ui.financialTransactions.details.DetailContractActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class SharePdfListener implements android.view.View.OnClickListener {

    public final ContractTransaction contractTransaction;
    public final DetailContractActivity activity;

    public SharePdfListener(ContractTransaction contractTransaction, DetailContractActivity activity) {
        this.contractTransaction = contractTransaction;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ContractTransaction contractTransaction = this.contractTransaction;
        DetailContractActivity activity = this.activity;
        // The leading slash in the child path does no harm, because File joins it onto the parent
        // directory.
        File pdfFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "/RoadCardPdf/" + contractTransaction.getFileNamePdf());
        Context context = activity.context;
        // checkNotNull throws NullPointerException if the activity's context field is still null.
        Intrinsics.checkNotNull(context);
        Context authorityContext = activity.context;
        Intrinsics.checkNotNull(authorityContext);
        // The authority is the application's package name, so a FileProvider has to be declared
        // under that authority with a path covering the file, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, authorityContext.getApplicationContext().getPackageName(), pdfFile);
        Intent intent = new Intent();
        // grant read access to the shared file URI
        intent.addFlags(1);
        intent.setAction("android.intent.action.SEND");
        intent.setType("application/pdf");
        intent.putExtra("android.intent.extra.STREAM", uri);
        // The intent goes straight to startActivity without a chooser, so
        // ActivityNotFoundException is thrown if no app accepts application/pdf.
        activity.startActivity(intent);
    }
}

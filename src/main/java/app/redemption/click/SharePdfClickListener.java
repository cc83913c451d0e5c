/*
 * On click, finds the transaction's PDF in a RoadCardPdf folder under the public Documents
 * directory. It turns that file into a content URI through FileProvider and starts a send intent,
 * typed application/pdf, that carries the URI.
 */
package app.redemption.click;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import br.com.garlebex.roadcardapp.data.model.RedemptionTransaction;
import br.com.garlebex.roadcardapp.ui.redemption.form.FormRedemptionActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class SharePdfClickListener implements View.OnClickListener {
    public final FormRedemptionActivity activity;
    public final RedemptionTransaction transaction;

    public SharePdfClickListener(RedemptionTransaction transaction, FormRedemptionActivity activity) {
        this.transaction = transaction;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        File documentsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        String fileNamePdf = transaction.getFileNamePdf();
        // The transaction must already have a PDF name when the click happens; a null name makes
        // checkNotNull throw inside onClick.
        Intrinsics.checkNotNull(fileNamePdf);
        String relativePath = Intrinsics.stringPlus("/RoadCardPdf/", fileNamePdf);
        // new File(parent, child) resolves the leading-slash child under documentsDir, so a name
        // like "a.pdf" gives Documents/RoadCardPdf/a.pdf.
        File pdfFile = new File(documentsDir, relativePath);
        Context context = activity.context;
        Intrinsics.checkNotNull(context);
        Context appContext = activity.context;
        Intrinsics.checkNotNull(appContext);
        // The authority passed is the application's package name, so it has to match the
        // provider's declared authority. getUriForFile throws IllegalArgumentException when the
        // file is outside that provider's configured paths.
        Uri uri = FileProvider.getUriForFile(context, appContext.getApplicationContext().getPackageName(), pdfFile);
        // Share the generated PDF, granting read access to the receiving app
        Intent intent = new Intent();
        intent.addFlags(1);
        intent.setAction("android.intent.action.SEND");
        intent.setType("application/pdf");
        intent.putExtra("android.intent.extra.STREAM", uri);
        activity.startActivity(intent);
    }
}

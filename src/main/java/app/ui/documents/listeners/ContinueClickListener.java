/*
 * Click handler that calls startTakePicture on the captured DocumentInfoActivity, whatever view
 * was clicked.
 */
package app.ui.documents.listeners;

import android.view.View;

import br.com.garlebex.roadcardapp.ui.documents.DocumentInfoActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ContinueClickListener implements View.OnClickListener {
    public final DocumentInfoActivity activity;

    public ContinueClickListener(DocumentInfoActivity documentInfoActivity) {
        this.activity = documentInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        DocumentInfoActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The close, help and submit handlers in this package make the same call, so all four
        // buttons lead to it.
        this$0.startTakePicture();
    }
}

/*
 * On click, starts an activity that picks an item of any image type, launched from the generic
 * documents activity for a result.
 */
package app.selfie.callback;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import br.com.garlebex.roadcardapp.ui.photo.takepicture.TakePictureDocumentsGenericActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PickImageClickListener implements View.OnClickListener {
    public final TakePictureDocumentsGenericActivity activity;

    public PickImageClickListener(TakePictureDocumentsGenericActivity takePictureDocumentsGenericActivity) {
        this.activity = takePictureDocumentsGenericActivity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity componentActivity = this.activity;
        Intrinsics.checkNotNullParameter(componentActivity, "this$0");
        // Lets the user choose an existing image from the gallery
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setType("image/*");
        // Request code 6 is how the activity's onActivityResult tells this result apart, so both
        // places must use the same value; the picked image comes back in the result Intent's data.
        componentActivity.startActivityForResult(intent, 6);
    }
}

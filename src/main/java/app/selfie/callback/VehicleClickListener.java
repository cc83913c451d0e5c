/*
 * Starts a vehicle document capture on each click. It asks the activity for a bitmap and passes a
 * new VehicleBitmapCallback, which stores the picture and leads to the confirm step; the clicked
 * view is not used.
 */
package app.selfie.callback;

import android.view.View;

import br.com.garlebex.roadcardapp.ui.photo.takepicture.TakeVehicleDocumentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleClickListener implements View.OnClickListener {
    public final TakeVehicleDocumentActivity activity;

    public VehicleClickListener(TakeVehicleDocumentActivity takeVehicleDocumentActivity) {
        this.activity = takeVehicleDocumentActivity;
    }

    @Override
    public final void onClick(View view) {
        TakeVehicleDocumentActivity takeVehicleDocumentActivity = this.activity;
        Intrinsics.checkNotNullParameter(takeVehicleDocumentActivity, "this$0");
        takeVehicleDocumentActivity.requestBitmap(new VehicleBitmapCallback(takeVehicleDocumentActivity));
    }
}

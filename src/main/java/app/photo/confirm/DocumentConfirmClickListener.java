/*
 * Confirm click for the generic document screen. For the vehicle image document, the plate field
 * is validated first, and a rejected plate stops the click there. Otherwise the activity flags
 * choose the next step. selfieAndCnh opens the "CNH" tutorial and selfieAndRg opens the "RG"
 * tutorial. With neither flag set, the message is stored in the view model, the view model is
 * marked done, and the driver, updated for this document, is sent to the repository.
 * UpdateDriverCallback then handles the reply.
 */
package app.photo.confirm;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Objects;

import app.ui.base.BaseActivity;
import app.util.PictureStorage;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.Cnh;
import br.com.garlebex.roadcardapp.data.model.DocumentsView;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.data.model.MidDriverToUpdate;
import br.com.garlebex.roadcardapp.data.model.MidImage;
import br.com.garlebex.roadcardapp.data.model.NameDocument;
import br.com.garlebex.roadcardapp.ui.photo.confirm.ConfirmPictureDocumentsGenericActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class DocumentConfirmClickListener implements View.OnClickListener {
    public final ConfirmPictureDocumentsGenericActivity activity;
    /**
     * Stored in the view model only on the upload path, and left unused when a tutorial opens.
     */
    public final String message;

    public DocumentConfirmClickListener(ConfirmPictureDocumentsGenericActivity confirmPictureDocumentsGenericActivity, String str) {
        this.activity = confirmPictureDocumentsGenericActivity;
        this.message = str;
    }

    @Override
    public final void onClick(View view) {
        ConfirmPictureDocumentsGenericActivity activity = this.activity;
        String message = this.message;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(message, "$msg");
        DocumentsView documentsView = activity.documentsView;
        // documentsView must be set before the button can be clicked, otherwise this throws.
        if (documentsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("documentsView");
            throw null;
        }
        // Stays true for every document except the vehicle image, so other documents skip the
        // plate check.
        boolean plateValid = true;
        if (Intrinsics.areEqual(documentsView.getName(), NameDocument.ImageVehicle.getValue())) {
            View findViewById = activity.findViewById(R.id.edt_plate);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.edt_plate)");
            EditText editText = (EditText) findViewById;
            CharSequence text = editText.getText();
            boolean plateAccepted = false;
            // Null or empty text is not tested against the pattern and falls through to rejection.
            if (text != null && text.length() != 0) {
                String plate = editText.getText().toString();
                // Text shorter than 7 characters is rejected before the pattern is tried. In the
                // pattern, the class [A-Z\D] admits any non-digit character in the three leading
                // positions.
                Intrinsics.checkNotNullParameter(plate, "plate");
                // Old (ABC1234) or Mercosul (ABC1D23) plate format
                if (plate.length() >= 7 && new r.w.c("[A-Z\\D]{3}[\\d]{4}|[A-Z\\D]{3}[\\d][A-Z][\\d]{2}").a(plate)) {
                    // An accepted plate is stored in the view model, and the field's gray
                    // background and hidden warning are restored.
                    activity.getDocumentViewModel().updatePlate(editText.getText().toString());
                    editText.setBackgroundResource(R.drawable.background_input_gray);
                    ((TextView) activity.findViewById(R.id.txt_plate_empty)).setVisibility(View.INVISIBLE);
                    plateAccepted = true;
                }
            }
            // On rejection, the stored plate is cleared to "", the field turns red and the warning
            // shows. plateValid becomes false so neither a tutorial nor an upload follows.
            if (!plateAccepted) {
                activity.getDocumentViewModel().updatePlate("");
                editText.setBackgroundResource(R.drawable.background_input_red);
                ((TextView) activity.findViewById(R.id.txt_plate_empty)).setVisibility(View.VISIBLE);
                plateValid = false;
            }
        }
        if (plateValid) {
            Boolean selfieAndCnh = activity.selfieAndCnh;
            // A null flag throws. selfieAndCnh is checked before selfieAndRg, so the CNH tutorial
            // wins when both are true.
            Intrinsics.checkNotNull(selfieAndCnh);
            String tutorialType;
            if (selfieAndCnh.booleanValue()) {
                tutorialType = "CNH";
            } else {
                Boolean selfieAndRg = activity.selfieAndRg;
                Intrinsics.checkNotNull(selfieAndRg);
                // Neither flag is set, so the document is uploaded instead of opening a tutorial.
                if (!selfieAndRg.booleanValue()) {
                    RegisterViewModel registerViewModel = activity.getDocumentViewModel();
                    Objects.requireNonNull(registerViewModel);
                    Intrinsics.checkNotNullParameter(message, "msg");
                    registerViewModel.message = message;
                    RegisterViewModel updateViewModel = activity.getDocumentViewModel();
                    DocumentsView documentView = activity.documentsView;
                    if (documentView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("documentsView");
                        throw null;
                    }
                    Objects.requireNonNull(updateViewModel);
                    Intrinsics.checkNotNullParameter(documentView, "documentView");
                    // Paired with the clearDone call that UpdateDriverCallback makes when the
                    // request finishes.
                    updateViewModel.markDone();
                    MidDriver midDriver = updateViewModel.driver;
                    // With no driver loaded, nothing is sent. markDone has already been called
                    // by this point.
                    if (midDriver == null) {
                        return;
                    }
                    // When no image can be built from this document, the driver's existing image
                    // list is left as it was.
                    MidImage documentImage = PictureStorage.instance.buildDocumentImage(documentView);
                    if (documentImage != null) {
                        ArrayList<MidImage> images = new ArrayList<>();
                        images.add(documentImage);
                        midDriver.setImages(images);
                    }
                    // For every document except the CNH, the driver's CNH list is replaced by a
                    // single new Cnh. For example, an RG upload sends one Cnh, a fresh one, while
                    // a Cnh upload keeps the loaded list.
                    if (!Intrinsics.areEqual(documentView.getName(), NameDocument.Cnh.getValue())) {
                        ArrayList<Cnh> cnhList = new ArrayList<>();
                        cnhList.add(new Cnh());
                        midDriver.setCnh(cnhList);
                    }
                    // Vehicles are kept only for the vehicle document and the vehicle image. Any
                    // other document clears them before sending.
                    if (!Intrinsics.areEqual(documentView.getName(), NameDocument.DocVehicle.getValue()) && !Intrinsics.areEqual(documentView.getName(), NameDocument.ImageVehicle.getValue())) {
                        midDriver.clearVehicles();
                    }
                    // The callback receives the view model, the document and the driver so it can
                    // mark the document's status and publish the driver once the reply arrives.
                    updateViewModel.repository.updateDriver(MidDriverToUpdate.Companion.transform(midDriver)).enqueue(new UpdateDriverCallback(updateViewModel, documentView, midDriver));
                    // Returns so the upload path never reaches the tutorial call below.
                    return;
                }
                tutorialType = "RG";
            }
            // Reached only with a valid plate and one of the two flags set, with tutorialType set
            // to "CNH" or "RG".
            activity.startTutorialWithDefault(activity, tutorialType, "NONE");
        }
    }
}

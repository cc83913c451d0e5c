/*
 * Reacts to a saved driver by choosing one of three next steps from the activity's launch extras.
 * In the account-creation flow it hands the driver to the registration confirmation screen. When
 * updateInsuranceArgs is 2 it sends the driver update with no images through DriverUpdateCallback.
 * Otherwise it attaches a generated vehicle-document image when one is built, and sends the update
 * through MidDriverUploadCallback. A null driver does nothing.
 */
package app.insurance.questions;

import android.content.Intent;
import android.os.Bundle;

import br.com.garlebex.roadcardapp.data.model.DocumentsView;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.data.model.MidDriverToUpdate;
import br.com.garlebex.roadcardapp.data.model.MidImage;
import br.com.garlebex.roadcardapp.ui.insurance.InsuranceQuestionsActivity;
import br.com.garlebex.roadcardapp.ui.registration.ConfirmRegistrationActivity;

import java.util.ArrayList;

import androidx.lifecycle.Observer;

import app.util.PictureStorage;
import kotlin.jvm.internal.Intrinsics;

public final class DriverSaveObserver implements Observer {
  public final InsuranceQuestionsActivity activity;

  public DriverSaveObserver(InsuranceQuestionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object obj) {
    InsuranceQuestionsActivity this$0 = this.activity;
    MidDriver midDriver = (MidDriver) obj;
    InsuranceQuestionsActivity.Companion companion = InsuranceQuestionsActivity.Companion;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    if (midDriver != null) {
      Intent intent = this$0.getIntent();
      boolean z = false;
      Bundle extras;
      boolean createAccount;
      // A missing intent, missing extras or a missing key all count as false, since
      // Bundle.getBoolean returns false for absent keys.
      if (intent != null && (extras = intent.getExtras()) != null) {
        createAccount = extras.getBoolean("createAccountPiceturesArgs");
      } else {
        createAccount = false;
      }
      if (createAccount) {
        // Account creation flow: continue to the registration confirmation
        this$0.popFragment();
        Intent startIntent = ConfirmRegistrationActivity.Companion.createIntent(this$0);
        // The forwarded driver is the view model's driver field, not the observed value.
        startIntent.putExtra("transientDriverData", this$0.getViewModel().driver);
        // Re-reads the launch intent to forward the skipped-picture flag. The flag stays false
        // when the intent, the extras or the key is absent.
        intent = this$0.getIntent();
        if (intent != null) {
          Bundle skippedExtras = intent.getExtras();
          if (skippedExtras != null) {
            z = skippedExtras.getBoolean("cnhSkippedPictureArgs");
          }
        }
        startIntent.putExtra("cnhSkippedPictureArgs", z);
        startIntent.putExtra("createAccountPiceturesArgs", true);
        this$0.startActivity(startIntent);
        // This flow returns before any repository call, so no update request is sent.
        return;
      } else {
        Intent intent2 = this$0.getIntent();
        boolean startData = false;
        if (intent2 != null) {
          Bundle updateExtras = intent2.getExtras();
          // getInt returns 0 for a missing key. An absent value, like any value other than 2,
          // falls through to the document-image path below.
          if (updateExtras != null && updateExtras.getInt("updateInsuranceArgs") == 2) {
            startData = true;
          }
        }
        InsuranceViewModel viewModel = this$0.getViewModel();
        if (startData) {
          // markDone runs before the request is queued. DriverUpdateCallback calls clearDone once
          // it gets a reply or a failure.
          viewModel.markDone();
          MidDriver midDriver3 = viewModel.driver;
          if (midDriver3 != null) {
            // This path always sends an empty image list, replacing whatever images the driver
            // held.
            midDriver3.setImages(new ArrayList<>());
            viewModel.registerRepository
                .updateDriver(MidDriverToUpdate.Companion.transform(midDriver3))
                .enqueue(new DriverUpdateCallback(viewModel, midDriver3));
          }
          return;
        }
        viewModel.markDone();
        MidDriver midDriver2 = viewModel.driver;
        if (midDriver2 != null) {
          DocumentsView documentsView = DocumentsView.Companion.generateDocVehicle("");
          // A null result leaves the driver's images as they were, and the update is still sent.
          MidImage imgbb = PictureStorage.instance.buildDocumentImage(documentsView);
          if (imgbb != null) {
            ArrayList<MidImage> imgbbArrayList = new ArrayList<>();
            imgbbArrayList.add(imgbb);
            midDriver2.setImages(imgbbArrayList);
          }
          viewModel.registerRepository
              .updateDriver(MidDriverToUpdate.Companion.transform(midDriver2))
              .enqueue(new MidDriverUploadCallback(viewModel, midDriver2));
        }
      }
    }
  }
}

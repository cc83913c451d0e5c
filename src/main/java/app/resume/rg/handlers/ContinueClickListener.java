/*
 * Handles the continue button: it reads a Boolean extra from the intent that launched the
 * activity, then either opens the processing screen as a fresh task or goes to the main screen in
 * its private mode, and finishes the current activity on both paths.
 */
package app.resume.rg.handlers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import br.com.garlebex.roadcardapp.data.model.HomeType;
import br.com.garlebex.roadcardapp.ui.photo.resume.rg.ResumeRgActivity;
import br.com.garlebex.roadcardapp.ui.processingRegister.ProcessingRegisterActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

@SuppressWarnings({"NullableProblems", "Convert2Lambda"})
public final class ContinueClickListener implements View.OnClickListener {
    public ContinueClickListener(ResumeRgActivity activity) {
        this.activity = activity;
    }

    public final ResumeRgActivity activity;

    @Override
    public final void onClick(View view) {
        ResumeRgActivity resumeRgActivity = this.activity;
        KProperty<Object>[] kPropertyArr = ResumeRgActivity.delegates;
        Intrinsics.checkParameterIsNotNull(resumeRgActivity, "this$0");
        Intent intent = resumeRgActivity.getIntent();
        // Defaults to false, so a missing intent, missing extras or an absent key all take the
        // main-screen branch.
        boolean isCreatingAccount = false;
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                isCreatingAccount = extras.getBoolean("createAccountPiceturesArgs");
            }
        }

        if (isCreatingAccount) {
            Intrinsics.checkParameterIsNotNull(resumeRgActivity, "context");
            Intent processingIntent = ProcessingRegisterActivity.Companion.newIntent(resumeRgActivity);
            // NEW_TASK combined with CLEAR_TASK discards the existing back stack, so the user
            // cannot navigate back into the registration screens.
            processingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            resumeRgActivity.startActivity(processingIntent);
        } else {
            resumeRgActivity.openMainActivity(resumeRgActivity, HomeType.Private);
        }

        // Runs after either branch, so this screen always leaves the stack.
        resumeRgActivity.finish();
    }
}

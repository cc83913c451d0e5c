/*
 * Reacts to the code-sent value of the verification screen. A true value shows a long toast saying
 * the code was sent. Every value is logged under the activity's simple class name. The value is
 * cast to Boolean and unboxed, so it has to be non-null.
 */
package app.password.verification;

import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.password.codeVerification.CodeVerificationActivity;

public final class CodeSentObserver implements Observer {
    public final CodeVerificationActivity activity;

    public CodeSentObserver(CodeVerificationActivity codeVerificationActivity) {
        this.activity = codeVerificationActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        CodeVerificationActivity codeVerificationActivity = this.activity;
        Boolean bool = (Boolean) obj;
        if (bool.booleanValue()) {
            Toast.makeText(codeVerificationActivity, R.string.code_sent, Toast.LENGTH_LONG).show();
        }
        String simpleName = CodeVerificationActivity.class.getSimpleName();
        Log.d(simpleName, "Code send status: " + bool);
    }
}

/*
 * Leaves the confirm-code screen once the view model posts a home type name. The Login name
 * records first access as COMPLETE in shared preferences and opens LoginActivity. Any other value,
 * including null, opens MainActivity with that value as the "homeTypeParam" extra. In both cases
 * the activity finishes after starting the next screen.
 */
package app.sms.listeners;

import android.content.Intent;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.data.model.FirstAccessStatus;
import br.com.garlebex.roadcardapp.data.model.HomeType;
import br.com.garlebex.roadcardapp.ui.login.LoginActivity;
import br.com.garlebex.roadcardapp.ui.main.MainActivity;
import br.com.garlebex.roadcardapp.ui.sms.ConfirmCodeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class LoginRedirectObserver implements Observer<Object> {
    public final ConfirmCodeActivity activity;

    public LoginRedirectObserver(ConfirmCodeActivity confirmCodeActivity) {
        this.activity = confirmCodeActivity;
    }

    @Override
    public final void onChanged(Object object) {
        ConfirmCodeActivity this$0 = this.activity;
        String str = (String) object;
        if (Intrinsics.areEqual(str, HomeType.Login.name())) {
            String firstAccessStatus = FirstAccessStatus.COMPLETE.toString();
            this$0.getSharedPreferences("com.roadcard.android.prefs", 0).edit().putString("prefs_first_access", firstAccessStatus).apply();
            Intent intent = new Intent(this$0, LoginActivity.class);
            // NEW_TASK combined with CLEAR_TASK clears the existing task, so Back does not lead to
            // the SMS screens; the same flags are set on the MainActivity intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this$0.startActivity(intent);
        } else {
            Intent intent2 = MainActivity.Companion.createIntentWithDefaults(MainActivity.Companion, this$0, false, 2);
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent2.putExtra("homeTypeParam", str);
            this$0.startActivity(intent2);
        }
        this$0.finish();
    }
}

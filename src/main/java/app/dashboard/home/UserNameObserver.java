/*
 * Shows a greeting for each non-null User and stores the chosen name in the saved Login. A
 * non-empty User name wins; otherwise the name from the saved Login is reused, with null becoming
 * the empty string. A null User does nothing.
 */
package app.dashboard.home;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.util.PreferencesKt;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.Login;
import br.com.garlebex.roadcardapp.data.model.User;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class UserNameObserver implements Observer {
    public final FragmentActivity $activity;
    public final HomeFragment fragment;

    @Override
    public final void onChanged(Object t) {
        User user = (User) t;
        FragmentActivity activity = this.$activity;
        HomeFragment homeFragment = this.fragment;
        KProperty<Object>[] properties = HomeFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        if (user != null) {
            boolean hasName = true;
            // Only length 0 counts as missing; e.g. "" falls back to the saved login name, while "
            // " (one space) is kept and shown.
            if (user.getName().length() <= 0) {
                hasName = false;
            }
            String name = hasName ? user.getName() : PreferencesKt.getLogin(activity).getName();
            // Guards the fallback path, where the saved Login's name may be null; e.g. a null
            // saved name gives a greeting with an empty name.
            if (name == null) {
                name = "";
            }
            Intrinsics.checkNotNullParameter(activity, "context");
            Intrinsics.checkNotNullParameter(name, "name");
            // The login is read again, given the chosen name and saved; on the fallback path this
            // writes back the same name it read, or "" in place of null.
            Login login = PreferencesKt.getLogin(activity);
            login.setName(name);
            PreferencesKt.saveLogin(activity, login);
            // The name is the single format argument of greetings_username, and the view must
            // exist because the lookup result is not checked for null.
            View view = homeFragment.getView();
            ((TextView) (view == null ? null : view.findViewById(R.id.usernameTextView))).setText(homeFragment.getString(R.string.greetings_username, name));
        }
    }

    public UserNameObserver(FragmentActivity activity, HomeFragment homeFragment) {
        this.$activity = activity;
        this.fragment = homeFragment;
    }
}

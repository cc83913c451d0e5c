/*
 * A new LantelinFragment is created on every click and handed to selectTab with the
 * navigation_lantelin id. The fragment's actionActivity field must be set before the first click.
 */
package app.dashboard.home;

import android.view.View;

import app.lantelin.LantelinFragment;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.main.MainActivity;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

/**
 * Switches the main screen to the Lantelin tab when clicked.
 */
public final class LantelinClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onClick(View view) {
        HomeFragment homeFragment = this.fragment;
        KProperty<Object>[] properties = HomeFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        MainActivity actionActivity = homeFragment.actionActivity;
        // A null actionActivity means the fragment has not assigned it yet; the Kotlin runtime
        // then throws UninitializedPropertyAccessException naming the field, so throw null never
        // runs.
        if (actionActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("actionActivity");
            throw null;
        }
        actionActivity.selectTab(new LantelinFragment(), R.id.navigation_lantelin);
    }

    public LantelinClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}

/* Stand-in: the obfuscated name the decompiled sources use for the static host that holds ViewModelProviders.of: W for a fragment, X for an activity; I is a ViewModel's viewModelScope. */
package n.j.b;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import n.s.d0;

public final class f_2 {
    private f_2() {}

    public static d0 W(Fragment fragment, ViewModelProvider.Factory factory) { return new d0(fragment, factory); }

    public static kotlinx.coroutines.CoroutineScope I(androidx.lifecycle.ViewModel viewModel) { return androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel); }

    public static d0 X(FragmentActivity activity, ViewModelProvider.Factory factory) { return new d0(activity, factory); }
}

/* Stand-in: the obfuscated name the decompiled sources use for androidx.lifecycle.ViewModelProvider: a(cls) is get(cls);
 * d is its NewInstanceFactory, whose a(cls) is create(cls). */
package n.s;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public class d0 {
    private final ViewModelProvider provider;

    public d0(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
        this.provider = new ViewModelProvider(owner, factory);
    }

    public <T extends ViewModel> T a(Class<T> modelClass) { return provider.get(modelClass); }

    public static class d extends ViewModelProvider.NewInstanceFactory {
        public <T extends ViewModel> T a(Class<T> modelClass) { return super.create(modelClass); }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) { return a(modelClass); }
    }
}

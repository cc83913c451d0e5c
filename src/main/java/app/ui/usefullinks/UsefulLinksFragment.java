/*
 * Screen that lists useful links grouped by entity. onActivityCreated sets the title, shows
 * loading, enqueues the request through the view model's repository with a UsefulLinksCallback,
 * and observes entities and done on the view's lifecycle. The view model comes from a
 * ViewModelProvider keyed to this fragment and built with the injected
 * UsefulLinksViewModelFactory. The static block fills propertyDelegates, which the constructor
 * reads by index when creating kodein and viewModelFactory.
 */
package app.ui.usefullinks;

import android.os.Bundle;

import br.com.garlebex.roadcardapp.R;

import i.a.a.b0;

import java.util.Objects;

import androidx.lifecycle.ViewModel;

import app.ui.base.BaseFragment;

import r.r.c.p_2;
import r.r.c.u_2;
import r.r.c.v_2;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelProvider;

public final class UsefulLinksFragment extends BaseFragment implements i.a.a.l {
    public final r.d viewModelLazy;
    public static final r.u.g<Object>[] propertyDelegates;
    public final r.d kodein;
    public final r.d viewModelFactory;
    public static final Companion Companion;

    static {
        r.u.g[] delegates = new r.u.g[2];
        p_2 kodeinProperty = new p_2(UsefulLinksFragment.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0);
        v_2 factory = u_2.a;
        Objects.requireNonNull(factory);
        // Index 0 must stay kodein and index 1 viewModelFactory, since the constructor reads
        // delegates[0] and delegates[1] for those two fields.
        delegates[0] = kodeinProperty;
        p_2 factoryProperty = new p_2(UsefulLinksFragment.class, "viewModelFactory",
                "getViewModelFactory()Lbr/com/garlebex/roadcardapp/ui/usefulLinks/UsefulLinksViewModelFactory;", 0);
        Objects.requireNonNull(factory);
        delegates[1] = factoryProperty;
        propertyDelegates = delegates;
        Companion = new Companion(null);
    }

    public static final class Companion {
        public Companion(r.r.c.f_2 marker) {
        }
    }

    /**
     * ViewModelProvider returns the same instance for this fragment on every call, so the callback
     * and both observers share one entities LiveData.
     */
    public final UsefulLinksViewModel getViewModel() {
        return (UsefulLinksViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public i.a.a.u_2 n() {
        return null;
    }

    @Override
    public i.a.a.i_2 j() {
        return (i.a.a.i_2) this.kodein.getValue();
    }

    @Override
    public i.a.a.p_2<?> o() {
        i.a.a.e context = i.a.a.e.b;
        return i.a.a.e.a;
    }

    public UsefulLinksFragment() {
        i.a.a.j0.b<Object> kodeinDelegate = f.a.a.b.F(this);
        r.u.g<Object>[] delegates = propertyDelegates;
        r.u.g<Object> kodeinProperty = delegates[0];
        this.kodein = ((i.a.a.j0.c) kodeinDelegate).a(this, kodeinProperty);
        b0 token = new ViewModelFactoryToken();
        r.u.g[] tokenProperties = i.a.a.a.a_4;
        Intrinsics.checkParameterIsNotNull(token, "ref");
        // viewModelFactory is created after kodein, from the token's type and the second property
        // entry.
        this.viewModelFactory = f.a.a.b.b(this, i.a.a.a.a(token.a), null).a(this, delegates[1]);
        // Lazily obtains the view model through the injected factory
        final class ViewModelInitializer extends r.r.c.k<UsefulLinksViewModel> implements r.r.b.a<UsefulLinksViewModel> {
            @Override
            public UsefulLinksViewModel a() {
                UsefulLinksFragment fragment = UsefulLinksFragment.this;
                // Scoping the provider to the fragment keeps the view model, and the entities it
                // has posted, across the fragment's configuration changes.
                ViewModel viewModel = new ViewModelProvider(fragment, (UsefulLinksViewModelFactory) fragment.viewModelFactory.getValue()).get(UsefulLinksViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModel, "of(this, viewModelFactor\u2026nksViewModel::class.java)");
                return (UsefulLinksViewModel) viewModel;
            }

            public ViewModelInitializer() {
                super(0);
            }
        }
        this.viewModelLazy = n.v.a.a_2.k(new ViewModelInitializer());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_useful_links;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String string = getString(R.string.useful_links_phones);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.useful_links_phones)");
        setToolbarTitle(string);
        Bundle arguments = getArguments();
        // Missing arguments keep the back button. Arguments without the withTitleNewsArgs key read
        // as false and hide it, as does an explicit false.
        if (arguments != null && !Boolean.valueOf(arguments.getBoolean("withTitleNewsArgs"))) {
            hideBackButton();
        }
        showLoading();
        UsefulLinksViewModel vm = getViewModel();
        // The request is enqueued before the observers are added. LiveData hands its latest value
        // to an observer once that observer becomes active, so a result posted early is still
        // shown.
        vm.driverRepository.getUsefulLinks().enqueue(new UsefulLinksCallback(vm));
        // Observing on the view lifecycle owner removes both observers when the view is destroyed.
        getViewModel().entities.observe(getViewLifecycleOwner(), new LinksLoadObserver(this));
        getViewModel().done.observe(getViewLifecycleOwner(), new LoadingStateObserver(this));
    }
}

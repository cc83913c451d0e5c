/*
 * Shows the terms-of-use screen, reports that it opened to analytics, and picks which button set
 * to display from whether the stored login holds a CPF. The constructor sets up holders for the
 * dependency container, the view model factory and the view model. The view model's initializer
 * reads the factory holder and asks ViewModelProvider for a TermsOfUseViewModel. onCreate
 * registers the driver, error and button observers before it writes buttonsLiveData, so the button
 * observer receives the first choice. Clicks and LiveData updates are handled by separate listener
 * and observer classes, each given this activity.
 */
package br.com.garlebex.roadcardapp.ui.termsofuse;

import android.os.Bundle;
import android.widget.Button;

import app.analytics.Analytics;
import app.analytics.Analytics.AnalyticsEvent;
import app.ui.base.BaseActivity;
import app.termsofuse.CloseActivityClickListener;
import app.termsofuse.ErrorObserver;
import app.termsofuse.RequestCodeClickListener;
import app.termsofuse.ShowAgreeDialogClickListener;
import app.termsofuse.SmsPhoneCheckNavigator;
import app.termsofuse.TermsOfUseButtonsObserver;
import app.termsofuse.TermsOfUseViewModel;
import app.termsofuse.TermsOfUseViewModelFactory;
import app.util.PreferencesKt;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.TermsOfUseButtonsEnum;

import f.a.a.b;

import i.a.a.b0;
import i.a.a.l;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import r.r.c.k;
import r.r.c.p_2;
import r.u.g;

public final class TermsOfUseActivity extends BaseActivity implements l {
    public final r.d viewModelLazy;
    public final r.d kodeinLazy;
    public final r.d viewModelFactoryLazy;

    /**
     * Property descriptors for the kodein and viewModelFactory holders; the factory holder is
     * built with index 1.
     */
    public static final g<Object>[] delegatedProperties = new g[]{
            new p_2(TermsOfUseActivity.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0),
            new p_2(TermsOfUseActivity.class, "viewModelFactory", "getViewModelFactory()Lbr/com/garlebex/roadcardapp/ui/termsofuse/TermsOfUseViewModelFactory;", 0)
    };

    public TermsOfUseActivity() {
        g<Object> property = delegatedProperties[0];
        Intrinsics.checkParameterIsNotNull(this, "thisRef");
        this.kodeinLazy = n.v.a.a_2.k(new i.a.a.j0.a(this));
        b0<TermsOfUseViewModelFactory> ref = new ViewModelTypeRef();
        g[] typeProperties = i.a.a.a.a_4;

        Intrinsics.checkParameterIsNotNull(ref, "ref");
        // The factory holder is assigned before viewModelLazy below, because that holder's
        // initializer reads it.
        this.viewModelFactoryLazy = b.b(this, i.a.a.a.a(ref.a), null).a(this, delegatedProperties[1]);

        // Looks up the view model in the store, creating it through the factory when missing
        final class ViewModelInitializer extends k<TermsOfUseViewModel> implements r.r.b.a<TermsOfUseViewModel> {
            public ViewModelInitializer() {
                super(0);
            }

            @Override
            public TermsOfUseViewModel a() {
                TermsOfUseActivity activity = TermsOfUseActivity.this;
                TermsOfUseViewModelFactory factory = (TermsOfUseViewModelFactory) activity.viewModelFactoryLazy.getValue();
                // ViewModelProvider returns the TermsOfUseViewModel already kept in this
                // activity's ViewModelStore, or builds one with the factory, so a recreated
                // activity keeps the same view model.
                ViewModel viewModel = new androidx.lifecycle.ViewModelProvider(activity, factory).get(TermsOfUseViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, \u2026UseViewModel::class.java)");
                return (TermsOfUseViewModel) viewModel;
            }
        }
        this.viewModelLazy = n.v.a.a_2.k(new ViewModelInitializer());
    }

    @Override
    public i.a.a.p_2<?> o() {
        i.a.a.e companion = i.a.a.e.b;
        return i.a.a.e.a;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_of_use);

        // The screen-name resource is also the analytics event name. The event is stored in
        // Analytics.currentEvent, and its name is added under the key Inicializada before it is
        // sent.
        String eventName = getString(R.string.terms_of_use_screen);
        Intrinsics.checkNotNullExpressionValue(eventName, "getString(R.string.terms_of_use_screen)");
        Intrinsics.checkNotNullParameter(eventName, "value");
        AnalyticsEvent event = new AnalyticsEvent(eventName);
        Analytics.currentEvent = event;
        event.params = f.b.b.a.a.U(event, "<set-?>");
        event.getParams().put("Inicializada", event.name);
        event.send();

        // Each observer is bound to this activity as lifecycle owner, so updates stop once the
        // activity is destroyed.
        getTermsOfUseViewModel().driverLiveData.observe(this, new SmsPhoneCheckNavigator(this));
        getTermsOfUseViewModel().errorLiveData.observe(this, new ErrorObserver(this));
        getTermsOfUseViewModel().buttonsLiveData.observe(this, new TermsOfUseButtonsObserver(this));

        ((Button) findViewById(R.id.btn_ok)).setOnClickListener(new CloseActivityClickListener(this));
        ((Button) findViewById(R.id.btn_yes)).setOnClickListener(new RequestCodeClickListener(this));
        ((Button) findViewById(R.id.btn_no)).setOnClickListener(new ShowAgreeDialogClickListener(this));

        TermsOfUseViewModel viewModel = getTermsOfUseViewModel();

        Intrinsics.checkNotNullParameter(this, "ctx");
        // A null CPF from the stored login is treated as empty, so the length check below cannot
        // throw.
        String cpf = PreferencesKt.getLogin(this).getCpf();
        if (cpf == null) {
            cpf = "";
        }
        boolean hasCpf = cpf.length() > 0;

        // For example, a stored CPF of any non-zero length gives CONTAINER_YES_NO, and a missing
        // or empty one gives CONTAINER_OK.
        viewModel.buttonsLiveData.setValue(hasCpf ? TermsOfUseButtonsEnum.CONTAINER_YES_NO : TermsOfUseButtonsEnum.CONTAINER_OK);
    }

    /**
     * onCreate reaches the view model only through this getter.
     */
    public final TermsOfUseViewModel getTermsOfUseViewModel() {
        return (TermsOfUseViewModel) viewModelLazy.getValue();
    }

    @Override
    public i.a.a.i_2 j() {
        return (i.a.a.i_2) kodeinLazy.getValue();
    }

    @Override
    public i.a.a.u_2 n() {
        return null;
    }
}

/*
 * Opens the screen that links the logged-in driver's CPF to a CNPJ passed in through the intent.
 * On creation it stores that CNPJ, and the CPF from the saved login, in a LinkCpfViewModel. It
 * then queues DriverRepository.verifyEnterprise for the CNPJ and wires the conclude and cancel
 * buttons and four observers of the view model's results. The view model comes from
 * ViewModelProvider with a factory bound through the kodein field, so viewModelFactory must be
 * assigned before viewModel's value is read. showGenericInput is a static helper that fills the
 * generic input block with a title, a hint, a length limit and an error text.
 */
package br.com.garlebex.roadcardapp.ui.registration.linkcpfandcnpj;

import android.view.View;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import f.a.a.b;

import i.a.a.b0;
import i.a.a.l;

import java.util.Objects;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

import app.api.repository.DriverRepository;
import app.registration.linkcpf.CloseClickListener;
import app.registration.linkcpf.InputErrorObserver;
import app.registration.linkcpf.LinkCpfViewModel;
import app.registration.linkcpf.LinkCpfViewModelFactory;
import app.registration.linkcpf.LinkResultObserver;
import app.registration.linkcpf.LoadingStateObserver;
import app.registration.linkcpf.SubmitClickListener;
import app.registration.linkcpf.VerifyEnterpriseCallback;
import app.registration.linkcpf.VerifyResponseObserver;
import app.ui.base.BaseActivity;
import app.ui.base.DriverInfoViewModel;
import app.util.PreferencesKt;

import br.com.garlebex.roadcardapp.R;

import kotlin.jvm.internal.Intrinsics;
import r.r.c.k;
import r.r.c.p_2;
import r.r.c.u_2;
import r.r.c.v_2;
import r.u.g;

public final class LinkCpfToCnpjActivity extends BaseActivity implements l {
    /**
     * Two property descriptors, kodein at index 0 and viewModelFactory at index 1. The constructor
     * passes entry 1 when binding the factory, so the order built in the static block must stay as
     * it is.
     */
    public static final g<Object>[] properties;
    public final r.d kodein;
    public final r.d viewModelFactory;
    public final r.d viewModel;

    static {
        g[] propertyArray = new g[2];
        p_2 kodeinProperty = new p_2(LinkCpfToCnpjActivity.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0);
        v_2 reflectionFactory = u_2.a;
        Objects.requireNonNull(reflectionFactory);
        propertyArray[0] = kodeinProperty;
        p_2 factoryProperty = new p_2(LinkCpfToCnpjActivity.class, "viewModelFactory",
                "getViewModelFactory()Lbr/com/garlebex/roadcardapp/ui/registration/linkcpfandcnpj/LinkCpfToCnpjViewModelFactory;",
                0);
        Objects.requireNonNull(reflectionFactory);
        propertyArray[1] = factoryProperty;
        properties = propertyArray;
    }

    /**
     * Fields are assigned in dependency order: kodein first, then the factory binding built from
     * this activity, and last the view model initializer that reads that factory.
     */
    public LinkCpfToCnpjActivity() {
        g<Object>[] properties = LinkCpfToCnpjActivity.properties;
        g<Object> kodeinProperty = properties[0];
        Intrinsics.checkParameterIsNotNull(this, "thisRef");
        kodein = n.v.a.a_2.k(new i.a.a.j0.a(this));
        b0 factoryRef = new LinkCpfToCnpjViewModelRef();
        g[] erasedProperties = i.a.a.a.a_4;
        Intrinsics.checkParameterIsNotNull(factoryRef, "ref");
        viewModelFactory = b.b(this, i.a.a.a.a(factoryRef.a), null).a(this, properties[1]);

        // Supplies the view model from a provider scoped to this activity. A model already stored
        // for this owner is returned as is; only when none exists does the factory build a new
        // one.
        final class ViewModelInit extends k<LinkCpfViewModel> implements r.r.b.a<LinkCpfViewModel> {

            @Override
            public LinkCpfViewModel a() {
                LinkCpfToCnpjActivity linkCpfToCnpjActivity = LinkCpfToCnpjActivity.this;
                ViewModel model = new ViewModelProvider(linkCpfToCnpjActivity, (LinkCpfViewModelFactory) linkCpfToCnpjActivity.viewModelFactory.getValue()).get(LinkCpfViewModel.class);
                Intrinsics.checkNotNullExpressionValue(model, "of(this, viewModelFactor\u2026npjViewModel::class.java)");
                return (LinkCpfViewModel) model;
            }

            ViewModelInit() {
                super(0);
            }
        }
        viewModel = n.v.a.a_2.k(new ViewModelInit());
    }

    /**
     * Bit 8 of mask selects the default link_error text and ignores error: mask 8 shows
     * link_error, while mask 0 shows the passed error. The block is made visible, and the input's
     * filters are replaced by a single length filter. For example, with maxLength 14, typing stops
     * after 14 characters.
     */
    public static void showGenericInput(LinkCpfToCnpjActivity activity, String title, String hint, int maxLength, String error, int mask) {
        String errorText;
        if ((mask & 8) != 0) {
            errorText = activity.getString(R.string.link_error);
            Intrinsics.checkNotNullExpressionValue(errorText, "fun setValuesBase(\n     \u2026r(maxLengthFilter))\n    }");
        } else {
            errorText = error;
        }
        ((LinearLayout) activity.findViewById(R.id.layout_simple)).setVisibility(View.VISIBLE);
        ((TextView) activity.findViewById(R.id.txt_link_title_generic)).setText(title);
        ((TextView) activity.findViewById(R.id.txt_link_error_generic)).setText(errorText);
        ((EditText) activity.findViewById(R.id.edt_link_input_generic)).setHint(hint);
        ((EditText) activity.findViewById(R.id.edt_link_input_generic)).setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    @Override
    public i.a.a.p_2<?> o() {
        i.a.a.e contextHolder = i.a.a.e.b;
        return i.a.a.e.a;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_link_cpf_to_cnpj);
        Intent intent = getIntent();
        if (intent != null) {
            LinkCpfViewModel linkViewModel = getViewModel();
            String cnpjArg = intent.getStringExtra("cnpjArgs");
            Objects.requireNonNull(linkViewModel);
            // A missing cnpjArgs extra leaves any CNPJ the view model already holds untouched.
            if (cnpjArg != null) {
                linkViewModel.cnpj = cnpjArg;
            }
        }
        DriverInfoViewModel driverInfoViewModel = getViewModel();
        String cpf = PreferencesKt.getLogin(this).getCpf();
        // Throws when the saved login holds no CPF, which ends onCreate at this point.
        Intrinsics.checkNotNull(cpf);
        driverInfoViewModel.setCpf(cpf);
        LinkCpfViewModel linkViewModel = getViewModel();
        linkViewModel.markDone();
        DriverRepository repository = linkViewModel.repository;
        String cnpj = linkViewModel.cnpj;
        // Reached when neither this intent nor an earlier run set the CNPJ; the screen cannot go
        // on without it.
        if (cnpj == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cnpj");
            throw null;
        }
        // Only the CNPJ digits are sent, without mask characters
        repository.verifyEnterprise(cnpj.length() != 0
                ? r.w.e.C(r.w.e.C(r.w.e.C(r.w.e.C(r.w.e.C(r.w.e.C(r.w.e.C(cnpj, ".", "", false, 4), "-", "", false, 4),
                "(", "", false, 4), ")", "", false, 4), "/", "", false, 4), " ", "", false, 4), "*", "", false, 4) : "")
                .enqueue(new VerifyEnterpriseCallback(linkViewModel));
        String title = getString(R.string.link_cpf_to_cnpj);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.link_cpf_to_cnpj)");
        this.setToolbarTitle(title, false);
        ((AppCompatButton) findViewById(R.id.btn_conclude)).setOnClickListener(new SubmitClickListener(this));
        ((AppCompatButton) findViewById(R.id.btn_cancel)).setOnClickListener(new CloseClickListener(this));
        // Each observer is bound to this activity as lifecycle owner and reacts to one output: the
        // verification result, the link result, input validity and the done flag.
        getViewModel().verifyResult.observe(this, new VerifyResponseObserver(this));
        getViewModel().linkResult.observe(this, new LinkResultObserver(this));
        getViewModel().inputValidity.observe(this, new InputErrorObserver(this));
        getViewModel().done.observe(this, new LoadingStateObserver(this));
    }

    public final LinkCpfViewModel getViewModel() {
        return (LinkCpfViewModel) this.viewModel.getValue();
    }

    @Override
    public i.a.a.i_2 j() {
        // The value returned here is the one created in the constructor from this activity.
        return (i.a.a.i_2) this.kodein.getValue();
    }

    @Override
    public i.a.a.u_2 n() {
        return null;
    }
}

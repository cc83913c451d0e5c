/*
 * Screen that collects a name, cpf/cnpj, responsible cpf and password and hands them to a
 * FirstAccessViewModel. onCreate prefills fields from the launching intent and saved login. It
 * then wires text watchers, the submit listener and a set of LiveData observers, each given this
 * activity. The view model is made by ViewModelLoader from a factory resolved through the kodein
 * container, so both holders are set in the constructor before onCreate reads them. The result for
 * request code 5 decides whether the user moves on to the terms of use.
 */
package br.com.garlebex.roadcardapp.ui.facebook;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.Login;
import br.com.garlebex.roadcardapp.ui.termsofuse.TermsOfUseActivity;

import f.a.a.b;

import i.a.a.b0;
import i.a.a.l;

import java.util.Objects;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

import app.analytics.Analytics;
import app.util.text.DocumentTextKt;
import app.ui.base.BaseActivity;
import app.firstaccess.form.FirstAccessViewModel;
import app.firstaccess.form.DriverViewModelFactory;
import app.util.PasswordVisibilityObserver;
import app.util.PreferencesKt;
import app.ui.dialog.MessageDialog;
import app.ui.facebook.listeners.*;

import kotlin.jvm.internal.Intrinsics;
import r.r.c.k;
import r.r.c.p_2;
import r.r.c.u_2;
import r.r.c.v_2;
import r.u.g;

public final class LoginFromFacebookActivity extends BaseActivity implements l {
    /**
     * Descriptors of the two delegated properties: kodein at index 0 and viewModelFactory at index
     * 1. The constructor passes index 1 when binding the factory, so the order must stay as built
     * here.
     */
    public static final g<Object>[] kProperties;

    static {
        g[] properties = new g[2];
        p_2 kodeinProperty = new p_2(LoginFromFacebookActivity.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0);
        v_2 reflection = u_2.a;
        Objects.requireNonNull(reflection);
        properties[0] = kodeinProperty;
        p_2 viewModelFactoryProperty = new p_2(LoginFromFacebookActivity.class, "viewModelFactory", "getViewModelFactory()Lbr/com/garlebex/roadcardapp/ui/firstaccess/FirstAccessViewModelFactory;", 0);
        Objects.requireNonNull(reflection);
        properties[1] = viewModelFactoryProperty;
        kProperties = properties;
    }

    /**
     * Read by canShowLoadingDialog, where null counts as no dialog showing.
     */
    public MessageDialog loadingDialog;

    /**
     * Holders read through getValue: viewModelFactory feeds ViewModelLoader, viewModel backs
     * getViewModel, and kodeinLazy backs j().
     */
    public final r.d viewModelFactory;
    public final r.d viewModel;
    public final r.d kodeinLazy;

    public LoginFromFacebookActivity() {
        g<Object>[] properties = kProperties;
        g<Object> kodeinProperty = properties[0];
        kodeinLazy = n.v.a.a_2.k(new i.a.a.j0.a(this));
        // ViewModelTypeRef carries DriverViewModelFactory as its type argument in its class
        // signature, which keeps that type readable at runtime for the factory lookup below.
        b0 typeRef = new ViewModelTypeRef();
        g[] kodeinProperties = i.a.a.a.a_4;
        viewModelFactory = b.b(this, i.a.a.a.a(typeRef.a), null).a(this, properties[1]);
        // Assigned after viewModelFactory because ViewModelLoader reads that field when it runs.
        viewModel = n.v.a.a_2.k(new ViewModelLoader());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String loginScreenOpenedDescription = getString(R.string.login_facebook_screen);
        // Registers the opened screen as the current analytics event
        Analytics.AnalyticsEvent screenEvent = new Analytics.AnalyticsEvent(loginScreenOpenedDescription);
        // currentEvent is replaced before send, so from here on it names this screen.
        Analytics.currentEvent = screenEvent;
        screenEvent.params = f.b.b.a.a.U(screenEvent, "<set-?>");
        screenEvent.getParams().put("Inicializada", screenEvent.name);
        screenEvent.send();

        setContentView(R.layout.activity_login_from_facebook);

        EditText etCompletedName = (EditText) findViewById(R.id.completedNameEditText);
        Intent nameIntent = getIntent();
        // name stays null when the activity has no intent or no extras, and setText(null) then
        // leaves the field empty.
        String name = null;
        if (nameIntent != null) {
            Bundle extras = nameIntent.getExtras();
            if (extras != null) {
                name = extras.getString("nameParam");
            }
        }
        etCompletedName.setText(name);


        Button loginButton = (Button) findViewById(R.id.loginButton);
        loginButton.setOnClickListener(new LoginSubmitClickListener(this));

        // isFromLoginScreen throws when the intent has no extras, so this activity must be started
        // with a bundle.
        if (isFromLoginScreen()) { // If is from login screen
            TextView tvCpf = (TextView) findViewById(R.id.labelCpfOrCnpj);
            tvCpf.setText(getString(R.string.cpf));

            LinearLayout llPassword = (LinearLayout) findViewById(R.id.passwordLayout);
            llPassword.setVisibility(View.VISIBLE);

            InputFilter[] filterArray = new InputFilter[1];
            // Caps the cpf/cnpj field at 14 characters. setFilters replaces any filters already on
            // that field.
            filterArray[0] = new InputFilter.LengthFilter(14);
            EditText etCpfOrCnpj = (EditText) findViewById(R.id.edit_text_cpf_or_cnpj);
            etCpfOrCnpj.setFilters(filterArray);
        }

        // The watcher is added on both paths, looking up the same field again, so it also applies
        // when no length cap was set.
        EditText etCpfCnpj = (EditText) findViewById(R.id.edit_text_cpf_or_cnpj);
        CpfCnpjTextWatcher cpfCnpjTextWatcher = new CpfCnpjTextWatcher(this);
        etCpfCnpj.addTextChangedListener(cpfCnpjTextWatcher);

        EditText etResponsibleCpf = (EditText) findViewById(R.id.edit_text_responsible_cpf);
        ResponsibleCpfTextWatcher responsibleCpfTextWatcher = new ResponsibleCpfTextWatcher(this);
        etResponsibleCpf.addTextChangedListener(responsibleCpfTextWatcher);

        // Each observer is bound to this activity's lifecycle, so it only gets updates while the
        // activity is started and is removed when the activity is destroyed.
        this.getViewModel().errorLiveData.observe(this, new LoginErrorObserver(this));
        this.getViewModel().loginResponseLiveData.observe(this, new LoginResponseObserver(this));
        this.getViewModel().nameValidLiveData.observe(this, new NameErrorObserver(this));
        this.getViewModel().cpfCnpjValidLiveData.observe(this, new CpfInputErrorObserver(this));
        this.getViewModel().cpfValidLiveData.observe(this, new ResponsibleCpfErrorObserver(this));
        this.getViewModel().passwordValidLiveData.observe(this, new PasswordErrorObserver(this));
        this.getViewModel().loginLiveData.observe(this, new LoginSuccessObserver(this));
        this.getViewModel().progressLiveData.observe(this, new LoginResultObserver(this));
        this.getViewModel().processingCpfLiveData.observe(this, new ProgressVisibilityObserver(this));

        final EditText etTextPassword = (EditText) findViewById(R.id.edit_text_password);
        final TextView tvTextShow = (TextView) findViewById(R.id.revealPasswordLogin);

        // This observer gets the password field and the reveal label directly rather than the
        // activity.
        this.getViewModel().passwordVisibilityLiveData.observe(this, new PasswordVisibilityObserver(etTextPassword, tvTextShow));

        this.getViewModel().enterpriseVerifiedLiveData.observe(this, new EnterpriseVerifyObserver(this));

        this.getViewModel().driverFoundLiveData.observe(this, new FirstAccessConsultObserver(this));

        TextView btShowPassword = (TextView) findViewById(R.id.revealPasswordLogin);
        btShowPassword.setOnClickListener(new RetryClickListener(this));

        Login login = PreferencesKt.getLogin(this);
        String savedCpf = login.getCpf();
        // The saved cpf is set after the cpf/cnpj watcher was attached, so that watcher also sees
        // this prefilled text. A null or empty saved cpf leaves the field as it is.
        if (savedCpf != null && savedCpf.length() > 0) {
            EditText etCpf = (EditText) findViewById(R.id.edit_text_cpf_or_cnpj);
            etCpf.setText(DocumentTextKt.formatCpf(savedCpf));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 5: -1 (RESULT_OK) and 2 both show a message and open
        // TermsOfUseActivity, 1 shows an error dialog and pops a fragment, and any other result
        // code does nothing. Any other request code only pops a fragment.
        if (requestCode == 5) {
            if (resultCode == -1) {
                String userLinkReceived = getString(R.string.link_made_with_success);
                Toast.makeText(this, userLinkReceived, Toast.LENGTH_LONG).show();
                Intent intent = new Intent(this, TermsOfUseActivity.class);
                startActivity(intent);
            } else if(resultCode == 1){
                String errorLinkMade = getString(R.string.link_made_with_fail);
                new MessageDialog().showError(this, errorLinkMade);
                popFragment();
            } else if(resultCode == 2){
                String userAlreadyHaveLink = getString(R.string.already_have_link); //já possui vinculo
                Toast.makeText(this, userAlreadyHaveLink, Toast.LENGTH_LONG).show();
                Intent intent = new Intent(this, TermsOfUseActivity.class);
                startActivity(intent);
            }
        } else {
            popFragment();
        }
    }

    public final void openLoginWithEmail() {
        // mLogin must already be set on the view model, or a Kotlin
        // UninitializedPropertyAccessException is thrown.
        final Login login = getViewModel().mLogin;
        if (login == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLogin");
            throw null;
        }

        String email = null;

        Intent emailIntent = getIntent();
        if(emailIntent != null) {
            Bundle extras = emailIntent.getExtras();
            if (extras != null) {
                email = extras.getString("emailParam");
            }
        }
        // The emailParam extra, or null when it is absent, overwrites the email on the view
        // model's own Login object before saveLogin gets it. The view model therefore sees the
        // change too.
        login.setEmail(email);
        PreferencesKt.saveLogin(this, login);

    }

    /**
     * True when no dialog has been stored, or when the stored one is not showing.
     */
    public final boolean canShowLoadingDialog() {
        return loadingDialog == null || !loadingDialog.isShowing();
    }

    public final void showErrorMessage(String errorMessage) {
        new MessageDialog().showError(this, errorMessage);
    }



    @Override
    public i.a.a.i_2 j() {
        return (i.a.a.i_2) kodeinLazy.getValue();
    }

    @Override
    public i.a.a.p_2<?> o() {
        return i.a.a.e.a;
    }

    @Override
    public i.a.a.u_2 n() {
        return null;
    }

    /**
     * INVISIBLE hides the button but keeps its space in the layout, so the form does not shift
     * when it is toggled.
     */
    public final void setLoginButtonVisible(boolean visible) {
        Button button = ((Button) this.findViewById(R.id.loginButton));
        button.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public final FirstAccessViewModel getViewModel() {
        return (FirstAccessViewModel) viewModel.getValue();
    }

    /**
     * GONE removes both the responsible-cpf container and the password section from the layout,
     * unlike the INVISIBLE used for the login button.
     */
    public final void hideCpfResponsibleFields(){
        LinearLayout llCpfResponsible = (LinearLayout) LoginFromFacebookActivity.this.findViewById(R.id.container_cpf_responsible);
        llCpfResponsible.setVisibility(View.GONE);
        LinearLayout llPasswordLogin = (LinearLayout) LoginFromFacebookActivity.this.findViewById(R.id.passwordLayout);
        llPasswordLogin.setVisibility(View.GONE);
    }

    /**
     * Intrinsics.checkNotNull throws a NullPointerException on a missing intent or missing extras
     * rather than reading false. A bundle without the key still gives false.
     */
    public final boolean isFromLoginScreen() {
        Intent intent = getIntent();
        Bundle bundle = intent != null ? intent.getExtras() : null;
        Intrinsics.checkNotNull(bundle);
        return bundle.getBoolean("isFromLoginScreen");
    }


    /**
     * Asks ViewModelProvider with this activity as store owner. The same FirstAccessViewModel
     * instance therefore comes back for as long as the activity's store keeps it, including across
     * configuration changes.
     */
    private final class ViewModelLoader extends k<FirstAccessViewModel> implements r.r.b.a<FirstAccessViewModel> {
        ViewModelLoader() {
            super(0);
        }

        @Override
        public FirstAccessViewModel a() {
            LoginFromFacebookActivity activity = LoginFromFacebookActivity.this;
            ViewModel viewModel = new ViewModelProvider(activity, (DriverViewModelFactory) activity.viewModelFactory.getValue()).get(FirstAccessViewModel.class);
            return (FirstAccessViewModel) viewModel;
        }
    }

}

package br.com.garlebex.roadcardapp.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.Login;

import f.a.a.b;

import java.util.Calendar;
import java.util.UUID;

import app.analytics.Analytics;
import p.a.a.a.b2.prefs.LastDownloadCache;
import app.util.text.DocumentTextKt;
import app.analytics.AnalyticsTracker;
import app.ui.base.BaseActivity;
import app.ui.base.DriverInfoViewModel;
import app.ui.base.MessageResultAction;
import app.driver.login.CpfTextWatcher;
import app.driver.login.CpfValidationObserver;
import app.driver.login.FacebookProfileClickListener;
import app.driver.login.ForgotPasswordClickListener;
import app.driver.login.IpCallback;
import app.driver.login.IpReturnObserver;
import app.driver.login.LoginErrorObserver;
import app.driver.login.LoginNotFoundObserver;
import app.driver.login.LoginResultObserver;
import app.driver.login.LoginSubmitClickListener;
import app.driver.login.LoginViewModel;
import app.driver.login.LoginViewModelFactory;
import app.driver.login.OfflineTokenObserver;
import app.driver.login.PasswordValidationObserver;
import app.driver.login.RegistrationSuccessRunnable;
import app.ui.login.RevealPasswordClickListener;
import app.driver.login.TokenScreenObserver;
import app.driver.login.WrongCredentialsVisibilityObserver;
import app.register.poll.EmptyFieldsHolder;
import app.token.TokenViewModel;
import app.token.TokenViewModelFactory;
import app.util.PasswordVisibilityObserver;
import app.util.PreferencesKt;
import outline.Outlines;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;
import org.kodein.di.TypeReference;

/**
 * KodeinAware lets the delegates resolve dependencies through getKodein. LifecycleObserver lets
 * the activity join the process-wide lifecycle in onCreate.
 */
public final class LoginActivity extends BaseActivity implements KodeinAware, LifecycleObserver {
   /**
    * Metadata for the three delegated properties, indexed 0 kodein, 1 viewModelFactory, 2
    * viewModelTokenFactory. The constructor passes entries 1 and 2 to the factory delegates, so
    * this order must match the static initializer.
    */
   public static final KProperty<Object>[] $$delegatedProperties;
   public static final LoginActivity.Companion Companion;
   /**
    * Static, so one value is shared by every instance for the life of the process.
    */
   public static boolean firstRun;
   public final Lazy kodein$delegate;
   public final Lazy viewModelFactory$delegate;
   public final Lazy viewModelTokenFactory$delegate;
   public boolean autoLoginEnabled;
   public final LastDownloadCache passwordWatcher;
   /**
    * Stays "" unless the launching intent carries an AUTOMATIC_LOGIN extra. Any non-empty value
    * skips the saved-credential login in onCreate.
    */
   public String automaticLogin;
   public final Lazy tokenViewModel$delegate;
   public final Lazy loginViewModel$delegate;

   static {
      KProperty[] properties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(LoginActivity.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0)), (KProperty)Reflection.property1(new PropertyReference1Impl(LoginActivity.class, "viewModelFactory", "getViewModelFactory()Lbr/com/garlebex/roadcardapp/ui/login/LoginViewModelFactory;", 0)), (KProperty)Reflection.property1(new PropertyReference1Impl(LoginActivity.class, "viewModelTokenFactory", "getViewModelTokenFactory()Lbr/com/garlebex/roadcardapp/ui/token/TokenViewModelFactory;", 0))};
      $$delegatedProperties = properties;
      Companion = new LoginActivity.Companion((DefaultConstructorMarker)null);
      firstRun = true;
   }

   public LoginActivity() {
      KProperty<Object>[] properties = $$delegatedProperties;
      KProperty<Object> kodeinProperty = properties[0];
      this.kodein$delegate = n.v.a.a_2.k(new i.a.a.j0.a(this));
      TypeReference factoryRef = new LoginViewModelFactoryRef();
      KProperty[] typeProperties = i.a.a.a.a_4;
      // Kodein finds the factory by the generic type kept in the TypeReference subclass's
      // supertype, which erasure would otherwise lose.
      this.viewModelFactory$delegate = b.b(this, i.a.a.a.a(factoryRef.getSuperType()), null).a(this, properties[1]);
      TypeReference tokenFactoryRef = new TokenViewModelFactoryRef();
      this.viewModelTokenFactory$delegate = b.b(this, i.a.a.a.a(tokenFactoryRef.getSuperType()), null).a(this, properties[2]);
      this.autoLoginEnabled = true;
      this.passwordWatcher = new LastDownloadCache(this);
      this.automaticLogin = "";

      // Resolves the view model from the activity's store under ViewModelProvider's default key
      final class TokenViewModelInitializer extends Lambda<TokenViewModel> implements Function0<TokenViewModel> {
         @Override
         public TokenViewModel invoke() {
            LoginActivity activity = LoginActivity.this;
            // Reads the token factory delegate set earlier in the constructor, so that assignment
            // must stay before this one.
            TokenViewModelFactory factory = (TokenViewModelFactory) activity.viewModelTokenFactory$delegate.getValue();
            ViewModel viewModel = new ViewModelProvider(activity, factory).get(TokenViewModel.class);
            return (TokenViewModel) viewModel;
         }

         public TokenViewModelInitializer() {
            super(0);
         }
      }
      this.tokenViewModel$delegate = n.v.a.a_2.k(new TokenViewModelInitializer());

      // Resolves the view model from the activity's store under ViewModelProvider's default key
      final class LoginViewModelInitializer extends Lambda<LoginViewModel> implements Function0<LoginViewModel> {
         @Override
         public LoginViewModel invoke() {
            LoginActivity activity = LoginActivity.this;
            LoginViewModelFactory factory = (LoginViewModelFactory) activity.viewModelFactory$delegate.getValue();
            ViewModel viewModel = new ViewModelProvider(activity, factory).get(LoginViewModel.class);
            return (LoginViewModel) viewModel;
         }

         public LoginViewModelInitializer() {
            super(0);
         }
      }
      this.loginViewModel$delegate = n.v.a.a_2.k(new LoginViewModelInitializer());
   }

   @Override
   public KodeinContext<?> getKodeinContext() {
      i.a.a.e anyContext = i.a.a.e.b;
      return i.a.a.e.a;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      String screenName = this.getString(R.string.login_screen);
      Analytics.AnalyticsEvent event = new Analytics.AnalyticsEvent(screenName);
      // Stored as the current event before its params are filled and it is sent.
      Analytics.currentEvent = event;
      event.params = Outlines.newParams(event, "<set-?>");
      event.getParams().put("Inicializada", event.name);
      event.send();
      // Must come before every findViewById below, which return null until a layout is set.
      this.setContentView(R.layout.activity_login);
      this.getIntent().getStringExtra("bringToFront");
      String automaticLoginExtra = this.getIntent().getStringExtra("AUTOMATIC_LOGIN");
      // Overrides the "" default only when the extra exists.
      if (automaticLoginExtra != null) {
         this.automaticLogin = automaticLoginExtra;
      }

      // Paired with removeObserver in onDestroy. Without it, the process-level lifecycle would
      // keep this destroyed activity reachable.
      ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
      EditText passwordEdit = (EditText)this.findViewById(R.id.edit_text_password);
      TextView revealPassword = (TextView)this.findViewById(R.id.revealPasswordLogin);
      LiveData visible = this.getLoginViewModel().visible;
      // Each observer is bound to this activity as LifecycleOwner. LiveData delivers to it only
      // while the activity is at least started and drops it on destroy, so no manual removal is
      // needed.
      visible.observe(this, new PasswordVisibilityObserver(passwordEdit, revealPassword));
      this.getLoginViewModel().ipLiveData.observe(this, new IpReturnObserver(this));
      this.getLoginViewModel().loginResultLiveData.observe(this, new LoginResultObserver(this));
      DriverInfoViewModel baseViewModel = this.getLoginViewModel();
      String progressMessage = this.getString(R.string.login_progress);
      // The view model is used through its DriverInfoViewModel type to reach the inherited done
      // stream.
      baseViewModel.done.observe(this, new MessageResultAction(this, progressMessage));
      this.getLoginViewModel().navigationEvent.observe(this, new OfflineTokenObserver(this));
      this.getLoginViewModel().messageEvent.observe(this, new TokenScreenObserver(this));
      this.getLoginViewModel().toastEvent.observe(this, new LoginNotFoundObserver(this));
      this.getLoginViewModel().isValidCpfLiveData.observe(this, new CpfValidationObserver(this));
      this.getLoginViewModel().isValidPasswordLiveData.observe(this, new PasswordValidationObserver(this));
      this.getLoginViewModel().errorLiveData.observe(this, new LoginErrorObserver(this));
      this.getLoginViewModel().loadingLiveData.observe(this, new WrongCredentialsVisibilityObserver(this));
      ((EditText)this.findViewById(R.id.edit_text_cpf)).addTextChangedListener(new CpfTextWatcher(this));
      ((Button)this.findViewById(R.id.btn_login)).setOnClickListener(new LoginSubmitClickListener(this));
      ((Button)this.findViewById(R.id.btn_facebook_login)).setOnClickListener(new FacebookProfileClickListener(this));
      ((TextView)this.findViewById(R.id.forgotPasswordCTA)).setOnClickListener(new ForgotPasswordClickListener(this));
      ((TextView)this.findViewById(R.id.revealPasswordLogin)).setOnClickListener(new RevealPasswordClickListener(this));
      // Look up the device IP when none has been stored yet
      if (Intrinsics.areEqual(PreferencesKt.getIpAddress(this), "") || Intrinsics.areEqual(PreferencesKt.getIpAddress(this), "0.0.0.0")) {
         LoginViewModel loginViewModel = this.getLoginViewModel();
         retrofit2.Call<String> ipCall = loginViewModel.ipRepository.getIp();
         Ref.ObjectRef<String> ipAddress = new Ref.ObjectRef<>();
         ipAddress.element = "";
         // Retrofit's enqueue returns at once and runs the request in the background, so onCreate
         // continues without waiting. The holder starts as "" and goes to the callback with the
         // view model.
         ipCall.enqueue(new IpCallback(ipAddress, loginViewModel));
      }

      // Automatic sign-in from saved data only happens when no AUTOMATIC_LOGIN value was passed
      // in.
      if (Intrinsics.areEqual(this.automaticLogin, "")) {
         // Creates the shared holder here if nothing else has created it yet.
         if (EmptyFieldsHolder.instance == null) {
            EmptyFieldsHolder.instance = new EmptyFieldsHolder();
         }

         EmptyFieldsHolder holder = EmptyFieldsHolder.instance;
         if (holder != null && holder.isEmpty()) {
            String cpf = PreferencesKt.getLogin(this).getCpf();
            // Intrinsics.checkNotNull throws NullPointerException when no CPF is saved.
            Intrinsics.checkNotNull(cpf);
            String strippedCpf = DocumentTextKt.stripPhoneFormatting(cpf);
            AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
            // Format is uuid#millis#cpf. A 36-character UUID, a 13-digit timestamp and an 11-digit
            // CPF give 36+1+13+1+11 = 62 characters, under the cap.
            String sessionId = UUID.randomUUID().toString() + "#" + Calendar.getInstance().getTimeInMillis() + "#"
                    + DocumentTextKt.stripPhoneFormatting(strippedCpf);
            // Session ids are capped at 64 characters: drop the dashes first, then cut the rest
            if (sessionId.length() > 64) {
               sessionId = r.w.e.C(sessionId, "-", "", false, 4);
               if (sessionId.length() > 64) {
                  int excess = sessionId.length() - 64;
                  // Keeps the first 64 characters. A 70-character id has excess 6 and becomes
                  // substring(0, 64).
                  sessionId = sessionId.substring(0, sessionId.length() - excess);
               }
            }

            tracker.setUser(sessionId, strippedCpf);
            tracker.setSession(this);
            Login login = PreferencesKt.getLogin(this);
            String savedCpf = login.getCpf();
            // Both saved CPF and password must be non-null and non-empty. Otherwise the user is
            // left on the form to type them.
            if (savedCpf != null && savedCpf.length() != 0) {
               String savedPassword = login.getPassword();
               if (savedPassword != null && savedPassword.length() != 0) {
                  LoginViewModel loginViewModel = this.getLoginViewModel();
                  String loginCpf = login.getCpf();
                  Intrinsics.checkNotNull(loginCpf);
                  String loginPassword = login.getPassword();
                  Intrinsics.checkNotNull(loginPassword);
                  // Signs in with the stored credentials and the last plate used, read from
                  // preferences.
                  loginViewModel.login(loginCpf, loginPassword, PreferencesKt.getLatsPlateUsed(this), this.passwordWatcher, true);
               }
            }
         }
      }

   }

   /**
    * Every call goes through the delegate. ViewModelProvider returns the instance kept in this
    * activity's ViewModelStore, so onCreate's observers and later callers share one view model.
    */
   public final LoginViewModel getLoginViewModel() {
      return (LoginViewModel)this.loginViewModel$delegate.getValue();
   }

   /**
    * Whether the user asked to keep the typed CPF and password for the next automatic login.
    */
   public final boolean isRememberMeChecked() {
      // Needs the layout set in onCreate; calling this earlier fails with a NullPointerException
      // from the null view.
      return ((CheckBox)this.findViewById(R.id.checkbox_remember_me)).isChecked();
   }

   @Override
   public Kodein getKodein() {
      return (Kodein)this.kodein$delegate.getValue();
   }

   @Override
   public KodeinTrigger getKodeinTrigger() {
      return null;
   }

   @Override
   public void onResume() {
      super.onResume();
      Intent intent = this.getIntent();
      // getExtras is null when the intent has none. getBoolean returns false when profileCreated
      // is absent.
      if (intent.getExtras() != null) {
         Bundle extras = intent.getExtras();
         Intrinsics.checkNotNull(extras);
         if (extras.getBoolean("profileCreated")) {
            ((FrameLayout)this.findViewById(R.id.content)).post(new RegistrationSuccessRunnable(this));
         }
      }

   }

   @Override
   public void onDestroy() {
      // Detaches from the process lifecycle before the activity finishes tearing down.
      ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
      super.onDestroy();
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }

   }
}

/*
 * The first-access form screen. On creation it sends a screen-view analytics event and binds each
 * of the view model's live data fields to an observer built with this activity. It also attaches
 * text watchers and click and editor listeners to the form views. The view model comes lazily from
 * a ViewModelProvider, using a factory read from an injection delegate set up in the constructor.
 * Results for request code 5 either continue to the terms-of-use screen with a toast or show an
 * error dialog; other request codes pop a fragment.
 */
package br.com.garlebex.roadcardapp.ui.firstaccess;

import android.view.View;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.termsofuse.TermsOfUseActivity;

import app.analytics.Analytics;
import app.ui.dialog.MessageDialog;
import app.ui.base.BaseActivity;
import app.firstaccess.form.BlockedUserObserver;
import app.firstaccess.form.CpfCnpjWatcher;
import app.firstaccess.form.CpfConsultObserver;
import app.firstaccess.form.CpfInputErrorObserver;
import app.firstaccess.form.CpfValidObserver;
import app.firstaccess.form.ErrorObserver;
import app.firstaccess.form.FirstAccessViewModel;
import app.firstaccess.form.DriverViewModelFactory;
import app.firstaccess.form.LoadingObserver;
import app.firstaccess.form.LoginContainerVisibilityObserver;
import app.firstaccess.form.LoginObserver;
import app.firstaccess.form.OpenFacebookClickListener;
import app.firstaccess.form.OpenTermsClickListener;
import app.firstaccess.form.PasswordValidObserver;
import app.firstaccess.form.ProcessingObserver;
import app.firstaccess.form.ResponsibleCpfWatcher;
import app.firstaccess.form.SubmitFormClickListener;
import app.firstaccess.form.TermsEditorActionListener;
import app.firstaccess.form.TermsNavigationObserver;
import app.firstaccess.form.UnexpectedErrorObserver;
import app.firstaccess.form.VerifyEnterpriseObserver;

import f.a.a.b;

import i.a.a.b0;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;

public final class FirstAccessActivity extends BaseActivity implements KodeinAware {

   /**
    * Entry 0 names the kodein getter and entry 1 the viewModelFactory getter. The constructor
    * passes entry 1 when it builds the factory delegate.
    */
   public static final r.u.g<Object>[] delegatedProperties;
   /**
    * Holds the dialog most recently created by showDialog. It stays null until the first call, and
    * isDialogNotShowing checks it.
    */
   @Nullable
   public MessageDialog messageDialog;

   /**
    * Read by getKodein. The kotlin lazy runs its initializer on the first read and caches the
    * result.
    */
   public final Lazy kodein$delegate;

   /**
    * Read once, inside the view model initializer, and cast to DriverViewModelFactory there.
    */
   public final Lazy viewModelFactory$delegate;

   /**
    * Built on the first getViewModel call. ViewModelProvider is scoped to this activity, so
    * repeated calls return the same FirstAccessViewModel.
    */
   public final Lazy viewModelLazy$delegate;

   static {
      r.u.g[] properties = new r.u.g[2];
      properties[0] = new r.r.c.p_2(FirstAccessActivity.class, "kodein",
              "getKodein()Lorg/kodein/di/Kodein;", 0);
      properties[1] = new r.r.c.p_2(FirstAccessActivity.class, "viewModelFactory",
              "getViewModelFactory()Lbr/com/garlebex/roadcardapp/ui/firstaccess/FirstAccessViewModelFactory;", 0);
      delegatedProperties = properties;
   }

   /**
    * Only creates the delegates. The view model lambda does not run until getViewModel is first
    * called, which onCreate does.
    */
   public FirstAccessActivity() {
      KProperty<Object>[] properties = delegatedProperties;
      this.kodein$delegate = LazyKt.lazy(new i.a.a.j0.a(this));
      b0 typeReference = new FirstAccessTypeToken();
      this.viewModelFactory$delegate = b.b(this, i.a.a.a.a(typeReference.a), null).a(this, properties[1]);
      this.viewModelLazy$delegate = LazyKt.lazy(() -> {
         DriverViewModelFactory factory = (DriverViewModelFactory) this.viewModelFactory$delegate.getValue();
         return new ViewModelProvider(this, factory).get(FirstAccessViewModel.class);
      });
   }

   @Override
   public Kodein getKodein() {
      return (Kodein) this.kodein$delegate.getValue();
   }

   @Override
   public KodeinContext<?> getKodeinContext() {
      return i.a.a.e.a;
   }

   @Override
   public KodeinTrigger getKodeinTrigger() {
      // No trigger is supplied.
      return null;
   }

   public final FirstAccessViewModel getViewModel() {
      return (FirstAccessViewModel) this.viewModelLazy$delegate.getValue();
   }

   /**
    * True if no dialog has been created yet or the last one is no longer showing. Only the most
    * recent dialog from showDialog is tracked.
    */
   public final boolean isDialogNotShowing() {
      return this.messageDialog == null || !this.messageDialog.isShowing();
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      // setContentView must come before the findViewById calls below, or they would find no views.
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_first_access);
      String screenName = this.getString(R.string.first_access_screen);
      Analytics.AnalyticsEvent event = new Analytics.AnalyticsEvent(screenName);
      // The event becomes the current one before its params map is created and filled.
      Analytics.currentEvent = event;
      event.params = new HashMap<>();
      // The only parameter maps the key "Inicializada" to the screen name taken from the string
      // resource.
      event.getParams().put("Inicializada", event.name);
      event.send();
      // 48 is SOFT_INPUT_ADJUST_NOTHING, so the window is neither resized nor panned when the
      // keyboard opens.
      this.getWindow().setSoftInputMode(48);
      // Each observer is tied to this activity's lifecycle, so it gets updates only while the
      // activity is active. Pairings follow the code, not the names; for example,
      // maskEnabledLiveData drives LoadingObserver.
      this.getViewModel().loginResponseLiveData.observe(this, new LoginObserver(this));
      this.getViewModel().errorLiveData.observe(this, new ErrorObserver(this));
      this.getViewModel().enterpriseVerifiedLiveData.observe(this, new VerifyEnterpriseObserver(this));
      this.getViewModel().progressLiveData.observe(this, new CpfConsultObserver(this));
      this.getViewModel().maskLengthLiveData.observe(this, new LoginContainerVisibilityObserver(this));
      this.getViewModel().dataLoadedLiveData.observe(this, new BlockedUserObserver(this));
      this.getViewModel().enterpriseFoundLiveData.observe(this, new UnexpectedErrorObserver(this));
      this.getViewModel().loginLiveData.observe(this, new TermsNavigationObserver(this));
      this.getViewModel().processingCpfLiveData.observe(this, new ProcessingObserver(this));
      this.getViewModel().maskEnabledLiveData.observe(this, new LoadingObserver(this));
      this.getViewModel().cpfCnpjValidLiveData.observe(this, new CpfInputErrorObserver(this));
      this.getViewModel().cpfValidLiveData.observe(this, new CpfValidObserver(this));
      this.getViewModel().passwordValidLiveData.observe(this, new PasswordValidObserver(this));
      ((EditText)this.findViewById(R.id.edit_text_cpf_or_cnpj)).addTextChangedListener(new CpfCnpjWatcher(this));
      ((EditText)this.findViewById(R.id.edit_text_responsible_cpf)).addTextChangedListener(new ResponsibleCpfWatcher(this));
      ((Button)this.findViewById(R.id.nextStepCTA)).setOnClickListener(new SubmitFormClickListener(this));
      ((Button)this.findViewById(R.id.btn_facebook_login)).setOnClickListener(new OpenFacebookClickListener(this));
      ((TextView)this.findViewById(R.id.txt_terms_of_use)).setOnClickListener(new OpenTermsClickListener(this));
      ((EditText)this.findViewById(R.id.edit_text_cpf_or_cnpj)).setOnEditorActionListener(new TermsEditorActionListener(this));
   }

   /**
    * 0 is View.VISIBLE and 4 is View.INVISIBLE, so hidden buttons still keep their layout space.
    */
   public final void setButtonsVisible(boolean visible) {
      ((LinearLayout)this.findViewById(R.id.container_buttons)).setVisibility(visible ? 0 : 4);
   }

   /**
    * Each call replaces the tracked dialog, so an earlier dialog is no longer seen by
    * isDialogNotShowing.
    */
   public final void showDialog(String message) {
      this.messageDialog = new MessageDialog();
      this.messageDialog.showError(this, message);
   }

   /**
    * GONE removes both containers from layout, so the views below move up.
    */
   public final void hideDataContainers() {
      ((LinearLayout)this.findViewById(R.id.container_datas_cpf)).setVisibility(View.GONE);
      ((LinearLayout)this.findViewById(R.id.container_datas_password)).setVisibility(View.GONE);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Any request code other than 5 just pops a fragment, whatever the result code.
      if (requestCode == 5) {
         Intent intent;
         String msg;
         switch(resultCode) {
         // -1 is Activity.RESULT_OK. It toasts success and then opens the terms-of-use screen.
         case -1:
            msg = this.getString(R.string.link_made_with_success);
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
            intent = new Intent(this, TermsOfUseActivity.class);
            break;
         // On this result the failure text goes to a dialog and a fragment is popped instead of
         // navigating.
         case 1:
            msg = this.getString(R.string.link_made_with_fail);
            this.showDialog(msg);
            this.popFragment();
            return;
         // Takes the same path as success, with a different toast.
         case 2:
            msg = this.getString(R.string.already_have_link);
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
            intent = new Intent(this, TermsOfUseActivity.class);
            break;
         // Any other result code, including RESULT_CANCELED (0), does nothing.
         default:
            return;
         }

         // Only results -1 and 2 reach this point. This activity is not finished, so it stays on
         // the back stack under the terms screen.
         this.startActivity(intent);
      } else {
         this.popFragment();
      }

   }
}

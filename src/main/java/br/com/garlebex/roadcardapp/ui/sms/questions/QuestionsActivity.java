/*
 * Shows a driver's three security questions and sends the answers through QuestionsViewModel. The
 * constructor wires three delegates: kodein, viewModelFactory (resolved with FactoryTypeToken and
 * the property references from the static block) and viewModel (built by ViewModelInitializer from
 * that factory). onCreate loads the stored driver into the view model, attaches the click listener
 * and the LiveData observers, and only then builds SecurityQuestions and asks the view model to
 * show the questions. Every later access goes through getViewModel.
 */
package br.com.garlebex.roadcardapp.ui.sms.questions;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;

import app.ui.base.BaseActivity;
import app.ui.base.DriverInfoViewModel;
import app.password.forgot.questions.state.SecurityQuestions;
import app.sms.questions.AttemptsObserver;
import app.sms.questions.ConfirmQuestionsClickListener;
import app.sms.questions.DriverBlockObserver;
import app.sms.questions.PhoneCheckObserver;
import app.sms.questions.QuestionOneObserver;
import app.sms.questions.QuestionThreeObserver;
import app.sms.questions.QuestionTwoObserver;
import app.sms.questions.QuestionsViewModel;
import app.sms.questions.QuestionsViewModelFactory;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.MidDriver;

import f.a.a.b;

import i.a.a.b0;
import i.a.a.l;

import java.util.Objects;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import r.r.c.k;
import r.r.c.p_2;
import r.r.c.u_2;
import r.r.c.v_2;
import r.u.g;

public final class QuestionsActivity extends BaseActivity implements l {

  /**
   * Index 0 is the kodein property and index 1 is viewModelFactory; the constructor reads both by
   * index, so the order in the static block must match.
   */
  public static final g<Object>[] delegatedProperties;
  public static final Companion Companion;
  public final r.d kodein;
  public final r.d viewModelFactory;
  /**
   * Wraps a ViewModelInitializer; getViewModel returns its value.
   */
  public final r.d viewModel;

  /**
   * The static block has already filled delegatedProperties, because static initialization
   * finishes before any instance is built.
   */
  public QuestionsActivity() {
    g<Object>[] properties = delegatedProperties;
    g<Object> kodeinProperty = properties[0];
    Intrinsics.checkParameterIsNotNull(this, "thisRef");
    kodein = n.v.a.a_2.k(new i.a.a.j0.a(this));
    b0 typeToken = new FactoryTypeToken();
    g[] kodeinProperties = i.a.a.a.a_4;
    Intrinsics.checkParameterIsNotNull(typeToken, "ref");
    viewModelFactory = b.b(this, i.a.a.a.a(typeToken.a), null).a(this, properties[1]);
    viewModel = n.v.a.a_2.k(new ViewModelInitializer());
  }

  @Override
  public i.a.a.p_2<?> o() {
    i.a.a.e unusedContext = i.a.a.e.b;
    return i.a.a.e.a;
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);

    setContentView(R.layout.activity_questions);

    DriverInfoViewModel viewModel = getViewModel();
    Intrinsics.checkNotNullParameter(this, "context");
    // The driver comes from the "prefs_mid_driver" entry, which falls back to the empty JSON
    // object "{}" when the key is absent.
    viewModel.setDriver((MidDriver) f.b.b.a.a.j(getSharedPreferences("com.roadcard.android.prefs", 0)
            .getString("prefs_mid_driver", "{}"), MidDriver.class, "Gson().fromJson(this, MidDriver::class.java)"));

    AppCompatButton appCompatButton = (AppCompatButton) findViewById(R.id.phoneCallNextActionButton);

    appCompatButton.setOnClickListener(new ConfirmQuestionsClickListener(this));

    // Each observer is bound to this activity as lifecycle owner, so LiveData delivers to it only
    // while the activity is at least started and drops it on destroy.
    getViewModel().inputEnabled.observe(this, new PhoneCheckObserver(this));
    getViewModel().attemptsEvent.observe(this, new AttemptsObserver(this));
    getViewModel().blockedEvent.observe(this, new DriverBlockObserver(this));
    getViewModel().question1.observe(this, new QuestionOneObserver(this));
    getViewModel().question2.observe(this, new QuestionTwoObserver(this));
    getViewModel().question3.observe(this, new QuestionThreeObserver(this));

    // Error and session observers are attached before the view model is asked to load questions,
    // so anything those calls emit has a listener.
    this.observeErrorMessage(getViewModel(), "");
    observeSessionState(getViewModel());
    getViewModel().recordAttempt(false);
    QuestionsViewModel questionsViewModel = getViewModel();
    MidDriver midDriver = questionsViewModel.driver;
    // Throws if the driver is still null here, which stops the screen from building questions
    // without a driver.
    Intrinsics.checkNotNull(midDriver);
    // The questions must exist before showQuestions runs, because that call follows immediately.
    questionsViewModel.forgotQuestions = new SecurityQuestions(midDriver);
    questionsViewModel.showQuestions();
  }

  /**
   * Every caller goes through this getter; ViewModelProvider hands back the same instance for this
   * activity's store on repeated calls.
   */
  public final QuestionsViewModel getViewModel() {
    return (QuestionsViewModel) this.viewModel.getValue();
  }

  @Override
  public i.a.a.u_2 n() {
    return null;
  }

  // Property references for the delegated "kodein" and "viewModelFactory" properties.
  static {
    // Two entries, one for each delegated property the constructor resolves.
    g[] kPropertyArr = new g[2];
    p_2 propertyReference1Impl
            = new p_2(QuestionsActivity.class, "kodein",
            "getKodein()Lorg/kodein/di/Kodein;", 0);
    v_2 reflectionFactory = u_2.a;
    Objects.requireNonNull(reflectionFactory);
    kPropertyArr[0] = propertyReference1Impl;
    p_2 propertyReference1Impl2
            = new p_2(QuestionsActivity.class, "viewModelFactory",
            "getViewModelFactory()Lbr/com/garlebex/roadcardapp/ui/sms/questions/QuestionsViewModelFactory;"
            , 0);
    Objects.requireNonNull(reflectionFactory);
    kPropertyArr[1] = propertyReference1Impl2;
    delegatedProperties = kPropertyArr;
    Companion = new Companion(null);
  }

  @Override
  public i.a.a.i_2 j() {
    // Casts the kodein delegate's value when it is read.
    return (i.a.a.i_2) this.kodein.getValue();
  }

  // Looks the view model up in the store and creates it with the factory when it is missing.
  public class ViewModelInitializer extends k<QuestionsViewModel> implements r.r.b.a<QuestionsViewModel> {
    public ViewModelInitializer() {
      super(0);
    }
    /**
     * Reading viewModelFactory here depends on the constructor having already set that delegate.
     */
    @Override
    public QuestionsViewModel a() {
      QuestionsActivity activity = QuestionsActivity.this;
      QuestionsViewModelFactory value = (QuestionsViewModelFactory) activity.viewModelFactory.getValue();
      ViewModel model = new androidx.lifecycle.ViewModelProvider(activity, value).get(QuestionsViewModel.class);
      Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this, \u2026onsViewModel::class.java)");
      return (QuestionsViewModel) model;
    }
  }

  public static final class Companion {
    /**
     * The marker argument is ignored; it only selects this constructor.
     */
    public Companion(r.r.c.f_2 marker) {}
  }
}

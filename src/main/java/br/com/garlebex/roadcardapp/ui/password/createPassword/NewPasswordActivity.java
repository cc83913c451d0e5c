/*
 * Handles entering and repeating a new password: onCreate sends a screen analytics event, shows
 * activity_new_password, sets three click listeners and connects CreatePasswordViewModel LiveData
 * to observers. The view model's visible and enabled fields each drive a
 * PasswordVisibilityObserver bound to one password field and its reveal button. Save, validation
 * and success results go to observers that receive this activity. The view model comes from
 * viewModel$delegate, whose initializer builds it with the factory in viewModelFactory, so the
 * constructor assigns viewModelFactory first.
 */
package br.com.garlebex.roadcardapp.ui.password.createPassword;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.LiveData;

import app.analytics.Analytics;
import app.password.create.CreatePasswordViewModel;
import app.password.create.NewPasswordClickListener;
import app.password.create.CreatePasswordViewModelFactory;
import app.password.create.PasswordUpdateObserver;
import app.password.create.PasswordValidationObserver;
import app.password.create.RepeatPasswordValidationObserver;
import app.password.create.SaveDriverObserver;
import app.password.create.SubmitPasswordListener;
import app.password.create.TogglePasswordVisibilityListener;
import app.ui.base.BaseActivity;
import app.util.PasswordVisibilityObserver;

import br.com.garlebex.roadcardapp.R;

import f.a.a.b;

import i.a.a.b0;
import i.a.a.l;

import java.util.Objects;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import r.r.c.k;
import r.r.c.p_2;
import r.r.c.u_2;
import r.r.c.v_2;
import r.u.g;
import androidx.lifecycle.MutableLiveData;

/**
 * The l interface is implemented through j, n and o at the end of the class, which return the same
 * values as in NotificationsActivity.
 */
public final class NewPasswordActivity extends BaseActivity implements l {
    /**
     * Index 0 describes kodein and index 1 viewModelFactory, and only index 1 is passed on, to the
     * factory lookup.
     */
    public static final g<Object>[] delegatedProperties;
    /**
     * Created in the static block; it has no members besides its constructor.
     */
    public static final Companion Companion;
    public final r.d kodein;
    public final r.d viewModelFactory;
    public final r.d viewModel$delegate;

    static {
        g[] properties = new g[2];
        p_2 kodeinProperty = new p_2(NewPasswordActivity.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0);
        v_2 reflectionFactory = u_2.a;
        Objects.requireNonNull(reflectionFactory);
        properties[0] = kodeinProperty;
        p_2 factoryProperty = new p_2(NewPasswordActivity.class, "viewModelFactory",
                "getViewModelFactory()Lbr/com/garlebex/roadcardapp/ui/password/createPassword/NewPasswordViewModelFactory;",
                0);
        Objects.requireNonNull(reflectionFactory);
        properties[1] = factoryProperty;
        delegatedProperties = properties;
        Companion = new Companion(null);
    }

    /**
     * kodein is assigned before the factory lookup receives this activity, and viewModelFactory
     * before the initializer that reads it is wrapped.
     */
    public NewPasswordActivity() {
        g<Object>[] properties = delegatedProperties;
        g<Object> kodeinProperty = properties[0];
        Intrinsics.checkParameterIsNotNull(this, "thisRef");
        kodein = n.v.a.a_2.k(new i.a.a.j0.a(this));
        // NewPasswordViewModelTypeRef fixes the type argument to CreatePasswordViewModelFactory,
        // and its a field is what the lookup receives.
        b0 factoryType = new NewPasswordViewModelTypeRef();
        g[] typeProperties = i.a.a.a.a_4;
        Intrinsics.checkParameterIsNotNull(factoryType, "ref");
        viewModelFactory = b.b(this, i.a.a.a.a(factoryType.a), null).a(this, properties[1]);
        final class PasswordViewModelInitializer extends k<CreatePasswordViewModel> implements r.r.b.a<CreatePasswordViewModel> {
            @Override
            public CreatePasswordViewModel a() {
                NewPasswordActivity activity = NewPasswordActivity.this;
                // The factory is used only when the activity's ViewModelStore lacks a
                // CreatePasswordViewModel, so a recreation after a configuration change reuses the
                // existing instance and its LiveData values.
                ViewModel viewModel = new ViewModelProvider(activity, (CreatePasswordViewModelFactory) activity.viewModelFactory.getValue())
                        .get(CreatePasswordViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModel, "of(this, viewModelFactor\u2026ordViewModel::class.java)");
                return (CreatePasswordViewModel) viewModel;
            }

            public PasswordViewModelInitializer() {
                super(0);
            }
        }
        viewModel$delegate = n.v.a.a_2.k(new PasswordViewModelInitializer());
    }

    public static final class Companion {
        /**
         * The marker argument is ignored and the body is empty.
         */
        public Companion(r.r.c.f_2 marker) {
        }
    }

    /**
     * Each view model use in onCreate goes through this getter, and ViewModelProvider keeps one
     * instance per activity.
     */
    public final CreatePasswordViewModel getViewModel() {
        return (CreatePasswordViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String string = getString(R.string.register_new_password_screen);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.register_new_password_screen)");
        Intrinsics.checkNotNullParameter(string, "value");
        // Same sequence as in CreatePasswordActivity: the event becomes Analytics.currentEvent,
        // gets key Inicializada holding its name, and is sent before the layout is set.
        Analytics.AnalyticsEvent analyticsEvent = new Analytics.AnalyticsEvent(string);
        Analytics.currentEvent = analyticsEvent;
        analyticsEvent.params = f.b.b.a.a.U(analyticsEvent, "<set-?>");
        analyticsEvent.getParams().put("Inicializada", analyticsEvent.name);
        analyticsEvent.send();
        // The findViewById calls below only find their views once this layout is set.
        setContentView(R.layout.activity_new_password);
        ((AppCompatButton) findViewById(R.id.callNextActionButton)).setOnClickListener(new NewPasswordClickListener(this));
        ((TextView) findViewById(R.id.revealPasswordButton)).setOnClickListener(new SubmitPasswordListener(this));
        ((TextView) findViewById(R.id.revealRepeatPasswordButton)).setOnClickListener(new TogglePasswordVisibilityListener(this));
        // The first password field and its reveal button are handed to a
        // PasswordVisibilityObserver that watches the view model's visible LiveData.
        EditText editText = (EditText) findViewById(R.id.newPasswordEditText);
        Intrinsics.checkNotNullExpressionValue(editText, "newPasswordEditText");
        TextView textView = (TextView) findViewById(R.id.revealPasswordButton);
        Intrinsics.checkNotNullExpressionValue(textView, "revealPasswordButton");
        MutableLiveData passwordVisibilityLiveData = getViewModel().visible;
        // These checks throw if any of the four values for the observer is null, and findViewById
        // returns null when an id is not in the layout.
        Intrinsics.checkNotNullParameter(this, "life");
        Intrinsics.checkNotNullParameter(editText, "edit");
        Intrinsics.checkNotNullParameter(textView, "textShow");
        Intrinsics.checkNotNullParameter(passwordVisibilityLiveData, "liveData");
        passwordVisibilityLiveData.observe(this, new PasswordVisibilityObserver(editText, textView));
        EditText editText2 = (EditText) findViewById(R.id.repeatPasswordEditText);
        Intrinsics.checkNotNullExpressionValue(editText2, "repeatPasswordEditText");
        TextView textView2 = (TextView) findViewById(R.id.revealRepeatPasswordButton);
        Intrinsics.checkNotNullExpressionValue(textView2, "revealRepeatPasswordButton");
        // The repeat field reads enabled rather than visible, so the two fields are driven by
        // separate LiveData values.
        MutableLiveData repeatPasswordVisibilityLiveData = getViewModel().enabled;
        Intrinsics.checkNotNullParameter(this, "life");
        Intrinsics.checkNotNullParameter(editText2, "edit");
        Intrinsics.checkNotNullParameter(textView2, "textShow");
        Intrinsics.checkNotNullParameter(repeatPasswordVisibilityLiveData, "liveData");
        // Bound to this activity's lifecycle like the first one, so updates stop once the activity
        // is destroyed.
        repeatPasswordVisibilityLiveData.observe(this, new PasswordVisibilityObserver(editText2, textView2));
        // These four observers receive this activity and get values only while it is started, and
        // a value set earlier is delivered once they become active.
        getViewModel().driverLiveData.observe(this, new SaveDriverObserver(this));
        getViewModel().passwordValidationLiveData.observe(this, new PasswordValidationObserver(this));
        getViewModel().repeatValidationLiveData.observe(this, new RepeatPasswordValidationObserver(this));
        getViewModel().successLiveData.observe(this, new PasswordUpdateObserver(this));
        // The view model goes to BaseActivity's observeErrorMessage with an empty string as its
        // second argument, then to observeSessionState, after this screen's own observers are set.
        this.observeErrorMessage(getViewModel(), "");
        observeSessionState(getViewModel());
    }

    @Override
    public i.a.a.i_2 j() {
        // Returns the value held in kodein, cast to i.a.a.i_2.
        return (i.a.a.i_2) this.kodein.getValue();
    }

    @Override
    public i.a.a.u_2 n() {
        // Returns null on every call.
        return null;
    }

    @Override
    public i.a.a.p_2<?> o() {
        i.a.a.e anyContext = i.a.a.e.b;
        // Returns the static field i.a.a.e.a.
        return i.a.a.e.a;
    }
}

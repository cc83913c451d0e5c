/*
 * Shows the phone number the driver must confirm, saves the driver's name into the stored login,
 * and asks SmsCheckViewModel to send an SMS for the stored CPF. Companion.newIntent writes the
 * four extras that onCreate reads back: alreadyRegistered, isEdit, name and phone. An already
 * registered driver sees only the last four phone digits; anyone else sees the full number. The
 * view model comes from ViewModelProvider with a factory bound through kodein, and it receives
 * this activity's ResendCooldown. Button listeners and two observers then react to user actions,
 * the SMS-sent event and errors.
 */
package br.com.garlebex.roadcardapp.ui.sms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.Login;
import br.com.garlebex.roadcardapp.data.model.MidDriver;

import f.a.a.b;

import i.a.a.b0;
import i.a.a.l;

import java.util.Objects;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.sms.listeners.ConfirmPhoneBackClickListener;
import app.sms.listeners.ConfirmPhoneErrorHandler;
import app.sms.listeners.ConfirmPhoneSuccessAction;
import app.sms.listeners.ConfirmPhoneUpdateClickListener;
import app.sms.listeners.ResendCooldown;
import app.sms.listeners.SmsCheckViewModel;
import app.sms.listeners.SmsViewModelFactory;
import app.ui.base.BaseActivity;
import app.util.PreferencesKt;

import r.r.c.f_2;
import kotlin.jvm.internal.Intrinsics;
import r.r.c.k;
import r.r.c.p_2;
import r.r.c.u_2;
import r.r.c.v_2;
import r.u.g;

public final class ConfirmPhoneActivity extends BaseActivity implements l {
    /**
     * Index 0 describes kodein and index 1 describes viewModelFactory; the constructor binds the
     * factory with entry 1.
     */
    public static final g<Object>[] properties;
    public static final Companion Companion;
    public String name;
    public String phone;
    public final r.d kodein;
    /**
     * Set to FALSE by the constructor, then replaced in onCreate by the intent extra, or by null
     * when the intent has no extras.
     */
    public Boolean alreadyRegistered;
    public Boolean isEdit;
    /**
     * One cooldown per activity instance. It is handed to the view model every time the provider
     * below runs, so a model reused across recreation gets the current activity's cooldown.
     */
    public final ResendCooldown counterTime;
    public final r.d viewModelFactory;
    public final r.d viewModel;

    static {
        g[] propertyArray = new g[2];
        p_2 kodeinProperty = new p_2(ConfirmPhoneActivity.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0);
        v_2 reflectionFactory = u_2.a;
        Objects.requireNonNull(reflectionFactory);
        propertyArray[0] = kodeinProperty;
        p_2 factoryProperty = new p_2(ConfirmPhoneActivity.class, "viewModelFactory",
                "getViewModelFactory()Lbr/com/garlebex/roadcardapp/ui/sms/SmsCheckViewModelFactory;", 0);
        Objects.requireNonNull(reflectionFactory);
        propertyArray[1] = factoryProperty;
        properties = propertyArray;
        Companion = new Companion(null);
    }

    public ConfirmPhoneActivity() {
        g<Object>[] propertyArray = properties;
        g<Object> kodeinProperty = propertyArray[0];
        Intrinsics.checkParameterIsNotNull(this, "thisRef");
        kodein = n.v.a.a_2.k(new i.a.a.j0.a(this));
        isEdit = alreadyRegistered = Boolean.FALSE;
        counterTime = new ResendCooldown();
        b0 factoryRef = new SmsCheckViewModelRef();
        g[] erasedProperties = i.a.a.a.a_4;
        Intrinsics.checkParameterIsNotNull(factoryRef, "ref");
        // The factory binding must exist before the view model provider below reads it.
        viewModelFactory = b.b(this, i.a.a.a.a(factoryRef.a), null).a(this, propertyArray[1]);

        final class SmsCheckViewModelProvider extends k<SmsCheckViewModel> implements r.r.b.a<SmsCheckViewModel> {

            @Override
            public SmsCheckViewModel a() {
                ConfirmPhoneActivity activity = ConfirmPhoneActivity.this;
                SmsViewModelFactory factory = (SmsViewModelFactory) activity.viewModelFactory.getValue();
                ViewModel model = new androidx.lifecycle.ViewModelProvider(activity, factory).get(SmsCheckViewModel.class);
                ((SmsCheckViewModel) model).setCounterTime(ConfirmPhoneActivity.this.counterTime);
                Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this, \u2026ounterTime)\n            }");
                return (SmsCheckViewModel) model;
            }

            SmsCheckViewModelProvider() {
                super(0);
            }
        }
        viewModel = n.v.a.a_2.k(new SmsCheckViewModelProvider());
    }

    @Override
    public i.a.a.p_2<?> o() {
        i.a.a.e contextHolder = i.a.a.e.b;
        return i.a.a.e.a;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The login holding the new name is saved before the SMS request is sent. Observers are
        // attached only after that.
        super.onCreate(bundle);
        setContentView(R.layout.activity_confirm_phone);
        String title = getString(R.string.confirm_phone);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.confirm_phone)");
        String str = null;
        this.setToolbarTitle(title, false);
        Bundle extras = getIntent().getExtras();
        // With no extras this becomes null and the checkNotNull below throws. Extras that lack the
        // key give false.
        this.alreadyRegistered = extras != null ? Boolean.valueOf(extras.getBoolean("alreadyRegisteredArgs")) : null;
        Bundle extras2 = getIntent().getExtras();
        this.isEdit = extras2 != null ? Boolean.valueOf(extras2.getBoolean("isEditArgs")) : null;
        Intent intent = getIntent();
        Bundle extras3;
        // String.valueOf receives an Object here, so a missing intent, extras bundle or key yields
        // the text "null" rather than a null reference. The same holds for phone.
        this.name = String.valueOf((intent == null || (extras3 = intent.getExtras()) == null) ? null : extras3.get("nameArgs"));
        Intent intent2 = getIntent();
        Bundle extras4;
        this.phone = String.valueOf((intent2 == null || (extras4 = intent2.getExtras()) == null) ? null : extras4.get("phoneArgs"));
        Boolean bool = this.alreadyRegistered;
        Intrinsics.checkNotNull(bool);
        if (bool) {
            String phoneNumber = this.phone;
            if (phoneNumber != null) {
                Intrinsics.checkNotNullParameter(phoneNumber, "phone");
                // Only the last four digits of the phone are shown
                String substring = phoneNumber.substring(phoneNumber.length() - 4);
                Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
                str = Intrinsics.stringPlus("*****-", substring);
            }
            ((TextView) findViewById(R.id.txt_phone_confirm)).setText(str);
        } else {
            ((TextView) findViewById(R.id.txt_phone_confirm)).setText(this.phone);
        }
        // A fresh Login carrying only the entered name and the CPF read from the stored login
        // replaces the stored one.
        MidDriver midDriver = new MidDriver();
        midDriver.setCpf(PreferencesKt.getLogin(this).getCpf());
        Login login = new Login();
        login.setName(this.name);
        login.setCpf(midDriver.getCpf());
        PreferencesKt.saveLogin(this, login);
        String str3 = this.name;
        if (str3 != null) {
            Intrinsics.checkNotNullParameter(this, "context");
            Intrinsics.checkNotNullParameter(str3, "name");
            Login login2 = PreferencesKt.getLogin(this);
            login2.setName(str3);
            PreferencesKt.saveLogin(this, login2);
        }
        // The request carries only the CPF. Its outcome arrives through the smsSent and errorEvent
        // observers registered below.
        getViewModel().sendSmsToDriver(midDriver);
        ((TextView) findViewById(R.id.chance_phone_number)).setOnClickListener(new ConfirmPhoneBackClickListener(this));
        ((AppCompatButton) findViewById(R.id.sendSmsCodeAgainButton)).setOnClickListener(new ConfirmPhoneUpdateClickListener(this));
        getViewModel().smsSent.observe(this, new ConfirmPhoneSuccessAction(this));
        getViewModel().errorEvent.observe(this, new ConfirmPhoneErrorHandler(this));
    }

    public final SmsCheckViewModel getViewModel() {
        return (SmsCheckViewModel) this.viewModel.getValue();
    }

    @Override
    public i.a.a.i_2 j() {
        return (i.a.a.i_2) this.kodein.getValue();
    }

    @Override
    public i.a.a.u_2 n() {
        return null;
    }

    public static final class Companion {

        public Companion(f_2 marker) {
        }

        /**
         * The extra keys match those read in onCreate. A null alreadyRegistered is stored as a
         * null value, which getBoolean in onCreate turns into false.
         */
        public static Intent newIntent(Context context, Boolean alreadyRegistered, boolean isEdit, String name, String phone) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, ConfirmPhoneActivity.class).putExtra("alreadyRegisteredArgs", alreadyRegistered).putExtra("isEditArgs", isEdit).putExtra("nameArgs", name).putExtra("phoneArgs", phone);
        }
    }
}

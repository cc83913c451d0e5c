/*
 * Sends an analytics event named by the register_tutorial_new_password_screen string, then shows
 * activity_create_password and hands the next-action button to CreatePasswordClickListener.
 */
package br.com.garlebex.roadcardapp.ui.password.createPassword;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;

import app.analytics.Analytics;
import app.password.create.CreatePasswordClickListener;
import app.ui.base.BaseActivity;

import br.com.garlebex.roadcardapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class CreatePasswordActivity extends BaseActivity {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String string = getString(R.string.register_tutorial_new_password_screen);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.regis…rial_new_password_screen)");
        Intrinsics.checkNotNullParameter(string, "value");
        Analytics.AnalyticsEvent analyticsEvent = new Analytics.AnalyticsEvent(string);
        // Becomes Analytics.currentEvent before its params are filled and it is sent.
        Analytics.currentEvent = analyticsEvent;
        // The params value must be assigned before the put below, which writes into it.
        analyticsEvent.params = f.b.b.a.a.U(analyticsEvent, "<set-?>");
        // Key Inicializada gets the event's own name as its value before the event is sent.
        analyticsEvent.getParams().put("Inicializada", analyticsEvent.name);
        analyticsEvent.send();
        // findViewById below finds the button only once this layout is set, so the order cannot
        // change.
        setContentView(R.layout.activity_create_password);
        ((AppCompatButton) findViewById(R.id.callNextActionButton)).setOnClickListener(new CreatePasswordClickListener(this));
    }
}

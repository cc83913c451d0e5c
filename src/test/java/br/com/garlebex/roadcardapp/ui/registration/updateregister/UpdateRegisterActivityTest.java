package br.com.garlebex.roadcardapp.ui.registration.updateregister;

import static br.com.garlebex.roadcardapp.Screens.click;
import static br.com.garlebex.roadcardapp.Screens.signIn;
import static br.com.garlebex.roadcardapp.Screens.start;
import static br.com.garlebex.roadcardapp.Screens.text;
import static br.com.garlebex.roadcardapp.Screens.type;
import static br.com.garlebex.roadcardapp.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import br.com.garlebex.roadcardapp.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import standin.StandIn;

/** My Profile's "update registration" form, with the address found by CEP, kept at the backend. */
@RunWith(RobolectricTestRunner.class)
public class UpdateRegisterActivityTest {
    private static final String CPF = "52998224725";
    private UpdateRegisterActivity form;

    @Before
    public void openTheFormAsMyProfileDoes() throws Exception {
        StandIn.state().reset();
        signIn(CPF, "caminhao123");
        form = start(new Intent(RuntimeEnvironment.getApplication(), UpdateRegisterActivity.class));
        until(() -> text(form, R.id.streetEditText).equals("Avenida Paulista"));
    }

    private JsonObject profile() throws Exception {
        return JsonParser.parseString(StandIn.state().driverJson(CPF)).getAsJsonObject().getAsJsonObject("profile");
    }

    @Test
    public void anAddressFoundByCepIsKeptAtTheBackend() throws Exception {
        assertEquals("01310-100", text(form, R.id.cepEditText));
        type(form, R.id.cepEditText, "20040002");
        until(() -> text(form, R.id.streetEditText).equals("Avenida Rio Branco"));
        assertEquals("Rio de Janeiro", text(form, R.id.cityEditText));
        type(form, R.id.numberDoorEditText, "45");
        click(form, R.id.btn_conclude);
        until(form::isFinishing);

        assertEquals("20040002", profile().get("cep").getAsString());
        assertEquals("Avenida Rio Branco", profile().get("rua").getAsString());
        assertEquals("RJ", profile().get("uf").getAsString());
        assertEquals("45", profile().get("numero").getAsString());
        assertTrue(form.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void anUnknownCepAsksForTheAddressAndIsNotSent() throws Exception {
        type(form, R.id.cepEditText, "99999999");
        until(() -> form.findViewById(R.id.streetEditText).getVisibility() == View.VISIBLE
                && text(form, R.id.streetEditText).isEmpty());
        assertTrue(form.getSupportFragmentManager().getFragments().isEmpty());
        click(form, R.id.btn_conclude);

        assertEquals(View.VISIBLE, form.findViewById(R.id.cepInvalid).getVisibility());
        assertFalse(form.isFinishing());
        assertEquals("01310100", profile().get("cep").getAsString());
    }

    @Test
    public void aSaveTheBackendRefusesShowsTheFailureAndKeepsTheForm() throws Exception {
        standin.StandInState backend = StandIn.state();
        backend.removeDriver(CPF); // the save now gets 404
        click(form, R.id.btn_conclude);
        until(() -> backend.requests().stream().anyMatch(r -> r.contains("/alterar -> 404")));
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(form.getString(R.string.data_update_fail),
                ((TextView) dialog.findViewById(R.id.dialogSubtitleTextView)).getText().toString());
        assertFalse(form.isFinishing());
    }
}

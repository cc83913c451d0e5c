package app.redemption.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.cards.pager.FinancialTransactionsFragment;
import app.util.PreferencesKt;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.SignedIn;
import br.com.garlebex.roadcardapp.Steps;
import br.com.garlebex.roadcardapp.ui.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The redemption of a freight balance shows the amounts the backend gives for that travel. */
@RunWith(RobolectricTestRunner.class)
public class RedemptionTariffTest {

    @Test
    public void theRedemptionShowsTheTravelsOwnProvisionedTax() throws Exception {
        MainActivity main = SignedIn.home();
        PreferencesKt.getPreferences(main).edit().putBoolean("prefs_tutorial_rescue", false).commit();
        FinancialTransactionsFragment tab = new FinancialTransactionsFragment();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, tab).commitNow();
        assertTrue(SignedIn.idleUntil(() -> tab.getView() != null && !text(tab.requireView(), R.id.tabTextThree).isEmpty()));
        Steps.press(tab.requireView().findViewById(R.id.tabTextThree));
        View[] row = new View[1];
        assertTrue(SignedIn.idleUntil(() -> (row[0] = contractRow(tab, "Viagem 6990-8")) != null));
        Steps.press(row[0].findViewById(R.id.btnRedeem));
        assertTrue(SignedIn.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_secondary_container) instanceof RedemptionFragment
                && text(main.getSupportFragmentManager().findFragmentById(R.id.fragment_secondary_container).requireView(), R.id.txt_balance).contains("210,00")));
        View redemption = main.getSupportFragmentManager().findFragmentById(R.id.fragment_secondary_container).requireView();
        // The seed provisions 3,00 of tax for travel 6990 (5,00 for travel 7001).
        assertEquals("R$ 3,00", text(redemption, R.id.txtProvisionedTariff).replace('\u00a0', ' '));
    }

    private static View contractRow(FinancialTransactionsFragment tab, String title) {
        ViewGroup group = tab.requireView().findViewById(R.id.groupFinancialTemplate);
        for (int i = 0; i < group.getChildCount(); i++) {
            View row = group.getChildAt(i);
            if (row.findViewById(R.id.txtContractTitle) != null && title.equals(text(row, R.id.txtContractTitle))) return row;
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}

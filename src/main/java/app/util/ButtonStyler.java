package app.util;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import br.com.garlebex.roadcardapp.R;

/**
 * Gives a screen's main button the primary look: the primary background with its pressed and
 * disabled states, and white text.
 */
public final class ButtonStyler {

    private ButtonStyler() {
    }

    public static void style(View button) {
        button.setBackgroundResource(R.drawable.button_primary_states);
        if (button instanceof TextView) {
            ((TextView) button).setTextColor(ContextCompat.getColor(button.getContext(), R.color.white));
        }
    }

    /**
     * A missing button is left alone.
     */
    public static void applyStyle(View button) {
        if (button != null) {
            style(button);
        }
    }
}

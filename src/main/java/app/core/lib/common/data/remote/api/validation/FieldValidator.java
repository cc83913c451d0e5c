package app.core.lib.common.data.remote.api.validation;

import android.view.View;

/**
 * View helpers MainActivity uses on its containers, and the check of the name fields of the forms.
 */
public final class FieldValidator {
    private FieldValidator() {
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * A name field: not blank, and made of letters (accented ones included), spaces, apostrophes,
     * hyphens and dots only.
     */
    public static boolean isValid(String text) {
        if (text == null || text.trim().isEmpty()) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!Character.isLetter(c) && !Character.isWhitespace(c) && c != '\'' && c != '-' && c != '.') {
                return false;
            }
        }
        return true;
    }
}

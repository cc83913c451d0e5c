package app.core.lib.common.data.remote.api.validation;

import android.view.View;

/**
 * View helpers MainActivity uses on its containers.
 */
public final class FieldValidator {
    private FieldValidator() {
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }
}

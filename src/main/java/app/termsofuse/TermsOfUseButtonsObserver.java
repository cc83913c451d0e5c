/*
 * Observes which button layout the terms screen should show and toggles the matching views. Each
 * time it runs, it looks up the OK button, the yes/no row and the scroll view by id on the
 * activity.
 */
package app.termsofuse;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.TermsOfUseButtonsEnum;
import br.com.garlebex.roadcardapp.ui.termsofuse.TermsOfUseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TermsOfUseButtonsObserver implements Observer {

    public final TermsOfUseActivity activity;

    public TermsOfUseButtonsObserver(TermsOfUseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        TermsOfUseActivity activity = this.activity;
        TermsOfUseButtonsEnum buttons = (TermsOfUseButtonsEnum) value;
        // A null value throws here before any view changes, so the buttons stream must only be set
        // to a non-null enum. The fading edge length is in pixels. With the yes/no row, 0 turns
        // the scroll fade off. With the OK button, 70 restores a 70-pixel fade. Any other enum
        // value leaves all three views as they were.
        Intrinsics.checkNotNull(buttons);
        // Switches between the single OK button and the yes/no buttons
        if (buttons == TermsOfUseButtonsEnum.CONTAINER_YES_NO) {
            ((Button) activity.findViewById(R.id.btn_ok)).setVisibility(View.GONE);
            ((LinearLayout) activity.findViewById(R.id.buttons_yes_or_no)).setVisibility(View.VISIBLE);
            ((ScrollView) activity.findViewById(R.id.scroll)).setFadingEdgeLength(0);
        } else if (buttons == TermsOfUseButtonsEnum.CONTAINER_OK) {
            ((ScrollView) activity.findViewById(R.id.scroll)).setFadingEdgeLength(70);
            ((Button) activity.findViewById(R.id.btn_ok)).setVisibility(View.VISIBLE);
            ((LinearLayout) activity.findViewById(R.id.buttons_yes_or_no)).setVisibility(View.GONE);
        }

    }
}

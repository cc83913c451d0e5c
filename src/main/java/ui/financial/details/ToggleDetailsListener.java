/*
 * Flips the contract details section between visible and gone on click, reading the layout from
 * the activity's binding.
 */
package ui.financial.details;

import android.view.View;
import android.widget.LinearLayout;

import app.databinding.DetailContractBinding;

import br.com.garlebex.roadcardapp.ui.financialTransactions.details.DetailContractActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleDetailsListener implements android.view.View.OnClickListener {

    public final DetailContractActivity activity;

    public ToggleDetailsListener(DetailContractActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DetailContractActivity activity = this.activity;
        DetailContractBinding binding = activity.binding;

        if(binding == null) {
            // A binding that was never set raises UninitializedPropertyAccessException, and the
            // throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        LinearLayout detailsLayout = binding.contractDetailsLayout;
        // 0 is VISIBLE and 8 is GONE, so a visible section hides and any other state, INVISIBLE
        // included, becomes visible.
        detailsLayout.setVisibility(detailsLayout.getVisibility() == 0 ? 8 : 0);
    }

}

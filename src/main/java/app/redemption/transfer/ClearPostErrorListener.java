/*
 * Click handler that clears the error state of the post-value input. It resets the clicked view's
 * background to the gray input drawable and hides the post-value error text.
 */
package app.redemption.transfer;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;

import java.util.Objects;
import androidx.core.content.ContextCompat;

public final class ClearPostErrorListener implements View.OnClickListener {
    public final RedemptionFragment fragment;

    @Override
    public final void onClick(View v) {
        RedemptionFragment redemptionFragment = this.fragment;
        r.u.g<Object>[] properties = null;
        Context context = redemptionFragment.getContext();
        // getContext() returns null once the fragment is detached, so this throws before either
        // view is changed.
        Objects.requireNonNull(context);
        v.setBackground(ContextCompat.getDrawable(context, R.drawable.background_input_gray));
        ((TextView) redemptionFragment.getView().findViewById(R.id.txt_error_value_post)).setVisibility(View.GONE);
    }

    public ClearPostErrorListener(RedemptionFragment fragment) {
        this.fragment = fragment;
    }

}

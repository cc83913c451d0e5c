/*
 * Observer that marks the at-post value field as invalid on any change, ignoring the value itself:
 * it gives the field a red input background and makes the at-post error text visible.
 */
package app.redemption.transfer;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import br.com.garlebex.roadcardapp.R;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class PostValueErrorObserver implements Observer {
    public final RedemptionFragment fragment;

    public PostValueErrorObserver(RedemptionFragment redemptionFragment) {
        this.fragment = redemptionFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Fragment fragment = this.fragment;
        View view = fragment.getView();
        // The fragment's view and context must exist here; a null view leaves text null so
        // setBackground throws, and a null context fails the not-null check.
        EditText text = (EditText) (view == null ? null : view.findViewById(R.id.edtValueToUseAtPost));
        Context context = fragment.getContext();
        Intrinsics.checkNotNull(context);
        text.setBackground(ContextCompat.getDrawable(context, R.drawable.background_input_red));
        View errorView = fragment.getView();
        ((TextView) (errorView != null ? errorView.findViewById(R.id.txt_error_value_post) : null)).setVisibility(View.VISIBLE);
    }
}

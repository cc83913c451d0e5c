package app.ui.registration.update;

import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.registration.updateregister.UpdateRegisterActivity;

import n.s.u_2;
import r.r.c.j;

public final class UfValidObserver implements u_2 {
    public final UpdateRegisterActivity activity;

    public UfValidObserver(UpdateRegisterActivity updateRegisterActivity) {
        this.activity = updateRegisterActivity;
    }

    @Override
    public final void a(Object obj) {
        UpdateRegisterActivity updateRegisterActivity = this.activity;
        Boolean bool = (Boolean) obj;
        UpdateRegisterActivity.Companion companion = UpdateRegisterActivity.Companion;
        j.e(updateRegisterActivity, "this$0");
        RelativeLayout relativeLayout = (RelativeLayout) updateRegisterActivity.findViewById(R.id.ufStateLayout);
        j.d(relativeLayout, "ufStateLayout");
        TextView textView = (TextView) updateRegisterActivity.findViewById(R.id.ufInvalid);
        j.d(textView, "ufInvalid");
        j.e(relativeLayout, "view");
        j.e(textView, "invalidText");
        // The state picker is a layout rather than an EditText, so the gray and red backgrounds
        // are swapped here. A null value matches neither branch and keeps the current look.
        if (j.a(bool, Boolean.TRUE)) {
            relativeLayout.setBackgroundResource(R.drawable.background_input_gray);
            // 8 is View.GONE.
            textView.setVisibility(8);
        } else if (j.a(bool, Boolean.FALSE)) {
            relativeLayout.setBackgroundResource(R.drawable.background_input_red);
            // 0 is View.VISIBLE.
            textView.setVisibility(0);
        }
    }
}

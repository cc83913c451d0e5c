/*
 * Tutorial screen shown before the selfie photo. It reads the SELFIE, SELFIE_AND_CNH,
 * SELFIE_AND_RG and createAccountPiceturesArgs flags from its arguments into public fields. It
 * then wires BtnAhead to OpenSelfieClick, which passes those flags on to TakeSelfieActivity.
 */
package app.tutorial.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import br.com.garlebex.roadcardapp.R;

import app.ui.base.BaseFragment;

public final class SelfieTutorialFragment extends BaseFragment {
    public Boolean selfiePicture = Boolean.FALSE;
    public Boolean selfieAndCnh = Boolean.FALSE;
    public Boolean selfieAndRg = Boolean.FALSE;
    public Boolean createAccountPictures = Boolean.FALSE;

    public static final int defaultFlag = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tutorial_selfie;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Bundle arguments = this.getArguments();
        // An absent key reads as false, but a missing arguments bundle sets every flag to null,
        // and OpenSelfieClick forwards those nulls unchanged.
        this.selfiePicture = arguments != null ? arguments.getBoolean("SELFIE") : null;
        Bundle otherArguments = this.getArguments();
        this.selfieAndCnh = otherArguments != null ? otherArguments.getBoolean("SELFIE_AND_CNH") : null;
        otherArguments = this.getArguments();
        this.selfieAndRg = otherArguments != null ? otherArguments.getBoolean("SELFIE_AND_RG") : null;
        otherArguments = this.getArguments();
        this.createAccountPictures = otherArguments != null ? otherArguments.getBoolean("createAccountPiceturesArgs") : null;
        View rootView = getView();
        ((AppCompatButton) (rootView == null ? null : rootView.findViewById(R.id.BtnAhead))).setOnClickListener(new OpenSelfieClick(this));
    }

}

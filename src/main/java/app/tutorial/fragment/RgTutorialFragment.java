/*
 * Tutorial screen shown before the RG photo. It copies four values from its arguments into public
 * fields and wires BtnAhead to OpenRgPictureClick, which forwards those fields to the camera
 * screen. Unlike the CNH and CRLV tutorials it makes no null check, so missing arguments flow
 * through as nulls.
 */
package app.tutorial.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import br.com.garlebex.roadcardapp.R;

import app.ui.base.BaseFragment;

public final class RgTutorialFragment extends BaseFragment {
    public Boolean rgPicture = Boolean.FALSE;
    public Boolean selfieAndRg = Boolean.FALSE;
    public String skipImageName = "NONE";
    public Boolean createAccountPictures = Boolean.FALSE;

    public static final int defaultFlag = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tutorial_rg;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Bundle arguments = this.getArguments();
        // With no arguments bundle, each field becomes null and replaces the FALSE and "NONE"
        // defaults. With a bundle, absent boolean keys read as false and an absent SKIP_IMAGE_NAME
        // reads as null.
        this.rgPicture = arguments != null ? arguments.getBoolean("RG") : null;
        Bundle otherArguments = this.getArguments();
        this.selfieAndRg = otherArguments != null ? otherArguments.getBoolean("SELFIE_AND_RG") : null;
        otherArguments = this.getArguments();
        this.skipImageName = otherArguments != null ? otherArguments.getString("SKIP_IMAGE_NAME") : null;
        otherArguments = this.getArguments();
        this.createAccountPictures = otherArguments != null ? otherArguments.getBoolean("createAccountPiceturesArgs") : null;
        View rootView = getView();
        ((AppCompatButton) (rootView == null ? null : rootView.findViewById(R.id.BtnAhead))).setOnClickListener(new OpenRgPictureClick(this));
    }

}

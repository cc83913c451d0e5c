/*
 * Tutorial screen shown before the driver-license photo. It reads its flags from the fragment
 * arguments and hides BtnHaveNotCnh when createAccountPiceturesArgs is false. It then wires
 * BtnAhead to OpenDriverLicenseClick and BtnHaveNotCnh to TutorialClickListener. The public fields
 * it sets are later read by OpenDriverLicenseClick.
 */
package app.tutorial.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import br.com.garlebex.roadcardapp.R;

import app.ui.base.BaseFragment;

import java.util.Objects;

public final class CnhTutorialFragment extends BaseFragment {
    public Boolean createAccountPictures = Boolean.FALSE;
    public String skipImageName = "NONE";
    public static final int defaultFlag = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tutorial_cnh;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Bundle arguments = this.getArguments();
        Boolean createPictures;
        if (arguments != null) {
            // getBoolean returns false when the key is absent, so a missing flag reads as false
            // rather than null.
            createPictures = arguments.getBoolean("createAccountPiceturesArgs");
        } else {
            createPictures = null;
        }

        this.createAccountPictures = createPictures;
        Bundle skipArguments = this.getArguments();
        String skipName;
        if (skipArguments != null) {
            // getString returns null when the key is absent, and that null replaces the "NONE"
            // default; OpenDriverLicenseClick later requires this value to be non-null.
            skipName = skipArguments.getString("SKIP_IMAGE_NAME");
        } else {
            skipName = null;
        }

        this.skipImageName = skipName;
        createPictures = this.createAccountPictures;
        // Without an arguments bundle, createPictures is null and this throws, so the fragment
        // must be created with arguments.
        Objects.requireNonNull(createPictures);
        // GONE removes the button from the layout instead of leaving an empty gap.
        if (!createPictures) {
            View rootView = this.getView();
            ((AppCompatButton)(rootView == null ? null : rootView.findViewById(R.id.BtnHaveNotCnh))).setVisibility(View.GONE);
        }

        View aheadRootView = this.getView();
        ((AppCompatButton)(aheadRootView == null ? null : aheadRootView.findViewById(R.id.BtnAhead))).setOnClickListener(new OpenDriverLicenseClick(this));
        View haveNotCnhRootView = this.getView();
        ((AppCompatButton)(haveNotCnhRootView == null ? null : haveNotCnhRootView.findViewById(R.id.BtnHaveNotCnh))).setOnClickListener(new TutorialClickListener(this));
    }

}

/*
 * Tutorial screen shown before the vehicle-document photo. It reads the createAccountPiceturesArgs
 * and MENU_DOCS_HOME flags from its arguments and hides BtnNotNowCrlv when MENU_DOCS_HOME is true.
 * It wires BtnAhead to OpenVehicleDocumentClick and BtnNotNowCrlv to OpenConfirmRegistrationClick,
 * and both handlers read createAccountPictures from this fragment.
 */
package app.tutorial.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import br.com.garlebex.roadcardapp.R;

import app.ui.base.BaseFragment;

import java.util.Objects;

public final class CrlvTutorialFragment extends BaseFragment {
    public Boolean createAccountPictures = Boolean.FALSE;
    public Boolean fromMenuDocs = Boolean.FALSE;

    public static final int defaultFlag = 0;

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_tutorial_crlv;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Bundle arguments = this.getArguments();
        Boolean createPictures;
        if (arguments != null) {
            createPictures = arguments.getBoolean("createAccountPiceturesArgs");
        } else {
            createPictures = null;
        }

        // Both flags come from the same arguments bundle, so once the check below passes,
        // createAccountPictures is also non-null.
        this.createAccountPictures = createPictures;
        Bundle menuArguments = this.getArguments();
        // MENU_DOCS_HOME reads as false when the key is absent from a present bundle.
        this.fromMenuDocs = menuArguments != null ? menuArguments.getBoolean("MENU_DOCS_HOME") : null;
        Boolean menuDocs = this.fromMenuDocs;
        // Throws when the fragment has no arguments bundle; the button listeners are attached only
        // after this check passes.
        Objects.requireNonNull(menuDocs);

        if (menuDocs) {
            View rootView = this.getView();
            ((AppCompatButton)(rootView == null ? null : rootView.findViewById(R.id.BtnNotNowCrlv))).setVisibility(View.GONE);
        }

        View aheadRootView = this.getView();
        ((AppCompatButton)(aheadRootView == null ? null : aheadRootView.findViewById(R.id.BtnAhead))).setOnClickListener(new OpenVehicleDocumentClick(this));
        View notNowRootView = this.getView();
        ((AppCompatButton)(notNowRootView == null ? null : notNowRootView.findViewById(R.id.BtnNotNowCrlv))).setOnClickListener(new OpenConfirmRegistrationClick(this));
    }

}

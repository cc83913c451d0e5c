/*
 * Picks one document-photo tutorial fragment to show, based on flags passed in the launching
 * intent. onCreate copies nine extras into the fields. It then tests SELFIE, RG, CNH, CRLV,
 * SELFIE_AND_CNH and SELFIE_AND_RG in that order, and the first true flag decides which fragment
 * replaces fragment_container. Some of the fields are passed on as that fragment's arguments.
 * showRgStep and showSelfieStep build their fragments from the fields, so onCreate must fill the
 * fields first. When all six flags are false, no fragment is added.
 */
package br.com.garlebex.roadcardapp.ui.tutorial.defaultTutorial;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ui.base.BaseActivity;
import app.tutorial.fragment.CnhTutorialFragment;
import app.tutorial.fragment.CrlvTutorialFragment;
import app.tutorial.fragment.RgTutorialFragment;
import app.tutorial.fragment.SelfieTutorialFragment;

import br.com.garlebex.roadcardapp.R;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialDefaultActivity extends BaseActivity {
    /**
     * The fields can be null. The constructor sets defaults, but onCreate replaces each with null
     * when the intent has no extras, and every later read goes through checkNotNull, which then
     * throws a NullPointerException.
     */
    public Boolean hasSelfie;
    public Boolean hasRg;
    public Boolean hasCnh;
    public Boolean hasCrlv;
    public Boolean hasSelfieAndCnh;
    public Boolean hasSelfieAndRg;
    public Boolean createAccountPictures;
    public Boolean menuDocsHome;
    /**
     * Holds SKIP_IMAGE_NAME. When extras exist but lack a key, Bundle.getString gives null while
     * getBoolean gives false, so the RG and CNH steps need this key in the intent.
     */
    public String skipImageName;

    // ----------------------------------------------------------------------
    // | START: SHOW STEP
    // ----------------------------------------------------------------------

    public TutorialDefaultActivity() {
        // Variables
        hasSelfie = false;
        hasRg = false;
        hasCnh = false;
        hasCrlv = false;
        hasSelfieAndCnh = false;
        hasSelfieAndRg = false;
        createAccountPictures = false;
        menuDocsHome = false;
        // This default lasts only until onCreate, which overwrites it from the extras, even with
        // null.
        skipImageName = "NONE";
    }

    /**
     * Shows RgTutorialFragment with the RG and SELFIE_AND_RG flags, the skip-image name and the
     * account-pictures flag. onCreate calls it when SELFIE is false and RG is true.
     */
    public final void showRgStep() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        Boolean hasRg = this.hasRg;
        Intrinsics.checkNotNull(hasRg);
        boolean rg = hasRg;
        Boolean selfieAndRg = this.hasSelfieAndRg;
        Intrinsics.checkNotNull(selfieAndRg);
        boolean selfieRg = selfieAndRg;
        String skipImage = this.skipImageName;
        Intrinsics.checkNotNull(skipImage);
        Boolean head = this.createAccountPictures;
        Intrinsics.checkNotNull(head);
        boolean hd = head;
        Intrinsics.checkNotNullParameter(skipImage, "skipImage");
        Fragment fragment_rg = new RgTutorialFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("RG", rg);
        bundle.putBoolean("SELFIE_AND_RG", selfieRg);
        bundle.putString("SKIP_IMAGE_NAME", skipImage);
        // The argument keys repeat the extra keys read in onCreate, including the spelling
        // createAccountPiceturesArgs, so each flag passes through under the same key.
        bundle.putBoolean("createAccountPiceturesArgs", hd);
        fragment_rg.setArguments(bundle);

        // replace removes whatever fragment is in fragment_container, so only one tutorial step is
        // shown at a time.
        transaction.replace(R.id.fragment_container, fragment_rg, null);
        transaction.commit();
    }

    /**
     * Shows SelfieTutorialFragment for any of SELFIE, SELFIE_AND_CNH or SELFIE_AND_RG. It passes
     * all three flags plus the account-pictures flag, but, unlike showRgStep, no skip-image name.
     */
    public final void showSelfieStep() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        Boolean selfieCnh = this.hasSelfieAndCnh;
        Intrinsics.checkNotNull(selfieCnh);
        boolean selfieCnh_ = selfieCnh;
        Boolean selfieRg = this.hasSelfieAndRg;
        Intrinsics.checkNotNull(selfieRg);
        boolean selfieRg_ = selfieRg;
        Boolean selfie = this.hasSelfie;
        Intrinsics.checkNotNull(selfie);
        boolean selfie_ = selfie;
        Boolean hd = this.createAccountPictures;
        Intrinsics.checkNotNull(hd);
        boolean hd_ = hd;
        Fragment fragment_selfie = new SelfieTutorialFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("SELFIE_AND_CNH", selfieCnh_);
        bundle.putBoolean("SELFIE_AND_RG", selfieRg_);
        bundle.putBoolean("SELFIE", selfie_);
        bundle.putBoolean("createAccountPiceturesArgs", hd_);
        fragment_selfie.setArguments(bundle);

        transaction.replace(R.id.fragment_container, fragment_selfie, null);
        transaction.commit();
    }

    // ----------------------------------------------------------------------
    // | START: ACTIVITY
    // ----------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs on every onCreate, including recreation, so a fragment the manager restored is
        // replaced by a fresh one below.
        setContentView(R.layout.activity_tutorial_default);

        Bundle extras;
        Intent intent_selfie = getIntent();
        // A missing intent or extras bundle gives null here, while a bundle without the key gives
        // false. For example, extras holding only CNH=true leave hasSelfie and hasRg false and
        // hasCnh true.
        this.hasSelfie = (intent_selfie == null || (extras = intent_selfie.getExtras()) == null) ? null : extras.getBoolean("SELFIE");
        Intent intent_rg = getIntent();
        this.hasRg = (intent_rg == null || (extras = intent_rg.getExtras()) == null) ? null : extras.getBoolean("RG");
        Intent intent_cnh = getIntent();
        this.hasCnh = (intent_cnh == null || (extras = intent_cnh.getExtras()) == null) ? null : extras.getBoolean("CNH");
        Intent intent_crlv = getIntent();
        this.hasCrlv = (intent_crlv == null || (extras = intent_crlv.getExtras()) == null) ? null : extras.getBoolean("CRLV");
        Intent intent_selfie_and_cnh = getIntent();
        this.hasSelfieAndCnh = (intent_selfie_and_cnh == null || (extras = intent_selfie_and_cnh.getExtras()) == null) ? null : extras.getBoolean("SELFIE_AND_CNH");
        Intent intent_selfie_and_rg = getIntent();
        this.hasSelfieAndRg = (intent_selfie_and_rg == null || (extras = intent_selfie_and_rg.getExtras()) == null) ? null : extras.getBoolean("SELFIE_AND_RG");
        Intent createAccountPiceturesArgs_ = getIntent();
        this.createAccountPictures = (createAccountPiceturesArgs_ == null || (extras = createAccountPiceturesArgs_.getExtras()) == null) ? null : extras.getBoolean("createAccountPiceturesArgs");
        Intent menu_docs_home = getIntent();
        this.menuDocsHome = (menu_docs_home == null || (extras = menu_docs_home.getExtras()) == null) ? null : extras.getBoolean("MENU_DOCS_HOME");
        Intent intentSkipImg = getIntent();
        this.skipImageName = (intentSkipImg == null || (extras = intentSkipImg.getExtras()) == null) ? null : extras.getString("SKIP_IMAGE_NAME");

        // SELFIE is tested first, so it wins over every other flag. For example, SELFIE=true with
        // RG=true shows the selfie step, not the RG step.
        Boolean skimg = this.hasSelfie;
        Intrinsics.checkNotNull(skimg);
        if (!skimg) {
            Boolean rg = this.hasRg;
            Intrinsics.checkNotNull(rg);
            // RG is checked before SELFIE_AND_RG, so when both are true the RG step is shown, and
            // it still receives SELFIE_AND_RG as an argument.
            if (rg) {
                this.showRgStep();
                return;
            }

            Boolean cnh = this.hasCnh;
            Intrinsics.checkNotNull(cnh);
            if (cnh) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                Boolean hd = this.createAccountPictures;
                Intrinsics.checkNotNull(hd);
                boolean hd_ = hd;
                String sk = this.skipImageName;
                Intrinsics.checkNotNull(sk);
                Intrinsics.checkNotNullParameter(sk, "skipImg");
                // The CNH step is built here and receives only the account-pictures flag and the
                // skip-image name.
                Fragment fragment_new = new CnhTutorialFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("createAccountPiceturesArgs", hd_);
                bundle.putString("SKIP_IMAGE_NAME", sk);
                fragment_new.setArguments(bundle);

                transaction.replace(R.id.fragment_container, fragment_new, null);
                transaction.commit();
                return;
            }

            Boolean crlv = this.hasCrlv;
            Intrinsics.checkNotNull(crlv);
            if (crlv) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                Boolean hd = this.createAccountPictures;
                Intrinsics.checkNotNull(hd);
                boolean hd_ = hd
                        ;
                Boolean head = this.menuDocsHome;
                Intrinsics.checkNotNull(head);
                boolean head_ = head;
                // The CRLV step receives the account-pictures flag and MENU_DOCS_HOME, which no
                // other step is given.
                Fragment fragment_new = new CrlvTutorialFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("createAccountPiceturesArgs", hd_);
                bundle.putBoolean("MENU_DOCS_HOME", head_);
                fragment_new.setArguments(bundle);

                transaction.replace(R.id.fragment_container, fragment_new, null);
                transaction.commit();
                return;
            }

            // Both combined-selfie flags lead to the same selfie step. If they and all the flags
            // above are false, onCreate ends with fragment_container left empty.
            Boolean selfcnh = this.hasSelfieAndCnh;
            Intrinsics.checkNotNull(selfcnh);
            if (selfcnh) {
                this.showSelfieStep();
                return;
            }

            Boolean selfrg = this.hasSelfieAndRg;
            Intrinsics.checkNotNull(selfrg);
            if (selfrg) {
                this.showSelfieStep();
                return;
            }
        } else {
            this.showSelfieStep();
            return;
        }
    }

}

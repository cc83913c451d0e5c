/*
 * Runs the main screen, a bottom navigation bar over a fragment container whose home fragment
 * depends on the home type passed in the launching intent. onCreate sets things up in a fixed
 * order: the connectivity receiver, the navigation menu (swapped for the Public home), the label
 * mode for small screens, the home fragment, a posted permission runnable, and then the version
 * and driver-status requests made through MainViewModel. Their results come back through LiveData
 * observers registered at the end of onCreate. The view model comes from a factory that the
 * constructor resolves using the property table built in the static initializer. currentFragment
 * and the static lastFragment track the fragment last put in place, and the receivers registered
 * here are released in onDestroy.
 */
package br.com.garlebex.roadcardapp.ui.main;

import android.view.View;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.fragment.app.Fragment;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.DriverStatus;
import br.com.garlebex.roadcardapp.data.model.HomeType;
import br.com.garlebex.roadcardapp.data.model.LastDownloadType;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import f.a.a.b;

import i.a.a.b0;
import i.a.a.l;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;
import app.dashboard.home.NotificationReceivedListener;
import app.dashboard.home.HomeFragment;
import app.main.BottomNavListener;
import app.main.DriverStatusCallback;
import app.main.DriverStatusObserver;
import app.main.MainViewModel;
import app.main.MainViewModelFactory;
import app.main.MapBroadcastReceiver;
import app.main.PermissionRunnable;
import app.main.VersionCallback;
import app.main.VersionObserver;
import app.redemption.transfer.RedemptionFragment;
import app.util.PreferencesKt;
import app.util.text.DocumentTextKt;
import app.ui.dialog.AlertDialogHelper;
import app.data.store.TableDao;
import app.core.lib.common.data.remote.api.validation.FieldValidator;

import r.m_2;
import kotlin.jvm.internal.Intrinsics;
import r.r.c.k;
import r.r.c.p_2;
import r.r.c.u_2;
import r.r.c.v_2;
import r.u.g;

public final class MainActivity extends BaseActivity implements l {
    /**
     * Registered in onCreate for connectivity broadcasts and unregistered in onDestroy; it stays
     * null until onCreate runs.
     */
    public BaseActivity.ConnectivityReceiver connectivityReceiver;
    /** Registered by PermissionRunnable with the app-wide LocalBroadcastManager; unregistered at destroy. */
    public MapBroadcastReceiver mapBroadcastReceiver;
    public static final Companion Companion = new Companion(null);
    /**
     * Static, so it is shared by every MainActivity instance and outlives this one;
     * showHomeFragment and showBlockedHome set it to the home fragment they put in place.
     */
    public static NotificationReceivedListener lastFragment;
    /**
     * Set by showHomeFragment, showBlockedHome and selectTab; onActivityResult forwards results to
     * it, and onBackPressed checks it for null before looking for a RedemptionFragment.
     */
    public Fragment currentFragment;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive before any fragment has been recorded are seen only by the
        // superclass.
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Each of these three fields is read through getValue(): kodein serves j(), viewModelFactory
     * serves MainViewModelProvider, and mainViewModel serves getMainViewModel().
     */
    public final r.d kodein;
    public final r.d viewModelFactory;
    public final r.d mainViewModel;
    /**
     * Created in the constructor and attached to the bottom navigation in onCreate, so it handles
     * every item selection, including the ones made by selectTab.
     */
    public final BottomNavigationView.OnNavigationItemSelectedListener navigationListener;

    /**
     * LIFECYCLE
     */
    public MainActivity() {
        Intrinsics.checkParameterIsNotNull(this, "thisRef");
        this.kodein = n.v.a.a_2.k(new i.a.a.j0.a(this));
        b0 factoryRef = new ViewModelFactoryRef();
        Intrinsics.checkParameterIsNotNull(factoryRef, "ref");
        // Reads kodeinProperties[1], the viewModelFactory entry; the static initializer has
        // already filled it, because static initialization finishes before any instance is built.
        this.viewModelFactory = b.b(this, i.a.a.a.a(factoryRef.a), null).a(this, kodeinProperties[1]);
        // MainViewModelProvider reads viewModelFactory, so that field has to be assigned first, as
        // it is on the line above.
        this.mainViewModel = n.v.a.a_2.k(new MainViewModelProvider());
        this.navigationListener = new BottomNavListener(this);
    }

    // Reuses the MainViewModel kept in this activity's ViewModelStore, creating it with the factory when missing.
    final class MainViewModelProvider extends k<MainViewModel> implements r.r.b.a<MainViewModel> {
        @Override
        public MainViewModel a() {
            MainActivity activity = MainActivity.this;
            MainViewModelFactory factory = (MainViewModelFactory) activity.viewModelFactory.getValue();
            ViewModel viewModel = new androidx.lifecycle.ViewModelProvider(activity, factory).get(MainViewModel.class);
            Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, \u2026ainViewModel::class.java)");
            return (MainViewModel) viewModel;
        }

        MainViewModelProvider() {
            super(0);
        }
    }


    /**
     * Filled by the static initializer with two entries: index 0 describes the kodein property and
     * index 1 the viewModelFactory property used by the constructor.
     */
    public static final g<Object>[] kodeinProperties;
    @Override
    public i.a.a.i_2 j() {
        return (i.a.a.i_2) this.kodein.getValue();
    }

    @Override
    public i.a.a.u_2 n() {
        return null;
    }

    @Override
    public i.a.a.p_2<?> o() {
        return i.a.a.e.a;
    }

    static {
        // The array size of 2 matches the two properties described below, and the constructor
        // indexes the array directly, so adding a property means growing this array as well.
        g[] properties = new g[2];
        p_2 kodeinProperty = new p_2(MainActivity.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0);
        v_2 reflectionFactory = u_2.a;
        Objects.requireNonNull(reflectionFactory);
        properties[0] = kodeinProperty;
        p_2 factoryProperty = new p_2(MainActivity.class, "viewModelFactory",
                "getViewModelFactory()Lbr/com/garlebex/roadcardapp/ui/main/MainViewModelFactory;", 0);
        Objects.requireNonNull(reflectionFactory);
        properties[1] = factoryProperty;
        kodeinProperties = properties;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; catching it lets the local receiver below still be released.
        try {
            unregisterReceiver(connectivityReceiver);
        } catch(IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Skipped while the field is still null, which is the case whenever no receiver was ever
        // assigned to it.
        if (mapBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mapBroadcastReceiver);
        }
    }

    /**
     * Records fragment as current, pops the back stack and then selects menuId. The fragment
     * itself is not added here; setSelectedItemId notifies navigationListener, which onCreate
     * attached, of the new selection.
     */
    public final void selectTab(BaseFragment fragment, int menuId) {
        currentFragment = fragment;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Runs before the selection changes, so screens stacked on the previous tab are not left
        // under the new one.
        supportFragmentManager.popBackStack(null, 1);
        ((BottomNavigationView) findViewById(R.id.bottom_navigation)).setSelectedItemId(menuId);
    }

    @Override
    public void onBackPressed() {
        // While a RedemptionFragment is among the attached fragments, back calls its updateStage
        // and skips the activity's own back handling. Only the first one found is updated, and the
        // search is skipped entirely while currentFragment is null.
        if(currentFragment != null) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment: fragments) {
                if(fragment instanceof RedemptionFragment) {
                    ((RedemptionFragment) fragment).updateStage();
                    return;
                }
            }
        }
        // The secondary container is hidden before the default back handling; a layout without it
        // is tolerated.
        FrameLayout fragmentSecondaryContainer = (FrameLayout) findViewById(R.id.fragment_secondary_container);
        if (fragmentSecondaryContainer != null) {
            FieldValidator.hide(fragmentSecondaryContainer);
        }
        super.onBackPressed();
    }

    /**
     * Builds a HomeFragment for the intent's home type, which is null when none was passed, and
     * replaces whatever is in fragment_container. No back stack entry is added, and commit() is
     * asynchronous, so the returned fragment may not be attached yet.
     */
    public final HomeFragment showHomeFragment() {
        HomeFragment homeFragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("homeTypeParam", getHomeType());
        homeFragment.setArguments(bundle);
        currentFragment = homeFragment;

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();

        Intrinsics.checkNotNullExpressionValue(transaction, "activity.supportFragmentManager.beginTransaction()");
        transaction.replace(R.id.fragment_container, (Fragment)homeFragment, (String)null);
        transaction.commit();
        // Also recorded in the static field, which every instance shares.
        lastFragment = homeFragment;
        return homeFragment;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because every findViewById below searches the activity_main layout.
        setContentView(R.layout.activity_main);

        // Paired with the unregister in onDestroy, which tolerates the case where this
        // registration never happened.
        connectivityReceiver = new BaseActivity.ConnectivityReceiver();
        registerReceiver(connectivityReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        ((BottomNavigationView) findViewById(R.id.bottom_navigation)).setOnNavigationItemSelectedListener(navigationListener);
        // getHomeType may return null, in which case areEqual is false and the current menu stays.
        // The Public home swaps in its own menu, and the listener attached above also serves that
        // menu.
        if(Intrinsics.areEqual(getHomeType(), HomeType.Public.name())) {
            ((BottomNavigationView) findViewById(R.id.bottom_navigation)).getMenu().clear();
            ((BottomNavigationView) findViewById(R.id.bottom_navigation)).inflateMenu(R.menu.bottom_menu_public_home);
        }

        // Screen diagonal in inches; small screens get a compact bottom navigation.
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        double widthDpi = (double)metrics.xdpi;
        double heightDpi = (double)metrics.ydpi;
        double widthInches = (double)width / widthDpi;
        double heightInches = (double)height / heightDpi;
        // For example, 480x800 px at 240 dpi on both axes gives 2.0 by 3.33 in, a diagonal of
        // about 3.89 in, which is under 4.5. 720x1280 px at 320 dpi gives 2.25 by 4.0 in, about
        // 4.59 in, so the labels are left unchanged.
        double diagonalInches = Math.sqrt(Math.pow(widthInches, 2.0D) + Math.pow(heightInches, 2.0D));
        Log.i("Inches", String.valueOf(diagonalInches));
        if(diagonalInches < 4.5) {
            ((BottomNavigationView) findViewById(R.id.bottom_navigation)).setLabelVisibilityMode(2);
        }

        // The home fragment is placed before PermissionRunnable is posted; post() defers the
        // runnable until the container is attached and this onCreate pass has finished.
        showHomeFragment();
        // Hidden at start so that only the main container shows; onBackPressed hides it again.
        FrameLayout fragmentSecondaryContainer = (FrameLayout) findViewById(R.id.fragment_secondary_container);
        if (fragmentSecondaryContainer != null) {
            FieldValidator.hide(fragmentSecondaryContainer);
        }
        ((FrameLayout) findViewById(R.id.fragment_container)).post(new PermissionRunnable(MainActivity.this));

        String homeType2 = getHomeType();
        // The version is reported only for Private and Restricted homes, and only when the stored
        // login has a CPF. VersionCallback receives the view model, whose versionLiveData is
        // observed below.
        if(Intrinsics.areEqual(homeType2, HomeType.Private.name()) || Intrinsics.areEqual(homeType2, HomeType.Restricted.name())) {
            MainViewModel mainViewModel = getMainViewModel();
            String cpf = PreferencesKt.getLogin(this).getCpf();
            if (cpf != null) {
                mainViewModel.versionControlRepository.sendVersion(DocumentTextKt.stripPhoneFormatting(cpf), "2.1.9")
                        .enqueue(new VersionCallback(mainViewModel));
            }
        }


        if(isFromLogin()) {
            String currentLoginUserData = PreferencesKt.getUserCpf(this);
            boolean isEmpty = false;
            // An empty stored CPF means no request is sent; otherwise markDone runs before the
            // driver status request is enqueued.
            if(currentLoginUserData.length() == 0) {
                isEmpty = true;
            }
            if(!isEmpty) {
                MainViewModel mainViewModel = getMainViewModel();
                mainViewModel.markDone();
                mainViewModel.driverRepository.getDriverStatusDetails(DocumentTextKt.stripPhoneFormatting(currentLoginUserData))
                        .enqueue(new DriverStatusCallback(mainViewModel));
            }
        }


        // Observed with this activity as lifecycle owner, so updates stop once it is destroyed.
        // Registering after the requests are sent still works, because LiveData delivers its
        // latest value to a newly active observer.
        getMainViewModel().versionLiveData.observe(this, (VersionObserver)(new VersionObserver(this)));
        if(isFromLogin()) {
            // Registered only when the activity was launched from login, the only case in which
            // the driver status request above can be sent.
            getMainViewModel().driverStatusLiveData.observe(this, (DriverStatusObserver)(new DriverStatusObserver(this)));
        }

    }

    // Warns the driver when a stored document picture was rejected and offers to take a new one.
    // Nothing calls it: the Restricted home's HomeFragment.updateHomeLayout shows the same dialog
    // from the same stored status, so calling this too would show it twice.
    public final void checkInvalidPictures() {
        Intrinsics.checkNotNullParameter(this, "context");
        // Only the first row of tb_lantelin is used. An empty table means no layout and no
        // dialog.
        Collection it = new TableDao<>((Context)this, "tb_lantelin").selectItems(DriverStatus.Companion.builderEmpty(), LastDownloadType.LANTELIN.getValue());
        DriverStatus driverStatus = (DriverStatus)(!it.isEmpty() ? ((ArrayList) it).get(0) : null);
        if (driverStatus != null) {

            // The resource ids are read once up front; branches use titleTakeNewPicture for
            // single-document dialogs and titleTakeNewPictures when two documents have to be
            // retaken.
            int titleInvalidSelfie = R.string.title_invalid_selfie;
            int txtInvalidPictureSelfie = R.string.txt_invalid_picture_selfie;
            int titleTakeNewPicture = R.string.title_take_new_picture;
            int titleInvalidPictureCnh = R.string.title_invalid_picture_cnh;
            int txtInvalidPictureCnh = R.string.txt_invalid_picture_cnh;
            int titleInvalidSelfieAndCnh = R.string.title_invalid_selfie_and_cnh;
            int txtInvalidPictureSelfieAndCnh = R.string.txt_invalid_picture_selfie_and_cnh;
            int titleTakeNewPictures = R.string.title_take_new_pictures;
            int titleInvalidPictureRg = R.string.title_invalid_picture_rg;
            int txtInvalidPictureRg = R.string.txt_invalid_picture_rg;
            int titleInvalidPictureSelfieAndRg = R.string.title_invalid_picture_selfie_and_rg;
            int txtInvalidPictureSelfieAndRg = R.string.txt_invalid_picture_selfie_and_rg;
            // Branches are tested in order and the first match wins, so a status that meets
            // several conditions gets only one layout and one dialog. Each branch makes its layout
            // visible and passes an action that opens the tutorial with that branch's document
            // code and NONE.
            if (driverStatus.hasSelfieReprovedAndCnhAnaliseOrAproved()) {
                this.findViewById(R.id.layout_picture_selfie_invalid).setVisibility(View.VISIBLE);
                String title = this.getString(titleInvalidSelfie);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.title_invalid_selfie)");
                String message = this.getString(txtInvalidPictureSelfie);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.txt_invalid_picture_selfie)");
                String button = this.getString(titleTakeNewPicture);
                Intrinsics.checkNotNullExpressionValue(button, "getString(R.string.title_take_new_picture)");
                // Runs only when the dialog's confirm button is used, through
                // ActionCallback.onConfirm.
                final class RetakeSelfieAction extends k<m_2> implements r.r.b.a<m_2> {
                    @Override
                    public m_2 a() {
                        MainActivity.this.startTutorialWithDefault(MainActivity.this, "SELFIE", "NONE");
                        return m_2.a;
                    }

                    RetakeSelfieAction() {
                        super(0);
                    }
                }
                this.showInvalidPictureDialog(title, message, button, (Integer)null, new RetakeSelfieAction());
            } else if (driverStatus.hasSelfieAnaliseOrAprovedAndCnhReproved()) {
                this.findViewById(R.id.layout_picture_cnh_invalid).setVisibility(View.VISIBLE);
                String title = this.getString(titleInvalidPictureCnh);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.title_invalid_picture_cnh)");
                String message = this.getString(txtInvalidPictureCnh);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.txt_invalid_picture_cnh)");
                String button = this.getString(titleTakeNewPicture);
                Intrinsics.checkNotNullExpressionValue(button, "getString(R.string.title_take_new_picture)");
                final class RetakeCnhAction extends k<m_2> implements r.r.b.a<m_2> {
                    @Override
                    public m_2 a() {
                        MainActivity.this.startTutorialWithDefault(MainActivity.this, "CNH", "NONE");
                        return m_2.a;
                    }

                    RetakeCnhAction() {
                        super(0);
                    }
                }
                this.showInvalidPictureDialog(title, message, button, (Integer)null, new RetakeCnhAction());
            } else if (driverStatus.hasSelfieAndCnhReproved()) {
                this.findViewById(R.id.layout_picture_selfie_and_cnh_invalid).setVisibility(View.VISIBLE);
                String title = this.getString(titleInvalidSelfieAndCnh);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.title_invalid_selfie_and_cnh)");
                String message = this.getString(txtInvalidPictureSelfieAndCnh);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.txt_i\u2026d_picture_selfie_and_cnh)");
                String button = this.getString(titleTakeNewPictures);
                Intrinsics.checkNotNullExpressionValue(button, "getString(R.string.title_take_new_pictures)");
                final class RetakeSelfieAndCnhAction extends k<m_2> implements r.r.b.a<m_2> {
                    @Override
                    public m_2 a() {
                        MainActivity.this.startTutorialWithDefault(MainActivity.this, "SELFIE_AND_CNH", "NONE");
                        return m_2.a;
                    }

                    RetakeSelfieAndCnhAction() {
                        super(0);
                    }
                }
                this.showInvalidPictureDialog(title, message, button, (Integer)null, new RetakeSelfieAndCnhAction());
            } else if (driverStatus.hasCnhInexistentAndSelfieAnaliseOrAproved() && driverStatus.hasRgInexistentOrReproved()) {
                this.findViewById(R.id.layout_picture_rg_invalid).setVisibility(View.VISIBLE);
                String title = this.getString(titleInvalidPictureRg);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.title_invalid_picture_rg)");
                String message = this.getString(txtInvalidPictureRg);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.txt_invalid_picture_rg)");
                String button = this.getString(titleTakeNewPicture);
                Intrinsics.checkNotNullExpressionValue(button, "getString(R.string.title_take_new_picture)");
                final class RetakeRgAction extends k<m_2> implements r.r.b.a<m_2> {
                    @Override
                    public m_2 a() {
                        MainActivity.this.startTutorialWithDefault(MainActivity.this, "RG", "NONE");
                        return m_2.a;
                    }

                    RetakeRgAction() {
                        super(0);
                    }
                }
                this.showInvalidPictureDialog(title, message, button, (Integer)null, new RetakeRgAction());
            } else if (driverStatus.hasCnhInexistentAndSelfieReproved() && driverStatus.hasRgInexistentOrReproved()) {
                this.findViewById(R.id.layout_picture_selfie_and_rg_invalid).setVisibility(View.VISIBLE);
                String title = this.getString(titleInvalidPictureSelfieAndRg);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.title…id_picture_selfie_and_rg)");
                String message = this.getString(txtInvalidPictureSelfieAndRg);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.txt_i…id_picture_selfie_and_rg)");
                String button = this.getString(titleTakeNewPictures);
                Intrinsics.checkNotNullExpressionValue(button, "getString(R.string.title_take_new_pictures)");
                final class RetakeSelfieAndRgAction extends k<m_2> implements r.r.b.a<m_2> {
                    @Override
                    public m_2 a() {
                        MainActivity.this.startTutorialWithDefault(MainActivity.this, "SELFIE_AND_RG", "NONE");
                        return m_2.a;
                    }

                    RetakeSelfieAndRgAction() {
                        super(0);
                    }
                }
                this.showInvalidPictureDialog(title, message, button, (Integer)null, new RetakeSelfieAndRgAction());
            } else {
                // Last case: CNH inexistent, selfie reproved and RG under analysis or approved,
                // which gets the selfie-only layout and dialog. Any other status shows nothing.
                if (!driverStatus.hasCnhInexistentAndSelfieReproved() || !driverStatus.hasRgAnaliseOrAproved()) {
                    return;
                }

                this.findViewById(R.id.layout_picture_selfie_invalid).setVisibility(View.VISIBLE);
                String title = this.getString(titleInvalidSelfie);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.title_invalid_selfie)");
                String message = this.getString(txtInvalidPictureSelfie);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.txt_invalid_picture_selfie)");
                String button = this.getString(titleTakeNewPicture);
                Intrinsics.checkNotNullExpressionValue(button, "getString(R.string.title_take_new_picture)");
                final class RetakeSelfieWithRgAction extends k<m_2> implements r.r.b.a<m_2> {
                    @Override
                    public m_2 a() {
                        MainActivity.this.startTutorialWithDefault(MainActivity.this, "SELFIE", "NONE");
                        return m_2.a;
                    }

                    RetakeSelfieWithRgAction() {
                        super(0);
                    }
                }
                this.showInvalidPictureDialog(title, message, button, (Integer)null, new RetakeSelfieWithRgAction());
            }

        }
    }

    /**
     * The action is wrapped in ActionCallback, so it runs only on confirm; dismissing the dialog
     * runs nothing.
     */
    public final void showInvalidPictureDialog(String title, String desc, String button, Integer bottomButton,
                                               r.r.b.a<m_2> action) {
        AlertDialogHelper.show((Context)this,
                new AlertDialogHelper.AlertDialogConfig (
                        title,
                        desc,
                        0,
                        button,
                        "",
                        null,
                        false,
                        false
                ),
                new ActionCallback(action));
    }

    /**
     * Holds the intent builders; the constructor ignores its parameter, and the single instance is
     * created with null.
     */
    public static final class Companion {
        public Companion(r.r.c.f_2 marker) {
        }

        /**
         * Bit value 2 in i forces fromLogin to false; otherwise the caller's value is kept. For
         * example, i = 2 or 3 gives false, while i = 0 or 1 keeps the passed value.
         */
        public static Intent createIntentWithDefaults(Companion companion, Context context, boolean fromLogin, int i) {
            if ((i & 2) != 0) {
                fromLogin = false;
            }

            return companion.createIntent(context, fromLogin);
        }

        /**
         * isFromLogin reads this extra back under the same key. No homeTypeParam extra is set
         * here, so getHomeType returns null for an intent built only by this method.
         */
        public final Intent createIntent(Context context, boolean fromLogin) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("fromLoginArgs", fromLogin);
            return intent;
        }
    }




    /**
     * Returns false when the preference file has no prefs_driver_blocked entry.
     */
    public final boolean isDriverBlocked() {
        Intrinsics.checkNotNullParameter(this, "context");
        SharedPreferences sharedPreferences = this.getSharedPreferences("com.roadcard.android.prefs", 0);
        return sharedPreferences.getBoolean("prefs_driver_blocked", false);
    }



    /**
     * Places the fragment the same way as showHomeFragment, but always with the Blocked home type
     * and without returning the fragment.
     */
    public final void showBlockedHome() {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("homeTypeParam", HomeType.Blocked.name());

        fragment.setArguments(bundle);
        currentFragment = fragment;
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();

        transaction.replace(R.id.fragment_container, (Fragment)fragment, (String)null);
        transaction.commit();
        lastFragment = fragment;
    }


    /**
     * Returns null when the activity has no intent, the intent has no extras, or the extras lack
     * homeTypeParam. onCreate compares the result with HomeType names, so null matches none of
     * them.
     */
    public final String getHomeType() {
        String s;
        Bundle extras;
        read: {
            Intent intent = getIntent();
            if (intent != null) {
                extras = intent.getExtras();
                if (extras != null) {
                    s = extras.getString("homeTypeParam");
                    break read;
                }
            }

            s = null;
        }
        return s;
    }

    /**
     * Returns false whenever the intent, its extras or the fromLoginArgs entry is missing.
     */
    public final boolean isFromLogin() {
        boolean bl;
        Bundle extras;
        read: {
            Intent intent = this.getIntent();
            if(intent != null) {
                extras = intent.getExtras();
                if(extras != null) {
                    bl = extras.getBoolean("fromLoginArgs", false);
                    break read;
                }
            }
            bl = false;
        }
        return bl;
    }

    /**
     * Every call reads the mainViewModel field's value, which MainViewModelProvider obtains from
     * this activity's ViewModelStore.
     */
    public final MainViewModel getMainViewModel() {
        return (MainViewModel)this.mainViewModel.getValue();
    }
}

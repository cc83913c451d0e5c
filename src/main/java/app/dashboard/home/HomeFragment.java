/*
 * Drives the home screen of the app. onActivityCreated sends an analytics screen event and, when
 * hosted by MainActivity, loads the driver for the stored CPF. It then picks one of four layouts
 * (public, restricted, private, blocked) from the "homeTypeParam" argument and stored preferences,
 * and subscribes observers to the home and documents view models before routing taps through a
 * single onClick. onStart refreshes driver data, the blocked-status check and notifications, while
 * showPublicState also requests news and tips. onActivityCreated must set actionActivity and
 * lastDownload before bindViewModel and onClick can use them.
 */
package app.dashboard.home;

import androidx.fragment.app.FragmentActivity;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.api.repository.BannerService;
import app.cards.pager.FinancialTransactionsFragment;
import app.analytics.Analytics;
import app.analytics.Analytics.AnalyticsEvent;
import p.a.a.a.b2.prefs.LastDownloadCache;
import app.home.banner.pager.BannerPagerAdapter;
import app.data.store.SqlTable;
import app.data.store.sqlite.DatabaseManager;
import app.data.store.sqlite.SqliteHelper;
import app.menu.ActivityResultHelper;
import app.menu.DocumentsViewModel;
import app.menu.DocumentsViewModelFactory;
import app.news.details.NewsDetailsFragment;
import app.news.ui.NewsAdapter;
import app.news.ui.NewsSelectionListener;
import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;
import app.ui.dialog.AlertDialogHelper;
import app.util.MediaPlaybackManager;
import app.util.PreferencesKt;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.DriverStatus;
import br.com.garlebex.roadcardapp.data.model.FirstAccessStatus;
import br.com.garlebex.roadcardapp.data.model.HomeType;
import br.com.garlebex.roadcardapp.data.model.LastDownloadType;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.data.model.News;
import br.com.garlebex.roadcardapp.data.model.NewsOrTips;
import br.com.garlebex.roadcardapp.data.model.Notification;
import br.com.garlebex.roadcardapp.data.model.ProcessingStatus;
import br.com.garlebex.roadcardapp.data.model.Transaction;
import br.com.garlebex.roadcardapp.data.network.response.SyncBannerResponse;
import br.com.garlebex.roadcardapp.ui.home.CustomIconNotification;
import br.com.garlebex.roadcardapp.ui.main.MainActivity;
import br.com.garlebex.roadcardapp.ui.notifications.NotificationsActivity;
import br.com.garlebex.roadcardapp.ui.registration.RegistrationComplementStepOneActivity;

import com.google.gson.Gson;

import com.onesignal.OneSignal;
import com.onesignal.OSNotification;

import unnamed.LinkColor;
import unnamed.LinkRegistry;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import androidx.lifecycle.MutableLiveData;

/**
 * One listener serves every tappable view bound in bindViewModel; onClick tells the sources apart
 * by comparing the clicked view with views looked up by id on each click.
 */
public final class HomeFragment extends BaseFragment implements View.OnClickListener, i.a.a.l,
        NotificationReceivedListener, NewsSelectionListener {
    /**
     * Four property descriptors built in the static block. Their index order must match the
     * delegate lookups in the constructor: 0 for kodein, 1 for viewModelFactory, 2 for
     * viewModelFactoryMyProfile, 3 for modelBanner. The two view-model fields are not delegated
     * this way and have no entry.
     */
    public static final r.u.g<Object>[] delegatedProperties;
    /**
     * Assigned only in onActivityCreated when the host activity is a MainActivity, and left null
     * otherwise. onClick uses it to start the document tutorials, and the blocked-state link uses
     * it to open the dialer.
     */
    public MainActivity actionActivity;
    /**
     * Created in onActivityCreated. bindViewModel checks its banner expiry, and onActivityResult
     * hands it to loadDocuments, so both depend on onActivityCreated having run first.
     */
    public LastDownloadCache lastDownload;
    public int pendingState;
    public BannerPagerAdapter homeAdapter;
    public NewsAdapter firstAction;
    public NewsAdapter secondAction;
    public final r.d kodein;
    public final r.d viewModelFactory;
    /**
     * Wraps the lambda built in the constructor; getHomeViewModel reads it through getValue, so
     * every caller in this class gets the instance that lambda produces.
     */
    public final r.d homeViewModel;
    public final r.d viewModelFactoryMyProfile;
    public final r.d profileViewModel;
    public final r.d modelBanner;

    static {
        // Each descriptor names the owning class, the property and its getter signature, and is
        // passed to the matching delegate in the constructor.
        r.u.g[] properties = new r.u.g[4];
        properties[0] = new r.r.c.p_2(HomeFragment.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0);
        properties[1] = new r.r.c.p_2(HomeFragment.class, "viewModelFactory",
                "getViewModelFactory()Lbr/com/garlebex/roadcardapp/ui/home/HomeViewModelFactory;", 0);
        properties[2] = new r.r.c.p_2(HomeFragment.class, "viewModelFactoryMyProfile",
                "getViewModelFactoryMyProfile()Lbr/com/garlebex/roadcardapp/ui/myprofile/DocumentsViewModelFactory;", 0);
        properties[3] = new r.r.c.p_2(HomeFragment.class, "modelBanner",
                "getModelBanner()Lbr/com/garlebex/roadcardapp/ui/home/BannerModel;", 0);
        delegatedProperties = properties;
    }

    /**
     * Binds each delegated field to its descriptor from delegatedProperties. The two view-model
     * fields instead wrap lambdas that read the matching factory and ask a ViewModelProvider
     * scoped to this fragment.
     */
    public HomeFragment() {
        i.a.a.j0.b<Object> kodeinDelegate = f.a.a.b.F(this);
        kodein = ((i.a.a.j0.c) kodeinDelegate).a(this, delegatedProperties[0]);

        // The empty anonymous subclass keeps HomeViewModelFactory as a real type argument that
        // survives erasure; its a field is what the lookup receives.
        i.a.a.b0<HomeViewModelFactory> factoryType = new i.a.a.b0<HomeViewModelFactory>() {
        };
        viewModelFactory = f.a.a.b.b(this, i.a.a.a.a(factoryType.a), null).a(this, delegatedProperties[1]);
        // On the first lookup under the key, an existing HomeViewModel is reused.
        // Otherwise a new one comes from the factory, replaces whatever was stored under the key,
        // and the displaced entry has b() called on it.
        homeViewModel = n.v.a.a_2.k(() -> {
            HomeViewModelFactory factory = (HomeViewModelFactory) viewModelFactory.getValue();
            // A provider built on this fragment stores the view model in the fragment's own store,
            // so later get calls for the same class return that stored instance rather than a new
            // one.
            androidx.lifecycle.ViewModel viewModel = new androidx.lifecycle.ViewModelProvider(this, factory).get(HomeViewModel.class);
            return (HomeViewModel) viewModel;
        });

        // Same type-token approach as above, here carrying DocumentsViewModelFactory into the
        // lookup bound to descriptor index 2.
        i.a.a.b0<DocumentsViewModelFactory> profileFactoryType = new i.a.a.b0<DocumentsViewModelFactory>() {
        };
        viewModelFactoryMyProfile = f.a.a.b.b(this, i.a.a.a.a(profileFactoryType.a), null)
                .a(this, delegatedProperties[2]);
        // Same lookup as for the home view model, but keyed by DocumentsViewModel's own name, so
        // the two never share a store entry.
        profileViewModel = n.v.a.a_2.k(() -> {
            DocumentsViewModelFactory factory = (DocumentsViewModelFactory) viewModelFactoryMyProfile.getValue();
            androidx.lifecycle.ViewModel viewModel = new androidx.lifecycle.ViewModelProvider(this, factory).get(DocumentsViewModel.class);
            return (DocumentsViewModel) viewModel;
        });

        // Type token for BannerCacheRepository, bound to descriptor index 3 for the modelBanner
        // delegate.
        i.a.a.b0<BannerCacheRepository> bannerType = new i.a.a.b0<BannerCacheRepository>() {
        };
        modelBanner = f.a.a.b.b(this, i.a.a.a.a(bannerType.a), null).a(this, delegatedProperties[3]);
    }

    /**
     * Shows a NewsDetailsFragment in place of whatever fills fragment_container. The transaction
     * is tagged with the class name and pushed under "BACKSTACK", so Back returns to this screen.
     */
    @Override
    public void onNewsSelected(News news) {
        BaseActivity activity = (BaseActivity) requireActivity();
        // Only an exact match with NEWS's value counts as news. Any other type, including null,
        // falls through to TIPS, because Objects.equals(null, value) is false.
        NewsOrTips receivedTypeNews = !Objects.equals(news.getType(), NewsOrTips.NEWS.getValue())
                ? NewsOrTips.TIPS
                : NewsOrTips.NEWS;
        Fragment fragment = new NewsDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("newsArgs", news);
        bundle.putSerializable("newsOrTipsArgs", receivedTypeNews);
        fragment.setArguments(bundle);
        String tag = NewsDetailsFragment.class.getName();
        androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, fragment, tag);
        transaction.addToBackStack("BACKSTACK");
        transaction.commit();
    }

    @Override
    public i.a.a.p_2<?> o() {
        return i.a.a.e.a;
    }

    /**
     * Records the screen view first and only then sets up the screen, so the event is sent even if
     * the setup below fails.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String screenName = getString(R.string.home_screen);
        AnalyticsEvent event = new AnalyticsEvent(screenName);
        // The event is published as Analytics.currentEvent before it is sent. Its "Inicializada"
        // parameter carries the event's own name, which here is the home_screen string.
        Analytics.currentEvent = event;
        event.params = f.b.b.a.a.U(event, "<set-?>");
        event.getParams().put("Inicializada", event.name);
        event.send();
        // Everything in this block runs only for a MainActivity host. An exception is printed and
        // swallowed, so a failure part-way leaves the later steps, such as binding and the
        // first-access update, undone.
        try {
            if (requireActivity() instanceof MainActivity) {
                actionActivity = (MainActivity) requireActivity();
                Context context = requireContext();
                // Must exist before bindViewModel below, which reads its banner expiry.
                lastDownload = new LastDownloadCache(context);
                HomeViewModel viewModel = getHomeViewModel();
                String cpf = PreferencesKt.getLogin(context).getCpf();
                // A missing CPF is sent as an empty string rather than null.
                viewModel.loadDriver(cpf == null ? "" : cpf);
                updateHomeLayout();
                bindViewModel();
                SharedPreferences preferences = PreferencesKt.getPreferences(context);
                String firstAccess = preferences.getString("prefs_first_access", FirstAccessStatus.NONE.toString());
                // An empty value or NONE moves to INCOMPLETE. A missing key also yields the NONE
                // default and so moves too, while COMPLETE or INCOMPLETE stays unchanged.
                if (firstAccess != null
                        && (firstAccess.length() == 0 || firstAccess.equals(FirstAccessStatus.NONE.toString()))) {
                    PreferencesKt.saveFirstAccessStatus(context, FirstAccessStatus.INCOMPLETE.toString());
                }
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * The ids are resolved afresh on every click. With no view, each lookup gives null, and
     * Objects.equals of a non-null v with null is false, so no branch fires until the final else.
     */
    @Override
    public void onClick(View v) {
        View root = getView();
        if (Objects.equals(v, root == null ? null : root.findViewById(R.id.itemLastPutRow))) {
            // The last-put row flips isLoadingStatus, which LastPutInfoObserver watches; the
            // lantelin row flips isLoadingDrivers, watched by LantelinExpandObserver.
            MutableLiveData<Boolean> lastPutExpanded = getHomeViewModel().isLoadingStatus;
            // The expanded flag is inverted in place, and the observer registered on this LiveData
            // in bindViewModel redraws the section.
            Object current = lastPutExpanded.getValue();
            lastPutExpanded.setValue(!(Boolean) current);
        } else if (Objects.equals(v, root == null ? null : root.findViewById(R.id.itemLantelinRow))) {
            MutableLiveData<Boolean> lantelinExpanded = getHomeViewModel().isLoadingDrivers;
            Object current = lantelinExpanded.getValue();
            lantelinExpanded.setValue(!(Boolean) current);
        } else if (Objects.equals(v, root == null ? null : root.findViewById(R.id.seeAllPutsTextView))) {
            MainActivity mainActivity = (MainActivity) requireActivity();
            // On a restricted home the "see all" link does nothing; on every other home type it
            // switches to the financial transactions tab.
            if (!Objects.equals(mainActivity.getHomeType(), HomeType.Restricted.name())) {
                mainActivity.selectTab(new FinancialTransactionsFragment(), R.id.navigation_financial_transactions);
            }
        } else {
            // The registration button exists both under its own id at the root and inside
            // publicHomeLayout, and a tap on either copy opens registration step one.
            boolean completeRegistration =
                    Objects.equals(v, root == null ? null : root.findViewById(R.id.completeRegistrationButton))
                            || Objects.equals(v, (AppCompatButton) (root == null ? null
                            : root.findViewById(R.id.publicHomeLayout))
                            .findViewById(R.id.completeRegistrationButton));
            // Only the registration and notification branches set intent and reach startActivity;
            // every other case acts in place and returns.
            Intent intent;
            if (completeRegistration) {
                intent = new Intent(requireActivity(), RegistrationComplementStepOneActivity.class);
            } else if (Objects.equals(v, root == null ? null : root.findViewById(R.id.notificationIcon))) {
                intent = new Intent(getActivity(), NotificationsActivity.class);
            } else {
                if (Objects.equals(v, root == null ? null : root.findViewById(R.id.expand_send_yout_documents))) {
                    getProfileViewModel().toggleAccountConfigExpanded();
                } else if (Objects.equals(v, root == null ? null : root.findViewById(R.id.textTakeNewSelfie))) {
                    // The second argument is "SKIP_SELFIE" for the RG-only and CNH-only flows and
                    // "NONE" for the flows that include a selfie.
                    actionActivity.startTutorialWithDefault(requireContext(), "SELFIE", "NONE");
                } else if (Objects.equals(v, root == null ? null : root.findViewById(R.id.textTakeNewRg))) {
                    actionActivity.startTutorialWithDefault(requireContext(), "RG", "SKIP_SELFIE");
                } else if (Objects.equals(v, root == null ? null : root.findViewById(R.id.textTakeNewCnh))) {
                    actionActivity.startTutorialWithDefault(requireContext(), "CNH", "SKIP_SELFIE");
                } else if (Objects.equals(v,
                        root == null ? null : root.findViewById(R.id.textTakeNewSelfieAndCnh))) {
                    actionActivity.startTutorialWithDefault(requireContext(), "SELFIE_AND_CNH", "NONE");
                } else if (Objects.equals(v,
                        root == null ? null : root.findViewById(R.id.textTakeNewSelfieAndRg))) {
                    actionActivity.startTutorialWithDefault(requireContext(), "SELFIE_AND_RG", "NONE");
                }
                return;
            }
            startActivity(intent);
        }
    }

    /**
     * Refreshes three things each time the fragment becomes visible: the driver record, the
     * blocked-status check and the notifications. Each uses the stored CPF, with null turned into
     * "". Every getHomeViewModel call returns the same view model, so all results land in one
     * instance.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            FragmentActivity context = requireActivity();
            HomeViewModel driverViewModel = getHomeViewModel();
            String cpf = PreferencesKt.getLogin(context).getCpf();
            driverViewModel.loadDriver(cpf == null ? "" : cpf);
            HomeViewModel statusViewModel = getHomeViewModel();
            String statusCpf = PreferencesKt.getLogin(context).getCpf();
            if (statusCpf == null) {
                statusCpf = "";
            }
            // The request runs asynchronously, and DriverStatusBlockCallback writes the outcome
            // into the view model, which reaches DriverBlockedObserver through driverStatusBlock.
            statusViewModel.driverRepository.getDriverStatusBlock(statusCpf)
                    .enqueue(new DriverStatusBlockCallback(statusViewModel));
            HomeViewModel notificationsViewModel = getHomeViewModel();
            ArrayList<Notification> notifications = PreferencesKt.getNotifications(context);
            String notificationsCpf = PreferencesKt.getLogin(context).getCpf();
            String lastDateSync = PreferencesKt.getLastDateSync(context);
            // Passes the stored notification list and the last sync date, with "" when no date has
            // been stored.
            notificationsViewModel.fetchNotifications(
                    notifications,
                    notificationsCpf == null ? "" : notificationsCpf,
                    lastDateSync != null ? lastDateSync : ""
            );
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Reads the driver JSON saved under "prefs_mid_driver". With no stored value, the "{}" default
     * makes Gson return a MidDriver with unset fields instead of null.
     */
    public final MidDriver getMidDriver() {
        Context context = requireContext();
        String json = context.getSharedPreferences("com.roadcard.android.prefs", 0)
                .getString("prefs_mid_driver", "{}");
        return new Gson().fromJson(json, MidDriver.class);
    }

    /**
     * Chooses the layout from the "homeTypeParam" argument. Missing arguments or an unrecognised
     * value leave every layout as it is. Public, Private and Blocked each delegate to their show
     * method, and Restricted reads the local lantelin table.
     */
    public final void updateHomeLayout() {
        Bundle arguments = getArguments();
        String fragmentType = arguments == null ? null : arguments.getString("homeTypeParam");
        if (Objects.equals(fragmentType, HomeType.Restricted.name())) {
            Context context = getContext();
            if (context != null) {
                DatabaseManager database = new DatabaseManager(new SqliteHelper(context));
                DriverStatus emptyStatus = DriverStatus.Companion.builderEmpty();
                String filterValue = LastDownloadType.LANTELIN.getValue();
                // The SQL filter is built only when the lantelin type value is non-empty;
                // otherwise an empty filter string is passed.
                String filter = filterValue.length() > 0 ? "basic_filter = '" + filterValue + "'" : "";
                // Only the first stored lantelin row is used. With no rows and the driver not
                // blocked, the layout is left as it was.
                ArrayList list = new SqlTable<>("tb_lantelin", null, 2).select(database, "json", emptyStatus, filter);
                DriverStatus lastDownloadDb = !list.isEmpty() ? (DriverStatus) list.get(0) : null;
                // A blocked driver overrides the restricted layout, showing the blocked screen
                // with its dialog whatever the table holds.
                if (!isDriverBlocked()) {
                    if (lastDownloadDb != null) {
                        View root = getView();
                        (root == null ? null : root.findViewById(R.id.restrictHomeLayout)).setVisibility(View.VISIBLE);
                        (root == null ? null : root.findViewById(R.id.publicHomeLayout)).setVisibility(View.GONE);
                        (root == null ? null : root.findViewById(R.id.blockedHomeLayout)).setVisibility(View.GONE);
                        (root == null ? null : root.findViewById(R.id.privateHomeLayout)).setVisibility(View.GONE);
                        String title;
                        String message;
                        String buttonText;
                        kotlin.jvm.functions.Function0<?> state;
                        // The checks run in order and the first match wins, so a record satisfying
                        // several predicates shows only the earliest panel. Each branch reveals
                        // one invalid-picture panel and pairs its dialog text with an action run
                        // on confirm. A record matching none returns early, leaving the restricted
                        // layout visible with no dialog.
                        if (lastDownloadDb.hasSelfieReprovedAndCnhAnaliseOrAproved()) {
                            (root == null ? null : root.findViewById(R.id.layout_picture_selfie_invalid))
                                    .setVisibility(View.VISIBLE);
                            title = getString(R.string.title_invalid_selfie);
                            message = getString(R.string.txt_invalid_picture_selfie);
                            buttonText = getString(R.string.title_take_new_picture);
                            state = new SelfieAction(this, context);
                        } else if (lastDownloadDb.hasSelfieAnaliseOrAprovedAndCnhReproved()) {
                            (root == null ? null : root.findViewById(R.id.layout_picture_cnh_invalid))
                                    .setVisibility(View.VISIBLE);
                            title = getString(R.string.title_invalid_picture_cnh);
                            message = getString(R.string.txt_invalid_picture_cnh);
                            buttonText = getString(R.string.title_take_new_picture);
                            state = new SkipSelfieAction(this, context);
                        } else if (lastDownloadDb.hasSelfieAndCnhReproved()) {
                            (root == null ? null : root.findViewById(R.id.layout_picture_selfie_and_cnh_invalid))
                                    .setVisibility(View.VISIBLE);
                            title = getString(R.string.title_invalid_selfie_and_cnh);
                            message = getString(R.string.txt_invalid_picture_selfie_and_cnh);
                            buttonText = getString(R.string.title_take_new_pictures);
                            state = new SelfieAndCnhAction(this, context);
                        } else if (lastDownloadDb.hasCnhInexistentAndSelfieAnaliseOrAproved()
                                && lastDownloadDb.hasRgInexistentOrReproved()) {
                            (root == null ? null : root.findViewById(R.id.layout_picture_rg_invalid))
                                    .setVisibility(View.VISIBLE);
                            title = getString(R.string.title_invalid_picture_rg);
                            message = getString(R.string.txt_invalid_picture_rg);
                            buttonText = getString(R.string.title_take_new_picture);
                            state = new RgSkipSelfieAction(this, context);
                        } else if (lastDownloadDb.hasCnhInexistentAndSelfieReproved()
                                && lastDownloadDb.hasRgInexistentOrReproved()) {
                            (root == null ? null : root.findViewById(R.id.layout_picture_selfie_and_rg_invalid))
                                    .setVisibility(View.VISIBLE);
                            title = getString(R.string.title_invalid_picture_selfie_and_rg);
                            message = getString(R.string.txt_invalid_picture_selfie_and_rg);
                            buttonText = getString(R.string.title_take_new_pictures);
                            state = new SelfieAndRgAction(this, context);
                        } else if (lastDownloadDb.hasCnhInexistentAndSelfieReproved()
                                && lastDownloadDb.hasRgAnaliseOrAproved()) {
                            (root == null ? null : root.findViewById(R.id.layout_picture_selfie_invalid))
                                    .setVisibility(View.VISIBLE);
                            title = getString(R.string.title_invalid_selfie);
                            message = getString(R.string.txt_invalid_picture_selfie);
                            buttonText = getString(R.string.title_take_new_picture);
                            state = new SelfieNavigationAction(this, context);
                        } else {
                            return;
                        }
                        // Passing null for the icon lets this dialog go without one, unlike the
                        // blocked dialog.
                        showDialog(title, message, buttonText, null, state);
                    }
                } else {
                    showBlockedState(true);
                }
            }
        } else if (Objects.equals(fragmentType, HomeType.Public.name())) {
            showPublicState();
        } else if (Objects.equals(fragmentType, HomeType.Private.name())) {
            showPrivateState();
        } else if (Objects.equals(fragmentType, HomeType.Blocked.name())) {
            showBlockedState(true);
        }
    }

    /**
     * Registers every observer against the view lifecycle, so each one stops with the fragment's
     * view. Each call adds fresh observer instances, so calling it again for the same view would
     * deliver each update twice. It also decides how banners are loaded and attaches this fragment
     * as the click listener.
     */
    public final void bindViewModel() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Context context = getContext();
            if (context != null) {
                getHomeViewModel().done.observe(getViewLifecycleOwner(), new ShowHideObserver(this));
                getHomeViewModel().user.observe(getViewLifecycleOwner(), new UserNameObserver(activity, this));
                getHomeViewModel().banners.observe(getViewLifecycleOwner(), new BannersObserver(this));

                HomeViewModel bannerViewModel = getHomeViewModel();
                String cpf = PreferencesKt.getLogin(activity).getCpf();
                String emptyCpf = "";
                if (cpf == null) {
                    cpf = "";
                }
                LastDownloadCache lastDownload = this.lastDownload;
                // The network is used only once the banner cache has expired; otherwise
                // LoadBannerCacheTask is run for the view model instead.
                if (lastDownload.isExpired(LastDownloadType.BANNER)) {
                    String lastSync = bannerViewModel.lastSyncDate;
                    if (lastSync == null) {
                        lastSync = "";
                    }
                    retrofit2.Call<SyncBannerResponse> call;
                    retrofit2.Callback<SyncBannerResponse> callback;
                    // A stored sync date triggers an incremental syncBanners call, while an empty
                    // date triggers a full fetchBanners call. Each has its own callback.
                    if (lastSync.length() > 0) {
                        BannerService bannerService = bannerViewModel.bannerRepository;
                        String cleanCpf = emptyCpf;
                        if (cpf.length() != 0) {
                            // Strips the formatting characters from the CPF
                            cleanCpf = cpf.replace(".", "").replace("-", "").replace("(", "").replace(")", "")
                                    .replace("/", "").replace(" ", "").replace("*", "");
                        }
                        call = bannerService.syncBanners(cleanCpf, lastSync);
                        callback = new BannerSyncCallback(bannerViewModel);
                    } else {
                        // The full fetch strips the same characters inline. For example,
                        // "123.456.789-09" becomes "12345678909", and an empty CPF stays "".
                        call = bannerViewModel.bannerRepository.fetchBanners(cpf.length() != 0
                                ? cpf.replace(".", "").replace("-", "").replace("(", "").replace(")", "")
                                .replace("/", "").replace(" ", "").replace("*", "")
                                : emptyCpf);
                        callback = new BannerSyncLogCallback(bannerViewModel);
                    }
                    call.enqueue(callback);
                } else {
                    i.c.a.b.a(bannerViewModel, null, new LoadBannerCacheTask(bannerViewModel), 1);
                }

                getHomeViewModel().midDriverData.observe(getViewLifecycleOwner(), new SaveMidDriverCallback(context));
                getHomeViewModel().driverStatusBlock.observe(getViewLifecycleOwner(),
                        new DriverBlockedObserver(context, this));
                getHomeViewModel().notificationsCount.observe(getViewLifecycleOwner(),
                        new NotificationBadgeObserver(this));
                getProfileViewModel().accountConfigExpanded.observe(getViewLifecycleOwner(),
                        new SendDocumentsObserver(this, activity));
                getHomeViewModel().isLoadingDrivers.observe(getViewLifecycleOwner(),
                        new LantelinExpandObserver(this, activity));
                getHomeViewModel().isLoadingStatus.observe(getViewLifecycleOwner(),
                        new LastPutInfoObserver(this, activity));
                getProfileViewModel().documentsByStatus.observe(getViewLifecycleOwner(),
                        new DocumentsObserver(this, activity));
                getHomeViewModel().errorData.observe(getViewLifecycleOwner(), new NetworkErrorObserver(this));
                getHomeViewModel().driverStatus.observe(getViewLifecycleOwner(), new DriverStatusObserver(this));
                getHomeViewModel().transactions.observe(getViewLifecycleOwner(), new TransactionsObserver(this));
            }
        }
        // Making the scroll view focusable in touch mode and giving it focus before its
        // descendants lets it take focus ahead of the child views.
        View root = getView();
        ((ScrollView) (root == null ? null : root.findViewById(R.id.scrollView))).setFocusableInTouchMode(true);
        ((ScrollView) (root == null ? null : root.findViewById(R.id.scrollView)))
                .setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        // An empty transaction hides the last-put panel, since both its date and trip id are
        // empty, so the panel starts hidden.
        bindLastPutInfo(Transaction.Companion.builderEmpty());
        // Every listener is this fragment, and onClick tells the sources apart.
        root = getView();
        ((CustomIconNotification) (root == null ? null : root.findViewById(R.id.notificationIcon)))
                .setOnClickListener(this);
        ((TextView) (root == null ? null : root.findViewById(R.id.seeAllPutsTextView))).setOnClickListener(this);
        ((LinearLayout) (root == null ? null : root.findViewById(R.id.itemLastPutRow))).setOnClickListener(this);
        ((LinearLayout) (root == null ? null : root.findViewById(R.id.itemLantelinRow))).setOnClickListener(this);
        ((AppCompatButton) (root == null ? null : root.findViewById(R.id.completeRegistrationButton)))
                .setOnClickListener(this);
        ((AppCompatButton) (root == null ? null : root.findViewById(R.id.publicHomeLayout))
                .findViewById(R.id.completeRegistrationButton)).setOnClickListener(this);
        ((ConstraintLayout) (root == null ? null : root.findViewById(R.id.expand_send_yout_documents)))
                .setOnClickListener(this);
        ((TextView) (root == null ? null : root.findViewById(R.id.textTakeNewSelfie))).setOnClickListener(this);
        ((TextView) (root == null ? null : root.findViewById(R.id.textTakeNewCnh))).setOnClickListener(this);
        ((TextView) (root == null ? null : root.findViewById(R.id.textTakeNewRg))).setOnClickListener(this);
        ((TextView) (root == null ? null : root.findViewById(R.id.textTakeNewSelfieAndCnh)))
                .setOnClickListener(this);
        ((TextView) (root == null ? null : root.findViewById(R.id.textTakeNewSelfieAndRg)))
                .setOnClickListener(this);
    }

    /**
     * The flag defaults to false when it was never stored.
     */
    public final boolean isDriverBlocked() {
        Context context = requireContext();
        return context.getSharedPreferences("com.roadcard.android.prefs", 0).getBoolean("prefs_driver_blocked", false);
    }

    /**
     * Fills the last-put panel from one transaction. This method can hide the panel when both the
     * date and the trip id are empty, but it never makes it visible again.
     */
    public final void bindLastPutInfo(Transaction transaction) {
        View root = getView();
        if (transaction.getDateStr().length() == 0 && transaction.getIdViagem().length() == 0) {
            LinearLayout lastPutInfoLayout = (LinearLayout) (root == null ? null
                    : root.findViewById(R.id.lastPutInfoLayout));
            if (lastPutInfoLayout != null) {
                lastPutInfoLayout.setVisibility(View.GONE);
            }
        }
        ((TextView) (root == null ? null : root.findViewById(R.id.roadCardHirer))).setText(transaction.getEmpresa());
        TextView lastPutDateTextView = (TextView) (root == null ? null : root.findViewById(R.id.lastPutDateTextView));
        String dateFormat = getString(R.string.last_put_date);
        String dateStr = transaction.getDateStr();
        List<String> parts;
        String formattedDate;
        // A date split on "-" whose first part is longer than two characters and which has exactly
        // three parts is reversed, so a YYYY-MM-DD value becomes DD-MM-YYYY. Any other non-empty
        // value is rebuilt from its first three parts in their original order. An empty date gives
        // "".
        if (dateStr != null && dateStr.length() != 0
                && !(parts = Arrays.asList(dateStr.split("-", -1))).isEmpty()) {
            if (parts.get(0).length() > 2 && parts.size() == 3) {
                formattedDate = parts.get(2) + '-' + parts.get(1) + '-' + parts.get(0);
            } else {
                formattedDate = parts.get(0) + '-' + parts.get(1) + '-' + parts.get(2);
            }
        } else {
            formattedDate = "";
        }
        lastPutDateTextView.setText(String.format(dateFormat, formattedDate));
        String ciotId;
        // A null or zero CIOT shows the plain label instead of a numbered one.
        if (transaction.getCiot() != null && transaction.getCiot() != 0L) {
            ciotId = getString(R.string.ciot_id, transaction.getCiot().toString());
        } else {
            ciotId = getString(R.string.ciot_id_label);
        }
        ((TextView) (root == null ? null : root.findViewById(R.id.lastPutCIOTTextView))).setText(ciotId);
        ((TextView) (root == null ? null : root.findViewById(R.id.lastPutTravelIdTextView)))
                .setText(String.format(getString(R.string.last_put_travel_id), transaction.getIdViagem()));
        ((TextView) (root == null ? null : root.findViewById(R.id.lastPutTTransferTextView)))
                .setText(String.format(getString(R.string.last_put_transfer), transaction.getTipoOperacao()));
        TextView lastPutValueTextView = (TextView) (root == null ? null
                : root.findViewById(R.id.lastPutValueTextView));
        String valueFormat = getString(R.string.last_put_value);
        // Uses Brazilian currency formatting, so 1234.5 is shown in the style R$ 1.234,50.
        String value = NumberFormat.getCurrencyInstance(new Locale("pt", "BR")).format(transaction.getValue());
        lastPutValueTextView.setText(String.format(valueFormat, value));
    }

    /**
     * For a blocked driver, shows only the blocked layout, optionally with a dialog, and turns the
     * digits in the blocked message into tap targets. For a driver who is not blocked, it falls
     * back to the private layout when first access is COMPLETE and to the public layout otherwise.
     */
    public final void showBlockedState(boolean showDialog) {
        if (isDriverBlocked()) {
            View root = getView();
            (root == null ? null : root.findViewById(R.id.blockedHomeLayout)).setVisibility(View.VISIBLE);
            (root == null ? null : root.findViewById(R.id.publicHomeLayout)).setVisibility(View.GONE);
            (root == null ? null : root.findViewById(R.id.restrictHomeLayout)).setVisibility(View.GONE);
            (root == null ? null : root.findViewById(R.id.privateHomeLayout)).setVisibility(View.GONE);
            if (showDialog) {
                showDialog(
                        getString(R.string.title_user_blocked),
                        getString(R.string.txt_user_blocked),
                        getString(R.string.ok_button),
                        R.drawable.ic_user_blocked,
                        () -> {
                            // Nothing here
                            return r.m_2.a;
                        }
                );
            }
            LinkRegistry linkRegistry = new LinkRegistry();
            // Each run of one or more digits in the blocked message becomes a link drawn in the
            // parsed colour.
            Pattern pattern = Pattern.compile("[0-9]+");
            int color = Color.parseColor("#003b65");
            LinkRegistry.SpanClickListener clickListener = new LinkRegistry.SpanClickListener() {
                @Override
                public void onLinkClicked(String url) {
                    // A null string or exactly "24" is ignored. Any other tapped match opens the
                    // dialer via ACTION_DIAL with a fixed number, which prefills the dialer
                    // without placing the call.
                    if (url != null && !url.equals("24")) {
                        Activity activity = actionActivity;
                        Uri uri = Uri.parse("tel:" + "5550100000");
                        activity.startActivity(new Intent("android.intent.action.DIAL", uri));
                    }
                }
            };
            LinkColor linkColor = new LinkColor(color);
            linkRegistry.links.add(linkRegistry.new Link(pattern, linkColor, clickListener));
            View messageRoot = getView();
            TextView userBlockedMessage = (TextView) (messageRoot == null ? null
                    : messageRoot.findViewById(R.id.userBlockedMessage));
            CharSequence text = userBlockedMessage.getText();
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            // Turns every match of each registered pattern into a clickable span
            for (LinkRegistry.Link link : linkRegistry.links) {
                Matcher matcher = link.pattern.matcher(builder);
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    builder.setSpan(linkRegistry.new LinkSpan(link), start, end, 0);
                }
            }
            userBlockedMessage.setText(builder);
            // The text view dispatches taps to clickable spans only when a link movement method is
            // set.
            userBlockedMessage.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            Context context = requireContext();
            String firstAccess = context.getSharedPreferences("com.roadcard.android.prefs", 0)
                    .getString("prefs_first_access", FirstAccessStatus.NONE.toString());
            boolean accessCompleted = firstAccess != null && firstAccess.length() > 0
                    && firstAccess.equals(FirstAccessStatus.COMPLETE.toString());
            if (accessCompleted) {
                showPrivateState();
            } else {
                showPublicState();
            }
        }
    }

    /**
     * Registers the CPF with OneSignal as the external user id and shows only the private layout.
     * A null CPF makes requireNonNull throw, and a blocked driver is redirected to the blocked
     * state with its dialog.
     */
    public final void showPrivateState() {
        if (!isDriverBlocked()) {
            FragmentActivity activity = requireActivity();
            String cpf = PreferencesKt.getLogin(activity).getCpf();
            Objects.requireNonNull(cpf);
            OneSignal.setExternalUserId(cpf, null);
            View root = getView();
            (root == null ? null : root.findViewById(R.id.privateHomeLayout)).setVisibility(View.VISIBLE);
            (root == null ? null : root.findViewById(R.id.restrictHomeLayout)).setVisibility(View.GONE);
            (root == null ? null : root.findViewById(R.id.publicHomeLayout)).setVisibility(View.GONE);
            (root == null ? null : root.findViewById(R.id.blockedHomeLayout)).setVisibility(View.GONE);
            ((TextView) (root != null ? root.findViewById(R.id.lantelinSeeDetails) : null))
                    .setOnClickListener(new LantelinClickListener(this));
        } else {
            showBlockedState(true);
        }
    }

    /**
     * Shows only the public layout and wires news and tips. Documents in processing show the
     * processing panel, and otherwise an incomplete first access shows the create-profile prompt.
     * When first access is COMPLETE and nothing is processing, neither panel's visibility is
     * changed here.
     */
    public final void showPublicState() {
        View root = getView();
        (root == null ? null : root.findViewById(R.id.publicHomeLayout)).setVisibility(View.VISIBLE);
        (root == null ? null : root.findViewById(R.id.blockedHomeLayout)).setVisibility(View.GONE);
        (root == null ? null : root.findViewById(R.id.privateHomeLayout)).setVisibility(View.GONE);
        (root == null ? null : root.findViewById(R.id.restrictHomeLayout)).setVisibility(View.GONE);
        Context context = requireContext();
        String docInProcessing = context.getSharedPreferences("com.roadcard.android.prefs", 0)
                .getString("doc_in_processing", ProcessingStatus.NONE.toString());
        if (docInProcessing != null && docInProcessing.length() > 0
                && docInProcessing.equals(ProcessingStatus.HAS_PROCESSING.toString())) {
            (root == null ? null : root.findViewById(R.id.publicHomeLayout))
                    .findViewById(R.id.layout_complete_your_register).setVisibility(View.GONE);
            (root == null ? null : root.findViewById(R.id.publicHomeLayout))
                    .findViewById(R.id.layout_docs_in_processing).setVisibility(View.VISIBLE);
        } else {
            Context activityContext = requireActivity();
            String firstAccess = activityContext.getSharedPreferences("com.roadcard.android.prefs", 0)
                    .getString("prefs_first_access", FirstAccessStatus.NONE.toString());
            boolean accessCompleted = firstAccess != null && firstAccess.length() > 0
                    && firstAccess.equals(FirstAccessStatus.COMPLETE.toString());
            if (!accessCompleted) {
                (root == null ? null : root.findViewById(R.id.publicHomeLayout))
                        .findViewById(R.id.layout_docs_in_processing).setVisibility(View.GONE);
                (root == null ? null : root.findViewById(R.id.publicHomeLayout))
                        .findViewById(R.id.layout_complete_your_register).setVisibility(View.VISIBLE);
                ((TextView) (root == null ? null : root.findViewById(R.id.publicHomeLayout))
                        .findViewById(R.id.completeRegistrationTitle))
                        .setText("Crie seu perfil");
                ((TextView) (root == null ? null : root.findViewById(R.id.publicHomeLayout))
                        .findViewById(R.id.completeRegistrationMessage))
                        .setText("Crie seu perfil e consulte saldo, extrato e lan\u00e7amentos futuros do seu cart\u00e3o Trovia.");
                ((AppCompatButton) (root == null ? null : root.findViewById(R.id.publicHomeLayout))
                        .findViewById(R.id.completeRegistrationButton))
                        .setText("Criar Perfil");
                ((TextView) (root == null ? null : root.findViewById(R.id.completeRegistrationTitle)))
                        .setText("Crie seu perfil");
                ((TextView) (root == null ? null : root.findViewById(R.id.completeRegistrationMessage)))
                        .setText("Crie seu perfil e consulte saldo, extrato e lan\u00e7amentos futuros do seu cart\u00e3o Trovia.");
                ((AppCompatButton) (root == null ? null : root.findViewById(R.id.completeRegistrationButton)))
                        .setText("Criar Perfil");
            }
        }
        // newsTips is observed by RecentNewsObserver and news by TipsObserver. getNews results go
        // through NewsTipsCallback and getTips results through TipsCallback. Each call of this
        // method registers these observers again.
        getHomeViewModel().newsTips.observe(getViewLifecycleOwner(), new RecentNewsObserver(this));
        getHomeViewModel().news.observe(getViewLifecycleOwner(), new TipsObserver(this));
        HomeViewModel newsViewModel = getHomeViewModel();
        newsViewModel.driverRepository.getNews().enqueue(new NewsTipsCallback(newsViewModel));
        HomeViewModel tipsViewModel = getHomeViewModel();
        tipsViewModel.driverRepository.getTips().enqueue(new TipsCallback(tipsViewModel));
        View listRoot = getView();
        ((TextView) (listRoot == null ? null : listRoot.findViewById(R.id.seeAllNews)))
                .setOnClickListener(new NewsClickListener(this));
        ((TextView) (listRoot != null ? listRoot.findViewById(R.id.seeAllTips) : null))
                .setOnClickListener(new TipsClickListener(this));
    }

    /**
     * Posting to the badge view queues the update on that view's UI thread, so the notification
     * count is redrawn there rather than on the calling thread.
     */
    @Override
    public void onResult(OSNotification notification) {
        FragmentActivity activity = requireActivity();
        View root = getView();
        ((TextView) (root == null ? null : root.findViewById(R.id.circleRedNotification)))
                .post(new NotificationCountlyTask(this, activity, notification));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Returns the container resolved through the kodein delegate, descriptor index 0.
     */
    @Override
    public i.a.a.i_2 j() {
        return (i.a.a.i_2) kodein.getValue();
    }

    @Override
    public i.a.a.u_2 n() {
        return null;
    }

    /**
     * The helper processes the result, and only its onFinished callback reloads the documents. The
     * reload uses the stored MidDriver, the last plate stored under "prefs_lats_plate_used" (""
     * when absent) and the lastDownload cache. Exceptions are printed and swallowed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            new ActivityResultHelper(requireActivity()).onActivityResult(requestCode, resultCode, data,
                    new ActivityResultHelper.ResultCallback() {
                        @Override
                        public void onFinished() {
                            DocumentsViewModel documentsViewModel = getProfileViewModel();
                            MidDriver driver = getMidDriver();
                            Context context = requireActivity();
                            String lastPlate = context.getSharedPreferences("com.roadcard.android.prefs", 0)
                                    .getString("prefs_lats_plate_used", "");
                            documentsViewModel.loadDocuments(driver, lastPlate, lastDownload);
                        }
                    });
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Releases the shared media playback when the fragment is destroyed; onPause below only pauses
     * it, so playback can resume later.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MediaPlaybackManager.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        MediaPlaybackManager.pause();
    }

    /**
     * Shows a single-button alert. Dismissing it does nothing, and only the confirm button runs
     * onConfirm, whose return value is ignored.
     */
    public final void showDialog(String title, String message, String buttonText, Integer iconResId,
                                 kotlin.jvm.functions.Function0<?> onConfirm) {
        AlertDialogHelper.AlertDialogConfig config = new AlertDialogHelper.AlertDialogConfig(title, message, 0, buttonText, "", iconResId,
                false, false);
        Context context = requireContext();
        AlertDialogHelper.show(context, config, new AlertDialogHelper.AlertDialogListener() {
            @Override
            public void onDismiss() {
            }

            @Override
            public void onConfirm() {
                onConfirm.invoke();
            }
        });
    }

    /**
     * The first call runs the constructor lambda, and later calls reuse the value the wrapper
     * holds.
     */
    public final HomeViewModel getHomeViewModel() {
        return (HomeViewModel) homeViewModel.getValue();
    }

    /**
     * Like getHomeViewModel, but resolved through the documents factory lambda.
     */
    public final DocumentsViewModel getProfileViewModel() {
        return (DocumentsViewModel) profileViewModel.getValue();
    }
}

/*
 * Holds the home screen's state as LiveData and starts the network and local loads behind it.
 * loadDriver, fetchNotifications and handleBannersResponse turn Retrofit results into values on
 * user, midDriverData, notificationsCount and banners. Helper classes in this package publish
 * driver status, news tips and transactions into the other fields. Several LiveData hold a HashMap
 * with a single Boolean key that tells observers where the value came from; the network paths
 * shown for banners and driver status use TRUE. markDone is called before a driver lookup starts,
 * and clearDone when it ends, on success or failure.
 */
package app.dashboard.home;

import android.util.Log;

import br.com.garlebex.roadcardapp.data.model.Banner;
import br.com.garlebex.roadcardapp.data.model.DriverStatus;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.data.model.News;
import br.com.garlebex.roadcardapp.data.model.Notification;
import br.com.garlebex.roadcardapp.data.model.Transaction;
import br.com.garlebex.roadcardapp.data.model.User;
import br.com.garlebex.roadcardapp.data.network.response.DriverStatusBlockResponse;
import br.com.garlebex.roadcardapp.data.network.response.NotificationsResponse;
import br.com.garlebex.roadcardapp.data.network.response.SyncBannerResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import androidx.lifecycle.MutableLiveData;

import app.api.repository.BannerService;
import app.api.repository.DriverRepository;
import app.api.repository.NotificationRepository;
import app.api.repository.PaymentService;
import app.financialtransactions.viewmodel.LocalDataStore;
import app.lantelin.TelariscoLocalStore;
import app.ui.base.DriverInfoViewModel;
import app.util.DateValidator;
import app.util.text.DocumentTextKt;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home view model.
 */
public final class HomeViewModel extends DriverInfoViewModel {
    public final MutableLiveData<Boolean> isLoadingStatus;
    public final MutableLiveData<Boolean> isLoadingDrivers;
    public final DriverRepository driverRepository;
    public final BannerService bannerRepository;
    public final NotificationRepository notificationsRepository;
    public final PaymentService financialRepository;
    public final LocalDataStore modelFinancial;
    public final TelariscoLocalStore lantelinModel;
    public final BannerCacheRepository bannerModel;
    /**
     * Starts as {FALSE: empty list} and is replaced by {TRUE: active banners} after a successful
     * sync.
     */
    public final MutableLiveData<HashMap<Boolean, List<Banner>>> banners;
    public final MutableLiveData<User> user;
    public final MutableLiveData<MidDriver> midDriverData;
    public final MutableLiveData<Integer> notificationsCount;
    /**
     * Keyed TRUE for a status from the HTTP callback and FALSE for one loaded from lantelinModel.
     */
    public final MutableLiveData<HashMap<Boolean, DriverStatus>> driverStatus;
    public final MutableLiveData<Throwable> errorData;
    public final MutableLiveData<DriverStatusBlockResponse> driverStatusBlock;
    public final MutableLiveData<List<News>> newsTips;
    public final MutableLiveData<List<News>> news;
    public final MutableLiveData<HashMap<Boolean, List<Transaction>>> transactions;
    /**
     * Last driver returned by loadDriver, or null when the response had no body; it is kept so it
     * can be republished on midDriverData.
     */
    public MidDriver midDriver;
    /**
     * Sync date from the most recent successful banner sync; it stays null until one succeeds.
     */
    public String lastSyncDate;
    /**
     * The most recent notifications request, kept so that the next fetchNotifications call can
     * cancel it.
     */
    public Call<NotificationsResponse> notificationsCall;

    /**
     * Instantiates a new view model with several dependencies.
     *
     * @param driverRepository        the driver repository
     * @param bannerRepository        the banner repository interface
     * @param notificationsRepository notifications api interface
     * @param financialRepository     financial movements API interface
     * @param modelFinancial          financial datastore model
     * @param modelLantelin          lantelin model
     * @param modelBanner             banner model
     */
    public HomeViewModel(DriverRepository driverRepository,
                         BannerService bannerRepository,
                         NotificationRepository notificationsRepository,
                         PaymentService financialRepository,
                         LocalDataStore modelFinancial,
                         TelariscoLocalStore modelLantelin,
                         BannerCacheRepository modelBanner) {
        Intrinsics.checkNotNullParameter(driverRepository, "driverRepository");
        Intrinsics.checkNotNullParameter(bannerRepository, "bannerRepository");
        Intrinsics.checkNotNullParameter(notificationsRepository, "notificationsRepository");
        Intrinsics.checkNotNullParameter(financialRepository, "financialRepository");
        Intrinsics.checkNotNullParameter(modelFinancial, "modelFinancial");
        Intrinsics.checkNotNullParameter(modelLantelin, "modelLantelin");
        Intrinsics.checkNotNullParameter(modelBanner, "modelBanner");
        this.driverRepository = driverRepository;
        this.bannerRepository = bannerRepository;
        this.notificationsRepository = notificationsRepository;
        this.financialRepository = financialRepository;
        this.modelFinancial = modelFinancial;
        this.lantelinModel = modelLantelin;
        this.bannerModel = modelBanner;
        this.banners = new MutableLiveData<>();
        this.user = new MutableLiveData<>();
        this.midDriverData = new MutableLiveData<>();
        this.notificationsCount = new MutableLiveData<>();
        this.isLoadingDrivers = new MutableLiveData<>();
        // Both loading flags start false, so observers get a defined value before any request is
        // made.
        this.isLoadingDrivers.setValue(false);
        this.isLoadingStatus = new MutableLiveData<>();
        this.isLoadingStatus.setValue(false);
        this.driverStatus = new MutableLiveData<>();
        this.errorData = new MutableLiveData<>();
        this.driverStatusBlock = new MutableLiveData<>();
        this.newsTips = new MutableLiveData<>();
        this.news = new MutableLiveData<>();
        this.transactions = new MutableLiveData<>();
        // Seeds banners with a FALSE-keyed empty list, so a banner observer sees an empty,
        // not-yet-synced value instead of null.
        HashMap<Boolean, List<Banner>> initialBanners = new HashMap<>();
        initialBanners.put(false, new ArrayList<>());
        this.banners.setValue(initialBanners);
    }

    /**
     * Loads the driver by the informed CPF into the view model.
     *
     * @param cpf the driver's CPF
     */
    public final void loadDriver(String cpf) {
        Intrinsics.checkNotNullParameter(cpf, "cpf");
        // This markDone is balanced by clearDone in both onResponse and onFailure below.
        this.markDone();
        this.driverRepository.fetchDriver(DocumentTextKt.stripPhoneFormatting(cpf)).enqueue(new Callback<MidDriver>() {
            @Override
            public void onResponse(Call<MidDriver> call, Response<MidDriver> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                HomeViewModel viewModel = HomeViewModel.this;
                // body() is null for an unsuccessful response. In that case midDriver becomes null
                // and user gets an empty first name, so user is updated even on an error status.
                MidDriver driver = response.body();
                viewModel.midDriver = driver;
                String firstName = driver == null ? null : driver.firstName();
                User newUser = new User(firstName == null ? "" : firstName);
                viewModel.user.setValue(newUser);
                HomeViewModel current = HomeViewModel.this;
                current.midDriverData.setValue(current.midDriver);
                HomeViewModel.this.clearDone();
            }

            @Override
            public void onFailure(Call<MidDriver> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // A transport failure only logs and clears the flag, and user and midDriverData
                // keep their earlier values.
                Log.d("StepOne", "Failing during consult driver data", t);
                HomeViewModel.this.clearDone();
            }
        });
    }

    /**
     * Fetches the notifications of the driver within the informed cpf.
     *
     * @param notificationsKept actual ones from repository
     * @param cpf the CPF of the driver
     * @param lastDateSync last date sync to sync just newest ones
     */
    public final void fetchNotifications(ArrayList<Notification> notificationsKept,
                                         String cpf,
                                         String lastDateSync) {
        Intrinsics.checkNotNullParameter(notificationsKept, "notificationsKept");
        Intrinsics.checkNotNullParameter(cpf, "cpf");
        Intrinsics.checkNotNullParameter(lastDateSync, "lastDateSync");
        // The earlier request is cancelled so its reply is not merged. With Retrofit, a cancelled
        // call still reports onFailure, which sets the count to 0.
        if (this.notificationsCall != null) {
            this.notificationsCall.cancel();
        }

        // Removes dots, dashes, parentheses, slashes, spaces and asterisks: "123.456.789-09"
        // becomes "12345678909", and an empty CPF stays empty.
        String withoutFormatting = cpf.length() == 0 ? "" : cpf.replace(".", "").replace("-", "")
                .replace("(", "").replace(")", "").replace("/", "").replace(" ", "").replace("*", "");
        Call<NotificationsResponse> call = this.notificationsRepository.getNotifications(withoutFormatting, lastDateSync);
        this.notificationsCall = call;
        // If getNotifications returns null, no request is sent and notificationsCount keeps its
        // current value.
        if (call != null) {
            call.enqueue(new Callback<NotificationsResponse>() {
                @Override
                public void onResponse(Call<NotificationsResponse> call, Response<NotificationsResponse> response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    // Only a 200 reply with a body updates the list; any other code, or a null
                    // body, sets the count to 0.
                    if (response.code() == 200) {
                        NotificationsResponse body = response.body();
                        if (body != null) {
                            Intrinsics.checkNotNull(body);
                            if (!body.getNotifications().isEmpty()) {
                                // Merges the received notifications into the caller's
                                // notificationsKept list in place and skips any whose id matches
                                // one already there. Example: kept ids 1 and 2 plus received ids 2
                                // and 3 give kept ids 1, 2 and 3.
                                for (Notification notification : body.getNotifications()) {
                                    boolean alreadyKept = false;
                                    for (Notification kept : notificationsKept) {
                                        if (kept.getId() == notification.getId()) {
                                            alreadyKept = true;
                                            break;
                                        }
                                    }
                                    if (!alreadyKept) {
                                        notificationsKept.add(notification);
                                    }
                                }
                                countUnread(HomeViewModel.this, notificationsKept);
                            }
                            // The count is published even when the reply's list is empty, and then
                            // it reflects only the notifications already kept. Example: kept 1
                            // unread and 2 read, plus received 3 unread, gives a count of 2.
                            HomeViewModel viewModel = HomeViewModel.this;
                            viewModel.notificationsCount.setValue(countUnread(viewModel, notificationsKept));
                            return;
                        }
                    }
                    HomeViewModel.this.notificationsCount.setValue(0);
                }

                @Override
                public void onFailure(Call<NotificationsResponse> call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    HomeViewModel.this.notificationsCount.setValue(0);
                }
            });
        }
    }

    /**
     * Adds the transactions in the view model.
     *
     * @param key mutable live data boolean key
     * @param list transaction list
     */
    public final void setTransactions(boolean key, List<Transaction> list) {
        // Each call publishes a fresh single-entry map, which replaces whatever key and list were
        // there before.
        MutableLiveData<HashMap<Boolean, List<Transaction>>> transactions = this.transactions;
        HashMap<Boolean, List<Transaction>> map = new HashMap<>();
        map.put(key, list);
        transactions.setValue(map);
    }

    /**
     * Publishes the banners of a successful sync response that are active at the current date.
     *
     * @param viewModel view model receiving the banners
     * @param response banner sync response
     */
    public static final void handleBannersResponse(HomeViewModel viewModel, Response response) {
        Objects.requireNonNull(viewModel);
        SyncBannerResponse body = (SyncBannerResponse) response.body();
        // A failed response or a missing body leaves banners and lastSyncDate unchanged.
        if (response.isSuccessful() && body != null) {
            ArrayList<Banner> activeBanners = new ArrayList<>();
            for (Banner banner : body.getBanners()) {
                boolean active = false;
                // A banner is kept only when it has a start date that is not after now, and either
                // no end date or an end date that is not before now. A banner without a start date
                // is dropped. Example: a banner starting yesterday and ending tomorrow is kept,
                // one starting tomorrow is dropped, and one that ended yesterday is dropped.
                if (banner.getStartDate() != null) {
                    Date now = new Date();
                    DateValidator dateValidator = DateValidator.INSTANCE;
                    if (!dateValidator.toDate(banner.getStartDate()).after(now)
                            && (banner.getEndDate() == null || !dateValidator.toDate(banner.getEndDate()).before(now))) {
                        active = true;
                    }
                }
                if (active) {
                    activeBanners.add(banner);
                }
            }
            viewModel.lastSyncDate = body.getLastSyncDate();
            HashMap<Boolean, List<Banner>> map = new HashMap<>();
            // Publishing under TRUE replaces the initial FALSE-keyed empty list with the filtered
            // banners, even when that list is empty.
            map.put(Boolean.TRUE, activeBanners);
            viewModel.banners.setValue(map);
        }
    }

    /**
     * Calculates the number of unread notifications.
     *
     * @param viewModel view model
     * @param list notifications to analyze
     * @return number of unread notifications
     */
    public static final int countUnread(HomeViewModel viewModel, List list) {
        Objects.requireNonNull(viewModel);
        // Counts the entries whose getRead is false, and an empty list gives 0. The cast is
        // unchecked, so a non-Notification element throws ClassCastException during the loop.
        int count = 0;
        for (Notification notification : (List<Notification>) list) {
            if (!notification.getRead()) {
                ++count;
            }
        }
        return count;
    }
}

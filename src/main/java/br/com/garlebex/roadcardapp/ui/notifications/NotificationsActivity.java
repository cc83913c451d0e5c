/*
 * Shows a list of notifications: onCreate logs the screen to Analytics, puts the CPF from the
 * stored login and the locally saved notifications into a NotificationsViewModel, then enqueues a
 * repository request using that CPF and the last stored sync date. Results come back through the
 * view model's LiveData fields, each watched by its own observer object that mostly receives this
 * activity. The view model comes from viewModel$delegate, whose initializer needs
 * viewModelFactory, so the constructor assigns that field first. Row clicks reach
 * onNotificationClick, and exitSelectionMode resets the adapter's selection and hides the
 * conclude/cancel bar and the select-all row.
 */
package br.com.garlebex.roadcardapp.ui.notifications;

import android.view.View;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import app.analytics.Analytics;
import app.api.repository.NotificationRepository;
import app.notification.ExcludeConfirmClickListener;
import app.notification.ExcludeModeClickListener;
import app.notification.ExcludeResultObserver;
import app.notification.LoadingStateObserver;
import app.notification.NotificationAnalyticsObserver;
import app.notification.NotificationClickHandler;
import app.notification.NotificationUpdateObserver;
import app.notification.NotificationsAdapter;
import app.notification.NotificationsCallback;
import app.notification.NotificationsListObserver;
import app.notification.NotificationsPersistObserver;
import app.notification.NotificationsSyncObserver;
import app.notification.NotificationsViewModel;
import app.notification.NotificationsViewModelFactory;
import app.notification.SelectionModeClickListener;
import app.ui.base.BaseActivity;
import app.ui.base.DriverInfoViewModel;
import app.util.PreferencesKt;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.Notification;

import f.a.a.b;

import i.a.a.b0;
import i.a.a.l;

import java.util.ArrayList;
import java.util.Objects;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import r.r.c.k;
import r.r.c.p_2;
import r.r.c.u_2;
import r.r.c.v_2;
import r.u.g;

/**
 * The l interface is implemented through j, n and o at the end of the class, and
 * NotificationClickHandler through onNotificationClick.
 */
public final class NotificationsActivity extends BaseActivity implements l, NotificationClickHandler {
    /**
     * Two property descriptors built in the static block: index 0 names kodein, and index 1 names
     * viewModelFactory and is the one handed to the factory lookup in the constructor.
     */
    public static final g<Object>[] delegatedProperties;
    /**
     * exitSelectionMode needs this set and throws UninitializedPropertyAccessException while it is
     * still null.
     */
    public NotificationsAdapter adapter;
    public final r.d kodein;
    public final r.d viewModelFactory;
    /**
     * Wraps NotificationsViewModelInitializer; getViewModel reads the view model through its
     * getValue.
     */
    public final r.d viewModel$delegate;
    public boolean ready;

    static {
        // Built once when the class loads, before any instance exists, because the constructor
        // indexes into this array.
        g[] properties = new g[2];
        p_2 kodeinProperty = new p_2(NotificationsActivity.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0);
        v_2 reflectionFactory = u_2.a;
        Objects.requireNonNull(reflectionFactory);
        properties[0] = kodeinProperty;
        p_2 factoryProperty = new p_2(NotificationsActivity.class, "viewModelFactory",
                "getViewModelFactory()Lbr/com/garlebex/roadcardapp/ui/notifications/NotificationsViewModelFactory;", 0);
        Objects.requireNonNull(reflectionFactory);
        properties[1] = factoryProperty;
        delegatedProperties = properties;
    }

    /**
     * Field order matters: kodein is assigned before the factory lookup receives this activity, so
     * j() has a field to read, and the initializer reads viewModelFactory, so that field is
     * assigned before the initializer is wrapped.
     */
    public NotificationsActivity() {
        g<Object>[] properties = delegatedProperties;
        g<Object> kodeinProperty = properties[0];
        Intrinsics.checkParameterIsNotNull(this, "thisRef");
        kodein = n.v.a.a_2.k(new i.a.a.j0.a(this));
        // The type-reference subclass carries NotificationsViewModelFactory as its type argument,
        // and its a field is what the lookup below receives.
        b0 factoryType = new NotificationsViewModelTypeRef();
        g[] typeProperties = i.a.a.a.a_4;
        Intrinsics.checkParameterIsNotNull(factoryType, "ref");
        viewModelFactory = b.b(this, i.a.a.a.a(factoryType.a), null).a(this, properties[1]);
        final class NotificationsViewModelInitializer extends k<NotificationsViewModel> implements r.r.b.a<NotificationsViewModel> {
            @Override
            public NotificationsViewModel a() {
                NotificationsActivity activity = NotificationsActivity.this;
                // ViewModelProvider calls the factory only when the activity's ViewModelStore has
                // no NotificationsViewModel yet, so repeated calls and a recreation after a
                // configuration change get the same instance.
                ViewModel viewModel = new ViewModelProvider(activity, (NotificationsViewModelFactory) activity.viewModelFactory.getValue())
                        .get(NotificationsViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModel, "of(this, viewModelFactor\u2026onsViewModel::class.java)");
                return (NotificationsViewModel) viewModel;
            }

            public NotificationsViewModelInitializer() {
                super(0);
            }
        }
        viewModel$delegate = n.v.a.a_2.k(new NotificationsViewModelInitializer());
        ready = true;
    }

    /**
     * Every view model use in onCreate goes through this getter, and the cast expects the delegate
     * to yield the initializer's NotificationsViewModel.
     */
    public final NotificationsViewModel getViewModel() {
        return (NotificationsViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_notifications);
        Analytics instance = Analytics.INSTANCE;
        // The same Analytics INSTANCE is attached before it gets the screen name and the event
        // below.
        instance.attach(this);
        String string = getString(R.string.title_notifications);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.title_notifications)");
        instance.setScreenName(string);
        String string2 = getString(R.string.countly_notification_event);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.countly_notification_event)");
        // Recorded on every onCreate, so a rotation that recreates the activity records the event
        // again.
        instance.recordEvent(string2, null);
        String string3 = getString(R.string.countly_read_notification);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.countly_read_notification)");
        Intrinsics.checkNotNullParameter(string3, "<set-?>");
        // Stored in a static field, so the value outlives this activity and is shared with any
        // code reading Analytics.readEventName.
        Analytics.readEventName = string3;
        String string4 = getString(R.string.title_notifications);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.title_notifications)");
        this.setToolbarTitle(string4, false);
        DriverInfoViewModel viewModel = getViewModel();
        String cpf = PreferencesKt.getLogin(this).getCpf();
        // Throws NullPointerException when the stored login has no CPF, so this screen needs a
        // login with a CPF before it opens.
        Intrinsics.checkNotNull(cpf);
        viewModel.setCpf(cpf);
        NotificationsViewModel notificationsViewModel = getViewModel();
        ArrayList<Notification> list = PreferencesKt.getNotifications(this);
        Objects.requireNonNull(notificationsViewModel);
        Intrinsics.checkNotNullParameter(list, "notifications");
        // The saved notifications are placed on the view model before the request is enqueued, so
        // they are there before any response arrives.
        notificationsViewModel.notificationsKepts = list;
        NotificationsViewModel fetchViewModel = getViewModel();
        // Passed unchanged as the request's second argument.
        String lastDateSync = PreferencesKt.getLastDateSync(this);
        // markDone runs on the view model before the request is enqueued.
        fetchViewModel.markDone();
        // The request reads the cpf field of the view model, not the local cpf value used in
        // setCpf above.
        NotificationRepository repository = fetchViewModel.repository;
        String viewModelCpf = fetchViewModel.cpf;
        // The CPF is sent without punctuation, or empty when none is set
        repository.getNotifications((viewModelCpf != null && viewModelCpf.length() != 0 ? 0 : 1) == 0
                ? r.w.e.C(r.w.e.C(r.w.e.C(r.w.e.C(r.w.e.C(r.w.e.C(r.w.e.C(viewModelCpf, ".", "", false, 4), "-", "", false, 4),
                "(", "", false, 4), ")", "", false, 4), "/", "", false, 4), " ", "", false, 4), "*", "", false, 4) : "",
                lastDateSync).enqueue(new NotificationsCallback(fetchViewModel));
        // Each observer is bound to this activity's lifecycle, so it gets values only while the
        // activity is started and is removed on destroy; LiveData hands its latest value to an
        // observer when it becomes active, so a value set before these lines is still delivered.
        getViewModel().notifications.observe(this, new NotificationsListObserver(this));
        getViewModel().readNotification.observe(this, new NotificationUpdateObserver(this));
        getViewModel().notificationsList.observe(this, new NotificationsPersistObserver(this));
        getViewModel().loading.observe(this, new ExcludeResultObserver(this));
        getViewModel().lastSyncDate.observe(this, new NotificationsSyncObserver(this));
        getViewModel().done.observe(this, new LoadingStateObserver(this));
        // One shared INSTANCE serves as the observer here, so it gets no reference to this
        // activity.
        getViewModel().notificationUpdated.observe(this, NotificationAnalyticsObserver.INSTANCE);
        ((ImageView) findViewById(R.id.trashNotifications)).setOnClickListener(new ExcludeModeClickListener(this));
        ((AppCompatButton) findViewById(R.id.btn_conclude)).setText(getString(R.string.exclude));
        ((AppCompatButton) findViewById(R.id.btn_conclude)).setOnClickListener(new ExcludeConfirmClickListener(this));
        ((AppCompatButton) findViewById(R.id.btn_cancel)).setOnClickListener(new SelectionModeClickListener(this));
    }

    /**
     * The adapter's flag and selected items are cleared first; then the bar and select-all row are
     * hidden, and the select-all listener is removed before the box is unchecked, so unchecking it
     * does not fire that listener.
     */
    public final void exitSelectionMode() {
        NotificationsAdapter notificationsAdapter = this.adapter;
        if (notificationsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            // Never reached, because the call above always throws; it only ends the branch for
            // Java.
            throw null;
        }
        notificationsAdapter.selectionMode = false;
        notificationsAdapter.clearSelection();
        ((LinearLayout) findViewById(R.id.layout_buttons_conclude_cancel)).setVisibility(View.GONE);
        ((LinearLayout) findViewById(R.id.select_all_notifications)).setVisibility(View.GONE);
        ((CheckBox) findViewById(R.id.checkbox_select_all)).setOnCheckedChangeListener(null);
        ((CheckBox) findViewById(R.id.checkbox_select_all)).setChecked(false);
    }

    @Override
    public void onNotificationClick(Notification notification) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        // Only hands the item to the view model; no view changes happen here.
        getViewModel().markAsRead(notification);
    }

    @Override
    public i.a.a.i_2 j() {
        // Returns the value held in kodein, cast to i.a.a.i_2.
        return (i.a.a.i_2) this.kodein.getValue();
    }

    @Override
    public i.a.a.u_2 n() {
        // Returns null on every call.
        return null;
    }

    @Override
    public i.a.a.p_2<?> o() {
        i.a.a.e anyContext = i.a.a.e.b;
        // Returns the static field i.a.a.e.a.
        return i.a.a.e.a;
    }
}

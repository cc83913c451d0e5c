/*
 * Runs the driver's profile screen. Each time it starts, it sets the toolbar title, wires click
 * listeners on the expandable sections and buttons, binds view-model observers once, stores the
 * driver CPF in the view model and loads the documents. refreshDocuments loads them from values
 * kept in the app's private shared preferences plus a LastDownloadCache that onStart creates, so
 * onStart must run before any refresh. onActivityResult shows a dialog for request code 5 and
 * passes every other request code to ActivityResultHelper. The view model comes from
 * ViewModelProvider, using the factory held by the viewModelFactory delegate.
 */
package app.menu;

import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.Analytics;
import p.a.a.a.b2.prefs.LastDownloadCache;
import app.ui.base.BaseFragment;
import app.ui.base.DriverInfoViewModel;
import app.ui.dialog.MessageDialog;
import app.text.StringUtilsKt;
import app.util.PreferencesKt;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.MidDriver;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelProvider;

public final class MyProfileFragment extends BaseFragment implements i.a.a.l {

    /**
     * Filled by the static initializer: index 0 describes kodein and index 1 describes
     * viewModelFactory, and the two field initializers read them by those indices.
     */
    public static final r.u.g<Object>[] delegates;

    public final r.d kodein = ((i.a.a.j0.c) f.a.a.b.F(this)).a(this, delegates[0]);
    public final r.d viewModel;
    /**
     * Created in onStart and required by refreshDocuments, which throws while it is still unset.
     */
    public LastDownloadCache lastDownload;
    /**
     * Makes onStart register the LiveData observers only once per fragment instance. onStart runs
     * each time the fragment starts again, and without this flag every run would add another set
     * of observers.
     */
    private boolean observersBound;
    /**
     * Uses delegates[1] and a new MyProfileFactoryRef to obtain the object that
     * ViewModelInitializer casts to DocumentsViewModelFactory.
     */
    public final r.d viewModelFactory = f.a.a.b.b(this, i.a.a.a.a(new MyProfileFactoryRef().a), null).a(this, delegates[1]);

    /**
     * Handed to ActivityResultHelper for request codes other than 5, so that a finished flow
     * reloads the document list.
     */
    public static final class RefreshCallback implements ActivityResultHelper.ResultCallback {

        public final MyProfileFragment fragment;

        public RefreshCallback(MyProfileFragment myProfileFragment) {
            this.fragment = myProfileFragment;
        }

        @Override
        public void onFinished() {
            fragment.refreshDocuments();
        }
    }

    static {
        // Two slots, kodein at 0 and viewModelFactory at 1. Static initialization completes before
        // any instance field initializer indexes this array.
        r.u.g[] properties = new r.u.g[2];
        r.r.c.p_2 kodeinProperty = new r.r.c.p_2(MyProfileFragment.class, "kodein",
                "getKodein()Lorg/kodein/di/Kodein;", 0);
        r.r.c.v_2 reflectionFactory = r.r.c.u_2.a;
        Objects.requireNonNull(reflectionFactory);
        properties[0] = kodeinProperty;
        r.r.c.p_2 factoryProperty = new r.r.c.p_2(MyProfileFragment.class, "viewViewModelFactory",
                "getViewViewModelFactory()Lbr/com/garlebex/roadcardapp/ui/myprofile/MyProfileViewModelFactory;", 0);
        Objects.requireNonNull(reflectionFactory);
        properties[1] = factoryProperty;
        delegates = properties;
    }

    public MyProfileFragment() {
        // Builds the view model on first access with the injected factory
        final class ViewModelInitializer extends r.r.c.k<DocumentsViewModel> implements r.r.b.a<DocumentsViewModel> {
            @Override
            public DocumentsViewModel a() {
                MyProfileFragment origin = MyProfileFragment.this;
                // The provider is scoped to this fragment, so later get calls return the same
                // DocumentsViewModel for the fragment's lifetime; the injected factory creates it
                // only the first time.
                androidx.lifecycle.ViewModel model = new ViewModelProvider(origin, (DocumentsViewModelFactory) origin.viewModelFactory.getValue()).get(DocumentsViewModel.class);
                Intrinsics.checkNotNullExpressionValue(model, "of(this, viewViewModelFa\u2026ileViewModel::class.java)");
                return (DocumentsViewModel) model;
            }

            public ViewModelInitializer() {
                super(0);
            }
        }

        viewModel = n.v.a.a_2.k(new ViewModelInitializer());
    }

    @Override
    public i.a.a.i_2 j() {
        return (i.a.a.i_2) kodein.getValue();
    }

    @Override
    public i.a.a.u_2 n() {
        return null;
    }

    @Override
    public i.a.a.p_2<?> o() {
        i.a.a.e anyContext = i.a.a.e.b;
        return i.a.a.e.a;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        String screenName = getString(R.string.my_profile);
        Intrinsics.checkNotNullExpressionValue(screenName, "getString(R.string.my_profile)");
        Intrinsics.checkNotNullParameter(screenName, "value");
        // The event is named after the localized screen title and becomes Analytics.currentEvent.
        // Its params are replaced by StringUtilsKt.copyToMap's result, given an "Inicializada"
        // entry holding that same name, and sent.
        Analytics.AnalyticsEvent event = new Analytics.AnalyticsEvent(screenName);
        Analytics.currentEvent = event;
        event.params = StringUtilsKt.copyToMap(event, "<set-?>");
        event.getParams().put("Inicializada", event.name);
        event.send();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 5 the messages concern a link. A result of -1 (Activity.RESULT_OK)
        // shows the success dialog, 1 shows the link-failed error, 2 shows the already-linked
        // error, and any other result code shows nothing.
        if (requestCode == 5) {

            String message;

            if (resultCode == -1) {

                MessageDialog messageDialog = new MessageDialog();
                FragmentActivity fragActivity = this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(fragActivity, "requireActivity()");
                message = getString(R.string.link_made_with_success);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.link_made_with_success)");
                MessageDialog.showSuccessMessageOptional$default(messageDialog, fragActivity, message, false, 4, null);

            } else if (resultCode == 1) {
                message = getString(R.string.link_made_with_fail);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.link_made_with_fail)");

                MessageDialog messageDialog = new MessageDialog();
                FragmentActivity fragActivity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(fragActivity, "requireActivity()");
                messageDialog.showError(fragActivity, message);

            } else if (resultCode == 2) {

                message = getString(R.string.already_have_link);

                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.already_have_link)");
                MessageDialog messageDialog = new MessageDialog();
                FragmentActivity fragActivity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(fragActivity, "requireActivity()");
                messageDialog.showError(fragActivity, message);

            }

        } else {
            // A new helper is built around the host activity for each result, and RefreshCallback
            // is its route back to refreshDocuments.
            new ActivityResultHelper(requireActivity()).onActivityResult(requestCode, resultCode, data, new RefreshCallback(this));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        String title = getString(R.string.my_profile);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.my_profile)");
        setToolbarTitle(title);
        final FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");

        // Recreated on every start; the refreshDocuments call at the end of this method depends on
        // it being set here first.
        lastDownload = new LastDownloadCache(requireActivity);

        final MyProfileFragment receiver = this;
        // setOnClickListener replaces any earlier listener, so re-running this on each start does
        // not stack handlers, unlike LiveData.observe, which observersBound guards.
        View view = receiver.getView();
        ((LinearLayout) (view == null ? null : view.findViewById(R.id.expand_update_your_register))).setOnClickListener(new ToggleClickListener(receiver));

        View view2 = receiver.getView();
        ((ConstraintLayout) (view2 == null ? null : view2.findViewById(R.id.expand_send_yout_documents))).setOnClickListener(new ActionClickListener(receiver));

        View view3 = receiver.getView();
        ((ConstraintLayout) (view3 == null ? null : view3.findViewById(R.id.expand_account_configuration))).setOnClickListener(new SendDocumentsClickListener(receiver));
        if (!observersBound) {
            observersBound = true;
            receiver.getViewModel().updateRegisterExpanded.observe(receiver, new UpdateYourRegisterToggleObserver(receiver));
            receiver.getViewModel().accountConfigExpanded.observe(receiver, new SendDocumentsToggleObserver(receiver));
            receiver.getViewModel().sendDocumentsEnabled.observe(receiver, new AccountConfigToggleObserver(receiver));
            receiver.getViewModel().uploadFailed.observe(receiver, new NotificationObserver(receiver));
            receiver.getViewModel().uploadSucceeded.observe(receiver, new CpfObserver(receiver));
            receiver.getViewModel().documentsByStatus.observe(receiver, new DocumentsObserver(receiver));
        }

        View view4 = receiver.getView();
        ((Button) (view4 == null ? null : view4.findViewById(R.id.btn_update_data_register))).setOnClickListener(new UpdateRegisterClickListener(receiver));

        View view5 = receiver.getView();
        ((Button) (view5 == null ? null : view5.findViewById(R.id.btn_reset_password))).setOnClickListener(new NavigateClickListener(receiver));

        View view6 = receiver.getView();
        ((Button) (view6 == null ? null : view6.findViewById(R.id.btn_link_cpf_and_cnpj))).setOnClickListener(new CnpjDialogClickListener(receiver));

        View view7 = receiver.getView();
        ((SwipeRefreshLayout) (view7 == null ? null : view7.findViewById(R.id.refresh))).setOnRefreshListener(new DocumentsRefreshListener(receiver));

        // The DocumentsViewModel from getViewModel is used through its DriverInfoViewModel type to
        // store the CPF.
        DriverInfoViewModel driverInfoViewModel = receiver.getViewModel();
        FragmentActivity activity = receiver.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The stored login must contain a CPF; checkNotNull throws before setCpf is reached
        // otherwise.
        String cpf = PreferencesKt.getLogin(activity).getCpf();
        Intrinsics.checkNotNull(cpf);
        driverInfoViewModel.setCpf(cpf);
        // Called last, once lastDownload and the CPF are in place.
        refreshDocuments();
    }

    /**
     * Reads the stored driver JSON and the last used plate from the private preferences file, then
     * passes them with lastDownload to loadDocuments. With no driver stored, the "{}" default is
     * parsed instead, and a missing plate arrives as an empty string.
     */
    public final void refreshDocuments() {
        DocumentsViewModel documentsViewModel = getViewModel();

        Context context = requireActivity();
        Intrinsics.checkNotNullExpressionValue(context, "requireActivity()");
        Intrinsics.checkNotNullParameter(context, "context");
        String jsonMidDriver = context.getSharedPreferences("com.roadcard.android.prefs", Context.MODE_PRIVATE).getString("prefs_mid_driver", "{}");

        MidDriver midDriver = (MidDriver) StringUtilsKt.fromJsonChecked(jsonMidDriver, MidDriver.class, "Gson().fromJson(this, MidDriver::class.java)");
        context = requireActivity();
        Intrinsics.checkNotNullExpressionValue(context, "requireActivity()");
        Intrinsics.checkNotNullParameter(context, "context");
        String plateUsed = context.getSharedPreferences("com.roadcard.android.prefs", Context.MODE_PRIVATE).getString("prefs_lats_plate_used", "");
        LastDownloadCache lastDownload = this.lastDownload;
        // Throws UninitializedPropertyAccessException if this runs before onStart has created the
        // cache.
        if (lastDownload == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lastDownload");
            throw null;
        }
        documentsViewModel.loadDocuments(midDriver, plateUsed, lastDownload);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_profile;
    }

    /**
     * Casts the value of the viewModel delegate, which the constructor built from
     * ViewModelInitializer.
     */
    public final DocumentsViewModel getViewModel() {
        return (DocumentsViewModel) this.viewModel.getValue();
    }
}

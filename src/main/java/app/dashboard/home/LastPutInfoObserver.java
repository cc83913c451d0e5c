/*
 * Reacts to the Boolean state of the last receipts panel by animating the panel and its arrow, and
 * loads the receipts when the state is true. If the RECEIPTS entry of the last-download cache has
 * expired, the receipts come from the network for the last seven days. Otherwise they come from
 * local storage through LoadReceiptsAsync on a background thread. The HomeFragment and activity
 * captured at construction supply the views, the view model, the login CPF and the cache.
 */
package app.dashboard.home;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.LastDownloadType;
import br.com.garlebex.roadcardapp.data.model.OperationType;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Objects;

import app.text.StringUtilsKt;
import app.util.AnimationEndListener;
import app.util.PreferencesKt;
import app.util.text.DocumentTextKt;
import p.a.a.a.b2.prefs.LastDownloadCache;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import org.jetbrains.anko.AsyncKt;

/**
 * Observes the state of the last receipts panel, updates the arrow view accordingly
 * and loads the receipts when the panel is opened.
 */
public final class LastPutInfoObserver implements Observer {
    public final HomeFragment fragment;
    public final FragmentActivity activity;

    public LastPutInfoObserver(HomeFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        HomeFragment fragment = this.fragment;
        FragmentActivity activity = this.activity;
        Boolean state = (Boolean) value;
        KProperty<Object>[] delegatedProperties = HomeFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        // A null state is ignored, so neither an animation nor a load takes place.
        if (state != null) {
            boolean isLoading = state;
            View root = fragment.getView();
            View infoLayout = root == null ? null : root.findViewById(R.id.lastPutInfoLayout);
            // Both views are looked up on the fragment's current view, and the checks throw if
            // that view is gone.
            Intrinsics.checkNotNullExpressionValue(infoLayout, "lastPutInfoLayout");
            root = fragment.getView();
            View arrowView = root == null ? null : root.findViewById(R.id.lastPutArrowIndicator);
            Intrinsics.checkNotNullExpressionValue(arrowView, "lastPutArrowIndicator");

            ImageView arrowIcon = (ImageView) arrowView;
            Intrinsics.checkNotNullParameter(infoLayout, "view");
            Intrinsics.checkNotNullParameter(arrowIcon, "arrowIcon");
            // 8 is View.GONE, so the open animation runs only when the panel is hidden. A false
            // state starts the slide-out whatever the panel's current visibility.
            if (isLoading && infoLayout.getVisibility() == 8) {
                StringUtilsKt.animateWithListener(StringUtilsKt.rotateAndShow(arrowIcon, 180.0F, infoLayout, 0, 0.0F), 10.0F, 1.0F, null);
            } else if (!isLoading) {
                StringUtilsKt.animateSlide(infoLayout, 0.0F, 0.0F).setListener((new AnimationEndListener(arrowIcon, infoLayout)));
            }

            if (isLoading) {
                HomeViewModel viewModel = fragment.getHomeViewModel();
                String cpf = PreferencesKt.getLogin(activity).getCpf();
                // checkNotNull throws if the stored login has no CPF, so a load needs a login that
                // has a CPF.
                Intrinsics.checkNotNull(cpf);
                LastDownloadCache lastDownload = fragment.lastDownload;
                if (lastDownload == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lastDownload");
                    throw null;
                }
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(cpf, "cpf");
                Intrinsics.checkNotNullParameter(lastDownload, "lastDownload");
                // markDone is set before either load path starts.
                viewModel.markDone();
                // An expired RECEIPTS entry leads to a network request; an entry that has not
                // expired reads the stored transactions instead.
                if (lastDownload.isExpired(LastDownloadType.RECEIPTS)) {
                    GregorianCalendar calendar = new GregorianCalendar();
                    calendar.setTime(new Date());
                    Date today = calendar.getTime();
                    // Field 5 is Calendar.DATE, so this moves the start back seven days. A request
                    // made on the 15th of a month covers the 8th to the 15th, and both dates are
                    // formatted as yyyy-MM-dd.
                    calendar.add(5, -7);

                    String startDate = DateFormat.format("yyyy-MM-dd", calendar.getTime()).toString();
                    String endDate = DateFormat.format("yyyy-MM-dd", today).toString();
                    viewModel.financialRepository.getTransactions(DocumentTextKt.stripPhoneFormatting(cpf), startDate, endDate, OperationType.Companion.getRepresentativeName(null), 0).enqueue(new TransactionsCallback(viewModel));
                } else {
                    AsyncKt.doAsync(viewModel, null, new LoadReceiptsAsync(viewModel));
                }
            } else {
                // Closing the panel hides the no-transactions label, and the lookup tolerates a
                // missing view or label.
                root = fragment.getView();
                TextView textLoadingReceipts = (TextView) (root != null ? root.findViewById(R.id.labelWithoutTransactions) : null);

                if (textLoadingReceipts != null) {
                    textLoadingReceipts.setVisibility(View.GONE);
                }
            }
        }

    }
}

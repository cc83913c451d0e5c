/*
 * Watches a Boolean expanded flag for the lantelin panel. A change animates the info layout and
 * its arrow only when the panel's shown state actually differs. Each true value also loads the
 * driver status through the home view model: by a network request when the stored lantelin
 * download has expired, and through LoadDriverStatusAsync otherwise. Both views are required to be
 * non-null, so the fragment must have a view whenever this fires.
 */
package app.dashboard.home;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import p.a.a.a.b2.prefs.LastDownloadCache;
import app.text.StringUtilsKt;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.LastDownloadType;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.data.model.Phone;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Reacts to the lantelin panel being expanded or collapsed. It animates the panel and its arrow,
 * and on expand it loads the driver status.
 */
public final class LantelinExpandObserver implements Observer {
    /**
     * The activity is used only as the context for reading shared preferences.
     */
    public final FragmentActivity $activity;
    public final HomeFragment fragment;

    public LantelinExpandObserver(HomeFragment homeFragment, FragmentActivity activity) {
        this.fragment = homeFragment;
        this.$activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeFragment homeFragment = this.fragment;
        FragmentActivity activity = this.$activity;
        Boolean bool = (Boolean)obj;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        // A null value is ignored: no animation runs and no status is loaded.
        if (bool != null) {
            boolean expanded = (boolean)bool;
            View view = homeFragment.getView() == null ? null : homeFragment.getView().findViewById(R.id.lantelinInfoLayout);
            // If the fragment has no view, the lookup returns null and this check throws instead
            // of skipping the update.
            Intrinsics.checkNotNullExpressionValue(view, "lantelinInfoLayout");
            ImageView imageView = (ImageView)(homeFragment.getView() == null ? null : homeFragment.getView().findViewById(R.id.lantelinArrowIndicator));
            Intrinsics.checkNotNullExpressionValue(imageView, "lantelinArrowIndicator");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(imageView, "arrowIcon");
            // 8 is View.GONE and 0 is View.VISIBLE. Expanding animates only a hidden panel and
            // collapsing only a shown one, so a repeated true or false does not play the animation
            // again. On expand the arrow turns 180 degrees.
            if (expanded && view.getVisibility() == 8) {
                StringUtilsKt.animateWithListener(StringUtilsKt.rotateAndShow(imageView, 180.0f, view, 0, 0.0f), 10.0f, 1.0f, null);
            } else if (!expanded && view.getVisibility() == 0) {
                StringUtilsKt.setAnimatorListener(imageView, view, StringUtilsKt.animateSlide(view, 0.0f, 0.0f));
            }
            Intrinsics.checkNotNullExpressionValue(bool, "expanded");
            // The status load runs on every true value, even when the panel was already visible
            // and no animation played.
            if (bool.booleanValue()) {
                HomeViewModel viewModel = homeFragment.getHomeViewModel();
                MidDriver midDriver = homeFragment.getMidDriver();
                Intrinsics.checkNotNullParameter(activity, "context");
                // Mode 0 is MODE_PRIVATE. A plate that was never stored reads as the empty string
                // and is still sent.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("com.roadcard.android.prefs", 0);
                String plate = sharedPreferences.getString("prefs_lats_plate_used", "");
                LastDownloadCache lastDownloadCache = homeFragment.lastDownload;
                // lastDownload is a late-initialised fragment field. Reading it before it is set
                // throws here instead of passing null on.
                if (lastDownloadCache == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lastDownload");
                    throw null;
                }
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(midDriver, "midDriver");
                Intrinsics.checkNotNullParameter(lastDownloadCache, "lastDownload");
                // markDone is called before either branch, so it runs whether the status comes
                // from the network or is loaded locally.
                viewModel.markDone();
                // Query the network only when a new download is due, otherwise load the stored status
                if (lastDownloadCache.isExpired(LastDownloadType.LANTELIN)) {
                    // A missing CPF or phone list is replaced with an empty value, so the request
                    // is still sent.
                    String cpf = midDriver.getCpf();
                    if (cpf == null) {
                        cpf = "";
                    }
                    List<Phone> list = midDriver.getPhones();
                    if (list == null) {
                        list = new ArrayList<Phone>();
                    }
                    // getMobilePhone turns the phone list into two strings, which are passed to
                    // the request as separate arguments in the pair's order.
                    Pair<String, String> pair = viewModel.getMobilePhone(list);
                    String firstPhonePart = pair.getFirst();
                    String secondPhonePart = pair.getSecond();
                    // DriverStatusCallback receives the reply asynchronously, so this method
                    // returns before any status arrives.
                    viewModel.driverRepository.getDriverStatus(cpf, firstPhonePart, secondPhonePart, plate).enqueue(new DriverStatusCallback(viewModel));
                } else {
                    i.c.a.b.a(viewModel, null, new LoadDriverStatusAsync(viewModel), 1);
                }
            }
        }
    }
}

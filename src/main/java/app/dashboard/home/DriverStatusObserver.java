/*
 * Renders a driver status delivered by LiveData into the home fragment's views and can persist it.
 * The map's Boolean key selects the path: the status under TRUE is read if that key exists,
 * otherwise the one under FALSE. The registration line and the card section are filled from it,
 * and the photo is loaded either from a URL or from Base64 bytes. Only the TRUE path hands the
 * status to the view model and records the LANTELIN download time.
 */
package app.dashboard.home;

import android.content.Context;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import p.a.a.a.b2.prefs.LastDownloadCache;
import app.util.text.DocumentTextKt;
import app.svg.ImageRequestBuilder;
import app.svg.SvgRequestManager;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.DriverStatus;
import br.com.garlebex.roadcardapp.data.model.LastDownloadType;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class DriverStatusObserver implements Observer {
    public final HomeFragment fragment;

    public DriverStatusObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeFragment homeFragment = this.fragment;
        HashMap map = (HashMap) obj;
        r.u.g<Object>[] delegateProperties = HomeFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // A null map is ignored.
        if (map != null) {
            // A status stored under TRUE is persisted after it is shown
            boolean storeStatus = map.containsKey(Boolean.TRUE);
            // The primitive flag is boxed back into a key. For {FALSE: s}, s is read and not
            // stored. For {TRUE: a, FALSE: b}, a is read and stored.
            DriverStatus driverStatus = (DriverStatus) map.get(storeStatus);
            if (driverStatus != null) {
                // Every getView() result is dereferenced through a cast findViewById. The observer
                // therefore relies on the fragment's view existing when it fires; otherwise a
                // NullPointerException is thrown.
                View view = homeFragment.getView();
                ((TextView) (view == null ? null : view.findViewById(R.id.registerSituationTextView))).setText(homeFragment.getString(R.string.register_situation_number, driverStatus.getProfileStatus()));
                // This hiding can be undone below. A card with a non-empty status but no expiry is
                // made visible again, with only its expiry text hidden.
                if (driverStatus.getDriverLantelinCard().getValidade() == null) {
                    View view2 = homeFragment.getView();
                    (view2 == null ? null : view2.findViewById(R.id.lantelinCard)).setVisibility(View.GONE);
                }
                String status = driverStatus.getDriverLantelinCard().getStatus();
                // A null or empty status swaps the card for the "without card" layout, and nothing
                // else on the card is filled.
                if (status == null || status.length() == 0) {
                    View view3 = homeFragment.getView();
                    (view3 == null ? null : view3.findViewById(R.id.lantelinCard)).setVisibility(View.GONE);
                    View view4 = homeFragment.getView();
                    ((LinearLayout) (view4 == null ? null : view4.findViewById(R.id.lantelinWithoutCard))).setVisibility(View.VISIBLE);
                } else {
                    DriverStatus.DriverLantelinCard lantelinCard = driverStatus.getDriverLantelinCard();
                    // The DATA disk-cache strategy applies to both photo branches.
                    com.bumptech.glide.load.engine.DiskCacheStrategy cacheStrategy = com.bumptech.glide.load.engine.DiskCacheStrategy.DATA;
                    View view5 = homeFragment.getView();
                    (view5 == null ? null : view5.findViewById(R.id.lantelinCard)).setVisibility(View.VISIBLE);
                    View view6 = homeFragment.getView();
                    ((LinearLayout) (view6 == null ? null : view6.findViewById(R.id.lantelinWithoutCard))).setVisibility(View.GONE);
                    String nome = lantelinCard.getNome();
                    View view7 = homeFragment.getView();
                    ((TextView) (view7 == null ? null : view7.findViewById(R.id.lantelinCardDriverName))).setText(nome);
                    String formatCpf = DocumentTextKt.formatCpf(lantelinCard.getCpf());
                    View view8 = homeFragment.getView();
                    ((TextView) (view8 == null ? null : view8.findViewById(R.id.lantelinCardNumberName))).setText(formatCpf);
                    String text = lantelinCard.getText();
                    View view9 = homeFragment.getView();
                    ((TextView) (view9 == null ? null : view9.findViewById(R.id.txtCardText))).setText(text);
                    String validade = lantelinCard.getValidade();
                    if (validade == null || validade.length() == 0) {
                        View view10 = homeFragment.getView();
                        ((TextView) (view10 == null ? null : view10.findViewById(R.id.lantelinExpireDate))).setVisibility(View.GONE);
                    } else {
                        // The expiry value is passed with a yyyy-MM-dd parser and the dd/MM/yyyy
                        // pattern, and the helper's result fills the lantelin_card_expire string.
                        View view11 = homeFragment.getView();
                        TextView expireDateView = (TextView) (view11 == null ? null : view11.findViewById(R.id.lantelinExpireDate));
                        Intrinsics.checkNotNull(validade);
                        Intrinsics.checkNotNullParameter(validade, "date");
                        expireDateView.setText(homeFragment.getString(R.string.lantelin_card_expire, f.b.b.a.a.J(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()), validade, "dd/MM/yyyy", "format.format(dateFormat)")));
                    }
                    String foto = lantelinCard.getFoto();
                    // A null or empty photo leaves driverImage untouched.
                    if (foto != null && foto.length() > 0) {
                        // The photo is either a URL or a Base64 encoded image
                        if (r.w.e.b(foto, "http", false, 2)) {
                            Context context = homeFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                            View view12 = homeFragment.getView();
                            ImageView imageView = (ImageView) (view12 == null ? null : view12.findViewById(R.id.driverImage));
                            Intrinsics.checkNotNullParameter(context, "context");
                            // With no driverImage view, no load is started.
                            if (imageView != null) {
                                ImageRequestBuilder requestBuilder = ((ImageRequestBuilder) ((SvgRequestManager) f.c.a.c.d(context)).k().M(foto)).S(cacheStrategy);
                                androidx.swiperefreshlayout.widget.CircularProgressDrawable progressDrawable = f.b.b.a.a.h0(context, "context", context);
                                // The progress drawable gets a stroke width of 5 and a centre
                                // radius of 30. invalidateSelf redraws it after the stroke
                                // changes.
                                float strokeWidth = 5.0F;
                                progressDrawable.setStrokeWidth(strokeWidth);
                                progressDrawable.invalidateSelf();
                                progressDrawable.setCenterRadius(30.0F);
                                f.b.b.a.a.a0(progressDrawable, requestBuilder, progressDrawable, R.drawable.ic_placeholder_image_default, imageView);
                            }
                        } else {
                            Context context = homeFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                            View view13 = homeFragment.getView();
                            ImageView imageView = (ImageView) (view13 == null ? null : view13.findViewById(R.id.driverImage));
                            Intrinsics.checkNotNullParameter(context, "context");
                            Intrinsics.checkNotNullParameter(foto, "imageBytes");
                            if (imageView != null) {
                                // Flag 0 is Base64.DEFAULT. Malformed Base64 makes decode throw
                                // IllegalArgumentException, which is not caught here.
                                byte[] decode = Base64.decode(foto, 0);
                                ImageRequestBuilder requestBuilder = ((ImageRequestBuilder) ((SvgRequestManager) f.c.a.c.d(context)).k().N(decode)).S(cacheStrategy);
                                androidx.swiperefreshlayout.widget.CircularProgressDrawable progressDrawable = f.b.b.a.a.h0(context, "context", context);
                                float strokeWidth = 5.0F;
                                progressDrawable.setStrokeWidth(strokeWidth);
                                progressDrawable.invalidateSelf();
                                progressDrawable.setCenterRadius(30.0F);
                                f.b.b.a.a.a0(progressDrawable, requestBuilder, progressDrawable, R.drawable.ic_placeholder_image_default, imageView);
                            }
                        }
                    }
                }
                // Only a TRUE-keyed status reaches the view model and stamps the LANTELIN
                // download time. A FALSE-keyed status is display only.
                if (storeStatus) {
                    HomeViewModel homeViewModel = homeFragment.getHomeViewModel();
                    LastDownloadCache cache = homeFragment.lastDownload;
                    // lastDownload is a late-initialised property. If it is unset, this throws
                    // UninitializedPropertyAccessException, so the following throw is never
                    // reached.
                    if (cache == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("lastDownload");
                        throw null;
                    }
                    // The view model must be non-null before its lantelinModel is used.
                    Objects.requireNonNull(homeViewModel);
                    Intrinsics.checkNotNullParameter(driverStatus, "driverStatus");
                    Intrinsics.checkNotNullParameter(cache, "lastDownload");
                    // The status is stored before the download time is recorded.
                    homeViewModel.lantelinModel.saveStatus(driverStatus);
                    cache.markDownloaded(LastDownloadType.LANTELIN);
                }
            }
        }
    }
}

/*
 * Draws a driver status map posted to statusLiveData onto the lantelin screen: the profile
 * situation and its message, which content block is visible, and the card's name, document, text,
 * expiry and photo. The map carries one entry, and its key tells a server status (true) from a
 * locally stored one (false). Only the server case is saved to TelariscoLocalStore and marked in
 * LastDownloadCache, and the local fallback path later reads that saved row. Every view lookup
 * goes through fragment.getView() again, so the fragment's view must exist when a value arrives.
 */
package app.lantelin;

import app.util.text.DocumentTextKt;
import android.app.Activity;
import android.content.Context;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.DriverStatus;
import br.com.garlebex.roadcardapp.data.model.LastDownloadType;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import androidx.lifecycle.Observer;

import p.a.a.a.b2.prefs.LastDownloadCache;
import app.svg.ImageRequestBuilder;
import app.svg.SvgRequestManager;
import app.text.StringUtilsKt;

import kotlin.jvm.internal.Intrinsics;
import r.u.g;

/**
 * Observes driver status updates and shows them on the lantelin card.
 */
public final class TelariscoStatusObserver implements Observer {
    /**
     * The fragment supplies the views, the strings, the view model and the lastDownload cache used
     * on each update.
     */
    public final LantelinFragment fragment;

    public TelariscoStatusObserver(LantelinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        LantelinFragment fragment = this.fragment;
        HashMap statusMap = (HashMap) value;
        g<Object>[] propertyDelegates = null;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (statusMap == null) {
            return;
        }
        // The TRUE key marks a status from the server, FALSE one from the local store
        boolean isRemote = statusMap.containsKey(true);
        // For example, the fallback map {false: status} gives isRemote false, so get(false)
        // returns the stored status. A null status, from an empty store or a body-less server
        // response, returns here before any view is touched, and the screen keeps its previous
        // content.
        DriverStatus status = (DriverStatus) statusMap.get(isRemote);
        if (status == null) {
            return;
        }
        // profileStatus has hashCode() called on it without a check, so a status reaching this
        // point must carry a non-null profile status.
        String profileStatus = status.getProfileStatus();
        View messageParentView = fragment.getView();
        View messageTextParentView = messageParentView == null ? null : messageParentView.findViewById(R.id.registerSituationTextView);
        ((TextView) messageTextParentView).setText(fragment.getString(R.string.register_situation_number, profileStatus));
        View messageTextView = fragment.getView();
        TextView messageText = (TextView) (messageTextView == null ? null : messageTextView.findViewById(R.id.messageRegisterSituationTextView));
        // The hash test narrows the value to one candidate and equals confirms it. PENDENTE gives
        // pending_message, ATIVO gives active_message and INATIVO gives inactive_message. Any
        // other text, including one whose hash matches but whose text differs, gives call_message.
        // Each branch also requires getActivity() to be non-null and throws when the fragment is
        // detached.
        int hashCode = profileStatus.hashCode();
        Activity activity;
        int stringId;
        if (hashCode != -1636030038) {
            if (hashCode != 62604207) {
                if (hashCode != 1097124293) {
                    activity = fragment.getActivity();
                    Intrinsics.checkNotNull(activity);
                    stringId = R.string.call_message;
                }
                else if (profileStatus.equals("PENDENTE")) {
                    activity = fragment.getActivity();
                    Intrinsics.checkNotNull(activity);
                    stringId = R.string.pending_message;
                }
                else {
                    activity = fragment.getActivity();
                    Intrinsics.checkNotNull(activity);
                    stringId = R.string.call_message;
                }
            }
            else if (profileStatus.equals("ATIVO")) {
                activity = fragment.getActivity();
                Intrinsics.checkNotNull(activity);
                stringId = R.string.active_message;
            }
            else {
                activity = fragment.getActivity();
                Intrinsics.checkNotNull(activity);
                stringId = R.string.call_message;
            }
        }
        else if (profileStatus.equals("INATIVO")) {
            activity = fragment.getActivity();
            Intrinsics.checkNotNull(activity);
            stringId = R.string.inactive_message;
        }
        else {
            activity = fragment.getActivity();
            Intrinsics.checkNotNull(activity);
            stringId = R.string.call_message;
        }
        messageText.setText(activity.getString(stringId));
        String telariscoStatus = status.getDriverLantelinCard().getStatus();
        // visibility is true when the card status is null or empty, and that case shows the
        // expiredOrNotRegisteredLantelin block and hides the call center bar. A non-empty status
        // shows lantelinMainContent and the call center bar. Each branch only makes its own block
        // visible and leaves the other block's visibility as it was.
        boolean visibility = telariscoStatus == null || telariscoStatus.length() == 0;
        if (!visibility) {
            View callCenterLayoutParentView = fragment.getView();
            (callCenterLayoutParentView == null ? null : callCenterLayoutParentView.findViewById(R.id.lantelinMainContent)).setVisibility(View.VISIBLE);
            View callCenterLayout = fragment.getView();
            (callCenterLayout == null ? null : callCenterLayout.findViewById(R.id.bottomCallCenterLayout)).setVisibility(View.VISIBLE);
        }
        else {
            View contentParentView = fragment.getView();
            (contentParentView == null ? null : contentParentView.findViewById(R.id.expiredOrNotRegisteredLantelin)).setVisibility(View.VISIBLE);
            View callCenterLayout = fragment.getView();
            (callCenterLayout == null ? null : callCenterLayout.findViewById(R.id.bottomCallCenterLayout)).setVisibility(View.GONE);
        }
        // getDriverLantelinCard() is used without a null check here and at the status read above,
        // so a non-null card is required.
        DriverStatus.DriverLantelinCard driverCard = status.getDriverLantelinCard();
        // Glide's DATA strategy caches the retrieved source data on disk. Both photo branches
        // below use this strategy.
        com.bumptech.glide.load.engine.DiskCacheStrategy cacheStrategy = com.bumptech.glide.load.engine.DiskCacheStrategy.DATA;
        String driverCardName = driverCard.getNome();
        View driverParentView = fragment.getView();
        ((TextView) (driverParentView == null ? null : driverParentView.findViewById(R.id.driverNameTextView))).setText(driverCardName);
        View parentCardDriverName = fragment.getView();
        ((TextView) (parentCardDriverName == null ? null : parentCardDriverName.findViewById(R.id.lantelinCardDriverName))).setText(driverCardName);
        View parentCardId = fragment.getView();
        ((TextView) (parentCardId == null ? null : parentCardId.findViewById(R.id.lantelinCardNumberName))).setText(DocumentTextKt.formatCpf(driverCard.getCpf()));
        View parentCardText = fragment.getView();
        ((TextView) (parentCardText == null ? null : parentCardText.findViewById(R.id.txtCardText))).setText(driverCard.getText());
        String cardExpire = driverCard.getValidade();
        // With an expiry string present, both expiry views are filled from f.b.b.a.a.J, which
        // receives the yyyy-MM-dd format, the raw string and the pattern dd/MM/yyyy. A null or
        // empty expiry hides both views instead.
        if (!(cardExpire == null || cardExpire.length() == 0)) {
            View expireDateView = fragment.getView();
            TextView expireDate = (TextView) (expireDateView == null ? null : expireDateView.findViewById(R.id.expireDateTextView));
            // The format uses the device's default locale, and each of the two expiry views builds
            // its own format instance.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Intrinsics.checkNotNullParameter(cardExpire, "date");
            expireDate.setText(fragment.getString(R.string.lantelin_card_expire_date, f.b.b.a.a.J(dateFormat, cardExpire, "dd/MM/yyyy", "format.format(dateFormat)")));
            View parentExpireDate = fragment.getView();
            TextView driverExpireDate = (TextView) (parentExpireDate == null ? null : parentExpireDate.findViewById(R.id.lantelinExpireDate));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Intrinsics.checkNotNullParameter(cardExpire, "date");
            driverExpireDate.setText(fragment.getString(R.string.lantelin_card_expire, f.b.b.a.a.J(simpleDateFormat, cardExpire, "dd/MM/yyyy", "format.format(dateFormat)")));
        }
        else {
            View parentExpireDate = fragment.getView();
            (parentExpireDate == null ? null : parentExpireDate.findViewById(R.id.expireDateTextView)).setVisibility(View.GONE);
            View driverExpireDate = fragment.getView();
            (driverExpireDate == null ? null : driverExpireDate.findViewById(R.id.lantelinExpireDate)).setVisibility(View.GONE);
        }
        String cardImage = driverCard.getFoto();
        // A null or empty photo leaves driverImage untouched. Otherwise the result of the check
        // against "http" picks the source: a true result passes the string itself to the request,
        // and a false result decodes it from Base64 first.
        if (cardImage != null && cardImage.length() > 0) {
            boolean startsWith = r.w.e.b(cardImage, "http", false, 2);
            if (startsWith) {
                Context context = fragment.getContext();
                Intrinsics.checkNotNull(context);
                Intrinsics.checkNotNullExpressionValue(context, "context!!");
                View imageParentView = fragment.getView();
                ImageView driverImageView = (ImageView) (imageParentView == null ? null : imageParentView.findViewById(R.id.driverImage));
                Intrinsics.checkNotNullParameter(context, "context");
                // A missing image view skips the load silently, with no exception.
                if (driverImageView != null) {
                    ImageRequestBuilder request = ((ImageRequestBuilder) ((SvgRequestManager) f.c.a.c.d(context)).k().M(cardImage)).S(cacheStrategy);
                    // Both branches build the same progress drawable, with stroke 5 and centre
                    // radius 30. They hand it with ic_placeholder_image_default and the image view
                    // to f.b.b.a.a.a0, and only the image source differs between them.
                    androidx.swiperefreshlayout.widget.CircularProgressDrawable progressDrawable = f.b.b.a.a.h0(context, "context", context);
                    progressDrawable.setStrokeWidth(5.0F);
                    progressDrawable.invalidateSelf();
                    progressDrawable.setCenterRadius(30.0F);
                    f.b.b.a.a.a0(progressDrawable, request, progressDrawable, R.drawable.ic_placeholder_image_default, driverImageView);
                }
            }
            else {
                Context context = fragment.getContext();
                Intrinsics.checkNotNull(context);
                Intrinsics.checkNotNullExpressionValue(context, "context!!");
                View imageParentView = fragment.getView();
                ImageView driverImageView = (ImageView) (imageParentView == null ? null : imageParentView.findViewById(R.id.driverImage));
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(cardImage, "imageBytes");
                if (driverImageView != null) {
                    // Not a URL: the photo comes as Base64 image bytes
                    byte[] imageBytes = Base64.decode(cardImage, 0);
                    ImageRequestBuilder request = ((ImageRequestBuilder) ((SvgRequestManager) f.c.a.c.d(context)).k().N(imageBytes)).S(cacheStrategy);
                    androidx.swiperefreshlayout.widget.CircularProgressDrawable progressDrawable = f.b.b.a.a.h0(context, "context", context);
                    progressDrawable.setStrokeWidth(5.0F);
                    progressDrawable.invalidateSelf();
                    progressDrawable.setCenterRadius(30.0F);
                    f.b.b.a.a.a0(progressDrawable, request, progressDrawable, R.drawable.ic_placeholder_image_default, driverImageView);
                }
            }
        }
        // Only a status from the server is written to the store and marks LANTELIN as downloaded;
        // local fallback data is shown but never written back.
        if (isRemote) {
            TelariscoViewModel viewModel = fragment.getViewModel();
            // lastDownload must be set on the fragment before a server status arrives; otherwise
            // the uninitialized-property exception is thrown here.
            LastDownloadCache lastDownload = fragment.lastDownload;
            if (lastDownload == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lastDownload");
                throw null;
            }
            // A null view model from getViewModel() throws here, before anything is saved.
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(status, "driverStatus");
            Intrinsics.checkNotNullParameter(lastDownload, "lastDownload");
            // saveStatus runs before markDownloaded, so if the save throws, LANTELIN is not marked
            // as downloaded for a status that was never stored.
            viewModel.model.saveStatus(status);
            lastDownload.markDownloaded(LastDownloadType.LANTELIN);
        }
    }
}

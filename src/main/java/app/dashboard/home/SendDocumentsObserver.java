/*
 * Reacts to the Boolean state of the send-documents panel by animating the panel and its arrow.
 * When the state is true and the panel is visible, it starts a documents load. The fragment first
 * shows its loading indicator, and the load then goes through the fragment's documents view model.
 * It uses the fragment's MidDriver, the last plate stored in shared preferences and the fragment's
 * last-download cache.
 */
package app.dashboard.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.MidDriver;

import app.menu.DocumentsViewModel;
import p.a.a.a.b2.prefs.LastDownloadCache;
import app.text.StringUtilsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Observes the state of the send documents panel, updates the arrow view accordingly
 * and loads the documents when the panel is shown.
 */
public final class SendDocumentsObserver implements Observer {
    public final HomeFragment fragment;
    public final FragmentActivity activity;

    public SendDocumentsObserver(HomeFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        HomeFragment fragment = this.fragment;
        Context context = this.activity;
        Boolean state = (Boolean) value;
        KProperty<Object>[] delegatedProperties = HomeFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(context, "$activity");
        // A null state is ignored.
        if (state != null) {
            boolean isLoading = state;
            View root = fragment.getView();
            View container = root == null ? null : root.findViewById(R.id.container_send_your_documents);
            Intrinsics.checkNotNullExpressionValue(container, "container_send_your_documents");
            root = fragment.getView();
            View arrowView = root == null ? null : root.findViewById(R.id.expand_send_yout_documents_icon);
            Intrinsics.checkNotNullExpressionValue(arrowView, "expand_send_yout_documents_icon");

            ImageView arrowIcon = (ImageView) arrowView;
            Intrinsics.checkNotNullParameter(container, "view");
            Intrinsics.checkNotNullParameter(arrowIcon, "arrowIcon");
            // 8 is View.GONE and 0 is View.VISIBLE. The panel animates open only when hidden and
            // closed only when visible, so a repeated value of the same state does not replay the
            // animation.
            if (isLoading && container.getVisibility() == 8) {
                StringUtilsKt.animateWithListener(StringUtilsKt.rotateAndShow(arrowIcon, 180.0F, container, 0, 0.0F), 10.0F, 1.0F, null);
            } else if (!isLoading && container.getVisibility() == 0) {
                StringUtilsKt.setAnimatorListener(arrowIcon, container, StringUtilsKt.animateSlide(container, 0.0F, 0.0F));
            }

            if (isLoading) {
                root = fragment.getView();
                // Visibility is read again after the open animation has started, and the load runs
                // only if the container reports VISIBLE (0). The cast throws if the fragment's
                // view is gone.
                boolean visible = ((LinearLayout) (root == null ? null : root.findViewById(R.id.container_send_your_documents))).getVisibility() == 0;
                if (visible) {
                    fragment.showLoading();
                    DocumentsViewModel documentsViewModel = fragment.getProfileViewModel();
                    MidDriver driver = fragment.getMidDriver();
                    Intrinsics.checkNotNullParameter(context, "context");
                    // The stored last plate defaults to an empty string when none was saved.
                    String lastPlate = context.getSharedPreferences("com.roadcard.android.prefs", 0).getString("prefs_lats_plate_used", "");
                    LastDownloadCache lastDownload = fragment.lastDownload;
                    // An uninitialised lastDownload throws before loadDocuments is reached, after
                    // showLoading has already run.
                    if (lastDownload == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("lastDownload");
                        throw null;
                    }
                    documentsViewModel.loadDocuments(driver, lastPlate, lastDownload);
                }
            }
        }

    }
}

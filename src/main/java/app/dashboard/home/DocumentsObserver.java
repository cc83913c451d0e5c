/*
 * Renders a documents result on the home screen and, when the result came under the TRUE key,
 * saves it. onChanged receives a HashMap keyed by Boolean and takes the list under TRUE if there
 * is one, otherwise the one under FALSE. It shows that list in the send-documents RecyclerView as
 * a three-column grid and shows a toast when DocumentsView.Companion.allNone accepts the list. It
 * then posts PostRefreshRunnable on the list, so goBackToActivity runs after the work already
 * queued there. If there is no list, all of this is skipped and goBackToActivity is called at
 * once.
 */
package app.dashboard.home;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.DocumentsView;
import br.com.garlebex.roadcardapp.data.model.LastDownloadType;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.menu.DocumentsViewModel;
import app.menu.SendDocumentsAdapter;
import p.a.a.a.b2.prefs.LastDownloadCache;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Observes documents and shows when fetched.
 */
public final class DocumentsObserver implements Observer {
    public final HomeFragment fragment;
    public final FragmentActivity activity;

    public DocumentsObserver(HomeFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        HomeFragment fragment = this.fragment;
        FragmentActivity activity = this.activity;
        HashMap map = (HashMap) value;
        KProperty<Object>[] delegatedProperties = HomeFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        // The map key acts as a flag: a TRUE entry wins over a FALSE one, and the same flag later
        // decides whether the list is saved. Example: {TRUE: list} gives fetched true and that
        // list, {FALSE: list} gives fetched false and that list, and an empty map gives null.
        boolean fetched = map.containsKey(Boolean.TRUE);
        List documents = (List) map.get(fetched);
        if (documents != null) {
            View root = fragment.getView();
            // With no fragment view, found is null and the check on the next line throws, so this
            // observer has to fire while the view exists.
            View found = root == null ? null : root.findViewById(R.id.send_documents_recyclerview);
            Intrinsics.checkNotNullExpressionValue(found, "send_documents_recyclerview");
            RecyclerView list = (RecyclerView) found;
            list.setAdapter(new SendDocumentsAdapter(documents));
            list.setLayoutManager(new GridLayoutManager(activity, 3));
            if (DocumentsView.Companion.allNone(documents)) {
                Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.without_documents_status), Toast.LENGTH_SHORT).show();
            }

            // Only a TRUE-keyed list is stored through the documents model and recorded in the
            // last-download cache, so a FALSE-keyed list is shown without being saved again.
            if (fetched) {
                DocumentsViewModel documentsViewModel = fragment.getProfileViewModel();
                LastDownloadCache lastDownload = fragment.lastDownload;
                // lastDownload is a late-initialised field, and reading it before it is set throws
                // UninitializedPropertyAccessException.
                if (lastDownload == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lastDownload");
                    throw null;
                }
                Objects.requireNonNull(documentsViewModel);
                Intrinsics.checkNotNullParameter(documents, "documents");
                Intrinsics.checkNotNullParameter(lastDownload, "lastDownload");
                documentsViewModel.documentsModel.saveDocuments(documents);
                lastDownload.markDownloaded(LastDownloadType.DOCUMENTS);
            }

            list.post(new PostRefreshRunnable(fragment));
        } else {
            fragment.goBackToActivity();
        }

    }
}

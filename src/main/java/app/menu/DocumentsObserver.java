/*
 * Receives the document list from the view model, keyed by whether it was freshly downloaded, and
 * shows it as a three-column grid of SendDocumentsAdapter tiles. A fresh list is also saved
 * through the view model's documents model and marked downloaded in the cache, and a
 * ReloadRunnable is then posted to the grid.
 */
package app.menu;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import p.a.a.a.b2.prefs.LastDownloadCache;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.DocumentsView;
import br.com.garlebex.roadcardapp.data.model.LastDownloadType;

import java.util.HashMap;
import java.util.List;

public final class DocumentsObserver implements Observer<HashMap<Boolean, List<DocumentsView>>> {
    public final MyProfileFragment fragment;

    public DocumentsObserver(MyProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(HashMap<Boolean, List<DocumentsView>> hashMap) {
        // A TRUE key marks a fresh download; otherwise the FALSE entry is read. Example: a map
        // holding only FALSE gives downloaded false and reads that list.
        boolean downloaded = hashMap.containsKey(Boolean.TRUE);
        List<DocumentsView> documents = hashMap.get(downloaded);
        // A map with neither usable entry yields null, and the screen is left instead of showing
        // an empty grid.
        if (documents == null) {
            fragment.goBackToActivity();
            return;
        }

        // Configure list
        View view = fragment.getView();
        // A new adapter and layout manager are set on each emission, replacing any earlier list.
        RecyclerView documentsList = (RecyclerView) (view == null ? null : view.findViewById(R.id.send_documents_recyclerview));
        documentsList.setAdapter(new SendDocumentsAdapter(documents));
        documentsList.setLayoutManager(new GridLayoutManager(fragment.getActivity(), 3));

        // When every document lacks a status, a short toast tells the user, but the grid still
        // shows.
        if (DocumentsView.Companion.allNone(documents)) {
            Toast
                    .makeText(fragment.requireActivity(), fragment.getString(R.string.without_documents_status), Toast.LENGTH_SHORT)
                    .show();
        }

        // Set as downloaded
        if (downloaded) {
            DocumentsViewModel viewModel = fragment.getViewModel();
            LastDownloadCache lastDownload = fragment.lastDownload;
            viewModel.documentsModel.saveDocuments(documents);
            lastDownload.markDownloaded(LastDownloadType.DOCUMENTS);
        }

        // Posting runs the reload on the grid's message queue after this update finishes.
        documentsList.post(new ReloadRunnable(fragment));
    }
}

/*
 * Handles a swipe-to-refresh on the profile screen: it clears the documents download record, asks
 * the fragment to reload the documents, then turns the spinner off.
 */
package app.menu;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import p.a.a.a.b2.prefs.LastDownloadCache;
import br.com.garlebex.roadcardapp.R;

public final class DocumentsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
   public final MyProfileFragment fragment;

   public DocumentsRefreshListener(MyProfileFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onRefresh() {
      MyProfileFragment fragment = this.fragment;
      LastDownloadCache lastDownload = fragment.lastDownload;
      View refresh = null;
      // The reset comes before refreshDocuments, so that call runs after the record is cleared.
      lastDownload.resetDocuments();
      fragment.refreshDocuments();
      // The spinner is stopped as soon as refreshDocuments returns; nothing here waits for new
      // data to arrive.
      View root = fragment.getView();
      if (root != null) {
         refresh = root.findViewById(R.id.refresh);
      }

      ((SwipeRefreshLayout) refresh).setRefreshing(false);
   }
}

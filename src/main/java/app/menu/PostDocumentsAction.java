/*
 * Final step of the cached-documents load: it sets the view model's documentsByStatus to a single
 * entry keyed false, which marks the list as read locally instead of returned by the server.
 */
package app.menu;

import br.com.garlebex.roadcardapp.data.model.DocumentsView;

import java.util.HashMap;
import java.util.List;
import androidx.lifecycle.MutableLiveData;

public final class PostDocumentsAction extends r.r.c.k<r.m_2> implements r.r.b.l<DocumentsViewModel, r.m_2> {
   public final DocumentsViewModel viewModel;
   public final List<DocumentsView> documents;

   public PostDocumentsAction(DocumentsViewModel viewModel, List<DocumentsView> documents) {
      super(1);
      this.viewModel = viewModel;
      this.documents = documents;
   }

   @Override
   public r.m_2 d(DocumentsViewModel it) {
      MutableLiveData<HashMap<Boolean, List<DocumentsView>>> target = this.viewModel.documentsByStatus;
      HashMap<Boolean, List<DocumentsView>> map = new HashMap<>();
      map.put(Boolean.FALSE, this.documents);
      target.setValue(map);
      return r.m_2.a;
   }
}

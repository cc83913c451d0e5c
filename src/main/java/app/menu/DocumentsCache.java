/*
 * Wraps the local table tb_documents that stores the document list, reading and writing it under
 * the DOCUMENTS download type.
 */
package app.menu;

import android.content.Context;

import app.data.store.TableDao;
import br.com.garlebex.roadcardapp.data.model.DocumentsView;
import br.com.garlebex.roadcardapp.data.model.LastDownloadType;

import java.util.List;

public final class DocumentsCache {
   public final TableDao<DocumentsView> cache;

   public DocumentsCache(Context context) {
      this.cache = new TableDao<>(context, "tb_documents");
   }

   public final List<DocumentsView> loadDocuments() {
      // Reads back what saveDocuments stored, keyed by the same DOCUMENTS type value, with an
      // empty DocumentsView passed along.
      return this.cache.selectItems(DocumentsView.Companion.generateEmpty(), LastDownloadType.DOCUMENTS.getValue());
   }

   public final void saveDocuments(List<DocumentsView> documents) {
      // Writes under the same DOCUMENTS key that loadDocuments reads.
      this.cache.insertList(documents, true, LastDownloadType.DOCUMENTS.getValue());
   }
}

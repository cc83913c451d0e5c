package app.menu;

import app.api.repository.DriverRepository;
import p.a.a.a.b2.prefs.LastDownloadCache;
import app.ui.base.DriverInfoViewModel;
import br.com.garlebex.roadcardapp.data.model.DocumentsView;
import br.com.garlebex.roadcardapp.data.model.DriverStatus;
import br.com.garlebex.roadcardapp.data.model.LastDownloadType;
import br.com.garlebex.roadcardapp.data.model.MidDriver;

import java.util.HashMap;
import java.util.List;

/**
 * Holds the expand flags and upload results for the profile menu. Every Boolean flag starts as
 * FALSE, so toggles can cast and negate without a null check. documentsByStatus starts with no
 * value.
 */
public final class DocumentsViewModel extends DriverInfoViewModel {
   public final DriverRepository driverRepository;
   public final DocumentsCache documentsModel;
   public final n.s.t_2<Boolean> updateRegisterExpanded;
   public final n.s.t_2<Boolean> accountConfigExpanded;
   public final n.s.t_2<Boolean> sendDocumentsEnabled;
   public final n.s.t_2<HashMap<Boolean, List<DocumentsView>>> documentsByStatus;
   public final n.s.t_2<Boolean> uploadFailed;
   public final n.s.t_2<Boolean> uploadSucceeded;

   public DocumentsViewModel(DriverRepository driverRepository, DocumentsCache model) {
      super();
      this.driverRepository = driverRepository;
      this.documentsModel = model;
      Boolean initial = Boolean.FALSE;
      n.s.t_2<Boolean> updateRegister = new n.s.t_2<>();
      updateRegister.i(initial);
      this.updateRegisterExpanded = updateRegister;
      n.s.t_2<Boolean> accountConfig = new n.s.t_2<>();
      accountConfig.i(initial);
      this.accountConfigExpanded = accountConfig;
      n.s.t_2<Boolean> sendDocuments = new n.s.t_2<>();
      sendDocuments.i(initial);
      this.sendDocumentsEnabled = sendDocuments;
      this.documentsByStatus = new n.s.t_2<>();
      n.s.t_2<Boolean> failed = new n.s.t_2<>();
      failed.i(initial);
      this.uploadFailed = failed;
      n.s.t_2<Boolean> succeeded = new n.s.t_2<>();
      succeeded.i(initial);
      this.uploadSucceeded = succeeded;
   }

   // Asks the server when the documents are due for download, otherwise reads the local table in the background.
   public final void loadDocuments(MidDriver driver, String value, LastDownloadCache lastDownload) {
      // Runs before either branch, so it happens whether the documents come from the server or
      // from the table.
      this.markDone();
      if (lastDownload.isExpired(LastDownloadType.DOCUMENTS)) {
         // A driver without a CPF never reaches the server and gets the default list keyed false.
         if (driver.getCpf() == null) {
            this.postDocuments(false, DocumentsView.Companion.generateDocuments());
         } else {
            this.driverRepository.updateDriverStatus(driver, value).enqueue(new w.f_2<DriverStatus>() {
               @Override
               public void a(w.d<DriverStatus> call, w.a0<DriverStatus> response) {
                  // Only a.k == 200 keys the list under true and builds it from the returned
                  // status. Other values and errors fall back to the default list under false.
                  if (response.a.k == 200) {
                     DocumentsViewModel.this.postDocuments(true, DocumentsView.Companion.generateDocuments((DriverStatus) response.b));
                  } else {
                     DocumentsViewModel.this.postDocuments(false, DocumentsView.Companion.generateDocuments());
                  }

               }

               @Override
               public void b(w.d<DriverStatus> call, Throwable t) {
                  DocumentsViewModel.this.postDocuments(false, DocumentsView.Companion.generateDocuments());
               }
            });
         }
      } else {
         final class LoadCachedDocumentsTask extends r.r.c.k<r.m_2> implements r.r.b.l<i.c.a.a<DocumentsViewModel>, r.m_2> {
            LoadCachedDocumentsTask() {
               super(1);
            }

            @Override
            public r.m_2 d(i.c.a.a<DocumentsViewModel> asyncContext) {
               List<DocumentsView> documents = DocumentsViewModel.this.documentsModel.loadDocuments();
               i.c.a.b.b(asyncContext, new PostDocumentsAction(DocumentsViewModel.this, documents));
               return r.m_2.a;
            }
         }
         // The table is read inside the task, and the list is handed to PostDocumentsAction, which
         // keys it under FALSE.
         i.c.a.b.a(this, null, new LoadCachedDocumentsTask(), 1);
      }

   }

   /**
    * Each call publishes a new map with exactly one entry. The key tells observers whether the
    * list came from a successful server status (true) or from a fallback or the table (false).
    */
   public final void postDocuments(boolean loaded, List<DocumentsView> generateDocuments) {
      n.s.t_2<HashMap<Boolean, List<DocumentsView>>> target = this.documentsByStatus;
      HashMap<Boolean, List<DocumentsView>> map = new HashMap<>();
      map.put(loaded, generateDocuments);
      target.i(map);
   }

   /**
    * Assumes the value is non-null, which the constructor's FALSE seed provides.
    */
   public final void toggleAccountConfigExpanded() {
      n.s.t_2<Boolean> expanded = this.accountConfigExpanded;
      Object current = expanded.d();
      expanded.i(!((Boolean) current));
   }
}

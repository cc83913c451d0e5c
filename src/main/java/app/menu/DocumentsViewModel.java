/*
 * Holds the state of the profile screen's document area. It keeps boolean LiveData for the
 * update-register and account-configuration sections, the send-documents flag and the two upload
 * outcomes, plus a one-entry map of documents. loadDocuments either asks the driver repository for
 * a fresh status once the download record has expired, or reads the cached table in a task and
 * posts it back. Both routes end by setting documentsByStatus, and the callback classes alongside
 * write the upload flags.
 */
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
import androidx.lifecycle.MutableLiveData;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public final class DocumentsViewModel extends DriverInfoViewModel {
   public final DriverRepository driverRepository;
   public final DocumentsCache documentsModel;
   public final MutableLiveData<Boolean> updateRegisterExpanded;
   public final MutableLiveData<Boolean> accountConfigExpanded;
   public final MutableLiveData<Boolean> sendDocumentsEnabled;
   /**
    * Each posted map holds exactly one entry: key true only when the list came from a 200 server
    * response, false for default or cached lists.
    */
   public final MutableLiveData<HashMap<Boolean, List<DocumentsView>>> documentsByStatus;
   public final MutableLiveData<Boolean> uploadFailed;
   public final MutableLiveData<Boolean> uploadSucceeded;

   public DocumentsViewModel(DriverRepository driverRepository, DocumentsCache model) {
      super();
      this.driverRepository = driverRepository;
      this.documentsModel = model;
      // The boolean flags start false, not null, because the toggles unbox their current value
      // without a null check; documentsByStatus starts unset.
      Boolean initial = Boolean.FALSE;
      MutableLiveData<Boolean> updateRegister = new MutableLiveData<>();
      updateRegister.setValue(initial);
      this.updateRegisterExpanded = updateRegister;
      MutableLiveData<Boolean> accountConfig = new MutableLiveData<>();
      accountConfig.setValue(initial);
      this.accountConfigExpanded = accountConfig;
      MutableLiveData<Boolean> sendDocuments = new MutableLiveData<>();
      sendDocuments.setValue(initial);
      this.sendDocumentsEnabled = sendDocuments;
      this.documentsByStatus = new MutableLiveData<>();
      MutableLiveData<Boolean> failed = new MutableLiveData<>();
      failed.setValue(initial);
      this.uploadFailed = failed;
      MutableLiveData<Boolean> succeeded = new MutableLiveData<>();
      succeeded.setValue(initial);
      this.uploadSucceeded = succeeded;
   }

   // Asks the server when the documents are due for download, otherwise reads the local table in the background.
   public final void loadDocuments(MidDriver driver, String value, LastDownloadCache lastDownload) {
      this.markDone();
      if (lastDownload.isExpired(LastDownloadType.DOCUMENTS)) {
         // Without a CPF no request is sent and the generated default list is posted under key
         // false.
         if (driver.getCpf() == null) {
            this.postDocuments(false, DocumentsView.Companion.generateDocuments());
         } else {
            this.driverRepository.updateDriverStatus(driver, value).enqueue(new Callback<DriverStatus>() {
               @Override
               public void onResponse(Call<DriverStatus> call, Response<DriverStatus> response) {
                  // Only HTTP 200 builds documents from the returned status; other codes and
                  // failures post the default list under false.
                  if (response.code() == 200) {
                     DocumentsViewModel.this.postDocuments(true, DocumentsView.Companion.generateDocuments((DriverStatus) response.body()));
                  } else {
                     DocumentsViewModel.this.postDocuments(false, DocumentsView.Companion.generateDocuments());
                  }

               }

               @Override
               public void onFailure(Call<DriverStatus> call, Throwable t) {
                  DocumentsViewModel.this.postDocuments(false, DocumentsView.Companion.generateDocuments());
               }
            });
         }
      } else {
         // The table read happens inside this task, and the result goes to PostDocumentsAction,
         // which posts it under key false.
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
         i.c.a.b.a(this, null, new LoadCachedDocumentsTask(), 1);
      }

   }

   /**
    * Each call builds a new single-entry map; for example, a 200 response posts {true=list} and a
    * missing CPF posts {false=defaults}.
    */
   public final void postDocuments(boolean loaded, List<DocumentsView> generateDocuments) {
      MutableLiveData<HashMap<Boolean, List<DocumentsView>>> target = this.documentsByStatus;
      HashMap<Boolean, List<DocumentsView>> map = new HashMap<>();
      map.put(loaded, generateDocuments);
      target.setValue(map);
   }

   /**
    * Flips the current value, which the constructor guarantees starts as false rather than null.
    */
   public final void toggleAccountConfigExpanded() {
      MutableLiveData<Boolean> expanded = this.accountConfigExpanded;
      Object current = expanded.getValue();
      expanded.setValue(!((Boolean) current));
   }
}

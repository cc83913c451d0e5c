/*
 * Keeps the profile screen's state: the repositories, a documents cache and a status store, plus
 * LiveData for errors, status codes, loading, saving and uploads. The documents list and
 * driverStatus are plain fields. saveLastDownload persists whichever of them is set and records
 * each kind in LastDownloadCache. markDocumentUnderAnalysis changes one entry of the list in
 * place. DriverStatusCallback and MidDriverUpdateCallback write into errorLiveData, profileSaved
 * and statusCode.
 */
package app.cep;

import app.api.repository.DriverRepository;
import app.api.repository.RegisterAndUpdateRepository;
import p.a.a.a.b2.prefs.LastDownloadCache;
import app.ui.base.DriverInfoViewModel;
import app.menu.DocumentsCache;
import app.lantelin.TelariscoLocalStore;

import br.com.garlebex.roadcardapp.data.model.DocumentsView;
import br.com.garlebex.roadcardapp.data.model.DriverStatus;
import br.com.garlebex.roadcardapp.data.model.LastDownloadType;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.data.model.StatusProfileDocuments;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

public final class ProfileViewModel extends DriverInfoViewModel {
    public final DriverRepository driverRepository;
    public final RegisterAndUpdateRepository registerRepository;
    public final DocumentsCache modelProfile;
    public final TelariscoLocalStore modelLantelin;
    public retrofit2.Call<Void> documentsCall;
    /**
     * Null until assigned, and both methods below treat null as nothing to do.
     */
    public List<DocumentsView> documents;
    public DriverStatus driverStatus;
    public final MutableLiveData<Throwable> errorLiveData;
    public final MutableLiveData<Integer> statusCode;
    public final MutableLiveData<Boolean> loadingDone;
    public final MutableLiveData<Boolean> profileSaved;
    public final MutableLiveData<MidDriver> midDriverData;
    public final MutableLiveData<Boolean> updateSuccess;
    public final MutableLiveData<Boolean> uploading;

    public ProfileViewModel(DriverRepository driverRepository, RegisterAndUpdateRepository registerAndUpdateRepository, DocumentsCache modelProfile, TelariscoLocalStore modelLantelin) {
        this.driverRepository = driverRepository;
        this.registerRepository = registerAndUpdateRepository;
        this.modelProfile = modelProfile;
        this.modelLantelin = modelLantelin;
        this.errorLiveData = new MutableLiveData<>();
        this.statusCode = new MutableLiveData<>();
        this.loadingDone = new MutableLiveData<>();
        this.profileSaved = new MutableLiveData<>();
        this.midDriverData = new MutableLiveData<>();
        this.updateSuccess = new MutableLiveData<>();
        this.uploading = new MutableLiveData<>();
    }

    /**
     * Each part is saved and then marked in its own branch. A null documents list with a set
     * driverStatus marks only LANTELIN, and no mark is recorded without its save coming first.
     */
    public final void saveLastDownload(LastDownloadCache lastDownload1) {
        List<DocumentsView> documents = this.documents;
        if (documents != null) {
            modelProfile.saveDocuments(documents);
            lastDownload1.markDownloaded(LastDownloadType.DOCUMENTS);
        }
        DriverStatus status = this.driverStatus;
        if (status != null) {
            modelLantelin.saveStatus(status);
            lastDownload1.markDownloaded(LastDownloadType.LANTELIN);
        }
    }

    /**
     * Finds the first document whose name equals id, using a null-safe comparison, sets it to
     * UnderAnalysis and stops, so later documents with the same name keep their status. A null
     * list or no match changes nothing.
     */
    public final void markDocumentUnderAnalysis(String id) {
        List<DocumentsView> documents = this.documents;
        if (documents != null) {
            Iterator<DocumentsView> it = documents.iterator();
            while (it.hasNext()) {
                DocumentsView next = it.next();
                if (Intrinsics.areEqual(next.getName(), id)) {
                    next.setStatus(StatusProfileDocuments.UnderAnalysis);
                    return;
                }
            }
        }
    }
}

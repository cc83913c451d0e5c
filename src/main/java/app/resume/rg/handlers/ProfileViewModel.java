/*
 * Holds the profile screen's state: repository and local-store references, a list of document
 * views with their statuses, the driver status, and LiveData channels for the screen to observe.
 * CreateDriverCallback and UpdateDriverCallback write driverResult and the inherited error value
 * from network responses. markDocumentUnderAnalysis changes the cached documents in place, so it
 * has an effect only once documents has been assigned.
 */
package app.resume.rg.handlers;

import androidx.lifecycle.MutableLiveData;

import app.api.repository.DriverRepository;
import app.menu.DocumentsCache;
import app.lantelin.TelariscoLocalStore;
import app.ui.base.DriverInfoViewModel;

import br.com.garlebex.roadcardapp.data.model.DocumentsView;
import br.com.garlebex.roadcardapp.data.model.DriverStatus;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.data.model.StatusProfileDocuments;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.Iterator;
import java.util.List;

@SuppressWarnings({"EqualsBetweenInconvertibleTypes", "unchecked"})
public final class ProfileViewModel extends DriverInfoViewModel {

    public final DriverRepository driverRepository;
    public final DocumentsCache profileModel;
    public final TelariscoLocalStore lantelinModel;
    // Null until assigned; markDocumentUnderAnalysis treats null as nothing to update.
    public List<DocumentsView> documents;
    public DriverStatus driverStatus;

    // Receives the driver from CreateDriverCallback or UpdateDriverCallback on a successful
    // response, or null otherwise.
    public final MutableLiveData<MidDriver> driverResult = new MutableLiveData<>();
    public final MutableLiveData<MidDriver> driverSaveResult = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> saveSuccess = new MutableLiveData<>();
    public final MutableLiveData<Boolean> saveFailure = new MutableLiveData<>();
    public final MutableLiveData<Boolean> documentsLoaded = new MutableLiveData<>();
    public final MutableLiveData<Boolean> documentsError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> driverStatusLoaded = new MutableLiveData<>();
    public final MutableLiveData<Boolean> driverStatusError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> refreshing = new MutableLiveData<>();

    public ProfileViewModel(@NotNull DriverRepository driverRepository,
                            @NotNull DocumentsCache modelProfile,
                            @NotNull TelariscoLocalStore modelLantelin) {
        this.driverRepository = driverRepository;
        this.profileModel = modelProfile;
        this.lantelinModel = modelLantelin;
    }

    // Updates only the first document whose name equals nameDoc and then returns, so duplicate
    // names leave later entries untouched; no match changes nothing.
    public final void markDocumentUnderAnalysis(String nameDoc) {
        List<DocumentsView> documents = this.documents;
        if (documents != null) {
            for (Iterator<DocumentsView> iterator = documents.iterator(); iterator.hasNext(); ) {
                DocumentsView doc = iterator.next();
                // areEqual tolerates null on either side, so a null nameDoc matches a document
                // with a null name.
                if (Intrinsics.areEqual(doc.getName(), nameDoc)) {
                    doc.setStatus(StatusProfileDocuments.UnderAnalysis);
                    return;
                }
            }
        }
    }
}

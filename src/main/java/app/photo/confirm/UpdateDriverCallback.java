/*
 * Handles the reply to the driver update sent by DocumentConfirmClickListener. On a successful
 * response, the first stored document whose name matches documentView is set to UnderAnalysis and
 * the list is saved back. The driver that was sent is then published. An unsuccessful response or
 * a transport failure publishes null instead. This is how observers of driverLiveData tell success
 * from the other outcomes.
 */
package app.photo.confirm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import br.com.garlebex.roadcardapp.data.model.DocumentsView;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.data.model.StatusProfileDocuments;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

/**
 * Finishes a driver update. Every outcome publishes a value and calls clearDone.
 */
public final class UpdateDriverCallback implements Callback<Void> {
    /**
     * Only this document's name is used, to find the stored entry to update.
     */
    public final DocumentsView documentView;
    /**
     * Published on success, so observers receive the same driver object that was sent.
     */
    public final MidDriver driver;
    public final RegisterViewModel presenter;

    public UpdateDriverCallback(RegisterViewModel registerViewModel, DocumentsView documentsView, MidDriver midDriver) {
        this.presenter = registerViewModel;
        this.documentView = documentsView;
        this.driver = midDriver;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        MidDriver midDriver;
        MutableLiveData<MidDriver> driverLiveData;
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // Retrofit counts a response as successful for a status code from 200 to 299. Any other
        // code takes the else branch and publishes null.
        if (response.isSuccessful()) {
            RegisterViewModel registerViewModel = this.presenter;
            DocumentsView documentsView = this.documentView;
            List<DocumentsView> documents = registerViewModel.model.loadDocuments();
            // The cast requires loadDocuments to return an ArrayList, and any other List type
            // throws ClassCastException here.
            ArrayList<DocumentsView> documentList = (ArrayList<DocumentsView>) documents;
            Iterator<DocumentsView> it = documentList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                DocumentsView next = it.next();
                // Stops at the first name match, so a duplicate name further down keeps its old
                // status. When nothing matches, the list is saved back unchanged.
                if (Intrinsics.areEqual(next.getName(), documentsView.getName())) {
                    next.setStatus(StatusProfileDocuments.UnderAnalysis);
                    break;
                }
            }
            // documents and documentList are the same object, so the status change made in the
            // loop is what gets saved.
            registerViewModel.model.saveDocuments(documents);
            driverLiveData = this.presenter.driverLiveData;
            midDriver = this.driver;
        } else {
            driverLiveData = this.presenter.driverLiveData;
            midDriver = null;
        }
        // LiveData.setValue must run on the main thread.
        driverLiveData.setValue(midDriver);
        this.presenter.clearDone();
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // Publishes null just like a non-successful response, so observers cannot tell a network
        // failure from a rejected update by this value.
        presenter.driverLiveData.setValue(null);
        presenter.clearDone();
    }
}

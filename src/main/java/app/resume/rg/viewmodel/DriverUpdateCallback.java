/*
 * Handles the response to a driver update request and publishes the outcome through the view
 * model's savedDriver: the driver on HTTP 200, and null on any other code or on a network failure.
 * When updateDocuments is false, a 200 also marks the cached CNH document as under analysis and
 * saves the list back. Every path ends with clearDone.
 */
package app.resume.rg.viewmodel;

import br.com.garlebex.roadcardapp.data.model.DocumentsView;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.data.model.NameDocument;
import br.com.garlebex.roadcardapp.data.model.StatusProfileDocuments;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Callback;
import retrofit2.Call;

public final class DriverUpdateCallback implements Callback<Void> {

        public final ResumeRgViewModel resumeViewModel;
        public final boolean updateDocuments;
        public final MidDriver driver;

        public DriverUpdateCallback(ResumeRgViewModel resumeViewModel, boolean updateDocuments, MidDriver driver) {
            this.resumeViewModel = resumeViewModel;
            this.updateDocuments = updateDocuments;
            this.driver = driver;
        }

        @Override
        public void onResponse(Call<Void> call, Response<Void> response) {
            // Only exactly 200 counts as success. A 201 or 204 posts null, just like an error
            // code.
            if (response.code() == 200) {
                if (!updateDocuments) {
                    ResumeRgViewModel resumeViewModel = this.resumeViewModel;
                    // The loop below casts this list to ArrayList, so loadDocuments has to return
                    // one.
                    List<DocumentsView> documents = resumeViewModel.registerModel.loadDocuments();
                    // Mark the stored CNH document as under analysis
                    for (final DocumentsView doc : (ArrayList<DocumentsView>) documents) {
                        // Stops at the first document whose name equals the CNH value, so a
                        // duplicate keeps its old status. If nothing matches, the list is saved
                        // back unchanged.
                        if (Intrinsics.areEqual(doc.getName(), NameDocument.Cnh.getValue())) {
                            doc.setStatus(StatusProfileDocuments.UnderAnalysis);
                            break;
                        }
                    }
                    resumeViewModel.registerModel.saveDocuments(documents);
                }
                // setValue requires the main thread; Retrofit delivers enqueued callbacks there on
                // Android by default.
                this.resumeViewModel.savedDriver.setValue(driver);
            } else {
                this.resumeViewModel.savedDriver.setValue(null);
            }
            this.resumeViewModel.clearDone();
        }

        @Override
        public void onFailure(Call<Void> call, Throwable t) {
            this.resumeViewModel.savedDriver.setValue(null);
            this.resumeViewModel.clearDone();
        }
    }

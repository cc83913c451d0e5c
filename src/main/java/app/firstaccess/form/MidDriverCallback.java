package app.firstaccess.form;

import br.com.garlebex.roadcardapp.data.model.MidDriver;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Handles the driver lookup for FirstAccessViewModel by turning the result into progress or error
 * updates.
 */
public final class MidDriverCallback implements Callback<MidDriver> {

    /**
     * Invoked for a received HTTP response.
     *
     * <p>Note: An HTTP response may still indicate an application-level failure such as a 404 or 500.
     */
    @Override
    public void onResponse(Call<MidDriver> call, Response<MidDriver> response) {
        MutableLiveData liveData;
        Object value;

        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        // Success needs both a successful response and a body. A successful response with no body
        // is handled as a failure.
        if (response.isSuccessful() && (response.body() != null)) {
            viewModel.progressLiveData.setValue(true);
        } else {
            viewModel.resetState();
            // Status 500 and above is posted as an error, and any other failure only turns
            // progress off. State is reset first in both cases.
            if (response.code() >= 500) {
                liveData = viewModel.errorLiveData;
                value = new Throwable("Internal Server Error");
            } else {
                liveData = viewModel.progressLiveData;
                value = Boolean.FALSE;
            }

            liveData.setValue(value);
        }

    }

    /**
     * Invoked when a network exception occurred talking to the server or when an unexpected
     * exception occurred creating the request or processing the response.
     */
    @Override
    public void onFailure(Call<MidDriver> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // A network or processing failure posts the throwable before the state is reset.
        viewModel.errorLiveData.setValue((Object) t);
        viewModel.resetState();
    }

    public MidDriverCallback(FirstAccessViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    public final FirstAccessViewModel viewModel;
}

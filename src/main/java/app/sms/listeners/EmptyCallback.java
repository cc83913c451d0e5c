package app.sms.listeners;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Failures are dropped too, so callers get no error or retry.
 */
public final class EmptyCallback implements Callback<Void> {
    // The result of the request is ignored.
    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
    }
}

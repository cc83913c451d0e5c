/* Stand-in: the obfuscated name the decompiled sources use for retrofit2.Call, as the callbacks (w.f_2)
 * receive it; h() is isCanceled(). Retrofit makes real Calls; of(call) gives them this name. */
package w;

import java.io.IOException;
import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public interface d<T> extends Call<T> {
    default boolean h() { return isCanceled(); }

    @SuppressWarnings("unchecked")
    static <T> d<T> of(Call<T> call) {
        return call instanceof d ? (d<T>) call : new Of<>(call);
    }

    final class Of<T> implements d<T> {
        private final Call<T> call;

        Of(Call<T> call) { this.call = call; }

        @Override public Response<T> execute() throws IOException { return call.execute(); }
        @Override public void enqueue(Callback<T> callback) { call.enqueue(callback); }
        @Override public boolean isExecuted() { return call.isExecuted(); }
        @Override public void cancel() { call.cancel(); }
        @Override public boolean isCanceled() { return call.isCanceled(); }
        @Override public d<T> clone() { return new Of<>(call.clone()); }
        @Override public Request request() { return call.request(); }
        @Override public Timeout timeout() { return call.timeout(); }
    }
}

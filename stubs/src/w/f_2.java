/* Stand-in: the obfuscated name the decompiled sources use for retrofit2.Callback; a(call, response) is
 * onResponse, b(call, t) is onFailure. */
package w;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public interface f_2<T> extends Callback<T> {
    void a(d<T> call, a0<T> response);

    void b(d<T> call, Throwable t);

    @Override
    default void onResponse(Call<T> call, Response<T> response) { a(d.of(call), new a0<>(response)); }

    @Override
    default void onFailure(Call<T> call, Throwable t) { b(d.of(call), t); }
}

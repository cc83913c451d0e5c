/* Stand-in: the obfuscated name the decompiled sources use for
 * com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory (final, so this one
 * forwards to create()); new c(null) is its constructor with Kotlin's DefaultConstructorMarker. */
package f.j.a.a.a.a;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class c extends CallAdapter.Factory {
    private final CoroutineCallAdapterFactory real = CoroutineCallAdapterFactory.create();

    public c(Object marker) {}

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return real.get(returnType, annotations, retrofit);
    }
}

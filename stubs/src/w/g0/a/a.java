/* Stand-in: the obfuscated name the decompiled sources use for retrofit2.converter.gson.GsonConverterFactory
 * (final, so this one forwards to it); c() is create(), d(gson) is create(gson). */
package w.g0.a;

import com.google.gson.Gson;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class a extends Converter.Factory {
    private final GsonConverterFactory real;

    private a(GsonConverterFactory real) { this.real = real; }

    public static a c() { return new a(GsonConverterFactory.create()); }

    public static a d(Gson gson) { return new a(GsonConverterFactory.create(gson)); }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return real.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        return real.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}

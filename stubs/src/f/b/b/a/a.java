/* Stand-in: the obfuscated name of R8's outline class (GeneratedOutlineSupport): small snippets R8 moved out of the
 * app's code into static methods. Each method here does what the snippet did (app/text/StringUtilsKt holds named
 * twins of most of them). The String arguments that end a call are the Kotlin null-check messages. */
package f.b.b.a;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import androidx.lifecycle.LiveData;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

public final class a {
    private a() {}

    /** s1 + s2 */
    public static String A(String first, String second) { return first + second; }

    /** s + i + s2 */
    public static String t(String first, int value, String second) { return first + value + second; }

    /** new StringBuilder().append(s) */
    public static StringBuilder O(String text) { return new StringBuilder().append(text); }

    /** appends both, then toString */
    public static String G(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    /** appends all three, then toString */
    public static String I(StringBuilder sb, String first, String second, String third) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb.toString();
    }

    /** parses date with format, switches format to pattern, formats again */
    public static String J(SimpleDateFormat format, String date, String pattern, String message) {
        Date parsed;
        try {
            parsed = format.parse(date);
        } catch (ParseException e) {
            // Kotlin code throws it unchecked, as it is
            throw a.<RuntimeException>sneaky(e);
        }
        format.applyPattern(pattern);
        String formatted = format.format(parsed);
        Intrinsics.checkNotNullExpressionValue(formatted, message);
        return formatted;
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E sneaky(Throwable thrown) throws E { throw (E) thrown; }

    /** String.format(format, first count args) */
    public static String L(Object[] args, int count, String format, String message) {
        String formatted = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(formatted, message);
        return formatted;
    }

    /** a new map for the given owner's parameters */
    public static <K, V> HashMap<K, V> U(Object owner, String message) {
        Intrinsics.checkNotNull(owner);
        HashMap<K, V> map = new HashMap<>();
        Intrinsics.checkNotNullParameter(map, message);
        return map;
    }

    /** liveData.getValue()!! */
    public static Object h(LiveData<?> liveData, String message) {
        Object value = liveData.getValue();
        Intrinsics.checkNotNull(value);
        Intrinsics.checkNotNullExpressionValue(value, message);
        return value;
    }

    /** Gson().fromJson(json, type) */
    public static Object j(String json, Class<?> type, String message) {
        Object result = new Gson().fromJson(json, type);
        Intrinsics.checkNotNullExpressionValue(result, message);
        return result;
    }

    /** checks context, then a new CircularProgressDrawable for drawableContext */
    public static androidx.swiperefreshlayout.widget.CircularProgressDrawable h0(android.content.Context context, String message, android.content.Context drawableContext) {
        Intrinsics.checkNotNullParameter(context, message);
        return new androidx.swiperefreshlayout.widget.CircularProgressDrawable(drawableContext);
    }

    /** starts the progress drawable, then loads with it as placeholder and errorResId as error into imageView */
    public static void a0(androidx.swiperefreshlayout.widget.CircularProgressDrawable progressDrawable, com.bumptech.glide.RequestBuilder requestBuilder,
                          android.graphics.drawable.Drawable placeholder, int errorResId, android.widget.ImageView imageView) {
        progressDrawable.invalidateSelf();
        progressDrawable.start();
        ((com.bumptech.glide.RequestBuilder) requestBuilder.placeholder(placeholder).error(errorResId)).into(imageView);
    }
}

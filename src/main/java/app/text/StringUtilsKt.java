/*
 * Static helpers that build strings, format dates, numbers and currency, start view animations and
 * image loads, and read values out of parcels, LiveData, lists and JSON. The methods share no
 * state and none calls another, apart from reformatDate passing its failures to rethrow. Many take
 * a message string that only becomes the text of the Kotlin Intrinsics failure when a checked
 * value is null. Builder-taking methods append to the caller's StringBuilder, so the builder keeps
 * the added text after the call.
 */
package app.text;

import android.animation.Animator;
import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics.AnalyticsEvent;
import app.svg.ImageRequestBuilder;
import app.util.AnimationEndListener;

import br.com.garlebex.roadcardapp.ui.documents.DocumentInfoActivity;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.gson.Gson;

import com.google.android.exoplayer2.Format;
import f.h.a.b.m1;
import f.i.b.v0.f_2;
import f.i.b.v0.p1;

import java.io.PrintStream;
import java.lang.reflect.Type;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import org.xmlpull.v1.XmlPullParser;

import kotlin.jvm.internal.Intrinsics;
import r.w.e;
import androidx.lifecycle.MutableLiveData;

/**
 * Declares no fields, so no call leaves state behind in this class.
 */
public class StringUtilsKt {
    /**
     * Only the p1 built from second is returned; the one for first is constructed with the same
     * true flag before it.
     */
    public static p1 buildP1Pair(String first, String second) {
        new p1(first, true);
        return new p1(second, true);
    }

    /**
     * The result wraps third; the earlier two p1 objects are built and not kept.
     */
    public static p1 buildP1Triple(String first, String second, String third) {
        new p1(first, true);
        new p1(second, true);
        return new p1(third, true);
    }

    /**
     * The result wraps fourth, built after the three others.
     */
    public static p1 buildP1Quad(String first, String second, String third, String fourth) {
        new p1(first, true);
        new p1(second, true);
        new p1(third, true);
        return new p1(fourth, true);
    }

    public static String concat(String str, String str2) {
        return str + str2;
    }

    /**
     * value is only null-checked, with valueMessage as failure text; the returned string is
     * resource resId read from activity and checked under resultMessage.
     */
    public static String getCheckedString(String value, String valueMessage, DocumentInfoActivity activity, int resId, String resultMessage) {
        Intrinsics.checkNotNullExpressionValue(value, valueMessage);
        String string = activity.getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, resultMessage);
        return string;
    }

    public static String concat3(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    /**
     * The Type is printed with its toString, so a Class appears as, for example, "class
     * java.lang.String".
     */
    public static String concatWithType(String str, Type type) {
        return str + type;
    }

    /**
     * Returns the whole builder content, not just the added part: with sb holding "a", i 3 and str
     * "b", the result is "a3b".
     */
    public static String appendIntAndString(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    public static String appendStringAndChar(StringBuilder sb, String str, char ch) {
        sb.append(str);
        sb.append(ch);
        return sb.toString();
    }

    public static String appendTwo(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    /**
     * Uses int arithmetic, which wraps on overflow; "a" has hash 97, so offset 1 and factor 31
     * give 98 * 31 = 3038.
     */
    public static int hashCodeScaled(String str, int offset, int factor) {
        return (str.hashCode() + offset) * factor;
    }

    public static String appendThree(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    /**
     * Parses {@code date} with the format's current pattern and formats it again with {@code pattern}.
     */
    public static String reformatDate(SimpleDateFormat format, String date, String pattern, String message) {
        try {
            // Parsing uses whatever pattern the format holds on entry; ParseException is checked
            // and reaches the caller through rethrow without a throws clause.
            Date parsed = format.parse(date);
            // applyPattern changes the caller's format object, so its later uses see the new
            // pattern.
            format.applyPattern(pattern);
            String formatted = format.format(parsed);
            Intrinsics.checkNotNullExpressionValue(formatted, message);
            return formatted;
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw is never reached; it only lets the catch block
            // end without a return.
            throw rethrow(thrown);
        }
    }

    public static String appendPositionDescription(XmlPullParser parser, StringBuilder sb, String str) {
        sb.append(parser.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }

    public static String formatArgs(Object[] args, int count, String format, String message) {
        // Arrays.copyOf pads with nulls when count exceeds the array length and throws on a
        // negative count; args {"x", 5}, count 2 and "%s=%d" give "x=5".
        String formatted = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(formatted, message);
        return formatted;
    }

    public static StringBuilder builderWithChar(char ch) {
        return new StringBuilder().append(ch);
    }

    /**
     * capacity only sizes the initial buffer; the builder grows past it if the strings are longer.
     */
    public static StringBuilder sizedBuilderOfFour(int capacity, String s1, String s2, String s3, String s4) {
        return new StringBuilder(capacity).append(s1).append(s2).append(s3).append(s4);
    }

    public static StringBuilder builderWith(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder builderWithInt(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static StringBuilder builderWithTwoInts(String prefix, int first, String middle, int second, String suffix) {
        return new StringBuilder().append(prefix).append(first).append(middle).append(second).append(suffix);
    }

    public static StringBuilder builderWithTwo(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    /**
     * The animator is returned unstarted by this code, so the caller can still chain a duration or
     * listener.
     */
    public static ViewPropertyAnimator animateSlide(View view, float translationY, float alpha) {
        return view.animate().translationY(translationY).alpha(alpha);
    }

    public static StringBuilder builderWithThree(String str, String str2, String str3) {
        return new StringBuilder().append(str).append(str2).append(str3);
    }

    /**
     * The returned map is always new and empty; str is the name used if the null check on it
     * fails.
     */
    public static HashMap copyToMap(AnalyticsEvent analyticsEvent, String str) {
        Intrinsics.checkNotNull(analyticsEvent);
        HashMap hashMap = new HashMap<>();
        Intrinsics.checkNotNullParameter(hashMap, str);
        return hashMap;
    }

    public static void addCharElement(char ch, LinkedList list) {
        // addLast puts each new element at the tail, so repeated calls keep the characters in call
        // order.
        list.addLast(new f_2.p_2(ch));
    }

    public static void logWarning(int capacity, String str, int value, String tag) {
        // The message is str followed by value, for example "count=" and 7 log "count=7" under
        // tag.
        Log.w(tag, new StringBuilder(capacity).append(str).append(value).toString());
    }

    public static void putFourInts(int value, HashMap map, String key, int value2, String key2, int value3, String key3, int value4, String key4) {
        // Ints are boxed; a later key equal to an earlier one overwrites it, so duplicate keys
        // keep the last value.
        map.put(key, value);
        map.put(key2, value2);
        map.put(key3, value3);
        map.put(key4, value4);
    }

    public static void animateWithListener(ViewPropertyAnimator viewPropertyAnimator, float translationY, float alpha, Animator.AnimatorListener listener) {
        // setListener replaces any listener already on this animator, and the listener stays
        // attached for later animations run through it.
        viewPropertyAnimator.translationY(translationY).alpha(alpha).setListener(listener);
    }

    public static void setAnimatorListener(ImageView imageView, View view, ViewPropertyAnimator viewPropertyAnimator) {
        viewPropertyAnimator.setListener(new AnimationEndListener(imageView, view));
    }

    /**
     * Linear mapping: value 5, base 2, scale 3 and offset 1 give (5 - 2) * 3 + 1 = 10.
     */
    public static float scaleAndOffset(float value, float base, float scale, float offset) {
        return (value - base) * scale + offset;
    }

    /**
     * Starts the progress drawable and loads the image with it as placeholder.
     */
    public static void startAndLoad(CircularProgressDrawable progressDrawable, ImageRequestBuilder requestBuilder, CircularProgressDrawable placeholder, int errorResId, ImageView imageView) {
        // Invalidating before start makes the drawable redraw at once; the loader shows
        // placeholder, which need not be the drawable started here.
        progressDrawable.invalidateSelf();
        progressDrawable.start();
        requestBuilder.placeholder(placeholder).error(errorResId).into(imageView);
    }

    /**
     * value 10, base 2, divisor 4 and offset 1 give 3; a zero divisor yields infinity or NaN under
     * float rules.
     */
    public static float divideAndOffset(float value, float base, float divisor, float offset) {
        return (value - base) / divisor + offset;
    }

    public static void logMeasurementMessage(Object zzgi, String str) {
        // Logs str at error level under the fixed tag "FA".
        Log.e("FA", str);
    }

    public static IObjectWrapper readWrapper(Parcel parcel) {
        // The binder is read before recycle, since the parcel must not be used after it is
        // recycled; callers must not touch it afterwards either.
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return asInterface;
    }

    public static void setCurrencyText(String language, String country, double amount, String message, TextView textView) {
        // The locale built from language and country picks the currency symbol and separators, for
        // example "pt" with "BR".
        String format = NumberFormat.getCurrencyInstance(new Locale(language, country)).format(amount);
        Intrinsics.checkNotNullExpressionValue(format, message);
        textView.setText(format);
    }

    public static ViewPropertyAnimator rotateAndShow(ImageView imageView, float rotation, View view, int visibility, float alpha) {
        // Rotation, visibility and alpha are set at once, not animated, so they form the start
        // state for the returned animator.
        imageView.setRotation(rotation);
        view.setVisibility(visibility);
        view.setAlpha(alpha);
        return view.animate();
    }

    public static void printWithInt(StringBuilder sb, int value, PrintStream stream) {
        sb.append(value);
        // println adds a line separator after the builder's full content.
        stream.println(sb.toString());
    }

    public static void appendFour(StringBuilder sb, String s1, String s2, String s3, String s4) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
    }

    public static Float addBoxed(Float value, float delta) {
        // Unboxing a null value throws NullPointerException.
        return value + delta;
    }

    public static void setFormattedText(Object[] args, int count, String format, String message, TextView textView) {
        String formatted = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(formatted, message);
        textView.setText(formatted);
    }

    public static Object requireValue(MutableLiveData liveData, String str) {
        Object value = liveData.getValue();
        // getValue is null when nothing was posted or set, and checkNotNull then throws before the
        // message check runs.
        Intrinsics.checkNotNull(value);
        Intrinsics.checkNotNullExpressionValue(value, str);
        return value;
    }

    public static CircularProgressDrawable newDrawable(Context context, String message, Context drawableContext) {
        // context is only checked; the drawable is built from drawableContext.
        Intrinsics.checkNotNullParameter(context, message);
        return new CircularProgressDrawable(drawableContext);
    }

    public static Object getListElement(Enum<?> zzbl, int size, List list, int index) {
        // A size mismatch fails with the enum constant's name as message; with a matching size,
        // index must still be in range, else get throws.
        if (list.size() != size) throw new IllegalArgumentException(zzbl.name());
        return list.get(index);
    }

    public static Format.Builder newBuilderWith(int value) {
        // The builder is returned unbuilt so the caller can set more fields before build().
        Format.Builder builder = new Format.Builder();
        builder.setId(value);
        return builder;
    }

    public static Object fromJsonChecked(String json, Class type, String message) {
        // Malformed JSON makes Gson throw; a null result fails the following check with message as
        // its text.
        Object result = new Gson().fromJson(json, type);
        Intrinsics.checkNotNullExpressionValue(result, message);
        return result;
    }

    public static m1 newErrorWithMessage(int capacity, String str, int value, Throwable cause) {
        // The message is str followed by value, passed with cause to m1.a.
        return m1.a(new StringBuilder(capacity).append(str).append(value).toString(), cause);
    }

    public static String sizedConcatInt(int capacity, String str, int value) {
        return new StringBuilder(capacity).append(str).append(value).toString();
    }

    public static String sizedConcatTwoInts(int capacity, String str, int first, String str2, int second) {
        return new StringBuilder(capacity).append(str).append(first).append(str2).append(second).toString();
    }

    public static int scaleIntAndOffset(int value, int multiplier, int divisor, int offset) {
        // Multiplies before dividing with int truncation: 7 * 3 / 2 + 1 = 21 / 2 + 1 = 11; large
        // products wrap.
        return value * multiplier / divisor + offset;
    }

    public static String concatWithLong(int capacity, String prefix, long value, String suffix) {
        return new StringBuilder(capacity).append(prefix)
                                          .append(value)
                                          .append(suffix)
                                          .toString();
    }

    public static String buildThreeString(int capacity, String s1, String s2, String s3) {
        return new StringBuilder(capacity).append(s1)
                                          .append(s2)
                                          .append(s3)
                                          .toString();
    }

    public static String getTrimmedText(EditText editText, String str) {
        String obj = editText.getText().toString();
        // The Editable is copied to a String first, so e.S works on a snapshot of the field.
        Objects.requireNonNull(obj, str);
        return e.S(obj).toString();
    }

    public static String appendViewState(RecyclerView recyclerView, StringBuilder sb) {
        // Each object is printed with its toString; a missing adapter or layout manager appears as
        // "null".
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }

    public static String appendSimpleNames(Class cls, StringBuilder sb, String str, String str2) {
        // The simple name is written twice: String.class, " vs " and "!" add "String vs String!".
        sb.append(cls.getSimpleName());
        sb.append(str);
        sb.append(cls.getSimpleName());
        sb.append(str2);
        return sb.toString();
    }

    /**
     * Concatenating a null str prints "null", so null and 5 give "null5".
     */
    public static String concatInt(String str, int value) {
        return str + value;
    }

    public static String concatIntAndString(String str, int value, String str2) {
        return str + value + str2;
    }

    public static String concatTwoInts(String str, int first, String str2, int second) {
        return str + first + str2 + second;
    }

    public static String concatLong(String str, long value) {
        return str + value;
    }

    public static String concatUri(String str, Uri uri) {
        return str + uri;
    }

    public static int lengthPlus(String str, int value) {
        // A null str counts as "null", so null and 2 give 4 + 2 = 6.
        return String.valueOf(str).length() + value;
    }

    public static String concatFragment(String str, Fragment fragment, String str2) {
        return str + fragment + str2;
    }

    public static String concatBuilder(String str, String str2) {
        // Unlike +, new StringBuilder(str) throws NullPointerException when str is null.
        return new StringBuilder(str).append(str2).toString();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable reaches the caller
        // unwrapped; the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}

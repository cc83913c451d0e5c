/* Stand-in: the obfuscated name the decompiled sources use for kotlin.jvm.internal.Intrinsics; forwards to it. */
package r.r.c;

import kotlin.jvm.internal.Intrinsics;

public final class j {
    private j() {}
    public static void e(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
    public static void d(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void c(Object value) { Intrinsics.checkNotNull(value); }
    public static boolean a(Object first, Object second) { return Intrinsics.areEqual(first, second); }
    public static void m(String propertyName) { Intrinsics.throwUninitializedPropertyAccessException(propertyName); }
    public static void f(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
    public static String j(String first, Object second) { return Intrinsics.stringPlus(first, second); }
}

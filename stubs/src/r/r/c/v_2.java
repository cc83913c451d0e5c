/* Stand-in: the obfuscated name the decompiled sources use for kotlin.jvm.internal.ReflectionFactory. */
package r.r.c;

public class v_2 extends kotlin.jvm.internal.ReflectionFactory {
}

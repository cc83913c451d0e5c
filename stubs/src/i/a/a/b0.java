/* Stand-in: the obfuscated name the decompiled sources use for org.kodein.di.TypeReference; a is getSuperType(). */
package i.a.a;

import java.lang.reflect.Type;

public abstract class b0<T> extends org.kodein.di.TypeReference<T> {
    public final Type a = getSuperType();
}

/* Stand-in: an R8-merged static holder the decompiled sources call for kotlin.comparisons.compareValues (q),
   Kodein's anyKodeinContext (w) and Kodein.Builder.import (z, the $default form). Kotlin, as Java cannot call `import`. */
@file:JvmName("k")

package f.h.a.b.m2

import i.a.a.i_2
import i.a.a.p_2
import org.kodein.di.Kodein

fun <T : Comparable<*>> q(a: T?, b: T?): Int = compareValues(a, b)

fun w(): p_2<*> = i.a.a.e.a

@Suppress("UNUSED_PARAMETER")
fun z(builder: i_2.e, module: Kodein.Module, allowOverride: Boolean, mask: Int, marker: Any?) {
    builder.real.import(module, if (mask and 2 != 0) false else allowOverride)
}

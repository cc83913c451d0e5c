/* Stand-in: the obfuscated name the decompiled sources use for org.kodein.di.KodeinTrigger (final); the code only
   returns null of this type. */
package i.a.a;

public final class u_2 {
    private u_2() {}
}

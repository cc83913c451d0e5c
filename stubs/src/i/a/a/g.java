/* Stand-in: the obfuscated name the decompiled sources use for org.kodein.di.DKodeinAware; c is getDkodein(). */
package i.a.a;

public interface g {
    f_2 c();
}

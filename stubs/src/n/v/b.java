/* Stand-in: the obfuscated name the decompiled sources use for androidx.multidex.MultiDexApplication. */
package n.v;

public class b extends androidx.multidex.MultiDexApplication {
}

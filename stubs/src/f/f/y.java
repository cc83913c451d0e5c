/* Stand-in: the obfuscated name the decompiled sources use for the enum com.facebook.LoggingBehavior; f.f.n_2.a maps it by name. */
package f.f;

public enum y {
    APP_EVENTS
}

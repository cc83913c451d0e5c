package app.driver.mobile.core;

import app.lantelin.TelariscoLocalStore;

// Keeps the generic type argument available at runtime.
public final class LocalStoreToken3 extends i.a.a.b0<TelariscoLocalStore> {
}

package app.driver.mobile.core;

import app.password.forgot.support.BlockedCpfStore;

// Keeps the generic type argument available at runtime.
public final class BlockedCpfStoreToken3 extends i.a.a.b0<BlockedCpfStore> {
}

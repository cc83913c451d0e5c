package app.driver.mobile.core;

import app.financialtransactions.viewmodel.LocalDataStore;

// Keeps the generic type argument available at runtime.
public final class LocalDataStoreToken1 extends i.a.a.b0<LocalDataStore> {
}

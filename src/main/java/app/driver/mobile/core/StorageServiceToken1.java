package app.driver.mobile.core;

import app.util.PictureStorage;

// Keeps the generic type argument available at runtime.
public final class StorageServiceToken1 extends i.a.a.b0<PictureStorage> {
}

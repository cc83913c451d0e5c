package app.driver.mobile.core;

import app.menu.DocumentsCache;

// Keeps the generic type argument available at runtime.
public final class DocumentsCacheToken5 extends i.a.a.b0<DocumentsCache> {
}

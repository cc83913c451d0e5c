package app.driver.mobile.core;

import app.data.api.DocumentExtractApi;

// Keeps the generic type argument available at runtime.
public final class DocumentExtractApiToken1 extends i.a.a.b0<DocumentExtractApi> {
}

package app.driver.mobile.core;

import app.api.repository.OcrRepository;

// Keeps the generic type argument available at runtime.
public final class OcrRepositoryToken1 extends i.a.a.b0<OcrRepository> {
}

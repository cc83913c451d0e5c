package app.driver.mobile.core;

import app.data.api.CepApi;

// Keeps the generic type argument available at runtime.
public final class CepApiToken1 extends i.a.a.b0<CepApi> {
}

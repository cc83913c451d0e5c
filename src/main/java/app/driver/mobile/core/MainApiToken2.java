package app.driver.mobile.core;

import app.data.api.MainApi;

// Keeps the generic type argument available at runtime.
public final class MainApiToken2 extends i.a.a.b0<MainApi> {
}

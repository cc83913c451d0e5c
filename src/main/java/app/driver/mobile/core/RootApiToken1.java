package app.driver.mobile.core;

import app.data.api.RootApi;

// Keeps the generic type argument available at runtime.
public final class RootApiToken1 extends i.a.a.b0<RootApi> {
}

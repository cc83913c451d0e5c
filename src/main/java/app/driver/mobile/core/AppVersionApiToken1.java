package app.driver.mobile.core;

import app.data.api.AppVersionApi;

// Keeps the generic type argument available at runtime.
public final class AppVersionApiToken1 extends i.a.a.b0<AppVersionApi> {
}

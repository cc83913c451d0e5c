package app.driver.mobile.core;

import app.data.api.DriverApi;

// Keeps the generic type argument available at runtime.
public final class DriverApiToken1 extends i.a.a.b0<DriverApi> {
}

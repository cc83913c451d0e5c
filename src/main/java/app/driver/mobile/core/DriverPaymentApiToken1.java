package app.driver.mobile.core;

import app.data.api.DriverPaymentApi;

// Keeps the generic type argument available at runtime.
public final class DriverPaymentApiToken1 extends i.a.a.b0<DriverPaymentApi> {
}

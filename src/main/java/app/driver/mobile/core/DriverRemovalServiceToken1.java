package app.driver.mobile.core;

import app.api.repository.DriverRemovalService;

// Keeps the generic type argument available at runtime.
public final class DriverRemovalServiceToken1 extends i.a.a.b0<DriverRemovalService> {
}

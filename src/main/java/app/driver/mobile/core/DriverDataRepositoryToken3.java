package app.driver.mobile.core;

import app.api.repository.DriverRepository2;

// Keeps the generic type argument available at runtime.
public final class DriverDataRepositoryToken3 extends i.a.a.b0<DriverRepository2> {
}

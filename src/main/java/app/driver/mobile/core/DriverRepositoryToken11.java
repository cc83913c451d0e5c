package app.driver.mobile.core;

import app.api.repository.DriverRepository;

// Keeps the generic type argument available at runtime.
public final class DriverRepositoryToken11 extends i.a.a.b0<DriverRepository> {
}

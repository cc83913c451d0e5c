package app.driver.mobile.core;

import app.driver.mobile.core.data.repository.DriverDataRepository;

// Keeps the generic type argument available at runtime.
public final class DriverDataRepositoryToken2 extends i.a.a.b0<DriverDataRepository> {
}

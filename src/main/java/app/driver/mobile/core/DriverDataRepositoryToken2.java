package app.driver.mobile.core;

import app.api.repository.RegisterAndUpdateRepository;

// Keeps the generic type argument available at runtime.
public final class DriverDataRepositoryToken2 extends i.a.a.b0<RegisterAndUpdateRepository> {
}

package app.driver.mobile.core;

import app.api.repository.VersionRepository;

// Keeps the generic type argument available at runtime.
public final class VersionRepositoryToken1 extends i.a.a.b0<VersionRepository> {
}

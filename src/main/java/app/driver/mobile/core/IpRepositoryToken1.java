package app.driver.mobile.core;

import app.api.repository.IpRepository;

// Keeps the generic type argument available at runtime.
public final class IpRepositoryToken1 extends i.a.a.b0<IpRepository> {
}

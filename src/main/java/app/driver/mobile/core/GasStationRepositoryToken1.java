package app.driver.mobile.core;

import app.api.repository.GasStationRepository;

// Keeps the generic type argument available at runtime.
public final class GasStationRepositoryToken1 extends i.a.a.b0<GasStationRepository> {
}

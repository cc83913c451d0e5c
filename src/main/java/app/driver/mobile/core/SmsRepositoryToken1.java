package app.driver.mobile.core;

import app.api.repository.SmsRepository;

// Keeps the generic type argument available at runtime.
public final class SmsRepositoryToken1 extends i.a.a.b0<SmsRepository> {
}

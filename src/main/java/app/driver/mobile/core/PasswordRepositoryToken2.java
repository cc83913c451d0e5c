package app.driver.mobile.core;

import app.api.repository.PasswordRepository;

// Keeps the generic type argument available at runtime.
public final class PasswordRepositoryToken2 extends i.a.a.b0<PasswordRepository> {
}

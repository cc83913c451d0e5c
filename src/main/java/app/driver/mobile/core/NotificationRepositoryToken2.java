package app.driver.mobile.core;

import app.api.repository.NotificationRepository;

// Keeps the generic type argument available at runtime.
public final class NotificationRepositoryToken2 extends i.a.a.b0<NotificationRepository> {
}

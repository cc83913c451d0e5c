package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.k0.j;

import app.api.repository.NotificationRepository;
import app.driver.mobile.core.NotificationRepositoryToken2;
import app.notification.NotificationsViewModelFactory;

import r.r.b.l;
import r.r.c.k;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a new NotificationsViewModelFactory on every d call from NotificationRepository.
 */
public final class NotificationsViewModelFactoryProvider extends k<NotificationsViewModelFactory> implements l<j<? extends Object>, NotificationsViewModelFactory> {
    public static final NotificationsViewModelFactoryProvider INSTANCE = new NotificationsViewModelFactoryProvider();

    public NotificationsViewModelFactoryProvider() {
        super(1);
    }

    @Override // r.r.b.l
    public NotificationsViewModelFactory d(j<? extends Object> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$provider");
        return new NotificationsViewModelFactory((NotificationRepository) receiver.c().b(a.a(new NotificationRepositoryToken2().a), null));
    }
}

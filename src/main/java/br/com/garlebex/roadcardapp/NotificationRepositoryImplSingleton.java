/*
 * Builds a NotificationRepositoryImpl in d. The argument is cast to i.a.a.k0.l, and its c() result
 * is asked for the entry whose key a.a computes from a new PushNotificationApiToken2's a field.
 * That entry, cast to PushNotificationApi, is the constructor's only argument, so each call to d
 * constructs a new repository.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.b0;
import i.a.a.f_2;

import app.driver.mobile.core.PushNotificationApiToken2;
import app.api.repository.NotificationRepositoryImpl;
import app.data.api.PushNotificationApi;

import r.r.b.l;
import kotlin.jvm.internal.Intrinsics;
import r.r.c.k;

public final class NotificationRepositoryImplSingleton extends k implements l {
    public static final NotificationRepositoryImplSingleton INSTANCE = new NotificationRepositoryImplSingleton();

    public NotificationRepositoryImplSingleton() {
        super(1);
    }

    @Override
    public Object d(Object $this$singleton) {
        // The cast precedes the null check, so a non-l argument fails with ClassCastException
        // before Intrinsics runs.
        i.a.a.k0.l receiver = (i.a.a.k0.l) $this$singleton;
        Intrinsics.checkNotNullParameter(receiver, "$this$singleton");
        f_2 container = receiver.c();
        b0 ref = new PushNotificationApiToken2();
        r.u.g[] properties = a.a_4;
        Intrinsics.checkParameterIsNotNull(ref, "ref");
        // The second argument to b is always null here; a result of another type fails the
        // PushNotificationApi cast.
        return new NotificationRepositoryImpl((PushNotificationApi) container.b(a.a(ref.a), null));
    }
}

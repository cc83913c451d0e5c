package app.driver.mobile.core;

import app.data.api.PushNotificationApi;

// Keeps the generic type argument available at runtime.
public final class PushNotificationApiToken1 extends i.a.a.b0<PushNotificationApi> {
}

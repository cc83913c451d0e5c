/*
 * Empty final subclass of b0 that carries PushNotificationApi as its type argument.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.data.api.PushNotificationApi;

public final class PushNotificationApiTypeRef extends b0<PushNotificationApi> {
}

/*
 * Keeps NotificationRepository as superclass type argument, readable through reflection despite
 * erasure.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.api.repository.NotificationRepository;

public final class TypeTokenNotificationRepository extends b0<NotificationRepository> {
    public TypeTokenNotificationRepository() {
    }
}

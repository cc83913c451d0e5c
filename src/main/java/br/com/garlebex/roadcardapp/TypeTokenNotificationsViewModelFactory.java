/*
 * Keeps NotificationsViewModelFactory as superclass type argument, readable through
 * getGenericSuperclass despite erasure.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.notification.NotificationsViewModelFactory;

public final class TypeTokenNotificationsViewModelFactory extends b0<NotificationsViewModelFactory> {
    public TypeTokenNotificationsViewModelFactory() {
    }
}

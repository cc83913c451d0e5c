/*
 * Subclasses b0 with NotificationsViewModelFactory as its type argument for the factory lookup.
 */
package br.com.garlebex.roadcardapp.ui.notifications;

import app.notification.NotificationsViewModelFactory;

import i.a.a.b0;

public final class NotificationsViewModelTypeRef extends b0<NotificationsViewModelFactory> {
}

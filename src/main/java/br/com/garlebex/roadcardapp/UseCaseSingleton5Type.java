package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.api.repository.NotificationRepositoryImpl;

/**
 * Fixes NotificationRepositoryImpl as superclass type argument, so it survives type erasure.
 */
public final class UseCaseSingleton5Type extends b0<NotificationRepositoryImpl> {
}

/*
 * Empty final subclass of b0 that carries SmsRepository as its type argument.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.api.repository.SmsRepository;

public final class SmsRepositoryTypeRef extends b0<SmsRepository> {
}

/*
 * Empty final subclass of b0 that carries DriverRepository as its type argument.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.api.repository.DriverRepository;

public final class DriverRepositoryTypeRef extends b0<DriverRepository> {
}

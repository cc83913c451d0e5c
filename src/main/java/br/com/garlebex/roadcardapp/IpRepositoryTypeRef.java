/*
 * Empty final subclass of b0 that carries IpRepository as its type argument.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.api.repository.IpRepository;

public final class IpRepositoryTypeRef extends b0<IpRepository> {
}

/*
 * Empty final subclass of b0 that carries VersionRepository as its type argument.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.api.repository.VersionRepository;

public final class VersionRepositoryTypeRef extends b0<VersionRepository> {
}

/*
 * Keeps VersionRepositoryImpl as superclass type argument, readable through reflection despite
 * erasure.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.api.repository.VersionRepositoryImpl;

public final class TypeTokenVersionRepositoryImpl extends b0<VersionRepositoryImpl> {
    public TypeTokenVersionRepositoryImpl() {
    }
}

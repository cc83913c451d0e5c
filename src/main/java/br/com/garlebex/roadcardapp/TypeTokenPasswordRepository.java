/*
 * Keeps PasswordRepository as superclass type argument, readable through reflection despite
 * erasure.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.api.repository.PasswordRepository;

public final class TypeTokenPasswordRepository extends b0<PasswordRepository> {
    public TypeTokenPasswordRepository() {
    }
}

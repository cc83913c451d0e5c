/*
 * Keeps CardApiRepository as superclass type argument, readable through reflection.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.api.repository.CardApiRepository;

public final class TypeTokenCardApiRepository extends b0<CardApiRepository> {
    public TypeTokenCardApiRepository() {
    }
}

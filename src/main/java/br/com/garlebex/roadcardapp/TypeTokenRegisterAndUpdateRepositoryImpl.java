package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.api.repository.RegisterAndUpdateRepositoryImpl;

/**
 * Fixes RegisterAndUpdateRepositoryImpl as superclass type argument, so it survives erasure.
 */
public final class TypeTokenRegisterAndUpdateRepositoryImpl extends b0<RegisterAndUpdateRepositoryImpl> {
    public TypeTokenRegisterAndUpdateRepositoryImpl() {
    }
}

package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.api.repository.RegisterAndUpdateRepository;

/**
 * Fixes RegisterAndUpdateRepository as superclass type argument, so it survives type erasure.
 */
public final class TypeTokenRegisterAndUpdateRepository extends b0<RegisterAndUpdateRepository> {
}

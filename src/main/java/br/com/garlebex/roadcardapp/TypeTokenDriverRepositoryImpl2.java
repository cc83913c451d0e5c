package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.api.repository.DriverRepositoryImpl2;

/**
 * Fixes DriverRepositoryImpl2 as superclass type argument, so it survives erasure.
 */
public final class TypeTokenDriverRepositoryImpl2 extends b0<DriverRepositoryImpl2> {
    public TypeTokenDriverRepositoryImpl2() {
    }
}

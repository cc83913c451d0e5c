package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.api.repository.DriverRepository2;

/**
 * Fixes DriverRepository2 as superclass type argument, so it survives type erasure.
 */
public final class UseCaseSingleton2BindType extends b0<DriverRepository2> {
}

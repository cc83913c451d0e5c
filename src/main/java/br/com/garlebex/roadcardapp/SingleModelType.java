package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.api.repository.GasStationRepositoryImpl;

/**
 * Fixes GasStationRepositoryImpl as superclass type argument, so it survives type erasure.
 */
public final class SingleModelType extends b0<GasStationRepositoryImpl> {
}

/*
 * Keeps GasStationRepository as superclass type argument, readable through reflection despite
 * erasure.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.api.repository.GasStationRepository;

public final class TypeTokenGasStationRepository extends b0<GasStationRepository> {
    public TypeTokenGasStationRepository() {
    }
}

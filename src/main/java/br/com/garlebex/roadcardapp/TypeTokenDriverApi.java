/*
 * Keeps DriverApi as superclass type argument, readable through reflection despite erasure.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.data.api.DriverApi;

public final class TypeTokenDriverApi extends b0<DriverApi> {
    public TypeTokenDriverApi() {
    }
}

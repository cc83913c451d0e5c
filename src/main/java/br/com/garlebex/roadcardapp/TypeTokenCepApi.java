/*
 * Keeps CepApi as superclass type argument, readable through reflection despite erasure.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.data.api.CepApi;

public final class TypeTokenCepApi extends b0<CepApi> {
    public TypeTokenCepApi() {
    }
}

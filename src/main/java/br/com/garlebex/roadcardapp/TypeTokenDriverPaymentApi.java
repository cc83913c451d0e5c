/*
 * Keeps DriverPaymentApi as superclass type argument, readable through reflection.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.data.api.DriverPaymentApi;

public final class TypeTokenDriverPaymentApi extends b0<DriverPaymentApi> {
    public TypeTokenDriverPaymentApi() {
    }
}

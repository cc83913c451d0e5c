/*
 * Keeps ForgotPasswordApi as superclass type argument, readable through reflection.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.data.api.ForgotPasswordApi;

public final class TypeTokenForgotPasswordApi extends b0<ForgotPasswordApi> {
    public TypeTokenForgotPasswordApi() {
    }
}

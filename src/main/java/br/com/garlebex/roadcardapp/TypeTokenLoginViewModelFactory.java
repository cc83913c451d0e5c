/*
 * Keeps LoginViewModelFactory as superclass type argument, readable through reflection despite
 * erasure.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.driver.login.LoginViewModelFactory;

public final class TypeTokenLoginViewModelFactory extends b0<LoginViewModelFactory> {
    public TypeTokenLoginViewModelFactory() {
    }
}

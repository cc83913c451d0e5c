/*
 * Keeps CodeVerificationViewModelFactory as superclass type argument, readable through
 * getGenericSuperclass despite erasure.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.password.verification.CodeVerificationViewModelFactory;

public final class TypeTokenCodeVerificationViewModelFactory extends b0<CodeVerificationViewModelFactory> {
    public TypeTokenCodeVerificationViewModelFactory() {
    }
}

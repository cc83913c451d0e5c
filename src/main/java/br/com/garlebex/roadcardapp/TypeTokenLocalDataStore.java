/*
 * Keeps LocalDataStore as superclass type argument, readable through reflection despite erasure.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.financialtransactions.viewmodel.LocalDataStore;

public final class TypeTokenLocalDataStore extends b0<LocalDataStore> {
    public TypeTokenLocalDataStore() {
    }
}

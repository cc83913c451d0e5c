/*
 * Empty final subclass of b0 that carries UpdateDataViewModelFactory as its type argument.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.password.forgot.update.UpdateDataViewModelFactory;

public final class UpdateDataViewModelFactoryTypeRef extends b0<UpdateDataViewModelFactory> {
}

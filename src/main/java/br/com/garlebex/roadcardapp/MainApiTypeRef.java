/*
 * Empty final subclass of b0 that carries MainApi as its type argument.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.data.api.MainApi;

public final class MainApiTypeRef extends b0<MainApi> {
}

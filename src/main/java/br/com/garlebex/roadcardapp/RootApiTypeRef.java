/*
 * Empty final subclass of b0 that carries RootApi as its type argument.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.data.api.RootApi;

public final class RootApiTypeRef extends b0<RootApi> {
}

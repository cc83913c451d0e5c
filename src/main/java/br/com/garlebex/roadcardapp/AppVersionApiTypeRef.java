/*
 * Empty final subclass of b0 that carries AppVersionApi as its type argument.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.data.api.AppVersionApi;

public final class AppVersionApiTypeRef extends b0<AppVersionApi> {
}

/*
 * Empty final subclass of b0 that carries SessionInterceptor as its type argument.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.data.types.SessionInterceptor;

public final class SessionInterceptorTypeRef extends b0<SessionInterceptor> {
}

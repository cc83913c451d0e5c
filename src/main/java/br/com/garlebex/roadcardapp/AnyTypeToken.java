/*
 * Empty final subclass fixing b0's type argument to Object; registerDataModules hands it to a.b
 * for its first binder.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

public final class AnyTypeToken extends b0<Object> {
}

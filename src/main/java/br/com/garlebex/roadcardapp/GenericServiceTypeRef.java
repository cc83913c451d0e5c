/*
 * Empty subclass that fixes b0's type argument to TelariscoLocalStore.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.lantelin.TelariscoLocalStore;

public final class GenericServiceTypeRef extends b0<TelariscoLocalStore> {
}

/*
 * Empty subclass that fixes b0's type argument to TelariscoViewModelFactory.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.lantelin.TelariscoViewModelFactory;

public final class RouteServiceTypeRef extends b0<TelariscoViewModelFactory> {
}

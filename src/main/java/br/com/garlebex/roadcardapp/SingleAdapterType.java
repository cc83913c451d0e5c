package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.ui.network.NetworkViewModelFactory;

/**
 * Fixes NetworkViewModelFactory as superclass type argument, so it survives type erasure.
 */
public final class SingleAdapterType extends b0<NetworkViewModelFactory> {
}

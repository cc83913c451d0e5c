package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.selfie.callback.OcrViewModelFactory;

/**
 * Fixes OcrViewModelFactory as superclass type argument, so it survives type erasure.
 */
public final class SingleResultType extends b0<OcrViewModelFactory> {
}

package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.api.repository.OcrRepositoryImpl;

/**
 * Fixes OcrRepositoryImpl as superclass type argument, so it survives type erasure.
 */
public final class SingleWrapperType extends b0<OcrRepositoryImpl> {
}

/*
 * Keeps OcrRepository as superclass type argument, readable through reflection.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.api.repository.OcrRepository;

public final class TypeTokenOcrRepository extends b0<OcrRepository> {
    public TypeTokenOcrRepository() {
    }
}

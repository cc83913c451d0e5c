/*
 * Keeps ResumeRgViewModelFactory as superclass type argument, readable through
 * getGenericSuperclass despite erasure.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.resume.rg.viewmodel.ResumeRgViewModelFactory;

public final class TypeTokenResumeRgViewModelFactory extends b0<ResumeRgViewModelFactory> {
    public TypeTokenResumeRgViewModelFactory() {
    }
}

package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.insurance.questions.InsuranceViewModelFactory;

/**
 * Fixes InsuranceViewModelFactory as superclass type argument, so it survives type erasure.
 */
public final class TripleDependencyType extends b0<InsuranceViewModelFactory> {
}

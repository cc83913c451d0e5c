/*
 * Empty final subclass of b0 that carries ForgotPasswordViewModelFactory as its type argument.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.password.forgot.questions.state.ForgotPasswordViewModelFactory;

public final class ForgotPasswordViewModelFactoryTypeRef extends b0<ForgotPasswordViewModelFactory> {
}

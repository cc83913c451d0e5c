/*
 * Empty final subclass of b0 that carries ForgotPasswordCpfViewModelFactory as its type argument.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.password.forgot.cpf.ForgotPasswordCpfViewModelFactory;

public final class ForgotPasswordCpfViewModelFactoryTypeRef extends b0<ForgotPasswordCpfViewModelFactory> {
}

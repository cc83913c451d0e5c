/*
 * Empty final subclass of b0 that carries QuestionsViewModelFactory as its type argument.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.sms.questions.QuestionsViewModelFactory;

public final class QuestionsViewModelFactoryTypeRef extends b0<QuestionsViewModelFactory> {
}

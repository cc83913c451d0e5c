/*
 * Fixes QuestionsViewModelFactory as a subclass type argument, which QuestionsActivity's factory
 * lookup reads.
 */
package br.com.garlebex.roadcardapp.ui.sms.questions;

import i.a.a.b0;

import app.sms.questions.QuestionsViewModelFactory;

public final class FactoryTypeToken extends b0<QuestionsViewModelFactory> {
}

package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.news.ui.NewsViewModelFactory;

/**
 * Fixes NewsViewModelFactory as superclass type argument, so it survives type erasure.
 */
public final class SingleDependencyType extends b0<NewsViewModelFactory> {
}

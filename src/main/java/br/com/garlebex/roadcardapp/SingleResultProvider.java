/*
 * Builds an OcrViewModelFactory from one value, obtained by calling the receiver's c().b(...) with
 * an OcrRepositoryToken1 field passed through a.a and null, then cast to OcrRepository.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.g;
import i.a.a.k0.j;

import app.selfie.callback.OcrViewModelFactory;
import app.api.repository.OcrRepository;

import app.driver.mobile.core.OcrRepositoryToken1;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SingleResultProvider extends Lambda<OcrViewModelFactory> implements Function1<j<? extends Object>, OcrViewModelFactory> {
    public static final SingleResultProvider INSTANCE = new SingleResultProvider();

    @Override
    public final OcrViewModelFactory invoke(j<? extends Object> receiver) {
        g scope = receiver;
        // A value that is not an OcrRepository throws ClassCastException here.
        return new OcrViewModelFactory((OcrRepository) scope.c().b(a.a(new OcrRepositoryToken1().a), null));
    }

    public SingleResultProvider() {
        super(1);
    }
}

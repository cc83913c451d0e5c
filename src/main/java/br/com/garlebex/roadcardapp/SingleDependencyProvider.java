/*
 * Builds a NewsViewModelFactory from one value, obtained by calling the receiver's c().b(...) with
 * a DriverRepositoryToken12 field passed through a.a and null, then cast to DriverRepository. The
 * stateless INSTANCE can be shared by every caller.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.g;
import i.a.a.k0.j;

import app.news.ui.NewsViewModelFactory;
import app.api.repository.DriverRepository;

import app.driver.mobile.core.DriverRepositoryToken12;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SingleDependencyProvider extends Lambda<NewsViewModelFactory> implements Function1<j<? extends Object>, NewsViewModelFactory> {
    public static final SingleDependencyProvider INSTANCE = new SingleDependencyProvider();

    @Override
    public final NewsViewModelFactory invoke(j<? extends Object> receiver) {
        g scope = receiver;
        // A value that is not a DriverRepository throws ClassCastException here.
        return new NewsViewModelFactory((DriverRepository) scope.c().b(a.a(new DriverRepositoryToken12().a), null));
    }

    public SingleDependencyProvider() {
        super(1);
    }
}

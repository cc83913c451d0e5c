/*
 * Builds an InsuranceViewModelFactory from three values, each obtained by calling the receiver's
 * c().b(...) with a fresh token object's field passed through a.a and null. The values are cast to
 * DriverRepository, RegisterAndUpdateRepository and DocumentsCache, and the stateless INSTANCE can
 * be shared by every caller.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.g;
import i.a.a.k0.j;

import app.insurance.questions.InsuranceViewModelFactory;
import app.api.repository.DriverRepository;
import app.api.repository.RegisterAndUpdateRepository;
import app.menu.DocumentsCache;

import app.driver.mobile.core.DriverRepositoryToken16;
import app.driver.mobile.core.DocumentsCacheToken4;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TripleDependencyProvider extends Lambda<InsuranceViewModelFactory> implements Function1<j<? extends Object>, InsuranceViewModelFactory> {
    public static final TripleDependencyProvider INSTANCE = new TripleDependencyProvider();

    @Override
    public final InsuranceViewModelFactory invoke(j<? extends Object> receiver) {
        g scope = receiver;
        // Lookups run left to right in constructor order, and the first value of the wrong type
        // stops the build with ClassCastException.
        return new InsuranceViewModelFactory((DriverRepository) scope.c().b(a.a(new DriverRepositoryToken16().a), null), (RegisterAndUpdateRepository) scope.c().b(a.a(new TypeTokenRegisterAndUpdateRepository().a), null), (DocumentsCache) scope.c().b(a.a(new DocumentsCacheToken4().a), null));
    }

    public TripleDependencyProvider() {
        super(1);
    }
}

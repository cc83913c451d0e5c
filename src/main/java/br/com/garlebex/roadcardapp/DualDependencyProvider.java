/*
 * Builds a TelariscoViewModelFactory from two values obtained through the receiver's c().b(...),
 * each called with a token object's field passed through a.a and null. One value is cast to
 * DriverRepository and the other to TelariscoLocalStore. INSTANCE holds no state, so one object
 * serves every call.
 */
package br.com.garlebex.roadcardapp;

import app.driver.mobile.core.DriverRepositoryToken4;
import app.api.repository.DriverRepository;
import app.lantelin.TelariscoLocalStore;
import app.lantelin.TelariscoViewModelFactory;

import i.a.a.a;
import i.a.a.g;
import i.a.a.k0.j;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DualDependencyProvider extends Lambda<TelariscoViewModelFactory> implements Function1<j<? extends Object>, TelariscoViewModelFactory> {
    public static final DualDependencyProvider INSTANCE = new DualDependencyProvider();

    @Override
    public final TelariscoViewModelFactory invoke(j<? extends Object> receiver) {
        g scope = receiver;
        // Each lookup uses a fresh token instance, and arguments follow the constructor order,
        // repository first and store second; a value of another type throws ClassCastException
        // here.
        return new TelariscoViewModelFactory((DriverRepository) scope.c().b(a.a(new DriverRepositoryToken4().a), null), (TelariscoLocalStore) scope.c().b(a.a(new GenericServiceTypeRef().a), null));
    }

    public DualDependencyProvider() {
        super(1);
    }
}

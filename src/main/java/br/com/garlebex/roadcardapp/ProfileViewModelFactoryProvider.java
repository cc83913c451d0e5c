/*
 * Builds a ProfileViewModelFactory in d from three lookups on the argument's c() result, in the
 * constructor's parameter order: DriverRepository through a DriverRepositoryToken10,
 * DocumentsCache through a DocumentsCacheToken3, and TelariscoLocalStore through a
 * GenericServiceTypeRef. Each key is a.a applied to that object's a field, with null as the second
 * argument to b. Each call to d constructs a new factory.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.b0;
import i.a.a.f_2;
import i.a.a.k0.j;

import app.driver.mobile.core.DocumentsCacheToken3;
import app.driver.mobile.core.DriverRepositoryToken10;
import app.api.repository.DriverRepository;
import app.menu.DocumentsCache;
import app.resume.rg.handlers.ProfileViewModelFactory;
import app.lantelin.TelariscoLocalStore;

import r.r.b.l;
import r.r.c.k;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileViewModelFactoryProvider extends k implements l {
    public static final ProfileViewModelFactoryProvider INSTANCE = new ProfileViewModelFactoryProvider();

    public ProfileViewModelFactoryProvider() {
        super(1);
    }

    @Override
    public Object d(Object $this$provider) {
        j receiver = (j) $this$provider;
        Intrinsics.checkNotNullParameter(receiver, "$this$provider");
        // Only the DriverRepository lookup uses this saved container; the DocumentsCache and
        // TelariscoLocalStore lookups call receiver.c() again.
        f_2 container = receiver.c();

        b0 ref = new DriverRepositoryToken10();
        r.u.g[] properties = a.a_4;
        Intrinsics.checkParameterIsNotNull(ref, "ref");
        // Each result is cast to its parameter type; the first cast or lookup that throws stops d
        // before the later lookups run.
        return new ProfileViewModelFactory((DriverRepository) container.b(a.a(ref.a), null), (DocumentsCache) receiver.c().b(a.a(new DocumentsCacheToken3().a), null), (TelariscoLocalStore) receiver.c().b(a.a(new GenericServiceTypeRef().a), null));
    }
}

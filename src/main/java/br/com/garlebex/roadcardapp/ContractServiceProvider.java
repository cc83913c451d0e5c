/*
 * Builds a QuestionsViewModelFactory from two objects fetched through the j receiver: a
 * DriverRepository keyed by DriverRepositoryToken3 and a BlockedCpfStore keyed by
 * BlockedCpfStoreToken1. The class holds no state, so INSTANCE is shared.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.k0.j;

import app.driver.mobile.core.BlockedCpfStoreToken1;
import app.driver.mobile.core.DriverRepositoryToken3;
import app.api.repository.DriverRepository;
import app.password.forgot.support.BlockedCpfStore;
import app.sms.questions.QuestionsViewModelFactory;

import r.r.b.l;
import r.r.c.k;
import kotlin.jvm.internal.Intrinsics;

public final class ContractServiceProvider extends k<QuestionsViewModelFactory> implements l<j<? extends Object>, QuestionsViewModelFactory> {
    public static final ContractServiceProvider INSTANCE = new ContractServiceProvider();

    public ContractServiceProvider() {
        super(1);
    }

    @Override // r.r.b.l
    public QuestionsViewModelFactory d(j<? extends Object> jVar) {
        j<? extends Object> jVar2 = jVar;
        Intrinsics.checkNotNullParameter(jVar2, "$this$provider");
        // Java evaluates the arguments left to right, so the DriverRepository lookup and cast run
        // before the BlockedCpfStore one. A failed cast means the constructor is never called.
        return new QuestionsViewModelFactory((DriverRepository) jVar2.c().b(a.a(new DriverRepositoryToken3().a), null), (BlockedCpfStore) jVar2.c().b(a.a(new BlockedCpfStoreToken1().a), null));
    }
}

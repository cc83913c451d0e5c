package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.k0.j;

import app.api.repository.RegisterAndUpdateRepository;
import app.driver.mobile.core.DocumentsCacheToken6;
import app.menu.DocumentsCache;
import app.resume.rg.viewmodel.ResumeRgViewModelFactory;

import r.r.b.l;
import r.r.c.k;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a new ResumeRgViewModelFactory on every d call from RegisterAndUpdateRepository and DocumentsCache.
 */
public final class ResumeRgViewModelFactoryProvider extends k<ResumeRgViewModelFactory> implements l<j<? extends Object>, ResumeRgViewModelFactory> {
    public static final ResumeRgViewModelFactoryProvider INSTANCE = new ResumeRgViewModelFactoryProvider();

    public ResumeRgViewModelFactoryProvider() {
        super(1);
    }

    @Override // r.r.b.l
    public ResumeRgViewModelFactory d(j<? extends Object> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$provider");
        return new ResumeRgViewModelFactory((RegisterAndUpdateRepository) receiver.c().b(a.a(new TypeTokenRegisterAndUpdateRepository().a), null), (DocumentsCache) receiver.c().b(a.a(new DocumentsCacheToken6().a), null));
    }
}

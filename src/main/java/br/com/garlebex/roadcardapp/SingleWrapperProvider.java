/*
 * Builds an OcrRepositoryImpl around a value cast to DocumentExtractApi, obtained through the
 * receiver's c().b(...) with a DocumentExtractApiToken1 field passed through a.a and null.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.g;

import app.driver.mobile.core.DocumentExtractApiToken1;
import app.data.api.DocumentExtractApi;
import app.api.repository.OcrRepositoryImpl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SingleWrapperProvider extends Lambda<OcrRepositoryImpl> implements Function1<i.a.a.k0.l<? extends Object>, OcrRepositoryImpl> {
    public static final SingleWrapperProvider INSTANCE = new SingleWrapperProvider();

    @Override
    public final OcrRepositoryImpl invoke(i.a.a.k0.l<? extends Object> receiver) {
        // The receiver is declared as l but is cast to g, so a receiver that is not a g throws
        // ClassCastException before any lookup.
        return new OcrRepositoryImpl((DocumentExtractApi) ((g) receiver).c().b(a.a(new DocumentExtractApiToken1().a), null));
    }

    public SingleWrapperProvider() {
        super(1);
    }
}

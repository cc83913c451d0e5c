/*
 * Empty final subclass of b0 that carries DocumentExtractApi as its type argument.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.data.api.DocumentExtractApi;

public final class DocumentExtractApiTypeRef extends b0<DocumentExtractApi> {
}

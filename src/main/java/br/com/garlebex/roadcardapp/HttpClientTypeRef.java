package br.com.garlebex.roadcardapp;

import i.a.a.b0;

/**
 * The retrofit2.Retrofit type argument is a different class from the b0 extended here.
 */
public final class HttpClientTypeRef extends b0<retrofit2.Retrofit> {
}

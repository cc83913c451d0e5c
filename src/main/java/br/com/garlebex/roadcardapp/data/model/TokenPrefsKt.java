/*
 * Holds a private constant of 60, the same as the TokenPrefs fallback duration.
 */
package br.com.garlebex.roadcardapp.data.model;

public final class TokenPrefsKt {
    private static final int MAX_TIME = 60;
}

package br.com.garlebex.roadcardapp.ui.firstaccess;

import i.a.a.b0;

import app.client.android.core.ui.firstaccess.FirstAccessViewModelFactory;

/**
 * Fixes the type argument to FirstAccessViewModelFactory; the activity constructor passes an
 * instance when building its factory delegate.
 */
public final class FirstAccessTypeToken extends b0<FirstAccessViewModelFactory> {
}

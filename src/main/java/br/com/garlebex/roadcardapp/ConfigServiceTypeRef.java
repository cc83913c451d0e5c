/*
 * Empty subclass that fixes b0's type argument to PasswordRepositoryImpl.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.api.repository.PasswordRepositoryImpl;

public final class ConfigServiceTypeRef extends b0<PasswordRepositoryImpl> {
}

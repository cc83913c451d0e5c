/*
 * Empty subclass that fixes b0's type argument to IpRepositoryImpl.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.api.repository.IpRepositoryImpl;

public final class DualServiceTypeRef extends b0<IpRepositoryImpl> {
}

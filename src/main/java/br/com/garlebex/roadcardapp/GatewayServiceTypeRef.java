/*
 * Empty subclass that fixes b0's type argument to DriverRepositoryImpl.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.api.repository.DriverRepositoryImpl;

public final class GatewayServiceTypeRef extends b0<DriverRepositoryImpl> {
}

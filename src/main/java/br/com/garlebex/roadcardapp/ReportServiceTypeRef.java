/*
 * Empty subclass that fixes b0's type argument to DriverRemovalServiceImpl.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.api.repository.DriverRemovalServiceImpl;

public final class ReportServiceTypeRef extends b0<DriverRemovalServiceImpl> {
}

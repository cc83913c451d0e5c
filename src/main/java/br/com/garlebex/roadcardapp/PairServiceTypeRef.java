/*
 * Empty subclass that fixes b0's type argument to SmsRepositoryImpl.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.api.repository.SmsRepositoryImpl;

public final class PairServiceTypeRef extends b0<SmsRepositoryImpl> {
}

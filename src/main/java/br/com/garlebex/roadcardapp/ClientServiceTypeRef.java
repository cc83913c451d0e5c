/*
 * Empty subclass that fixes b0's type argument to BlockedCpfStore.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.password.forgot.support.BlockedCpfStore;

public final class ClientServiceTypeRef extends b0<BlockedCpfStore> {
}

/*
 * Empty subclass that fixes b0's type argument to BannerServiceImpl.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.api.repository.BannerServiceImpl;

public final class AccountServiceTypeRef extends b0<BannerServiceImpl> {
}

/*
 * Empty subclass that fixes b0's type argument to BannerCacheRepository.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.dashboard.home.BannerCacheRepository;

public final class ProfileServiceTypeRef extends b0<BannerCacheRepository> {
}

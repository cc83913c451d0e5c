/*
 * Empty final subclass of b0 that carries BannerService as its type argument.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.api.repository.BannerService;

public final class BannerServiceTypeRef extends b0<BannerService> {
}

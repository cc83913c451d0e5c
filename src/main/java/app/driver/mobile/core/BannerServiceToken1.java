package app.driver.mobile.core;

import app.api.repository.BannerService;

// Keeps the generic type argument available at runtime.
public final class BannerServiceToken1 extends i.a.a.b0<BannerService> {
}

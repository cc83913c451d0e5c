package app.driver.mobile.core;

import app.data.api.ForgotPasswordApi;

// Keeps the generic type argument available at runtime.
public final class ForgotPasswordApiToken1 extends i.a.a.b0<ForgotPasswordApi> {
}

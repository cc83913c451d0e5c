package app.driver.mobile.core;

// Keeps the generic type argument available at runtime.
public final class ExternalTypeToken1 extends i.a.a.b0<retrofit2.Retrofit> {
}

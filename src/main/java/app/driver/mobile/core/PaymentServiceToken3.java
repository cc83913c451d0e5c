package app.driver.mobile.core;

import app.api.repository.PaymentService;

// Keeps the generic type argument available at runtime.
public final class PaymentServiceToken3 extends i.a.a.b0<PaymentService> {
}

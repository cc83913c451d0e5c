/*
 * An immutable pair of a token string and an initial duration; the primary constructor checks that
 * the token is non-null.
 */
package br.com.garlebex.roadcardapp.data.model;

import r.r.c.f_2;
import kotlin.jvm.internal.Intrinsics;

public final class TokenPrefs {
    private final String token;
    private final int initialDuration;

    public final String getToken() {
        return this.token;
    }

    public final int getInitialDuration() {
        return this.initialDuration;
    }

    public TokenPrefs(String token, int initialDuration) {
        Intrinsics.checkNotNullParameter(token, "token");
        this.token = token;
        this.initialDuration = initialDuration;
    }

    // Falls back to a duration of 60 when bit 2 of the mask is set.
    public TokenPrefs(String token, int initialDuration, int mask, f_2 marker) {
        // Tests the value 2 in mask. With mask 3, 3 & 2 = 2, so the duration becomes 60; with mask
        // 1 the result is 0, so initialDuration is kept.
        this(token, (mask & 2) != 0 ? 60 : initialDuration);
    }
}

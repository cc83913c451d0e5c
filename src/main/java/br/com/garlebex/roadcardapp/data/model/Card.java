/*
 * Card itself has no fields. Its companion's isValid rejects a null argument and accepts a number
 * only when the text returned by DocumentTextKt.stripPhoneFormatting is exactly 16 characters, so
 * 15 or 17 fail.
 */
package br.com.garlebex.roadcardapp.data.model;

import app.util.text.DocumentTextKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Card
 */
public final class Card {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Validate card number
         * 
         */
        public final boolean isValid( String card) {
            Intrinsics.checkNotNullParameter( card, "card");
            return DocumentTextKt.stripPhoneFormatting( card).length() == 16;
        }
    }
}

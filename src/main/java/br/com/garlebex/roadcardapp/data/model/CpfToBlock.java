/*
 * Counter record, extending DataModel and mapped by Gson to the keys attempt and cpf, that starts
 * at 0 and "". add(cpf) stores the cpf and counts one attempt; add() counts one more without
 * touching cpf. For example, add("x") then add() leaves attempt at 2. Storing a different cpf does
 * not reset the count; only setAttempt changes it other than by increments.
 */
package br.com.garlebex.roadcardapp.data.model;

import com.google.gson.annotations.SerializedName;

import app.data.store.DataModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Cpf to block
 */
public final class CpfToBlock extends DataModel {
    public static final Companion Companion = new Companion(null);
    public static final int MAX_ATTEMPTS = 4;
    // The number of attempts
    @SerializedName("attempt")
    private int attempt;
    // The number cpf
    @SerializedName("cpf")
    private String cpf = "";

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final CpfToBlock add( String cpf) {
        Intrinsics.checkNotNullParameter( cpf, "cpf");
        this.cpf = cpf;
        this.attempt++;
        return this;
    }

    public final void add() {
        this.attempt++;
    }

    public final int getAttempt() {
        return this.attempt;
    }

    public final String getCpf() {
        return this.cpf;
    }

    public final void setAttempt(int attempt) {
        this.attempt = attempt;
    }

    public final void setCpf( String cpf) {
        Intrinsics.checkNotNullParameter( cpf, "<set-?>");
        this.cpf = cpf;
    }
}

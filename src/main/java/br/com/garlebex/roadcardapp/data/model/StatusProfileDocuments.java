/*
 * Lists profile-document statuses, each with a display string, and maps a status to a drawable
 * resource id.
 */
package br.com.garlebex.roadcardapp.data.model;

import br.com.garlebex.roadcardapp.R;

import kotlin.jvm.internal.Intrinsics;

public enum StatusProfileDocuments {
    Approved("Aprovado"),
    Disapproved("Reprovado"),
    Nonexistent("Inexistente"),
    None("None"),
    UnderAnalysis("Em an\u00e1lise"),
    Sendblocked("Envio Bloqueado");

    private final String value;

    StatusProfileDocuments(String value) {
        this.value = value;
    }

    public final int getImage() {
        int image;
        // Uses null-safe string equality; since the values are distinct, each branch matches one
        // constant. None and Sendblocked fall through to 0, which is not a valid resource id, so
        // Sendblocked.getImage() returns 0.
        if (Intrinsics.areEqual(this.value, Approved.value)) {
            image = R.drawable.doc_aprovado_3;
        } else if (Intrinsics.areEqual(this.value, Disapproved.value)) {
            image = R.drawable.doc_recusado_1;
        } else if (Intrinsics.areEqual(this.value, Nonexistent.value)) {
            image = R.drawable.doc_inexistente_2;
        } else if (Intrinsics.areEqual(this.value, UnderAnalysis.value)) {
            image = R.drawable.doc_em_analise_4;
        } else {
            image = 0;
        }

        return image;
    }

    public final String getValue() {
        return this.value;
    }
}

/*
 * Pairs an integer id with a name read from the JSON keys "id" and "nome"; the constructors
 * guarantee a non-null name.
 */
package br.com.garlebex.roadcardapp.data.network.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CiaInsurenceResponse {

    @SerializedName("id")
    private final int id;

    @SerializedName("nome")
    private final String name;

    public CiaInsurenceResponse() {
        // Mask 3 sets both bits, giving id 0 and name "", so the null check in the two-argument
        // constructor passes.
        this(0, null, 3, null);
    }

    public CiaInsurenceResponse(int id, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    public CiaInsurenceResponse(int id, String name, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? 0 : id, (defaultsMask & 2) != 0 ? "" : name);
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

}

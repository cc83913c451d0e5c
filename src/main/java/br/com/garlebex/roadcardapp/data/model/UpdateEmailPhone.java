/*
 * A Gson-mapped payload for changing contact data. cpf is required and fixed at construction,
 * while email, phone and newPassword are optional and start as null. Gson writes them under the
 * keys cpf, email, telefone and senhaNova.
 */
package br.com.garlebex.roadcardapp.data.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateEmailPhone {
    @SerializedName("cpf")
    private final String cpf;
    /**
     * With Gson's default settings, null fields are left out of the output, so only the fields
     * that were set appear in the JSON.
     */
    @SerializedName("email")
    private String email;
    @SerializedName("telefone")
    private PhoneToUpdate phone;
    @SerializedName("senhaNova")
    private String newPassword;

    public final String getCpf() {
        return this.cpf;
    }

    public UpdateEmailPhone(String cpf) {
        Intrinsics.checkNotNullParameter(cpf, "cpf");
        this.cpf = cpf;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final PhoneToUpdate getPhone() {
        return this.phone;
    }

    public final void setPhone(PhoneToUpdate phone) {
        this.phone = phone;
    }

    public final String getNewPassword() {
        return this.newPassword;
    }

    public final void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}

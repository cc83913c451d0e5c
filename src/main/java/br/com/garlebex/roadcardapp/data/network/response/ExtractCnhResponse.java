/*
 * Holds personal data fields read from JSON keys such as "nome", "cpf", "rg" and "dataValidade",
 * all kept as Strings with no parsing of the dates. It implements Serializable, and since every
 * field is a String the whole object can be written through Java serialization. Nothing is checked
 * or changed after construction.
 */
package br.com.garlebex.roadcardapp.data.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ExtractCnhResponse implements Serializable {

    @SerializedName("nomeMae")
    private final String motherName;

    @SerializedName("categoriaHabilitacao")
    private final String category;

    @SerializedName("cpf")
    private final String cpf;

    @SerializedName("estadoEmissor")
    private final String uf;

    @SerializedName("nome")
    private final String name;

    /**
     * Validity date kept as the raw string from "dataValidade"; any comparison or formatting is
     * left to callers.
     */
    @SerializedName("dataValidade")
    private final String expireDate;

    @SerializedName("registro")
    private final String registerNumber;

    @SerializedName("dataNascimento")
    private final String birthday;

    @SerializedName("nomePai")
    private final String fatherName;

    @SerializedName("rg")
    private final String rg;

    /**
     * Accepts null for every argument. The parameter order (name, cpf, rg, ...) differs from the
     * field declaration order, so a positional caller must match this list, not the fields.
     */
    public ExtractCnhResponse(String name, String cpf, String rg, String birthday, String uf, String motherName,
                              String fatherName, String registerNumber, String expireDate,
                              String category) {
        this.name = name;
        this.cpf = cpf;
        this.rg = rg;
        this.birthday = birthday;
        this.uf = uf;
        this.motherName = motherName;
        this.fatherName = fatherName;
        this.registerNumber = registerNumber;
        this.expireDate = expireDate;
        this.category = category;
    }

    public final String getBirthday() {
        return this.birthday;
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getCpf() {
        return this.cpf;
    }

    public final String getExpireDate() {
        return this.expireDate;
    }

    public final String getFatherName() {
        return this.fatherName;
    }

    public final String getMotherName() {
        return this.motherName;
    }

    public final String getName() {
        return this.name;
    }

    public final String getRegisterNumber() {
        return this.registerNumber;
    }

    public final String getRg() {
        return this.rg;
    }

    public final String getUf() {
        return this.uf;
    }
}

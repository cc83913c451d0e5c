/*
 * Holds identity-document fields from JSON keys such as "rg", "nome", "cpf" and "dataNascimento"
 * as plain Strings, serializable as a whole through Java serialization. Values are fixed by the
 * constructor and only read afterwards.
 */
package br.com.garlebex.roadcardapp.data.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ExtractRgResponse implements Serializable {

    @SerializedName("dataNascimento")
    private final String dataNascimento;

    @SerializedName("cpf")
    private final String cpf;

    @SerializedName("nomePai")
    private final String nomePai;

    @SerializedName("nomeMae")
    private final String nomeMae;

    @SerializedName("estadoEmissor")
    private final String estadoEmissor;

    @SerializedName("nome")
    private final String name;

    @SerializedName("rg")
    private final String rg;

    /**
     * Seven String parameters, none checked for null; the order (rg, name, cpf, nomePai, ...)
     * differs from the fields, and because every type matches, a swapped argument compiles without
     * warning.
     */
    public ExtractRgResponse(String rg, String name, String cpf, String nomePai, String nomeMae,
                             String estadoEmissor, String dataNascimento) {
        this.rg = rg;
        this.name = name;
        this.cpf = cpf;
        this.nomePai = nomePai;
        this.nomeMae = nomeMae;
        this.estadoEmissor = estadoEmissor;
        this.dataNascimento = dataNascimento;
    }

    public final String getCpf() {
        return this.cpf;
    }

    public final String getDataNascimento() {
        return this.dataNascimento;
    }

    public final String getEstadoEmissor() {
        return this.estadoEmissor;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNomeMae() {
        return this.nomeMae;
    }

    public final String getNomePai() {
        return this.nomePai;
    }

    public final String getRg() {
        return this.rg;
    }
}

/*
 * Mutable request body whose five nullable strings map to the Gson keys cartao, agenciaBancaria,
 * contaBancaria, cep and telefoneFixoComDDD. No constructor or setter checks for null, and the
 * no-argument constructor leaves every field null. The constructors take arguments in the order
 * card, telephone, cep, agency, account, which differs from the field order.
 */
package br.com.garlebex.roadcardapp.data.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * LinkCpfToCnpj
 */
public final class LinkCpfToCnpj {
    // The card 
    @SerializedName("cartao")
    private String card;
    // The number bank agency 
    @SerializedName("agenciaBancaria")
    private String agency;
    // The number bank account 
    @SerializedName("contaBancaria")
    private String account;
    // The number cep 
    @SerializedName("cep")
    private String cep;
    // The number telephone 
    @SerializedName("telefoneFixoComDDD")
    private String telephone;

    public LinkCpfToCnpj() {
        this(null, null, null, null, null,31,null);
    }

    /**
     * Arguments are stored as given, so callers passing them positionally must follow this order
     * and not the field declaration order.
     */
    public LinkCpfToCnpj( String card, String telephone,  String cep,  String agency,  String account) {
        this.card = card;
        this.telephone = telephone;
        this.cep = cep;
        this.agency = agency;
        this.account = account;
    }

    public LinkCpfToCnpj( String card, String telephone,  String cep,  String agency,  String account,  int mask, DefaultConstructorMarker marker) {
        // Mask bits pick which arguments become null: 1 card, 2 telephone, 4 cep, 8 agency and 16
        // account. 31 nulls all five, while mask 24 would keep card, telephone and cep.
        this((mask & 1) != 0 ? (String) null : card, (mask & 2) != 0 ? (String) null : telephone, (mask & 4) != 0 ? (String) null : cep, (mask & 8) != 0 ? (String) null : agency, (mask & 16) != 0 ? (String) null : account);
    }

    public final String getAccount() {
        return this.account;
    }

    public final String getAgency() {
        return this.agency;
    }

    public final String getCard() {
        return this.card;
    }

    public final String getCep() {
        return this.cep;
    }

    public final String getTelephone() {
        return this.telephone;
    }

    public final void setAccount( String account) {
        this.account = account;
    }

    public final void setAgency( String agency) {
        this.agency = agency;
    }

    public final void setCard( String card) {
        this.card = card;
    }

    public final void setCep( String cep) {
        this.cep = cep;
    }

    public final void setTelephone( String telephone) {
        this.telephone = telephone;
    }
}

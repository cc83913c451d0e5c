/*
 * Holds a vehicle's registration, ownership and insurance details, which Gson maps from Portuguese
 * JSON keys, one field per key. It is Serializable, and every field is a String or an Integer, so
 * Java serialization can write the whole object. No field has a default value or a check. Any of
 * them may be null when the JSON omits the key or sends null. The members are plain getters and
 * setters.
 */
package br.com.garlebex.roadcardapp.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Vehicle implements Serializable {
    /**
     * Keys are matched exactly, so a server sending "Modelo" instead of "modelo" leaves model null
     * rather than causing an error.
     */
    @SerializedName("modelo")
    private String model;
    @SerializedName("renavam")
    private String renavam;
    @SerializedName("placa")
    private String plate;
    @SerializedName("marca")
    private String brand;
    @SerializedName("cor")
    private String color;
    @SerializedName("protecaoVeicular")
    private String vehicularProtection;
    /**
     * An Integer, which Gson reads from a number or a numeric string. A missing value stays null
     * rather than 0, and unboxing it would throw.
     */
    @SerializedName("seguradora")
    private Integer insuranceCompany;
    @SerializedName("nomeProprietario")
    private String ownerName;
    @SerializedName("documentoProprietario")
    private String ownerDocument;
    /**
     * crvNumber is stored as text, which keeps any leading zeros that a numeric type would drop.
     */
    @SerializedName("numeroCrv")
    private String crvNumber;
    /**
     * Kept as raw text with no date parsing, so its format is whatever the JSON supplies.
     */
    @SerializedName("vencimentoSeguro")
    private String insuranceExpireDate;
    @SerializedName("chassis")
    private String chassis;
    @SerializedName("capacidadePotenciaCilindrada")
    private String capacityPowerDisplacement;
    /**
     * Both year fields are boxed; compare or unbox them only after a null check.
     */
    @SerializedName("anoModelo")
    private Integer modelYear;
    @SerializedName("anoFabricacao")
    private Integer manufacturingYear;
    /**
     * A String, not a boolean. Gson's String adapter turns a JSON true or false into the text
     * "true" or "false", so test it by comparing text.
     */
    @SerializedName("proprietario")
    private String isOwner;

    public final String getModel() {
        return model;
    }

    public final void setModel(String model) {
        this.model = model;
    }

    public final String getRenavam() {
        return renavam;
    }

    public final void setRenavam(String renavam) {
        this.renavam = renavam;
    }

    public final String getPlate() {
        return plate;
    }

    public final void setPlate(String plate) {
        this.plate = plate;
    }

    public final String getBrand() {
        return this.brand;
    }

    public final void setBrand(String brand) {
        this.brand = brand;
    }

    public final String getColor() {
        return this.color;
    }

    public final void setColor(String color) {
        this.color = color;
    }

    public final String getVehicularProtection() {
        return this.vehicularProtection;
    }

    public final void setVehicularProtection(String vehicularProtection) {
        this.vehicularProtection = vehicularProtection;
    }

    public final Integer getInsuranceCompany() {
        return this.insuranceCompany;
    }

    public final void setInsuranceCompany(Integer insuranceCompany) {
        this.insuranceCompany = insuranceCompany;
    }

    public final String getOwnerName() {
        return this.ownerName;
    }

    public final void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public final String getOwnerDocument() {
        return this.ownerDocument;
    }

    public final void setOwnerDocument(String ownerDocument) {
        this.ownerDocument = ownerDocument;
    }

    public final String getCrvNumber() {
        return this.crvNumber;
    }

    public final void setCrvNumber(String crvNumber) {
        this.crvNumber = crvNumber;
    }

    public final String getInsuranceExpireDate() {
        return this.insuranceExpireDate;
    }

    public final void setInsuranceExpireDate(String insuranceExpireDate) {
        this.insuranceExpireDate = insuranceExpireDate;
    }

    public final String getChassis() {
        return this.chassis;
    }

    public final void setChassis(String chassis) {
        this.chassis = chassis;
    }

    public final String getCapacityPowerDisplacement() {
        return this.capacityPowerDisplacement;
    }

    public final void setCapacityPowerDisplacement(String capacityPowerDisplacement) {
        this.capacityPowerDisplacement = capacityPowerDisplacement;
    }

    public final Integer getModelYear() {
        return this.modelYear;
    }

    public final void setModelYear(Integer modelYear) {
        this.modelYear = modelYear;
    }

    public final Integer getManufacturingYear() {
        return this.manufacturingYear;
    }

    public final void setManufacturingYear(Integer manufacturingYear) {
        this.manufacturingYear = manufacturingYear;
    }

    /**
     * Returns the text of the proprietario key, not a boolean, despite the is prefix; the matching
     * setter is named setOwner.
     */
    public final String isOwner() {
        return this.isOwner;
    }

    public final void setOwner(String isOwner) {
        this.isOwner = isOwner;
    }
}

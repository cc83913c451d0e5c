/*
 * Holds vehicle document fields read from JSON keys such as "placa", "renavam", "chassi" and
 * "marcaModelo", each stored as a String. Being Serializable with only String fields, instances
 * can pass through Java serialization as a whole. Values are set once by the constructor and only
 * read afterwards through getters.
 */
package br.com.garlebex.roadcardapp.data.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ExtractCrlvResponse implements Serializable {

    @SerializedName("marcaModelo")
    private final String brandModel;

    /**
     * Both year fields stay strings, so no numeric range or format is enforced on them here.
     */
    @SerializedName("anoModelo")
    private final String modelYear;

    @SerializedName("chassi")
    private final String chassi;

    @SerializedName("placa")
    private final String plate;

    @SerializedName("anoFabricacao")
    private final String manufactoringYear;

    @SerializedName("numero")
    private final String number;

    /**
     * One field holds either identifier format under "cpfCnpj"; nothing here tells the two apart.
     */
    @SerializedName("cpfCnpj")
    private final String cpfCnpj;

    @SerializedName("nome")
    private final String name;

    @SerializedName("capPotCil")
    private final String capPotCil;

    @SerializedName("corPredominante")
    private final String color;

    @SerializedName("renavam")
    private final String renavam;

    /**
     * Takes eleven Strings with no null checks, in an order (plate, number, name, ...) unlike the
     * field declarations; since all have the same type, swapped positional arguments would compile
     * silently.
     */
    public ExtractCrlvResponse(String plate, String number, String name, String cpfCnpj, String renavam, String chassi,
                               String capPotCil, String brandModel, String manufactoringYear,
                               String modelYear, String color) {
        this.plate = plate;
        this.number = number;
        this.name = name;
        this.cpfCnpj = cpfCnpj;
        this.renavam = renavam;
        this.chassi = chassi;
        this.capPotCil = capPotCil;
        this.brandModel = brandModel;
        this.manufactoringYear = manufactoringYear;
        this.modelYear = modelYear;
        this.color = color;
    }

    public final String getBrandModel() {
        return this.brandModel;
    }

    public final String getCapPotCil() {
        return this.capPotCil;
    }

    public final String getChassi() {
        return this.chassi;
    }

    public final String getColor() {
        return this.color;
    }

    public final String getCpfCnpj() {
        return this.cpfCnpj;
    }

    public final String getManufactoringYear() {
        return this.manufactoringYear;
    }

    public final String getModelYear() {
        return this.modelYear;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNumber() {
        return this.number;
    }

    public final String getPlate() {
        return this.plate;
    }

    public final String getRenavam() {
        return this.renavam;
    }
}

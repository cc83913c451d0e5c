/*
 * Holds a driver record that Gson turns into JSON: personal and family data, address, documents, a
 * password and four lists (CNH entries, images, phones, vehicles). Each field is tied to a
 * Portuguese JSON key by @SerializedName, so renaming a Java field leaves the wire format as it
 * is, while changing an annotation changes it. The getters and setters pass values straight
 * through. The only logic is changePhones, which rebuilds the phone list from two raw numbers.
 * Java serialization of an instance also needs the list element types to be Serializable.
 */
package br.com.garlebex.roadcardapp.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class MidDriverToService implements Serializable {
    /**
     * Gson calls this no-arg constructor when one exists, so the field initializers below run
     * first. A list key missing from the incoming JSON then leaves an empty list rather than null.
     */
    public MidDriverToService() {
    }

    @SerializedName("nome")
    private String name;
    @SerializedName("nomeMae")
    private String motherName;
    @SerializedName("nomePai")
    private String fatherName;
    @SerializedName("uf")
    private String uf;
    @SerializedName("cep")
    private String cep;
    @SerializedName("bairro")
    private String neighbor;
    @SerializedName("cidade")
    private String city;
    @SerializedName("rua")
    private String street;
    @SerializedName("numero")
    private String numberDoor;
    @SerializedName("complemento")
    private String complement;
    @SerializedName("dataNascimento")
    private String birthday;
    @SerializedName("rntrc")
    private String rntrc;
    @SerializedName("email")
    private String email;
    @SerializedName("numeroRG")
    private String rgNumber;
    @SerializedName("ufEmissorRG")
    private String ufEmissorRG;
    @SerializedName("cpf")
    private String cpf;
    @SerializedName("estadoCivil")
    private String civilStatus;
    /**
     * Stored as a plain String under "senha" and written out with every other non-null field when
     * the object is serialized.
     */
    @SerializedName("senha")
    private String password;

    /**
     * All four lists start empty. Gson writes an empty list as [] and leaves out a null field, so
     * these defaults keep the keys in the output until a setter replaces a list with null.
     */
    @SerializedName("cnh")
    private List<Cnh> cnh = new ArrayList<>();

    @SerializedName("imagens")
    private List<MidImage> images = new ArrayList<>();

    @SerializedName("telefones")
    private List<Phone> phones = new ArrayList<>();

    @SerializedName("veiculos")
    private List<Vehicle> vehicles = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMotherName() {
        return motherName;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getCivilStatus() {
        return civilStatus;
    }

    public void setCivilStatus(String civilStatus) {
        this.civilStatus = civilStatus;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUf() {
        return uf;
    }

    public void setUf(String uf) {
        this.uf = uf;
    }

    public String getCep() {
        return cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public String getNeighbor() {
        return neighbor;
    }

    public void setNeighbor(String neighbor) {
        this.neighbor = neighbor;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getNumberDoor() {
        return numberDoor;
    }

    public void setNumberDoor(String numberDoor) {
        this.numberDoor = numberDoor;
    }

    public String getComplement() {
        return complement;
    }

    public void setComplement(String complement) {
        this.complement = complement;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getRntrc() {
        return rntrc;
    }

    public void setRntrc(String rntrc) {
        this.rntrc = rntrc;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRgNumber() {
        return rgNumber;
    }

    public void setRgNumber(String rgNumber) {
        this.rgNumber = rgNumber;
    }

    public String getUfEmissorRG() {
        return ufEmissorRG;
    }

    public void setUfEmissorRG(String ufEmissorRG) {
        this.ufEmissorRG = ufEmissorRG;
    }

    public String getCpf() {
        return cpf;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    /**
     * Returns the stored list itself, so a caller that adds to it changes this object.
     */
    public List<Vehicle> getVehicles() {
        return vehicles;
    }

    /**
     * Keeps the given reference without copying it, so later edits the caller makes to that list
     * show up here.
     */
    public void setVehicles(List<Vehicle> vehicles) {
        this.vehicles = vehicles;
    }

    public List<Phone> getPhones() {
        return phones;
    }

    public void setPhones(List<Phone> phones) {
        this.phones = phones;
    }

    public List<Cnh> getCnh() {
        return cnh;
    }

    public void setCnh(List<Cnh> cnh) {
        this.cnh = cnh;
    }

    public List<MidImage> getImages() {
        return images;
    }

    public void setImages(List<MidImage> images) {
        this.images = images;
    }

    /**
     * Builds a new list with the residence number first and the mobile number second, then swaps
     * it in. The old list is left untouched, so a list fetched earlier through getPhones still
     * holds the previous entries. Calling this twice leaves two phones, not four.
     */
    public void changePhones(String residencePhone, String cellphone) {
        List<Phone> phones = new ArrayList<>();
        phones.add(Phone.Companion.newPhone(residencePhone, PhoneType.Residence));
        phones.add(Phone.Companion.newPhone(cellphone, PhoneType.Mobile));
        this.phones = phones;
    }
}

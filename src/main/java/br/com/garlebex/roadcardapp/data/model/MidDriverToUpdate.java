/*
 * Holds the JSON body for updating a driver. It has the same address, document, family and list
 * fields as the service version but no name, birth date or password fields, so those keys never
 * appear in the payload. Companion.transform fills a new instance from a MidDriver, and the static
 * transform only forwards to the single Companion instance. The copied lists are shared with the
 * source driver, not duplicated, so the two objects stay linked until a setter or changePhones
 * swaps a list.
 */
package br.com.garlebex.roadcardapp.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class MidDriverToUpdate {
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
    @SerializedName("rntrc")
    private String rntrc;
    @SerializedName("email")
    private String email;
    @SerializedName("numeroRG")
    private String rgNumber;
    @SerializedName("ufEmissorRG")
    private String ufEmissorRG;
    @SerializedName("estadoCivil")
    private String civilStatus;
    @SerializedName("cpf")
    private String cpf;
    @SerializedName("nomePai")
    private String fatherName;
    @SerializedName("nomeMae")
    private String motherName;

    /**
     * The empty defaults matter only when an instance is built directly or by Gson. transform
     * replaces all four with the driver's own lists.
     */
    @SerializedName("cnh")
    private List<Cnh> cnh = new ArrayList<>();

    @SerializedName("imagens")
    private List<MidImage> images = new ArrayList<>();

    @SerializedName("telefones")
    private List<Phone> phones = new ArrayList<>();

    @SerializedName("veiculos")
    private List<Vehicle> vehicles = new ArrayList<>();

    /**
     * Gson uses this constructor, so list keys absent from parsed JSON stay as empty lists.
     */
    public MidDriverToUpdate() {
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

    public String getCivilStatus() {
        return civilStatus;
    }

    public void setCivilStatus(String civilStatus) {
        this.civilStatus = civilStatus;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getMotherName() {
        return motherName;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public String getCpf() {
        return cpf;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public List<Vehicle> getVehicles() {
        return vehicles;
    }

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
     * Replaces the phone list with a new two-entry list, residence then mobile. Because transform
     * shares the driver's phone list, calling this after transform detaches the update from the
     * driver, while adding to getPhones() would have changed the driver too.
     */
    public void changePhones(String residencePhone, String cellphone) {
        List<Phone> phones = new ArrayList<>();
        phones.add(Phone.Companion.newPhone(residencePhone, PhoneType.Residence));
        phones.add(Phone.Companion.newPhone(cellphone, PhoneType.Mobile));
        this.phones = phones;
    }

    /**
     * The private constructor means the static Companion field below is the only instance.
     */
    public static final class Companion {
        private Companion() {}

        /**
         * Copies the 15 scalar fields and the four lists through the driver's getters, which sets
         * every field of the new object. Strings are immutable, so sharing them is harmless, but
         * the lists are the driver's own objects. For example, adding a vehicle to
         * toUpdate.getVehicles() also adds it to driver.getVehicles(). A null driver throws
         * NullPointerException at the first getter call.
         */
        public MidDriverToUpdate transform(MidDriver driver) {
            MidDriverToUpdate toUpdate = new MidDriverToUpdate();
            toUpdate.setNeighbor(driver.getNeighbor());
            toUpdate.setCep(driver.getCep());
            toUpdate.setUf(driver.getUf());
            toUpdate.setCity(driver.getCity());
            toUpdate.setStreet(driver.getStreet());
            toUpdate.setNumberDoor(driver.getNumberDoor());
            toUpdate.setComplement(driver.getComplement());
            toUpdate.setCpf(driver.getCpf());
            toUpdate.setEmail(driver.getEmail());
            toUpdate.setRntrc(driver.getRntrc());
            toUpdate.setRgNumber(driver.getRgNumber());
            toUpdate.setUfEmissorRG(driver.getUfEmissorRG());
            toUpdate.setFatherName(driver.getFatherName());
            toUpdate.setMotherName(driver.getMotherName());
            toUpdate.setCivilStatus(driver.getCivilStatus());
            toUpdate.setImages(driver.getImages());
            toUpdate.setPhones(driver.getPhones());
            toUpdate.setVehicles(driver.getVehicles());
            toUpdate.setCnh(driver.getCnh());
            return toUpdate;
        }
    }

    /**
     * Created when the class is initialised, so both the static transform and Kotlin-style
     * Companion.transform calls reach the same object.
     */
    public static final Companion Companion = new Companion();

    /**
     * The companion's transform in the static form Kotlin callers use (MidDriverToUpdate.transform).
     */
    public static MidDriverToUpdate transform(MidDriver driver) {
        return Companion.transform(driver);
    }
}

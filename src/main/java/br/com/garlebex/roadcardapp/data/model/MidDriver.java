/*
 * Serializable driver record read and written with Gson; most fields map to Portuguese JSON keys,
 * and five are left under their own names. The companion holds static text validators that reduce
 * input with DocumentTextKt.stripPhoneFormatting or CnpjValidator, then check its length or
 * blankness. Instance methods derive display values from stored fields: a masked email, a
 * digit-only birthday, a first name, the first plate and phones found by type. They replace whole
 * lists rather than editing them. firstName is the one reader that also changes state, so call
 * order matters around it.
 */
package br.com.garlebex.roadcardapp.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.text.DocumentTextKt;
import validation.CnpjValidator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * MidDriver
 */
public final class MidDriver  implements Serializable {
    /**
     * Static companion, reached as MidDriver.Companion; it is built through the marker constructor
     * because its no-argument constructor is private.
     */
    public static final Companion Companion = new Companion(null);
    @SerializedName("bairro")
    private String neighbor;
    private boolean cadastroPamcard;
    @SerializedName("senha")
    private String password;
    /**
     * Read through isBlocked() and written through setBlocked, not through getIsBlocked or
     * setIsBlocked.
     */
    private boolean isBlocked;
    @SerializedName("cnh")
    private List<Cnh> cnh;
    @SerializedName("imagens")
    private List<MidImage> images;
    @SerializedName("uf")
    private String uf;
    @SerializedName("rntrc")
    private String rntrc;
    @SerializedName("dataNascimento")
    private String birthday;
    @SerializedName("numero")
    private String numberDoor;
    @SerializedName("cpf")
    private String cpf;
    /**
     * hasCard and hasDepositAccount together decide hasOnlyCard and hasOnlyDepositAccount.
     */
    private boolean hasCard;
    @SerializedName("cep")
    private String cep;
    @SerializedName("ufEmissorRG")
    private String ufEmissorRG;
    @SerializedName("estadoCivil")
    private String civilStatus;
    @SerializedName("email")
    private String email;
    @SerializedName("nomePai")
    private String fatherName;
    @SerializedName("rua")
    private String street;
    @SerializedName("numeroRG")
    private String rgNumber;
    private boolean hasDepositAccount;
    @SerializedName("telefones")
    private List<Phone> phones;
    @SerializedName("complemento")
    private String complement;
    @SerializedName("nomeMae")
    private String motherName;
    @SerializedName("cidade")
    private String city;
    @SerializedName("nome")
    private String name;
    @SerializedName("veiculos")
    private List<Vehicle> vehicles;
    /**
     * Starts as "" and setLast4digits rejects null, so code here keeps it non-null, unlike the
     * other strings, which start null.
     */
    private String last4digits = "";

    /**
     * Static validators: each rejects a null argument and returns a boolean without touching any
     * MidDriver instance.
     */
    public static final class Companion {

        /**
         * is valid cnpj
         * @param cnpj the cnpj
         */
        public final boolean isValidCnpj( String cnpj) {
            Intrinsics.checkNotNullParameter( cnpj, "cnpj");
            // Empty input goes to CnpjValidator.isValid as "". Other input first passes through
            // seven chained StringsKt.replace calls, one each for ".", "-", "(", ")", "/", " " and "*".
            return CnpjValidator.isValid( cnpj.length() == 0 ? "" : StringsKt.replace( StringsKt.replace( StringsKt.replace( StringsKt.replace( StringsKt.replace( StringsKt.replace( StringsKt.replace( cnpj, ".", "", false), "-", "", false), "(", "", false), ")", "", false), "/", "", false), " ", "", false), "*", "", false));
        }

        private Companion() {
        }

        /**
         * is valid agency
         * @param agency the agency
         */
        public final boolean isValidAgency( String agency) {
            Intrinsics.checkNotNullParameter( agency, "agency");
            // Accepts only when the stripped text is exactly 4 characters, so 3 or 5 fail.
            return DocumentTextKt.stripPhoneFormatting( agency).length() == 4;
        }

        /**
         * is valid account
         * @param accountNumber the account
         */
        public final boolean isValidNumberAccount( String accountNumber) {
            Intrinsics.checkNotNullParameter( accountNumber, "accountNumber");
            // No length rule, unlike agency (4) and cep (8). The result is the negation of
            // StringsKt.isBlank on the stripped text.
            return !StringsKt.isBlank( DocumentTextKt.stripPhoneFormatting( accountNumber));
        }

        /**
         * is valid cep
         * @param cep the cep
         */
        public final boolean isValidCep(String cep) {
            Intrinsics.checkNotNullParameter( cep, "cep");
            // Accepts only when the stripped text is exactly 8 characters; this is the same test
            // as isValidAgency with a different length.
            return DocumentTextKt.stripPhoneFormatting( cep).length() == 8;
        }

        /**
         * Delegates to the private constructor; the marker argument only selects this overload for
         * the static initializer.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Lists start empty rather than null, so getPlateVehicle and the phone lookups work on a fresh
     * object. All strings except last4digits start null, and all booleans start false.
     */
    public MidDriver() {
        this.cnh = new ArrayList();
        this.images = new ArrayList();
        this.phones = new ArrayList();
        this.vehicles = new ArrayList();
    }

    /**
     * Returns "" for a null or empty birthday. If the first element of the StringsKt.split result is
     * at most 2 characters long, the whole text goes through the StringsKt.replace chain. Otherwise a
     * three-element result is joined in reverse, so ["1990", "05", "20"] gives "20051990". Any
     * other shape returns "".
     */
    public final String getBirthdayWithoutFormat() {
        CharSequence charSequence = this.birthday;
        if (charSequence != null) {
            Intrinsics.checkNotNull( charSequence);
            if (charSequence.length() != 0) {
                String birthdayText = this.birthday;
                Intrinsics.checkNotNull( birthdayText);
                // Splits on "-" only. "20/05/1990" stays one part of 10 characters, which is
                // longer than 2 but not three parts, so the method returns "".
                List<String> list = StringsKt.split( birthdayText, new String[]{"-"}, false, 0);
                if (!list.isEmpty()) {
                    // Day-first text such as "20-05-1990" has a 2-character first part, so the
                    // replace chain drops the dashes and gives "20051990", the same result as
                    // year-first "1990-05-20" in the branch below.
                    if (list.get( 0).length() <= 2) {
                        String rawBirthday = this.birthday;
                        Intrinsics.checkNotNull( rawBirthday);
                        if (rawBirthday.length() != 0) {
                            return StringsKt.replace( StringsKt.replace( StringsKt.replace( StringsKt.replace( StringsKt.replace( StringsKt.replace( StringsKt.replace(rawBirthday, ".", "", false), "-", "", false), "(", "", false), ")", "", false), "/", "", false), " ", "", false), "*", "", false);
                        }
                    } else if (list.size() == 3) {
                        return list.get( 2) + list.get( 1) + list.get( 0);
                    }
                }
            }
        }
        return "";
    }

    /**
     * Replaces phones with a new two-element list, residence phone first and mobile second, each
     * built through Phone.Companion.newPhone with its PhoneType. Any earlier phones are dropped,
     * and a list object held elsewhere is left unchanged.
     */
    public final void changePhones( String residencePhone,  String cellphone) {
        Intrinsics.checkNotNullParameter( residencePhone, "residencePhone");
        Intrinsics.checkNotNullParameter( cellphone, "cellphone");
        ArrayList arrayList = new ArrayList();
        Phone.Companion companion = Phone.Companion;
        arrayList.add( companion.newPhone( residencePhone, PhoneType.Residence));
        arrayList.add( companion.newPhone( cellphone, PhoneType.Mobile));
        this.phones = arrayList;
    }

    /**
     * Leaves one blank Cnh, not an empty list, so getCnh().size() is 1 afterwards; the old list
     * object is not modified.
     */
    public final void clearCnh() {
        ArrayList arrayList = new ArrayList();
        arrayList.add( new Cnh());
        this.cnh = arrayList;
    }

    /**
     * Same pattern as clearCnh: one new Vehicle, so getPlateVehicle then returns that vehicle's
     * plate instead of "".
     */
    public final void clearVehicles() {
        ArrayList arrayList = new ArrayList();
        arrayList.add( new Vehicle());
        this.vehicles = arrayList;
    }

    /**
     * Side effect: name is overwritten with the first element of the StringsKt.split result, so later
     * getName calls see only that part. A null name returns "" and stays null.
     */
    public final String firstName() {
        String fullName = this.name;
        if (fullName == null) {
            return "";
        }
        Intrinsics.checkNotNull( fullName);
        // Example: "First Middle Last" splits on single spaces into three parts, so name becomes
        // "First" and a second call returns "First" again. An empty name splits to [""] and stays
        // "".
        List<String> list = StringsKt.split( fullName, new String[]{" "}, false, 0);
        if (!list.isEmpty()) {
            setName( list.get( 0));
        }
        return this.name;
    }

    public final String getBirthday() {
        return this.birthday;
    }

    public final boolean getCadastroPamcard() {
        return this.cadastroPamcard;
    }

    /**
     * The first phone whose type string equals PhoneType.Mobile's value wins, and
     * Intrinsics.areEqual is null-safe, so a phone with a null type is skipped. With null phones
     * or no match, the method returns a new blank mobile Phone that is not added to the list, so
     * changes made to it are not kept.
     */
    public final Phone getCellphone() {
        List<Phone> list = this.phones;
        if (list != null) {
            Intrinsics.checkNotNull( list);
            for (Phone phone : list) {
                if (Intrinsics.areEqual( phone.getPhoneType(), PhoneType.Mobile.getValue())) {
                    return phone;
                }
            }
        }
        return new Phone( "", "", PhoneType.Mobile.getValue());
    }

    public final String getCep() {
        return this.cep;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getCivilStatus() {
        return this.civilStatus;
    }

    public final List<Cnh> getCnh() {
        return this.cnh;
    }

    public final String getComplement() {
        return this.complement;
    }

    public final String getCpf() {
        return this.cpf;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFatherName() {
        return this.fatherName;
    }

    public final boolean getHasCard() {
        return this.hasCard;
    }

    public final boolean getHasDepositAccount() {
        return this.hasDepositAccount;
    }

    public final String getHiddenEmail() {
        // Joins the first two characters (fewer if the "@" or the end comes first), then "****",
        // then the email from the index StringsKt.indexOf gives for "@" to the end, or nothing
        // without "@". A null email yields "".
        if (this.email == null) {
            return "";
        }
        // Examples: without "@", "abcdef" gives "ab****"; with "@" at index 1, only one character
        // is kept before "****"; an empty email gives "****".
        int atIndex = StringsKt.indexOf( this.email, "@", 0, false);
        StringBuilder append = new StringBuilder().append( this.email.substring(0, Math.min(2, atIndex < 0 ? this.email.length() : atIndex))).append( "****");
        return append.append( atIndex < 0 ? "" : this.email.substring( atIndex, this.email.length())).toString();
    }

    public final List<MidImage> getImages() {
        return this.images;
    }

    public final String getLast4digits() {
        return this.last4digits;
    }

    public final String getMotherName() {
        return this.motherName;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNeighbor() {
        return this.neighbor;
    }

    public final String getNumberDoor() {
        return this.numberDoor;
    }

    public final String getPassword() {
        return this.password;
    }

    public final List<Phone> getPhones() {
        return this.phones;
    }

    /**
     * Only the first vehicle counts, and an empty list gives "".
     */
    public final String getPlateVehicle() {
        Iterator<Vehicle> it = this.vehicles.iterator();
        if (it.hasNext()) {
            return it.next().getPlate();
        }
        return "";
    }

    /**
     * Same search as getCellphone but for PhoneType.Residence; the fallback is likewise a new
     * blank residence Phone kept outside the list.
     */
    public final Phone getResidencePhone() {
        List<Phone> list = this.phones;
        if (list != null) {
            Intrinsics.checkNotNull( list);
            for (Phone phone : list) {
                if (Intrinsics.areEqual( phone.getPhoneType(), PhoneType.Residence.getValue())) {
                    return phone;
                }
            }
        }
        return new Phone( "", "", PhoneType.Residence.getValue());
    }

    public final String getRgNumber() {
        return this.rgNumber;
    }

    public final String getRntrc() {
        return this.rntrc;
    }

    public final String getStreet() {
        return this.street;
    }

    public final String getUf() {
        return this.uf;
    }

    public final String getUfEmissorRG() {
        return this.ufEmissorRG;
    }

    public final List<Vehicle> getVehicles() {
        return this.vehicles;
    }

    /**
     * True only when hasCard is true and hasDepositAccount is false. When both flags are true or
     * both are false, this method and hasOnlyDepositAccount both return false.
     */
    public final boolean hasOnlyCard() {
        return this.hasCard && !this.hasDepositAccount;
    }

    /**
     * hasCard ^ true equals !hasCard, so this is true only when hasCard is false and
     * hasDepositAccount is true, the mirror of hasOnlyCard.
     */
    public final boolean hasOnlyDepositAccount() {
        return this.hasCard ^ true ? this.hasDepositAccount : false;
    }

    public final boolean isBlocked() {
        return this.isBlocked;
    }

    public final void setBirthday( String birthday) {
        this.birthday = birthday;
    }

    public final void setBlocked(boolean isBlocked) {
        this.isBlocked = isBlocked;
    }

    public final void setCadastroPamcard(boolean cadastroPamcard) {
        this.cadastroPamcard = cadastroPamcard;
    }

    public final void setCep( String cep) {
        this.cep = cep;
    }

    public final void setCity( String city) {
        this.city = city;
    }

    public final void setCivilStatus( String civilStatus) {
        this.civilStatus = civilStatus;
    }

    /**
     * Rejects null, unlike setImages, setPhones and setVehicles, which store any value including
     * null.
     */
    public final void setCnh( List<Cnh> list) {
        Intrinsics.checkNotNullParameter( list, "<set-?>");
        this.cnh = list;
    }

    public final void setComplement( String complement) {
        this.complement = complement;
    }

    public final void setCpf( String cpf) {
        this.cpf = cpf;
    }

    public final void setEmail( String email) {
        this.email = email;
    }

    public final void setFatherName( String fatherName) {
        this.fatherName = fatherName;
    }

    public final void setHasCard(boolean hasCard) {
        this.hasCard = hasCard;
    }

    public final void setHasDepositAccount(boolean hasDepositAccount) {
        this.hasDepositAccount = hasDepositAccount;
    }

    public final void setImages( List<MidImage> list) {
        this.images = list;
    }

    public final void setLast4digits( String last4digits) {
        Intrinsics.checkNotNullParameter( last4digits, "<set-?>");
        this.last4digits = last4digits;
    }

    public final void setMotherName( String motherName) {
        this.motherName = motherName;
    }

    /**
     * Plain setter; firstName also calls it to shorten the stored name to its first part.
     */
    public final void setName( String name) {
        this.name = name;
    }

    public final void setNeighbor( String neighbor) {
        this.neighbor = neighbor;
    }

    public final void setNumberDoor( String numberDoor) {
        this.numberDoor = numberDoor;
    }

    public final void setPassword( String password) {
        this.password = password;
    }

    /**
     * Null is accepted, and getCellphone and getResidencePhone then return blank fallback phones;
     * changePhones later replaces the list entirely.
     */
    public final void setPhones( List<Phone> list) {
        this.phones = list;
    }

    public final void setRgNumber( String rgNumber) {
        this.rgNumber = rgNumber;
    }

    public final void setRntrc( String rntrc) {
        this.rntrc = rntrc;
    }

    public final void setStreet( String street) {
        this.street = street;
    }

    public final void setUf( String uf) {
        this.uf = uf;
    }

    public final void setUfEmissorRG( String ufEmissorRG) {
        this.ufEmissorRG = ufEmissorRG;
    }

    /**
     * Null is accepted here, and getPlateVehicle iterates this list directly.
     */
    public final void setVehicles( List<Vehicle> list) {
        this.vehicles = list;
    }
}

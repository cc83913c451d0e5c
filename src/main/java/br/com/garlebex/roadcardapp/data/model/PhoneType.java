/*
 * Two phone kinds, each with an uppercase code from getValue. The driver models' changePhones uses
 * Residence for the first entry and Mobile for the second.
 */
package br.com.garlebex.roadcardapp.data.model;

public enum PhoneType {
    Mobile("MOVEL"), Residence("FIXO");

    PhoneType(String value) {
        this.value = value;
    }

    private final String value;

    public String getValue() {
        return value;
    }
}

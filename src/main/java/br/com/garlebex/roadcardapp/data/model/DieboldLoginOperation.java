/*
 * Each of the two constants carries a fixed string returned by getValue; LOGIN's string differs
 * from its name.
 */
package br.com.garlebex.roadcardapp.data.model;

/**
 * DieboldLoginOperation
 *
 * @property value The value
 */
public enum DieboldLoginOperation  {
    LOGIN("13.1"),
    A("A"),
    ;

    private final String value;

    DieboldLoginOperation(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}

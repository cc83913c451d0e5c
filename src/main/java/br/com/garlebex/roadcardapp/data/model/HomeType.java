/*
 * Five home types whose getValue string equals the constant's own name; for example, Blocked gives
 * "Blocked".
 */
package br.com.garlebex.roadcardapp.data.model;

/**
 * HomeType
 *
 * @property value The value
 */
public enum HomeType  {
    Restricted("Restricted"),
    Public("Public"),
    Private("Private"),
    Blocked("Blocked"),
    Login("Login"),
    ;

    private final String value;

    HomeType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}

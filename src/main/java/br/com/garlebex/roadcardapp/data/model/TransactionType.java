package br.com.garlebex.roadcardapp.data.model;

public enum TransactionType {
    /**
     * getValue returns the code, for example CONSUME gives "CONSUMO". Renaming a constant leaves
     * its value unchanged.
     */
    ALL("TODOS"),
    AUTHORIZATION("AUTORIZACAO"),
    CONSUME("CONSUMO");

    private final String value;

    TransactionType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}

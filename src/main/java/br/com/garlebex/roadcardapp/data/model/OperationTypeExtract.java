/*
 * Two constants, each holding an uppercase code from getValue. REFUEL's code is the same string as
 * OperationType.REFUEL's.
 */
package br.com.garlebex.roadcardapp.data.model;

public enum OperationTypeExtract {
    REFUEL("VALE_ABASTECIMENTO"), BB("CARTAO_BANCO_BRASIL");

    OperationTypeExtract(String value) {
        this.value = value;
    }

    private final String value;

    public String getValue() {
        return value;
    }
}

/*
 * Five financial filters, each holding the lower-case form of its name as getValue;
 * LastDownloadType uses the same five names with "Prefs"-suffixed values.
 */
package br.com.garlebex.roadcardapp.data.model;

/**
 * FilterFinancialType
 *
 * @property value The value
 */
public enum FilterFinancialType  {
    RECEIPTS("receipts"),
    SCHEDULED("scheduled"),
    CONTRACTS("contracts"),
    BALANCE("balance"),
    EXTRACT("extract"),
    ;

    private final String value;

    FilterFinancialType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}

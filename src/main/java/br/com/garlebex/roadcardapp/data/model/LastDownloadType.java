/*
 * Ten download kinds, each holding a key made of a lower-camel-case word plus "Prefs", returned by
 * getValue. EXTRACT and EXTRACT_CARD have distinct keys.
 */
package br.com.garlebex.roadcardapp.data.model;

/**
 * LastDownloadType
 *
 * @property value The value
 */
public enum LastDownloadType  {
    RECEIPTS("receiptsPrefs"),
    SCHEDULED("scheduledPrefs"),
    CONTRACTS("contractsPrefs"),
    BALANCE("balancePrefs"),
    EXTRACT("extractPrefs"),
    EXTRACT_CARD("extractCardPrefs"),
    LANTELIN("lantelinPrefs"),
    DOCUMENTS("documentsPrefs"),
    BB_CARD("bbCardPrefs"),
    BANNER("bannerPrefs"),
    ;

    private final String value;

    LastDownloadType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}

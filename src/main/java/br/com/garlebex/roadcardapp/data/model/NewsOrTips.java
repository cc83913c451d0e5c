/*
 * Two constants, each paired with a lowercase string that getValue returns.
 */
package br.com.garlebex.roadcardapp.data.model;

public enum NewsOrTips {
    NEWS("news"), TIPS("tips");

    private final String value;
    NewsOrTips(String value) {
        this.value = value;
    }
    public String getValue() {
        return value;
    }
}

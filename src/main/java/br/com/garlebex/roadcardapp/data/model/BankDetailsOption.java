package br.com.garlebex.roadcardapp.data.model;

/**
 * BankDetailsOption enum class.
 */
public enum BankDetailsOption {
    // Account and agency
    ACCOUNT_AGENCY,
    /**
     * Card-number alternative to ACCOUNT_AGENCY; reordering the constants changes ordinals.
     */
    CARD_NUMBER,
}

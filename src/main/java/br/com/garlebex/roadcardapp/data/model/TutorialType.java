/*
 * Seven tutorial kinds as plain constants with no attached data.
 */
package br.com.garlebex.roadcardapp.data.model;

public enum TutorialType {
    FINANCIAL,
    WITHDRAW,
    STATION,
    HOW_TO_PAMCARD,
    HOW_TO_LANTELIN,
    RESCUE,
    TOKEN;
}

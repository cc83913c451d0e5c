/*
 * Two constants naming button-container variants, with no values or behavior attached.
 */
package br.com.garlebex.roadcardapp.data.model;

public enum TermsOfUseButtonsEnum {
    CONTAINER_YES_NO,
    CONTAINER_OK;
}

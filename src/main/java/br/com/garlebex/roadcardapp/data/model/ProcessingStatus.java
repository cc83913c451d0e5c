/*
 * Ten plain constants carrying no values or methods of their own.
 */
package br.com.garlebex.roadcardapp.data.model;

public enum ProcessingStatus {
    HAS_PROCESSING,
    HAS_REGISTER_IN_PROCESSING,
    HAS_FLOW_SELFIE,
    HAS_FLOW_RG,
    HAS_FLOW_CNH,
    HAS_FLOW_SELFIE_RG,
    HAS_FLOW_SELFIE_CNH,
    TYPE_CREATE,
    TYPE_UPDATE,
    NONE
}

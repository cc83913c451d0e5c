/*
 * Three-state status, COMPLETE, INCOMPLETE or NONE, with no attached value.
 */
package br.com.garlebex.roadcardapp.data.model;

/**
 * FirstAccessStatus
 */
public enum FirstAccessStatus {
    COMPLETE,
    INCOMPLETE,
    NONE,
}

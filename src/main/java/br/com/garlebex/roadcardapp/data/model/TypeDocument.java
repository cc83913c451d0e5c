/*
 * Three document kinds, None among them, with no attached data.
 */
package br.com.garlebex.roadcardapp.data.model;

public enum TypeDocument {
    Image,
    Document,
    None;
}

/*
 * Six link kinds, three of them numbered phones, with no attached value.
 */
package br.com.garlebex.roadcardapp.data.model;

/**
 * LinkType object:
 */
public enum LinkType  {
    SITE,
    EMAIL,
    PHONE_1,
    PHONE_2,
    PHONE_3,
    WHATSAPP,
}

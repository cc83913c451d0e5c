/*
 * Two plain constants, BANKS and STATIONS, carrying no extra data.
 */
package br.com.garlebex.roadcardapp.data.model;

public enum NetworkType { BANKS, STATIONS }

/*
 * Three plain constants with no attached values or methods.
 */
package br.com.garlebex.roadcardapp.data.model;

public enum NetworkFilterType { BANK, GAS_STATION_OTHERS, GAS_STATION_CREDENTIALED }

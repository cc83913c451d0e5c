package br.com.garlebex.roadcardapp.data.model

/**
 * The signed-in driver's first name, as the home greeting shows it.
 */
data class User(val name: String)

/*
 * Holds a Serializable postal address, built field by field or copied from a CepResponse.
 */
package br.com.garlebex.roadcardapp.data.model

import br.com.garlebex.roadcardapp.data.network.response.CepResponse
import java.io.Serializable

data class Address(
    val cep: String?,
    val street: String?,
    val number: Int?,
    val neighbor: String?,
    val complement: String?,
    val city: String?,
    val uf: String?
) : Serializable {

    /**
     * A null response gives all-null fields, and number is always set to 0 rather than read from
     * the response.
     */
    constructor(response: CepResponse?): this(
        response?.cep,
        response?.logradouro,
        0,
        response?.bairro,
        response?.complemento,
        response?.localidade,
        response?.uf
    )

}

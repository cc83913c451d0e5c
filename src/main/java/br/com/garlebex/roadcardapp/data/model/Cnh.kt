/*
 * Holds a document's number, expiry, category, security number and cedula number, read by Gson
 * from Portuguese JSON keys, with a companion check of category strings.
 */
package br.com.garlebex.roadcardapp.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Cnh(
    @SerializedName("numero") val number: String? = null,
    @SerializedName("validade") val expireDate: String? = null,
    @SerializedName("categoria") val category: String? = null,
    @SerializedName("numeroSeguranca") val securityNumber: String? = null,
    @SerializedName("numeroCedula") val cedulaNumber: String? = null
) : Serializable {

    companion object {
        private val categoriesAvaIlable = arrayListOf("A", "B", "C", "D", "E")
        /**
         * True when more than one entry equals value; for value "B" in [A, B, B] the count is 2.
         */
        private fun repeatedCategory(value: String, categories: List<String>): Boolean {
            val countCategory = categories.filter { value.contains(it) }
                .groupingBy { it }.eachCount()

            return countCategory.containsKey(value) && (countCategory[value] ?: 0) > 1
        }

        fun validateCategory(category: String): Boolean {

            if (category.isBlank()) {
                return false
            } else if (category.length == 1) {

                // A single character passes only if it is one of A to E, matched case-sensitively,
                // so "a" fails.
                return categoriesAvaIlable.contains(category)
            } else {
                val categoryRes = category
                    .replace(" ", "")
                    .replace("\\s", "")

                val array = arrayListOf<String>()
                for (indice in 0 until categoryRes.length)
                    array.add(categoryRes[indice].toString())

                // A letter seen twice fails, for example "A B A" becomes [A, B, A] with A counted
                // 2.
                categoriesAvaIlable.forEach {
                    if (repeatedCategory(it, array)) {
                        return false
                    }
                }

                // Each remaining character must be a listed letter, so "AF" fails while "A E"
                // passes.
                array.forEach {
                    if (!categoriesAvaIlable.contains(it)) {
                        return false
                    }
                }
            }
            return true
        }

    }
}

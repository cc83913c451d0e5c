package br.com.garlebex.roadcardapp.data.model

import app.util.text.stripPhoneFormatting
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Phone(
    @SerializedName("ddd")
    var ddd: String,
    @SerializedName("numero")
    var number: String,
    @SerializedName("tipoTelefone")
    val phoneType: String
) : Serializable {

    fun dddPhone(): String = String.format("%s%s", ddd, number)

    /**
     * Retorna o número com os dígitos iniciais ocultos, no estilo (xx) XXXXX NNNN,
     * onde NNNN são os quatro últimos dígitos
     * **/
    val hiddenPhone: String
        get() {
            val builder = StringBuilder()
            builder.append("(").append(ddd).append(") ")
            builder.append("XXXXX ")
            // number must have at least four characters here, since substring throws otherwise;
            // lastFourNumbers instead returns "" for short numbers.
            val finalNumber = number.substring(number.length - 4)
            builder.append(finalNumber)
            return builder.toString()
        }

    val lastFourNumbers: String
        get() {
            return if (number.length >= 4) {
                number.substring(number.length - 4)
            } else ""
        }

    companion object {

        private val invalidDdds = arrayListOf<Int>(
            23, 25, 26, 29,
            36, 39,
            52, 56, 57, 58, 59,
            72,
            76, 78
        )

        /**
         * value must contain a space. The text before the first space becomes the DDD and the text
         * after it the number, and anything past a second space is dropped. With no space, index 1
         * throws.
         */
        fun newPhone(value: String, type: PhoneType): Phone {
            val ddd = stripPhoneFormatting(value.split(" ")[0])
            val data = stripPhoneFormatting(value.split(" ")[1])
            return Phone(ddd, data, type.value)
        }

        /**
         * Valida se o número informado no campo é um celular válido.
         *
         * Um número válido tem que iniciar o seu número sequencial com o número 9.
         * Tem que conter o seu DDD, ou seja, possuir 11 dígitos no total.
         *
         * Retorna true se o número for válido, caso contrário false
         * @param phone Número de telefone
         * **/
        fun isValidCellphone(phone: String): Boolean {
            if (phone.isEmpty())
                return false

            val numericPhone = stripPhoneFormatting(phone)

            // Only exactly 11 digits pass, e.g. "11987654321": DDD 11, then a number starting with
            // 9.
            if (numericPhone.length == 11)
                try {
                    if (numericPhone[2] != '9')
                        throw IllegalArgumentException("Number must init with the number 9")
                    validateDDD(numericPhone)
                } catch (ex: IllegalArgumentException) {
                    return false
                }
            else
                return false
            return true
        }

        /**
         * Valida se o número informado no campo é um telefone residencial válido.
         *
         * Um número válido tem que conter o seu DDD, ou seja, possuir 10 dígitos no total.
         *
         * Retorna true se o número for válido, caso contrário false
         * @param phone Número de telefone
         * **/
        fun isValidResidence(phone: String): Boolean {
            if (phone.isEmpty())
                return false

            val numericPhone = stripPhoneFormatting(phone)

            when {
                // Only the length is checked here. Unlike isValidCellphone, the DDD and first
                // digit are not validated.
                numericPhone.length == 10 -> {
                    return true
                }
                else -> {
                    return false
                }
            }
        }

        /**
         * Valida o DDD formado pelos dois primeiros dígitos: tem que estar entre 11 e 99,
         * não pode ser múltiplo de 10 nem estar na lista de DDDs inválidos
         */
        private fun validateDDD(phone: String) {
            // Needs at least two characters, which isValidCellphone guarantees. Example: 21
            // passes, 30 fails as a multiple of 10, 23 fails on the list, and 05 fails the lower
            // bound.
            val ddd = "${phone[0]}${phone[1]}".toInt()

            if (ddd < 11 || ddd > 99)
                throw IllegalArgumentException("DDD invalid, must be higher than 11 and minor than 99")

            if (ddd % 10 == 0)
                throw IllegalArgumentException("DDD invalid, don't can be multiple of 10")

            if (invalidDdds.contains(ddd))
                throw IllegalArgumentException("DDD invalid, was found on black list")
        }
    }

    /**
     * Retorna o número completo no formato (xx) número,
     * usando (00) quando não há DDD
     * **/
    override fun toString(): String {
        // An empty number yields "" even when the DDD is set.
        if (ddd.isEmpty() && number.isNotEmpty())
            return "(00) $number"
        return if (ddd.isNotEmpty() && number.isNotEmpty()) {
            "(" + ddd + ") " + number
        } else ""
    }

    /**
     * This compares the same three fields that hashCode combines; keep both in step if a field is
     * added.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Phone) return false

        if (ddd != other.ddd) return false
        if (number != other.number) return false
        if (phoneType != other.phoneType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ddd.hashCode()
        result = 31 * result + number.hashCode()
        result = 31 * result + phoneType.hashCode()
        return result
    }

}

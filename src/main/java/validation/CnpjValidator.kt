package validation

/** CNPJ check: 14 digits (a formatted CNPJ is accepted) whose two check digits are right. */
object CnpjValidator {

    private val firstWeights = intArrayOf(5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2)
    private val secondWeights = intArrayOf(6, 5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2)

    @JvmStatic
    fun isValid(cnpj: String): Boolean {
        val digits = cnpj.filter { it.isDigit() }.map { it - '0' }
        if (digits.size != 14 || digits.all { it == digits[0] }) return false
        return checkDigit(digits, firstWeights) == digits[12] && checkDigit(digits, secondWeights) == digits[13]
    }

    private fun checkDigit(digits: List<Int>, weights: IntArray): Int {
        var sum = 0
        for (i in weights.indices) sum += digits[i] * weights[i]
        val rest = sum % 11
        return if (rest < 2) 0 else 11 - rest
    }
}

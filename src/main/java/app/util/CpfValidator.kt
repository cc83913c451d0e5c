package app.util

/** CPF check: 11 digits (a formatted CPF is accepted) whose two check digits are right. */
object CpfValidator {

    @JvmStatic
    fun isValid(cpf: String): Boolean {
        val digits = cpf.filter { it.isDigit() }.map { it - '0' }
        if (digits.size != 11 || digits.all { it == digits[0] }) return false
        return checkDigit(digits, 9) == digits[9] && checkDigit(digits, 10) == digits[10]
    }

    // Digit n from the n digits before it, weighted n+1 down to 2.
    private fun checkDigit(digits: List<Int>, n: Int): Int {
        var sum = 0
        for (i in 0 until n) sum += digits[i] * (n + 1 - i)
        val rest = sum % 11
        return if (rest < 2) 0 else 11 - rest
    }
}

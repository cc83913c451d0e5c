package app.api.model.extension.text

/**
 * Hides most of an e-mail for display: the first two characters, "****", then the domain from
 * "@", so "joao@mail.com" gives "jo****@mail.com".
 */
fun formatEmail(email: String): String {
    val at = email.indexOf("@")
    return email.take(if (at >= 0) minOf(2, at) else 2) + "****" + if (at >= 0) email.substring(at) else ""
}

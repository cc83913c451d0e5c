@file:JvmName("DocumentTextExtKt")

package app.util.text

/** Kotlin spellings of the DocumentTextKt helpers: as extensions and as plain calls. */
fun String.stripPhoneFormatting(): String = DocumentTextKt.stripPhoneFormatting(this)

@JvmName("stripPhoneFormattingOf")
fun stripPhoneFormatting(text: String): String = DocumentTextKt.stripPhoneFormatting(text)

fun removeDiacritics(text: String): String = DocumentTextKt.removeDiacritics(text)

val diacriticsRegex: r.w.c
    get() = DocumentTextKt.diacriticsRegex

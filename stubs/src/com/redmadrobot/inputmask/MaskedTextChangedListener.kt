// Stand-in for input-mask-android (com.redmadrobot:input-mask-android), a library not served by
// Maven Central. Only what the app uses: MaskedTextChangedListener(format, field) as a TextWatcher,
// plus its ValueListener callback.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Reformats the text of [field] to [format] as the user types, and reports each result to
 * [valueListener].
 *
 * Mask notation: inside square brackets `0` is a required digit, `9` an optional digit, `A` a
 * required letter, `a` an optional letter, `_` a required letter or digit, `-` an optional one.
 * Every character outside brackets is a literal: it is inserted into the text and left out of the
 * extracted value. Example: `([00]) [0].[0000]-[0000]` turns "11912345678" into "(11) 9.1234-5678"
 * with the extracted value "11912345678".
 *
 * Typed characters that fit no slot are dropped. While typing (not deleting), the literals that
 * follow the last character are added at once, so "11" becomes "(11) ". Deleting does not add
 * them, so backspace can step over literals.
 */
open class MaskedTextChangedListener @JvmOverloads constructor(
    format: String,
    private val field: EditText,
    private val valueListener: ValueListener? = null
) : TextWatcher {

    /** Told the outcome of every change. */
    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
    }

    private val mask = Mask(format)
    private var formatting = false
    private var deletion = false
    private var caret = Int.MAX_VALUE

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (formatting) return
        deletion = before > 0 && count == 0
        caret = start + count
    }

    override fun afterTextChanged(edit: Editable?) {
        if (formatting || edit == null) return
        val text = edit.toString()
        val autocomplete = !deletion
        val result = mask.apply(text, autocomplete)
        // The caret stays after the same count of typed characters; at the end it stays at the end.
        val caretPosition =
            if (caret >= text.length) result.formatted.length
            else minOf(mask.apply(text.substring(0, caret), autocomplete).formatted.length, result.formatted.length)
        formatting = true
        try {
            if (text != result.formatted) edit.replace(0, edit.length, result.formatted)
            if (field.text === edit) field.setSelection(minOf(caretPosition, edit.length))
        } finally {
            formatting = false
            deletion = false
            caret = Int.MAX_VALUE
        }
        valueListener?.onTextChanged(result.complete, result.extracted, result.formatted)
    }
}

/** A parsed mask: literal characters and value slots. */
private class Mask(format: String) {

    private class Element(val literal: Char?, val slot: Char, val required: Boolean)

    class Result(val formatted: String, val extracted: String, val complete: Boolean)

    private val elements: List<Element>
    private val requiredCount: Int

    init {
        val list = ArrayList<Element>()
        var inBrackets = false
        for (c in format) {
            if (!inBrackets) {
                if (c == '[') inBrackets = true else list.add(Element(c, ' ', false))
                continue
            }
            when (c) {
                ']' -> inBrackets = false
                '0', 'A', '_' -> list.add(Element(null, c, true))
                '9' -> list.add(Element(null, '0', false))
                'a' -> list.add(Element(null, 'A', false))
                '-' -> list.add(Element(null, '_', false))
                else -> throw IllegalArgumentException("Unsupported mask character '$c' in $format")
            }
        }
        require(!inBrackets) { "Unclosed [ in mask $format" }
        elements = list
        requiredCount = list.count { it.required }
    }

    private fun fits(slot: Char, c: Char): Boolean = when (slot) {
        '0' -> c in '0'..'9'
        'A' -> c.isLetter()
        else -> c in '0'..'9' || c.isLetter()
    }

    fun apply(text: String, autocomplete: Boolean): Result {
        val formatted = StringBuilder()
        val extracted = StringBuilder()
        var i = 0
        var kept = 0 // length of formatted up to the last character taken from the text
        var requiredFilled = 0
        loop@ for (element in elements) {
            val literal = element.literal
            if (literal != null) {
                if (i < text.length) {
                    formatted.append(literal)
                    if (text[i] == literal) {
                        i++
                        kept = formatted.length
                    }
                } else if (autocomplete && text.isNotEmpty()) {
                    formatted.append(literal)
                } else {
                    break@loop
                }
                continue
            }
            if (element.required) {
                while (i < text.length && !fits(element.slot, text[i])) i++
            }
            if (i < text.length && fits(element.slot, text[i])) {
                formatted.append(text[i])
                extracted.append(text[i])
                i++
                kept = formatted.length
                if (element.required) requiredFilled++
            } else if (i >= text.length) {
                break@loop
            }
        }
        if (!autocomplete || kept == 0) formatted.setLength(kept)
        return Result(formatted.toString(), extracted.toString(), requiredFilled == requiredCount)
    }
}

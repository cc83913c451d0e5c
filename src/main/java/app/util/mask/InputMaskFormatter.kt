package app.util.mask

import android.widget.EditText

/**
 * Masks for typed documents, CEPs and phones. In a mask `#` takes the next letter or digit of the
 * text; any other mask character is put in only when more of the text follows it, so deleting
 * back over a separator works. Text past the end of the mask is dropped.
 * Example: "###.###.###-##" turns "12345678901" into "123.456.789-01".
 */
object InputMaskFormatter {

    /** The text without its mask: letters and digits only. */
    @JvmStatic
    fun format(text: String): String = text.filter { it.isLetterOrDigit() }

    /** The text with the mask put on it. */
    @JvmStatic
    fun applyMask(mask: String, text: String): String {
        val chars = format(text)
        val result = StringBuilder()
        var next = 0
        for (m in mask) {
            if (next >= chars.length) break
            if (m == '#') {
                result.append(chars[next])
                next++
            } else {
                result.append(m)
            }
        }
        return result.toString()
    }

    /** Puts the mask on the field's text, leaving the cursor at its end (a text already masked is left as it is). */
    @JvmStatic
    fun applyMask(mask: String, editText: EditText) {
        val current = editText.text.toString()
        val masked = applyMask(mask, current)
        if (masked != current) {
            editText.setText(masked)
            editText.setSelection(masked.length)
        }
    }
}

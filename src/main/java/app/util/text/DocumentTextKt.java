/*
 * Static helpers for user-facing strings. formatCpf inserts a dotted and dashed grouping into a
 * digit string. The strip methods pass the text through a chain of helper calls, each taking the
 * previous result, with one separator character per call. removeDiacritics decomposes the text
 * before applying the combining-marks pattern.
 */
package app.util.text;

import java.text.Normalizer;

import kotlin.jvm.internal.Intrinsics;
import r.w.e;

/**
 * Methods used to filter or transform text shown to the user.
 */
public final class DocumentTextKt {

	/**
	 * A regex used to delete diacritics.
	 */
	public static final r.w.c diacriticsRegex = new r.w.c("\\p{InCombiningDiacriticalMarks}+");

	/**
	 * Adds a dot after indexes 2 and 5 and a dash after index 8, so "12345678901" becomes
	 * "123.456.789-01". Shorter input stops early ("12345" gives "123.45"), and longer input is
	 * not cut.
	 */
	public static final String formatCpf(String text) {
		Intrinsics.checkNotNullParameter(text, "<this>");
		char[] chars = text.toCharArray();
		Intrinsics.checkNotNullExpressionValue(chars, "(this as java.lang.String).toCharArray()");
		int length = chars.length;
		String result = "";
		for (int index = 0; index < length; index++) {
			result = Intrinsics.stringPlus(result, chars[index]);
			if (index == 2 || index == 5) {
				result = Intrinsics.stringPlus(result, ".");
			} else if (index == 8) {
				result = Intrinsics.stringPlus(result, "-");
			}
		}
		return result;
	}

	public static final String stripPhoneFormatting(String text) {
		Intrinsics.checkNotNullParameter(text, "<this>");
		String oldValue = text;
		// The characters are handled in the order (, ), -, ., + and space, each on the result of
		// the call before.
		String strU = e.C(oldValue, "(", "", false, 4);
		String strU2 = e.C(strU, ")", "", false, 4);
		String strU3 = e.C(strU2, "-", "", false, 4);
		String strU4 = e.C(strU3, ".", "", false, 4);
		String strU5 = e.C(strU4, "+", "", false, 4);
		return e.C(strU5, " ", "", false, 4);
	}

	public static final String stripDateFormatting(String text) {
		Intrinsics.checkNotNullParameter(text, "<this>");
		String oldValue = text;
		String strU = e.C(oldValue, "/", "", false, 4);
		return e.C(strU, "-", "", false, 4);
	}

	public static final String removeDiacritics(String text) {
		Intrinsics.checkNotNullParameter(text, "<this>");
		// NFD splits a letter such as "é" into "e" plus a separate combining accent, which the
		// \p{InCombiningDiacriticalMarks}+ pattern can then match.
		String normalized = Normalizer.normalize(text, Normalizer.Form.NFD);
		return DocumentTextKt.diacriticsRegex.b(normalized, "");
	}
}

package app.util.text;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.EditText;

import br.com.garlebex.roadcardapp.R;

import kotlin.jvm.internal.Intrinsics;
import r.w.e;

/**
 * Helpers that set input masks, input types and filters on {@link EditText} fields.
 */
public final class InputMasks {

	/**
	 * A dummy watcher
	 */
	public static final TextWatcher noOpWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	/**
	 * Adds a {@link TextWatcher} associating it with a <b>tag</b> so it replaces
	 * the one added before.
	 */
	public static void addWatcherReplacingTag(
			EditText textInputEditText, TextWatcher textWatcher) {
		// The view's tag holds the watcher added last time, so a second call replaces it instead
		// of stacking watchers.
		try {
			Object tag = textInputEditText.getTag();
			if (tag != null) {
				textInputEditText.removeTextChangedListener((TextWatcher) tag);
			}
			textInputEditText.setTag(textWatcher);
		} catch (Exception appThrowable) {
		}
		textInputEditText.addTextChangedListener(textWatcher);
	}

	/**
	 * Sets the input type and max length of the given {@link EditText} for the given mode;
	 * any mode other than 2, 3 and 4 gets a date mask.
	 */
	public static void setInputMode(EditText textInputEditText,
			final int uiInputMode) {
		if (textInputEditText == null)
			return;

		// Mode 3 keeps this default length of 4.
		int maxLength = 4;
		switch (uiInputMode) {
			case 2: {
				textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
				maxLength = 2;
			}
			break;
			case 3: {
				textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
			}
			break;
			case 4: {
				textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
				maxLength = 2;
			}
			break;
			default: {
				// The mask fields add up to 2+1+2+1+4 = 10 characters, which matches the max
				// length set below.
				addWatcherReplacingTag(textInputEditText,
						new f.l.a.a("[00]/[00]/[0000]", textInputEditText));
				textInputEditText.setInputType(InputType.TYPE_CLASS_DATETIME);
				maxLength = 10;
			}
			break;
		}
		setMaxLength(textInputEditText, maxLength);
	}

	/**
	 * Sets the max length of the given {@link EditText}
	 * @param maxLength the max length to be added to this editText
	 */
	public static void setMaxLength(EditText textInputEditText,
			final int maxLength) {
		// This replaces every filter already on the field, including any character filter.
		textInputEditText.setFilters(new InputFilter[] {
				new InputFilter.LengthFilter(maxLength),
		});
	}

	/**
	 * Adds the character filter
	 */
	public static void setCharactersOnlyFilter(EditText textInputEditText,
			final int maxLength) {
		if (textInputEditText == null)
			return;

		// Replaces any mask watcher added before with the no-op one
		addWatcherReplacingTag(textInputEditText, noOpWatcher);
		textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
		setMaxLength(textInputEditText, maxLength);
		final String allowedChars = textInputEditText
				.getContext()
				.getString(R.string.only_characters_with_some_specials_and_numbers_to_questions);
		InputFilter inputFilter = new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
					int dstart, int dend) {
				// Returning null keeps the input as typed, and returning "" drops the whole
				// inserted text.
				if (source == null)
					return "";
				else if (source.length() == 1 && e.b(allowedChars, source.toString(), false, 2)) {
					return null;
				} else {
					// A multi-character insert, such as a paste, is dropped in full if any one
					// character fails the e.b check.
					boolean ok = true;
					for (int i = 0; i < source.length(); i++) {
						if (!e.b(allowedChars, String.valueOf(source.charAt(i)), false, 2)) {
							ok = false;
							break;
						}
					}
					return ok ? null : "";
				}
			}
		};

		// setMaxLength above left exactly one filter, the length filter, so index 0 is that
		// filter. The new character filter runs first.
		if (textInputEditText.getFilters() == null || textInputEditText
				.getFilters().length == 0) {
			textInputEditText.setFilters(new InputFilter[] { inputFilter });
		} else {
			textInputEditText.setFilters(new InputFilter[] {
					inputFilter, textInputEditText.getFilters()[0]
			});
		}
	}

	/**
	 * Calls {@link #setCharactersOnlyFilter(EditText, int)}, using 100 as the max length
	 * when bit 0 of the defaults mask is set.
	 * @see #setCharactersOnlyFilter(EditText, int)
	 */
	public static void setCharactersOnlyFilterWithDefault(EditText textInputEditText,
			int maxLength, int defaultsMask) {
		// When bit 0 is set, 100 replaces the caller's maxLength.
		if ((defaultsMask & 1) != 0)
			maxLength = 100;
		setCharactersOnlyFilter(textInputEditText, maxLength);
	}
}

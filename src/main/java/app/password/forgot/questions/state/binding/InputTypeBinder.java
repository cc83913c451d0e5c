/*
 * Configures an EditText from a question's type string. The date variants each select an
 * InputMasks mode number, and NUMBER installs a watcher, a numeric keyboard and a length cap. TEXT
 * applies a character filter with the length cap. Any other value, including null, leaves the
 * field as it was. For the date types, maxLength is ignored.
 */
package app.password.forgot.questions.state.binding;

import android.widget.EditText;

import app.util.text.InputMasks;

import kotlin.jvm.internal.Intrinsics;

public final class InputTypeBinder {
    public static final void applyInputType(EditText editText, String inputType, int maxLength) {
        int mode;
        if (Intrinsics.areEqual(inputType, "DATE")) {
            InputMasks.setInputMode(editText, 1);
        } else if (Intrinsics.areEqual(inputType, "DATE_DAY")) {
            InputMasks.setInputMode(editText, 2);
        } else {
            // DATE_MONTH and DATE_YEAR only pick the mode here and fall through to the shared
            // setInputMode call at the end.
            if (Intrinsics.areEqual(inputType, "DATE_MONTH")) {
                mode = 4;
            } else if (Intrinsics.areEqual(inputType, "DATE_YEAR")) {
                mode = 3;
            } else if (Intrinsics.areEqual(inputType, "NUMBER")) {
                InputMasks.addWatcherReplacingTag(editText, InputMasks.noOpWatcher);
                // 2 is InputType.TYPE_CLASS_NUMBER, which brings up the numeric keyboard.
                editText.setInputType(2);
                InputMasks.setMaxLength(editText, maxLength);
                return;
            } else if (Intrinsics.areEqual(inputType, "TEXT")) {
                InputMasks.setCharactersOnlyFilter(editText, maxLength);
                return;
            } else {
                // Intrinsics.areEqual is null-safe, so a null or unrecognized type ends here
                // without touching the field.
                return;
            }
            // Reached only from the DATE_MONTH and DATE_YEAR branches, since every other path
            // either calls setInputMode itself or returns early.
            InputMasks.setInputMode(editText, mode);
        }
    }
}

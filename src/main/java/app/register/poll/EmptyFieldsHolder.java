package app.register.poll;

/**
 * Holds two strings that start empty. In the check, a null value counts the same as an empty one.
 */
public final class EmptyFieldsHolder {

    public String first = "";
    public String second = "";

    // true unless both values are non-empty: nothing is held, so LoginActivity may log in with the
    // stored login
    public final boolean isEmpty() {
        CharSequence charSequence = this.first;
        boolean filled = false;
        if (!(charSequence == null || charSequence.length() == 0)) {
            CharSequence charSequence2 = this.second;
            if (!(charSequence2 == null || charSequence2.length() == 0)) {
                filled = true;
            }
        }
        return !filled;
    }

    public static EmptyFieldsHolder instance;

}

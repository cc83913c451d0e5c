package app.password.create;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordValidation {
    public final boolean valid;

    public final String messageError;

    /**
     * With valid true and a null message, this gives "PasswordValidation(isValid=true,
     * messageError=null)".
     */
    public final String toString() {
        return new StringBuilder("PasswordValidation(isValid=")
            .append(valid)
            .append(", messageError=")
            .append(messageError)
            .append(')')
            .toString();
    }

    @Override
    public final int hashCode() {
        int valid = this.valid ? 1 : 0;
        valid = valid * 31;
        String messageError = this.messageError;
        return valid + (messageError == null ? 0 : messageError.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PasswordValidation)) {
            return false;
        }
        PasswordValidation other = (PasswordValidation) obj;

        if (valid != other.valid) {
            return false;
        }

        if (!Intrinsics.areEqual(messageError, other.messageError)) {
            return false;
        }

        return true;
    }

    public PasswordValidation(boolean valid, String messageError) {
        this.valid = valid;
        this.messageError = messageError;
    }

    // Default-argument form: the message is always left empty
    public PasswordValidation(boolean valid, String messageError, int flags) {
        // The messageError and flags arguments are both ignored, so two validations built this way
        // are equal whenever valid matches.
        this.valid = valid;
        this.messageError = null;
    }
}

/*
 * Models the outcome of an operation as one of three final subclasses: Success carrying a value,
 * UnknownError carrying a possibly null Throwable, and ExternalError carrying a T payload. Each
 * subclass holds a single public final field and bases equals, hashCode and toString on that field
 * alone. Subclass constructors call super(null), which reaches the marker constructor, which
 * delegates to the no-argument one. Callers tell the cases apart with instanceof checks.
 */
package app.password.forgot.questions.common.coroutines;

import app.text.StringUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Result<T> {
    public Result() {
    }

    /**
     * Ignores its argument and delegates to the no-argument constructor; every subclass
     * constructor reaches the base class through this path by passing null.
     */
    public Result(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Success<T> extends Result<T> {
        public final T data;

        public Success(T data) {
            super(null);
            this.data = data;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            // Intrinsics.areEqual is null-safe, so two Successes holding null are equal; the
            // instanceof check ignores T, so Success("a") equals another Success("a") whatever its
            // declared type parameter.
            return Intrinsics.areEqual(this.data, ((Success) obj).data);
        }

        public int hashCode() {
            T data = this.data;
            // Null data hashes to 0, which keeps hashCode consistent with equals treating two
            // nulls as equal.
            if (data == null) {
                return 0;
            }
            return data.hashCode();
        }

        public String toString() {
            StringBuilder append = StringUtilsKt.builderWith("Success(data=");
            append.append(this.data);
            append.append(')');
            return append.toString();
        }
    }

    public static final class UnknownError<T> extends Result<T> {
        public final Throwable error;

        public UnknownError(Throwable error) {
            super(null);
            this.error = error;
        }

        // Default-arguments constructor: the error always falls back to null.
        public UnknownError(Throwable error, int i) {
            this(null);
        }

        /**
         * Produces an UnknownError whose error is null; any two such instances are equal and hash
         * to 0.
         */
        public UnknownError() {
            this(null, 1);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UnknownError)) {
                return false;
            }
            // Compares the Throwables with their own equals, which for most Throwables is
            // identity, so two errors with the same message are usually unequal.
            return Intrinsics.areEqual(this.error, ((UnknownError) obj).error);
        }

        public int hashCode() {
            Throwable error = this.error;
            if (error == null) {
                return 0;
            }
            return error.hashCode();
        }

        public String toString() {
            StringBuilder append = StringUtilsKt.builderWith("UnknownError(error=");
            append.append(this.error);
            append.append(')');
            return append.toString();
        }
    }

    public static final class ExternalError<T> extends Result<T> {
        public final T data;

        public ExternalError(T data) {
            super(null);
            this.data = data;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ExternalError)) {
                return false;
            }
            return Intrinsics.areEqual(this.data, ((ExternalError) obj).data);
        }

        public int hashCode() {
            return this.data.hashCode();
        }

        public String toString() {
            StringBuilder append = StringUtilsKt.builderWith("ExternalError(data=");
            append.append(this.data);
            append.append(')');
            return append.toString();
        }
    }
}

/*
 * Holds the form returned by the questions endpoint: the current attempt number, the attempt limit
 * and the question list. Gson fills the fields by reflection, so absent keys leave 0 or null. The
 * getters expose the parsed values as they are.
 */
package app.password.forgot.questions.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.text.StringUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class UserFormResponse {
    @SerializedName("numTentativas")
    private int currentAttempt;
    @SerializedName("maxTentativas")
    private int maxAttempts;
    @SerializedName("listaPerguntas")
    private List<QuestionResponse> questions;

    public final int getCurrentAttempt() {
        return this.currentAttempt;
    }

    public final int getMaxAttempts() {
        return this.maxAttempts;
    }

    /**
     * Returns null when the JSON omits "listaPerguntas" or sets it to null; callers iterating it
     * must handle that.
     */
    public final List<QuestionResponse> getQuestions() {
        return this.questions;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserFormResponse)) {
            return false;
        }
        UserFormResponse userFormResponse = (UserFormResponse) obj;
        // The int fields are compared first, and the list comparison is null-safe, so two forms
        // with no list and equal counts are equal.
        return this.maxAttempts == userFormResponse.maxAttempts && this.currentAttempt == userFormResponse.currentAttempt && Intrinsics.areEqual(this.questions, userFormResponse.questions);
    }

    public int hashCode() {
        // The null check keeps a missing list from throwing. Example: maxAttempts 3,
        // currentAttempt 1 and no list give (1 + 3 * 31) * 31 = 94 * 31 = 2914.
        return (this.questions == null ? 0 : this.questions.hashCode()) + ((this.currentAttempt + (this.maxAttempts * 31)) * 31);
    }

    public String toString() {
        StringBuilder NewStringBuilder = StringUtilsKt.builderWith("UserFormResponse(maxAttempts=");
        NewStringBuilder.append(this.maxAttempts);
        NewStringBuilder.append(", currentAttempt=");
        NewStringBuilder.append(this.currentAttempt);
        NewStringBuilder.append(", questions=");
        NewStringBuilder.append(this.questions);
        NewStringBuilder.append(')');
        return NewStringBuilder.toString();
    }
}

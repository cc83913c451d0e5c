/*
 * One submitted answer, pairing a question id with the typed text, serialized by Gson as
 * idQuestion and userAnswer. Value equality and hashing use both fields.
 */
package app.password.forgot.questions.data.request;

import com.google.gson.annotations.SerializedName;

import app.text.StringUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class UserAnswerRequest {
    @SerializedName("idQuestion")
    private final long questionId;
    @SerializedName("userAnswer")
    private final String answer;

    public UserAnswerRequest(long questionId, String answer) {
        this.questionId = questionId;
        this.answer = answer;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserAnswerRequest)) {
            return false;
        }
        UserAnswerRequest userAnswerRequest = (UserAnswerRequest) obj;
        // Both fields must match; the answer comparison is null-safe.
        return this.questionId == userAnswerRequest.questionId && Intrinsics.areEqual(this.answer, userAnswerRequest.answer);
    }

    public int hashCode() {
        // The id is hashed first and scaled by 31, then the answer's hash is added. Example:
        // questionId 7 gives Long.hashCode 7, times 31 is 217, and answer "a" adds 97 for 314. A
        // null answer throws here even though equals accepts it.
        return this.answer.hashCode() + (Long.hashCode(this.questionId) * 31);
    }

    public String toString() {
        StringBuilder NewStringBuilder = StringUtilsKt.builderWith("UserAnswerRequest(questionId=");
        NewStringBuilder.append(this.questionId);
        NewStringBuilder.append(", answer=");
        return StringUtilsKt.appendStringAndChar(NewStringBuilder, this.answer, ')');
    }
}

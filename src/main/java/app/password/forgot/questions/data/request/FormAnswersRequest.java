/*
 * Request body for submitting answers, whose single list is serialized by Gson under "respostas".
 * Equality, hashing and text form all come from that list.
 */
package app.password.forgot.questions.data.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.text.StringUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class FormAnswersRequest {
    /**
     * Serializes as, for example, {"respostas":[{"idQuestion":7,"userAnswer":"x"}]}.
     */
    @SerializedName("respostas")
    private final List<UserAnswerRequest> answers;

    public FormAnswersRequest(List<UserAnswerRequest> list) {
        this.answers = list;
    }

    public int hashCode() {
        // List.hashCode depends on element order, so the same answers in a different order give a
        // different hash, and List.equals likewise treats them as unequal.
        return this.answers.hashCode();
    }

    public String toString() {
        StringBuilder NewStringBuilder = StringUtilsKt.builderWith("FormAnswersRequest(answers=");
        NewStringBuilder.append(this.answers);
        NewStringBuilder.append(')');
        return NewStringBuilder.toString();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FormAnswersRequest)) {
            return false;
        }
        return Intrinsics.areEqual(this.answers, ((FormAnswersRequest) obj).answers);
    }
}

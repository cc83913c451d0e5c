/*
 * Holds one question as received in the form response. Gson fills its fields by reflection, so any
 * key absent from the JSON leaves 0 for numbers or null for strings. Only getters are exposed, so
 * instances are read-only after parsing. equals and hashCode use all four fields.
 */
package app.password.forgot.questions.data.response;

import com.google.gson.annotations.SerializedName;

import app.text.StringUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionResponse {
    @SerializedName("id")
    private long id;
    /**
     * InputTypeBinder.applyInputType branches on the strings DATE, DATE_DAY, DATE_MONTH,
     * DATE_YEAR, NUMBER and TEXT; any other value, including null, leaves the field unchanged
     * there.
     */
    @SerializedName("typeMask")
    private String inputType;
    /**
     * Defaults to 0 when the JSON omits the key. InputTypeBinder passes the length on only for
     * NUMBER and TEXT fields.
     */
    @SerializedName("fieldLength")
    private int maxInputLength;
    @SerializedName("question")
    private String question;

    public final long getId() {
        return this.id;
    }

    public final String getInputType() {
        return this.inputType;
    }

    public final int getMaxInputLength() {
        return this.maxInputLength;
    }

    public final String getQuestion() {
        return this.question;
    }

    public int hashCode() {
        // Folds id, then inputType, then question through StringUtilsKt.hashCodeScaled with factor
        // 31, and adds maxInputLength last. It covers the same four fields equals compares, so
        // equal objects hash alike.
        return Integer.hashCode(this.maxInputLength) + StringUtilsKt.hashCodeScaled(this.question, StringUtilsKt.hashCodeScaled(this.inputType, Long.hashCode(this.id) * 31, 31), 31);
    }

    public String toString() {
        StringBuilder NewStringBuilder = StringUtilsKt.builderWith("QuestionResponse(id=");
        NewStringBuilder.append(this.id);
        NewStringBuilder.append(", inputType=");
        NewStringBuilder.append(this.inputType);
        NewStringBuilder.append(", question=");
        NewStringBuilder.append(this.question);
        NewStringBuilder.append(", maxInputLength=");
        NewStringBuilder.append(this.maxInputLength);
        NewStringBuilder.append(')');
        return NewStringBuilder.toString();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuestionResponse)) {
            return false;
        }
        QuestionResponse questionResponse = (QuestionResponse) obj;
        // The string fields are compared with the null-safe Intrinsics.areEqual, so questions
        // lacking the same keys still compare equal.
        return this.id == questionResponse.id && Intrinsics.areEqual(this.inputType, questionResponse.inputType) && Intrinsics.areEqual(this.question, questionResponse.question) && this.maxInputLength == questionResponse.maxInputLength;
    }
}

/*
 * Holds the server's reply to an answer submission: an attempts count under "tentativas", a
 * blocked flag and a message. Gson fills the fields by reflection, and missing keys leave 0, false
 * or null. Only the attempts count has a getter, so blocked and message are reachable only through
 * equals and toString.
 */
package app.password.forgot.questions.data.response;

import com.google.gson.annotations.SerializedName;

import app.text.StringUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SendAnswerResponse {
    @SerializedName("tentativas")
    private int attempts;
    @SerializedName("blocked")
    private boolean blocked;
    @SerializedName("message")
    private String message;

    /**
     * Returns 0 when the reply lacks "tentativas".
     */
    public final int getAttempts() {
        return this.attempts;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendAnswerResponse)) {
            return false;
        }
        SendAnswerResponse sendAnswerResponse = (SendAnswerResponse) obj;
        return this.attempts == sendAnswerResponse.attempts && Intrinsics.areEqual(this.message, sendAnswerResponse.message) && this.blocked == sendAnswerResponse.blocked;
    }

    public int hashCode() {
        // Starts from attempts times 31 and folds in message with factor 31. Example: attempts 2
        // seeds 62 before the message is mixed in.
        int hashCodeScaled = StringUtilsKt.hashCodeScaled(this.message, this.attempts * 31, 31);
        boolean z = this.blocked;
        // The branch leaves z unchanged, so blocked adds 1 when true and 0 when false to the final
        // hash.
        if (z) {
            z = true;
        }
        return hashCodeScaled + (z ? 1 : 0);
    }

    public String toString() {
        StringBuilder NewStringBuilder = StringUtilsKt.builderWith("SendAnswerResponse(attempts=");
        NewStringBuilder.append(this.attempts);
        NewStringBuilder.append(", message=");
        NewStringBuilder.append(this.message);
        NewStringBuilder.append(", blocked=");
        NewStringBuilder.append(this.blocked);
        NewStringBuilder.append(')');
        return NewStringBuilder.toString();
    }
}

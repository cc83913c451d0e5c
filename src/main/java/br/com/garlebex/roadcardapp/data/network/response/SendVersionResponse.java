/*
 * Holds a message with a numeric id, title, content and a single char messageLock read from JSON;
 * title and content are checked non-null by the main constructor.
 */
package br.com.garlebex.roadcardapp.data.network.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SendVersionResponse {

    @SerializedName("messageLock")
    private final char messageLock;

    @SerializedName("content")
    private final String content;

    @SerializedName("id")
    private final long id;

    @SerializedName("title")
    private final String title;

    public SendVersionResponse(long id, String title, String content, char messageLock) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        this.id = id;
        this.title = title;
        this.content = content;
        this.messageLock = messageLock;
    }

    public SendVersionResponse(long id, String title, String content, char messageLock, int defaultsMask, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 default id to 0L and title and content to ""; messageLock has no bit and
        // is always passed through, so mask 7 gives an empty message that keeps the given lock
        // character.
        this((defaultsMask & 1) != 0 ? 0L : id, (defaultsMask & 2) != 0 ? "" : title, (defaultsMask & 4) != 0 ? "" : content, messageLock);
    }

    public final String getContent() {
        return this.content;
    }

    public final long getId() {
        return this.id;
    }

    public final char getMessageLock() {
        return this.messageLock;
    }

    public final String getTitle() {
        return this.title;
    }
}

package app.util;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Keeps the one video player that is playing, so screens can pause, stop or release it and a
 * newly started video stops the previous one.
 */
public final class MediaPlaybackManager {
    public static final MediaPlaybackManager INSTANCE = new MediaPlaybackManager();
    public static VideoSource current;

    private MediaPlaybackManager() {
    }

    public static void onPlaybackReady(VideoSource source) {
        VideoSource previous = current;
        if (previous != null && previous.player != source.player) {
            previous.player.setPlayWhenReady(false);
        }
        current = source;
    }

    public static void pause() {
        if (current != null) {
            current.player.setPlayWhenReady(false);
        }
    }

    public static void stopPlayback() {
        if (current != null) {
            current.player.stop();
        }
    }

    public static void release() {
        if (current != null) {
            SimpleExoPlayer player = current.player;
            current = null;
            player.release();
        }
    }
}

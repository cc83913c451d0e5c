package app.util

import android.content.Context
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

/**
 * Plays one news video in the card's player view; pause and release act on the video that is
 * playing, through MediaPlaybackManager.
 */
class PlaybackController(
    @JvmField val context: Context,
    @JvmField val aUrl: String,
    private val playerView: PlayerView
) {

    fun play(url: String) {
        val player = SimpleExoPlayer.Builder(context).build()
        playerView.player = player
        player.setMediaItem(MediaItem.fromUri(url))
        player.addListener(PlayerEventListener(VideoSource(url, player)))
        player.prepare()
        player.playWhenReady = true
    }

    companion object {
        fun release() = MediaPlaybackManager.release()

        fun pause() = MediaPlaybackManager.pause()
    }
}

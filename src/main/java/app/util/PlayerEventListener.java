/*
 * Listens to ExoPlayer events for a single VideoSource. Almost every callback forwards to the
 * Player.EventListener default method, so it keeps the interface's behaviour. onPlayerStateChanged
 * is the one that acts: when playback is requested and the player is ready, it calls
 * MediaPlaybackManager.onPlaybackReady with the stored VideoSource. onPlayerErrorChanged has an
 * empty body and no @Override, so the interface does not require it.
 */
package app.util;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.util.List;

public final class PlayerEventListener implements Player.EventListener {
  public final VideoSource holder;

  @Override
  public void onSeekProcessed() {
    // Each forwarding override like this one adds no behaviour; removing it would leave the
    // default method in place.
    Player.EventListener.super.onSeekProcessed();
  }

  @Override
  public void onShuffleModeEnabledChanged(boolean enabled) {
    Player.EventListener.super.onShuffleModeEnabledChanged(enabled);
  }

  @Override
  public void onPlaybackStateChanged(int value) {
    Player.EventListener.super.onPlaybackStateChanged(value);
  }

  @Override
  public void onPlaybackSuppressionReasonChanged(int value) {
    Player.EventListener.super.onPlaybackSuppressionReasonChanged(value);
  }

  @Override
  public void onIsPlayingChanged(boolean enabled) {
    Player.EventListener.super.onIsPlayingChanged(enabled);
  }

  @Override
  public void onPositionDiscontinuity(int value) {
    Player.EventListener.super.onPositionDiscontinuity(value);
  }

  @Override
  public void onPlayWhenReadyChanged(boolean enabled, int state) {
    Player.EventListener.super.onPlayWhenReadyChanged(enabled, state);
  }

  @Override
  public void onRepeatModeChanged(int value) {
    Player.EventListener.super.onRepeatModeChanged(value);
  }

  @Override
  public void onLoadingChanged(boolean enabled) {
    Player.EventListener.super.onLoadingChanged(enabled);
  }

  @Override
  public void onPlayerError(ExoPlaybackException error) {
    Player.EventListener.super.onPlayerError(error);
  }

  public void onPlayerErrorChanged(ExoPlaybackException error) {
  }

  @Override
  public void onMediaItemTransition(MediaItem mediaItem, int reason) {
    Player.EventListener.super.onMediaItemTransition(mediaItem, reason);
  }

  @Override
  public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    Player.EventListener.super.onMediaMetadataChanged(mediaMetadata);
  }

  @Override
  public void onStaticMetadataChanged(List list) {
    Player.EventListener.super.onStaticMetadataChanged(list);
  }

  @Override
  public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
  }

  @Override
  public void onIsLoadingChanged(boolean enabled) {
    Player.EventListener.super.onIsLoadingChanged(enabled);
  }

  @Override
  public void onTimelineChanged(Timeline timeline, int reason) {
    Player.EventListener.super.onTimelineChanged(timeline, reason);
  }

  @Override
  public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    Player.EventListener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
  }

  @Override
  public void onAvailableCommandsChanged(Player.Commands commands) {
    Player.EventListener.super.onAvailableCommandsChanged(commands);
  }

  @Override
  public void onEvents(Player player, Player.Events events) {
    // ExoPlayer reports onEvents after the individual callbacks for the same set of changes.
    Player.EventListener.super.onEvents(player, events);
  }

  // Playing and in state 3 (ready).
  @Override
  public void onPlayerStateChanged(boolean playWhenReady, int state) {
    // Both conditions must hold. A paused ready player, or one buffering (state 2), triggers
    // nothing, and the call can repeat each time the pair becomes true again.
    if (playWhenReady && state == 3) {
      MediaPlaybackManager manager = MediaPlaybackManager.INSTANCE;
      // Passes the VideoSource given to the constructor, which pairs the url with its player.
      MediaPlaybackManager.onPlaybackReady(this.holder);
    }

  }

  @Override
  public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
  }

  /**
   * The source is fixed at construction and passed on every ready notification.
   */
  public PlayerEventListener(VideoSource holder) {
    this.holder = holder;
  }
}

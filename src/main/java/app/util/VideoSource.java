/*
 * Pairs a media url with the SimpleExoPlayer that plays it, both set once in the constructor.
 */
package app.util;

import com.google.android.exoplayer2.SimpleExoPlayer;

public final class VideoSource {
  public final String url;
  public final SimpleExoPlayer player;

  public VideoSource(String url, SimpleExoPlayer exoPlayer) {
    this.url = url;
    this.player = exoPlayer;
  }
}

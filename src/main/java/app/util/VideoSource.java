package app.util;

import f.h.a.b.c2;

public final class VideoSource {
  public final String url;
  public final c2 player;

  public VideoSource(String url, c2 exoPlayer) {
    this.url = url;
    this.player = exoPlayer;
  }
}

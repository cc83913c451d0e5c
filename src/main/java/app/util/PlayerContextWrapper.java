/*
 * Passes the context to its superclass and keeps the given MediaPlaybackManager in a final field.
 */
package app.util;

import android.content.Context;

public final class PlayerContextWrapper extends o.a.a.c {
  public final MediaPlaybackManager controller;

  public PlayerContextWrapper(MediaPlaybackManager controller, Context context) {
    super(context);
    this.controller = controller;
  }
}

package app.util;

import android.content.Context;
import android.util.SparseArray;

/**
 * Finds the streams of a YouTube watch URL and plays the first one found in the news card's player.
 * With no stream found nothing is played.
 */
public final class VideoLinkTask extends o.a.a.c {
    public final PlaybackController controller;

    public VideoLinkTask(PlaybackController controller, Context context) {
        super(context);
        this.controller = controller;
    }

    @Override
    protected void onExtractionComplete(SparseArray<o.a.a.d> files) {
        if (files != null && files.size() > 0) {
            controller.play(files.valueAt(0).getUrl());
        }
    }
}

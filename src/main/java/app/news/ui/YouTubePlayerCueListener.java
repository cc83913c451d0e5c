package app.news.ui;

/**
 * Gives the player the video taken from a YouTube url.
 */
public final class YouTubePlayerCueListener extends com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener {
	public final String url;

	public YouTubePlayerCueListener(String url) {
		super();
		this.url = url;
	}

	@Override
	public void onReady(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer) {
		// Passes index 1 of the list built from url and "?v=", together with 0.0F; a url without
		// "?v=" cues nothing.
		java.util.List list = r.w.e.I(this.url, new String[]{"?v="}, false, 0, 6);
		if (list.size() > 1) youTubePlayer.cueVideo((String) list.get(1), 0.0F);
	}
}

package app.news.ui;

/**
 * Gives the player the video taken from a YouTube url.
 */
public final class YouTubePlayerCueListener extends f.a.a.a.b.h.a {
	public final String url;

	public YouTubePlayerCueListener(String url) {
		super();
		this.url = url;
	}

	@Override
	public void j(f.a.a.a.b.f_2 youTubePlayer) {
		// Passes index 1 of the list built from url and "?v=", together with 0.0F.
		youTubePlayer.h((String) r.w.e.I(this.url, new String[]{"?v="}, false, 0, 6).get(1), 0.0F);
	}
}

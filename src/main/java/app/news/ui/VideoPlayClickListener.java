/*
 * On a tap, hides the card image and the tapped button, shows the in-row ExoPlayer view, and
 * passes the url to a new PlaybackController built for that view. If the controller's aUrl passes
 * the youtube.com check, a watch address is rebuilt and handed to VideoLinkTask; otherwise it is
 * played directly with play.
 */
package app.news.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import app.util.PlaybackController;
import app.util.VideoLinkTask;

import com.google.android.exoplayer2.ui.PlayerView;

import java.util.List;

public final class VideoPlayClickListener implements View.OnClickListener {
	public final NewsAdapter.NewsViewHolder holder;
	public final String url;

	public VideoPlayClickListener(NewsAdapter.NewsViewHolder holder, String url) {
		this.holder = holder;
		this.url = url;
	}

	@Override
	public final void onClick(View view) {
		this.holder.itemImageCard.setVisibility(View.GONE);
		this.holder.playerVideo.setVisibility(View.VISIBLE);
		view.setVisibility(View.GONE);
		Object companion = PlaybackController.Companion;
		Context context = this.holder.playerVideo.getContext();
		PlayerView playerView = this.holder.playerVideo;
		// Each tap creates a new controller bound to this holder's player view.
		PlaybackController controller = new PlaybackController(context, this.url, playerView);
		if (r.w.e.b(controller.aUrl, "youtube.com", false, 2)) {
			Context controllerContext = controller.context;
			AsyncTask<String, Void, SparseArray<o.a.a.d>> task = new VideoLinkTask(controller, controllerContext);
			List list = r.w.e.I(controller.aUrl, new String[]{"?v="}, false, 0, 6);
			// AsyncTask.execute runs the task's background work off the main thread. The address
			// is the fixed watch prefix plus element 1 of the list built from aUrl and "?v=".
			task.execute(new String[]{"https://www.youtube.com/watch?v=" + list.get(1)});
			Log.e("link", "https://www.youtube.com/watch?v=" + list.get(1));
		} else {
			controller.play(controller.aUrl);
		}
	}
}

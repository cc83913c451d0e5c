/*
 * Binds a list of News items to item_news rows in a RecyclerView, choosing one of three layouts
 * per item from its fields. An item whose upper-cased isOnS3 value passes the check against "S"
 * shows the image from getImageUrl. Otherwise a non-null url shows the in-row YouTube player, with
 * a thumbnail only for youtube.com links carrying "?v=". Failing both, it shows an image from a
 * download path built from type and id. Row clicks go through small listener classes back to the
 * NewsSelectionListener given at construction, and player views follow the lifecycle field when it
 * is set.
 */
package app.news.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.svg.ImageRequestBuilder;
import app.svg.SvgRequestManager;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.News;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Assigned from outside after construction and read on every bind, so setting it before the
     * adapter is attached covers the first rows; while it is null, binds do not register the
     * YouTube player view as a lifecycle observer.
     */
    public androidx.lifecycle.Lifecycle lifecycle;
    public final Context context;
    /**
     * The caller's list object itself, not a copy; getItemCount and each bind read it directly.
     */
    public final List<News> newsList;
    /**
     * May be null, and then binds install no row click listeners; the row listener classes read it
     * back through this public field when a click happens.
     */
    public final NewsSelectionListener listener;

    public NewsAdapter(Context context, List<News> listNews, NewsSelectionListener listener) {
        super();
        this.context = context;
        this.newsList = listNews;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.newsList.size();
    }

    /**
     * Looks the item up by holder.getAdapterPosition() rather than the position argument. Any
     * exception, including the checked ParseException from the date, is rethrown unchanged through
     * sneakyThrow, so the bind stops at that point.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {
            NewsViewHolder holder = (NewsViewHolder) viewHolder;
            // Glide's DATA strategy keeps the unmodified fetched data in the disk cache; the same
            // strategy is used for all three image requests below.
            com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy = com.bumptech.glide.load.engine.DiskCacheStrategy.DATA;
            androidx.lifecycle.Lifecycle lifecycle = this.lifecycle;
            if (lifecycle != null) {
                // Lets the player view receive the lifecycle's state changes.
                lifecycle.addObserver(holder.youtubePlayerView);
            }

            News news = this.newsList.get(holder.getAdapterPosition());
            holder.textViewTitle.setText(news.getTitle());
            String date = news.getDate();
            String dateText;
            // A null or empty date becomes empty text; any other value must begin in the
            // yyyy-MM-dd form, or parse throws and the bind is aborted.
            if (date == null || date.length() == 0) {
                dateText = "";
            }
            else {
                String dateStr = news.getDate();
                // One formatter parses with the input pattern and then, after applyPattern,
                // formats with the output pattern, so year, month and day are kept and only their
                // order and separator change.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Date parsedDate = format.parse(dateStr);
                format.applyPattern("dd/MM/yyyy");
                dateText = format.format(parsedDate);
            }

            String onS3 = news.isOnS3();
            String loadedUrl = null;
            String onS3Upper;
            // Upper-casing lets a lower-case value reach the check below in upper case; a null
            // value is passed on as null.
            if (onS3 == null) {
                onS3Upper = null;
            }
            else {
                onS3Upper = onS3.toUpperCase();
            }

            // First layout: only the card image, loaded from getImageUrl; both player views are
            // hidden.
            if (r.w.e.e(onS3Upper, "S", false, 2)) {
                Context context = this.context;
                String imageUrl = news.getImageUrl();
                ImageView imageView = holder.itemImageCard;
                if (imageView != null) {
                    ImageRequestBuilder request = ((ImageRequestBuilder) ((SvgRequestManager) f.c.a.c.d(context)).k().M(imageUrl)).S(diskCacheStrategy);
                    androidx.swiperefreshlayout.widget.CircularProgressDrawable progressDrawable = f.b.b.a.a.h0(context, "context", context);
                    // The loading spinner uses a 5-pixel stroke and a 30-pixel centre radius, and
                    // invalidateSelf redraws it after the stroke change; the other two image paths
                    // repeat these values.
                    progressDrawable.setStrokeWidth(5.0F);
                    progressDrawable.invalidateSelf();
                    progressDrawable.setCenterRadius(30.0F);
                    f.b.b.a.a.a0(progressDrawable, request, progressDrawable, R.drawable.ic_placeholder_image_default, imageView);
                }
                holder.playerButton.setVisibility(View.GONE);
                holder.youtubePlayerView.setVisibility(View.GONE);
                // In this layout only layoutEachNews reacts to clicks. Clearing layoutItemNews
                // stops a recycled row from keeping the listener of an earlier bind.
                if (this.listener != null) {
                    holder.layoutEachNews.setOnClickListener(new NewsImageClickListener(this, news));
                    holder.layoutItemNews.setOnClickListener(null);
                }
            }
            else {
                // Second layout: any non-null url shows the YouTube player, but a thumbnail is
                // requested only when the url passes the youtube.com check and also contains
                // "?v=".
                String url = news.getUrl();
                if (url != null) {
                    if (r.w.e.b(url, "youtube.com", false, 2) && url.contains("?v=")) {
                        List list = r.w.e.I(url, new String[]{"?v="}, false, 0, 6);
                        Context context = this.context;
                        // Thumbnail address: a fixed prefix, then element 1 of the list built from
                        // url and "?v=", then "/0.jpg".
                        String thumbnailUrl = f.b.b.a.a.G(f.b.b.a.a.O("http://img.youtube.com/vi/"), (String) list.get(1), "/0.jpg");
                        ImageView imageView = holder.itemImageCard;
                        if (imageView != null) {
                            ImageRequestBuilder request = ((ImageRequestBuilder) ((SvgRequestManager) f.c.a.c.d(context)).k().M(thumbnailUrl)).S(diskCacheStrategy);
                            androidx.swiperefreshlayout.widget.CircularProgressDrawable progressDrawable = f.b.b.a.a.h0(context, "context", context);
                            progressDrawable.setStrokeWidth(5.0F);
                            progressDrawable.invalidateSelf();
                            progressDrawable.setCenterRadius(30.0F);
                            f.b.b.a.a.a0(progressDrawable, request, progressDrawable, R.drawable.ic_placeholder_image_default, imageView);
                        }
                    } else if (holder.itemImageCard != null) {
                        // No thumbnail: a recycled card drops the image of the item it showed before.
                        f.c.a.c.d(this.context).clear(holder.itemImageCard);
                        holder.itemImageCard.setImageResource(R.drawable.ic_placeholder_image_default);
                    }
                    holder.youtubePlayerView.setVisibility(View.VISIBLE);
                    holder.playerVideo.setVisibility(View.GONE);
                    holder.youtubePlayerView.enableBackgroundPlayback(false);
                    YouTubePlayerView youtubePlayerView = holder.youtubePlayerView;
                    // The view's tag, keyed by the player's own id, holds the cue listener from
                    // the previous bind. Removing it first keeps one cue listener per player;
                    // otherwise a recycled row would collect listeners, and each would cue its own
                    // url when the player becomes ready.
                    Object previousListener = youtubePlayerView.getTag(R.id.youtube_player_view);
                    if (previousListener instanceof YouTubePlayerCueListener) {
                        youtubePlayerView.removeYouTubePlayerListener((YouTubePlayerCueListener) previousListener);
                    }
                    YouTubePlayerCueListener cueListener = new YouTubePlayerCueListener(url);
                    youtubePlayerView.addYouTubePlayerListener(cueListener);
                    youtubePlayerView.setTag(R.id.youtube_player_view, cueListener);
                    holder.playerButton.setVisibility(View.GONE);
                    holder.playerButton.setOnClickListener(new VideoPlayClickListener(holder, url));
                    if (this.listener != null) {
                        holder.layoutEachNews.setOnClickListener(new NewsVideoClickListener(this, news));
                        holder.layoutItemNews.setOnClickListener(null);
                    }
                    // Marks that the video layout was used. A null url leaves this null, and the
                    // item falls through to the download layout.
                    loadedUrl = url;
                }

                // Third layout: all three player views are hidden and only the card image is
                // shown.
                if (loadedUrl == null) {
                    holder.playerButton.setVisibility(View.GONE);
                    holder.youtubePlayerView.setVisibility(View.GONE);
                    holder.playerVideo.setVisibility(View.GONE);
                    Context context = this.context;
                    int id = news.getId();
                    String type = news.getType();
                    // Path built from type and id; for example, type X and id 42 give a path
                    // ending in /X/42/download.
                    String downloadUrl = "https://backend.trucker-app.example/caminhoneiro-backend/api/v06/middleware/noticias-dicas/"
                            + type + "/" + id + "/download";
                    ImageView imageView = holder.itemImageCard;
                    if (imageView != null) {
                        ImageRequestBuilder request = ((ImageRequestBuilder) ((SvgRequestManager) f.c.a.c.d(context)).k().M(downloadUrl)).S(diskCacheStrategy);
                        androidx.swiperefreshlayout.widget.CircularProgressDrawable progressDrawable = f.b.b.a.a.h0(context, "context", context);
                        progressDrawable.setStrokeWidth(5.0F);
                        progressDrawable.invalidateSelf();
                        progressDrawable.setCenterRadius(30.0F);
                        f.b.b.a.a.a0(progressDrawable, request, progressDrawable, R.drawable.ic_placeholder_image_default, imageView);
                    }
                    // Unlike the other two layouts, this one sets listeners on both views, and
                    // both lead to the same selection callback.
                    if (this.listener != null) {
                        holder.layoutItemNews.setOnClickListener(new NewsDownloadClickListener(this, news));
                        holder.layoutEachNews.setOnClickListener(new NewsItemClickListener(this, news));
                    }
                }
            }

            // Set only after a branch finishes without throwing, so a failed bind leaves the date
            // text from the row's earlier bind.
            holder.textViewDate.setText(dateText);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Every view type gets the same item_news row. attachToRoot is false because RecyclerView adds
     * the row to the parent itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
        return new NewsViewHolder(view);
    }

    // Rethrows checked exceptions (such as the date ParseException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each row view is looked up once, when the row is created, so binds reuse the references; the
     * casts require item_news to give those ids these view types.
     */
    public static final class NewsViewHolder extends RecyclerView.ViewHolder {
        public final View layoutItemNews;
        public final YouTubePlayerView youtubePlayerView;
        public final View layoutEachNews;
        public final ImageView itemImageCard;
        public final TextView textViewTitle;
        public final TextView textViewDate;
        public final PlayerView playerVideo;
        public final View playerButton;

        public NewsViewHolder(View itemView) {
            super(itemView);
            layoutItemNews = itemView.findViewById(R.id.layoutItemNews);
            itemView.findViewById(R.id.layoutData);
            youtubePlayerView = (YouTubePlayerView) itemView.findViewById(R.id.youtube_player_view);
            layoutEachNews = itemView.findViewById(R.id.layoutEachNews);
            itemImageCard = (ImageView) itemView.findViewById(R.id.itemImageCard);
            textViewTitle = (TextView) itemView.findViewById(R.id.itemTitleCardTextView);
            textViewDate = (TextView) itemView.findViewById(R.id.itemDateCardTextView);
            playerVideo = (PlayerView) itemView.findViewById(R.id.playerVideo);
            playerButton = itemView.findViewById(R.id.playerButton);
        }
    }
}

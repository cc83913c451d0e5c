/*
 * Shows one news or tip item that arrives as fragment arguments and lets the user share it.
 * onCreate reads the item and its kind, then onActivityCreated fills the title, the reformatted
 * date and the HTML body, and shows either the YouTube player or a Glide-loaded image. Sharing
 * comes back through onActivityResult: a chooser target whose component name contains "facebook"
 * gets a ShareDialog, and any other target gets the text from buildShareText, plus the saved image
 * when the item has no video URL. PlaybackController is paused and released with the fragment's
 * lifecycle.
 */
package app.news.details

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.model.News
import br.com.garlebex.roadcardapp.data.model.NewsOrTips
import app.ui.base.BaseFragment
import app.ui.dialog.MessageDialog
import app.util.PictureStorage
import app.util.PlaybackController
import com.bumptech.glide.Glide
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.google.android.exoplayer2.ui.PlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import java.text.SimpleDateFormat
import java.util.Locale

class NewsDetailsFragment : BaseFragment() {
    private var news: News? = null
    private var newsOrTips: NewsOrTips? = null

    companion object {
        const val NO_ID: Int = 0
    }

    override fun getLayoutId() = R.layout.fragment_news_details

    /**
     * Only reads the arguments when a bundle exists, and then it must hold both keys: a missing
     * key makes the non-null cast throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            news = it.getSerializable("newsArgs") as News
            newsOrTips = it.getSerializable("newsOrTipsArgs") as NewsOrTips
        }
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A null kind leaves the toolbar title empty.
        setToolbarTitle(
            when(newsOrTips) {
                NewsOrTips.NEWS -> getString(R.string.news)
                NewsOrTips.TIPS -> getString(R.string.tips_label)
                else -> ""
            }
        )

        news?.also { item ->
            lifecycle.addObserver(requireView().findViewById<YouTubePlayerView>(R.id.youtube_player_view_details))
            requireView().findViewById<TextView>(R.id.newsTitle).text = item.title
            item.date?.also {
                // The same formatter parses with the stored pattern and then re-formats with the
                // day-first one, so a year-month-day value is shown as day/month/year.
                val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val parsedDate = format.parse(it)
                format.applyPattern("dd/MM/yyyy")
                requireView().findViewById<TextView>(R.id.newsDate).text = format.format(parsedDate)
            }
            requireView().findViewById<ImageView>(R.id.shareNews).setOnClickListener(ShareClickListener(this))
            requireView().findViewById<WebView>(R.id.newsWebView).apply {
                settings.javaScriptEnabled = true
                webViewClient = ExternalLinkWebViewClient()
                // The body HTML is wrapped in a page with inline CSS that loads the Ubuntu font
                // from the app assets. The base URL is null, so the body can only use absolute
                // references.
                loadDataWithBaseURL(null, "<html><head><style type=\"text/css\">" +
                        "@font-face {font-family: Ubuntu;" +
                        "src: url(\"file:///android_asset/font/ubuntu.ttf\")} " +
                        "body {font-family: Ubuntu;" +
                        "font-size: medium;" +
                        "text-align: justify;" +
                        "color: #858585; " +
                        "padding: 0; margin: 0" +
                        "}" +
                        "</style></head>" +
                        "<body>${item.text}" +
                        "</body></html>", "text/html", "utf-8", null)
            }
        }
        // The video branch hides both the image and the ExoPlayer view, so only the YouTube view
        // stays visible.
        news?.also { item ->
            // A news item with a video URL plays it in the YouTube player, otherwise its image is shown
            val videoUrl = item.url
            if (videoUrl != null) {
                requireView().findViewById<ImageView>(R.id.itemImageCard).visibility = View.GONE
                requireView().findViewById<PlayerView>(R.id.newsVideo).visibility = View.GONE
                requireView().findViewById<YouTubePlayerView>(R.id.youtube_player_view_details).visibility = View.VISIBLE

                requireView().findViewById<YouTubePlayerView>(R.id.youtube_player_view_details).enableBackgroundPlayback(false)

                requireView().findViewById<YouTubePlayerView>(R.id.youtube_player_view_details).addYouTubePlayerListener(YoutubeVideoListener(item))
            } else {
                val activity = activity!!
                val downloadUrl = "https://backend.example/caminhoneiro-backend/api/v06/middleware/noticias-dicas/${item.type}/${item.id}/download"
                requireView().findViewById<ImageView>(R.id.itemImageCard)?.let {
                    // When isOnS3 equals "S", ignoring case, the item's own imageUrl is loaded.
                    // Otherwise the download endpoint is built from the item's type and id. DATA
                    // caching keeps the fetched source bytes on disk.
                    val request = Glide.with(activity).asDrawable().load(if (item.isOnS3.equals("S", true)) item.imageUrl else downloadUrl)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                    val progressDrawable = CircularProgressDrawable(activity).apply {
                        strokeWidth = 5f
                        centerRadius = 30f
                    }
                    // The spinner is started before it is handed to Glide as the placeholder;
                    // otherwise it would show as a static ring. A failed load shows the default
                    // placeholder image instead.
                    progressDrawable.start()
                    request.placeholder(progressDrawable)
                        .error(R.drawable.ic_placeholder_image_default)
                        .into(it)
                }
            }
        }
    }

    @SuppressLint("DefaultLocale")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // goBackToActivity runs for every result, before the request code is checked.
        goBackToActivity()
        // Only request code 9 is handled, and only when the returned intent names a component and
        // an item is loaded.
        if (requestCode == 9) {
            if (intent != null && intent.component != null && intent.component!!.flattenToShortString().isNotEmpty() && news != null) {
                if (intent.component!!.flattenToShortString().toLowerCase().contains("facebook")) {
                    ShareDialog(this).show(
                        ShareLinkContent.Builder()
                            .setQuote(buildShareText(news!!))
                            .setContentUrl(
                                Uri.parse(
                                    getString(R.string.roadcard_site)
                                )
                            ).build()
                    )
                    // The Facebook path ends here and never reaches the generic send intent below.
                    return
                }
                try {
                    // The cast needs the image view to hold a loaded bitmap. While the spinner or
                    // error drawable is shown, it throws and the catch shows the share error.
                    val bitmap = (requireView().findViewById<ImageView>(R.id.itemImageCard).drawable as BitmapDrawable).bitmap
                    val file = PictureStorage.instance.saveBitmapToFile(
                        bitmap,
                        PictureStorage.shareDir,
                        "shareImage",
                        requireContext()
                    ) ?: throw Resources.NotFoundException("File not found")

                    // The package name serves as the FileProvider authority.
                    val bmpUri = FileProvider.getUriForFile(requireContext(), context!!.packageName, file)

                    intent.type = if (news!!.url.isNullOrEmpty()) {
                        intent.putExtra(Intent.EXTRA_STREAM, bmpUri)
                        ClipData.newRawUri("", bmpUri)
                        "*/*"
                    } else {
                        "text/plain"
                    }

                    intent.action =Intent.ACTION_SEND

                    intent.putExtra(Intent.EXTRA_TEXT, buildShareText(news!!))
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)


                    // Read and write access to the image URI is granted to each activity that can
                    // handle the intent, so whichever app the user picks can open it.
                    val resInfoList = requireContext().packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                    for (resolveInfo in resInfoList) {
                        val packageName = resolveInfo.activityInfo.packageName
                        requireContext().grantUriPermission(packageName, bmpUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }

                    startActivity(intent)

                } catch (e: Exception) {
                    e.printStackTrace()
                    MessageDialog().showError(requireActivity(), getString(R.string.share_error))
                }
            }
        }
    }

    /**
     * The text is built as follows: the URL and a blank line when present, then the title, the
     * date as currently shown in the view, and the body converted from HTML to plain text. It ends
     * with the formatted "more details" line, whose store link is filled in with the package name.
     * The method reads the view, so it must only be called while the view exists.
     */
    fun buildShareText(news: News): String {
        return StringBuilder(
            if (news.url.isNullOrEmpty()) "" else news.url + "\n\n")
            .append(news.title)
            .append("\n").append(requireView().findViewById<TextView>(R.id.newsDate).text).append("\n\n")
            .append(if (news.text.isNullOrEmpty()) "" else {
                    // From API 24 the legacy-mode overload is used. Older versions fall back to
                    // the deprecated single-argument call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(news.text, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        @Suppress("DEPRECATION")
                        Html.fromHtml(news.text)
                    }.toString()
                }
            )
            .append("\n").append(String.format(getString(R.string.for_more_details), getString(R.string.roadcard_site), String.format(getString(R.string.link_to_play_store), context!!.packageName))).toString()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases playback held by PlaybackController when the fragment is destroyed.
        PlaybackController.release()
    }

    override fun onPause() {
        super.onPause()
        // Playback is paused whenever the fragment leaves the foreground.
        PlaybackController.pause()
    }
}

package app.news.details;

import br.com.garlebex.roadcardapp.data.model.News;

import java.util.List;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import r.w.e;

/**
 * Escutador para o evento do vídeo do youtube ser
 * pronto para ser exibido na página da notícia.
 * */
public final class YoutubeVideoListener extends com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener {

    // Notícia com a URL do vídeo.
    public final News news;

    /**
     * The news URL is read only when the player is ready, so it must hold the video id after
     * "?v=".
     */
    public YoutubeVideoListener(final News news) {
        super();
        this.news = news;
    }

    @Override
    public void onReady(final YouTubePlayer youTubePlayer) {
        // O id do vídeo vem após o parâmetro "?v=" da URL.
        final List<?> partes = e.I(news.getUrl(), new String[]{"?v="}, false, 0, 6);
        if (partes.size() < 2) {
            return;
        }
        final String srcVideo = (String) partes.get(1);
        youTubePlayer.cueVideo(srcVideo, 0f);
    }

}

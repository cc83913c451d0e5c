package app.news.details;

import br.com.garlebex.roadcardapp.data.model.News;

import f.a.a.a.b.f_2;

import r.w.e;

/**
 * Escutador para o evento do vídeo do youtube ser
 * pronto para ser exibido na página da notícia.
 * */
public final class YoutubeVideoListener extends f.a.a.a.b.h.a {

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
    public void j(final f_2 youTubePlayer) {
        // O id do vídeo vem após o parâmetro "?v=" da URL.
        final String srcVideo = (String) e.I(news.getUrl(), new String[]{"?v="}, false, 0, 6).get(1);
        youTubePlayer.h(srcVideo, 0f);
    }

}

/* Stand-in: the obfuscated name the decompiled sources use for at.huber.youtubeExtractor.YtFile (served only
   by JitPack, not by Maven Central): one stream of a YouTube video, its itag and URL. */
package o.a.a;

public class d {
    public final int itag;
    public final String url;

    public d(int itag, String url) {
        this.itag = itag;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}

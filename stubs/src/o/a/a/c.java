/* Stand-in: the obfuscated name the decompiled sources use for at.huber.youtubeExtractor.YouTubeExtractor
   (served only by JitPack, not by Maven Central). The real task reads a YouTube watch page and hands the
   video's streams, by itag, to onExtractionComplete. YouTube is a service of others: this stand-in reads
   nothing and hands on no streams. */
package o.a.a;

import android.content.Context;
import android.os.AsyncTask;
import android.util.SparseArray;

public abstract class c extends AsyncTask<String, Void, SparseArray<d>> {
    protected final Context context;

    public c(Context context) {
        this.context = context;
    }

    @Override
    protected SparseArray<d> doInBackground(String... urls) {
        return new SparseArray<>();
    }

    @Override
    protected void onPostExecute(SparseArray<d> files) {
        onExtractionComplete(files);
    }

    protected void onExtractionComplete(SparseArray<d> files) {
    }
}

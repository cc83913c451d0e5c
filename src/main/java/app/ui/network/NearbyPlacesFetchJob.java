/*
 * Runs the work started by NetworkViewModel.fetchNearbyPlaces. j builds a Places API nearby-search
 * URL from the captured location, radius, type and optional name query, and reads up to three
 * result pages into one list. It then fetches details for every collected place and passes a
 * NearbyPlacesPostJob carrying that list to f.a.a.b.G with the model's ioScope. f copies this job
 * with the same captured values and a new continuation, and e chains f into j. Fetch and JSON
 * failures inside paging are logged rather than thrown, so a partial or empty list is still
 * posted.
 */
package app.ui.network;

import android.util.Log;

import app.util.GoogleMapSearchKt;

import br.com.garlebex.roadcardapp.data.model.GoogleMapPlace;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/* compiled from: NetworkViewModel.kt */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "br.com.garlebex.roadcardapp.ui.network.NetworkViewModel$fetchNearbyPlaces$1", f = "NetworkViewModel.kt", l = {}, m = "invokeSuspend")
public final class NearbyPlacesFetchJob extends r.p.j.a.h implements r.r.b.p_2<s.a.a0, r.p.d<? super r.m_2>, Object> {
    public final double $latitude;
    public final double $longitude;
    public final int $radius;
    public final String $typePlace;
    // May be null, in which case the URL gets no name parameter.
    public final String $voiceQuery;
    public final NetworkViewModel this$0;

    public NearbyPlacesFetchJob(String voiceQuery, double latitude, double longitude, String typePlace, int radius, NetworkViewModel networkViewModel, r.p.d<? super NearbyPlacesFetchJob> continuation) {
        super(2, (r.p.d) continuation);
        this.$voiceQuery = voiceQuery;
        this.$latitude = latitude;
        this.$longitude = longitude;
        this.$typePlace = typePlace;
        this.$radius = radius;
        this.this$0 = networkViewModel;
    }

    @Override
    public final r.p.d<r.m_2> f(Object obj, r.p.d<?> continuation) {
        return (r.p.d<r.m_2>) (r.p.d) new NearbyPlacesFetchJob(this.$voiceQuery, this.$latitude, this.$longitude, this.$typePlace, this.$radius, this.this$0, (r.p.d) continuation);
    }

    @Override
    public Object e(Object scope, Object continuation) {
        return ((NearbyPlacesFetchJob) (Object) f(scope, (r.p.d) continuation)).j(r.m_2.a);
    }

    @Override
    public final Object j(Object obj) {
        try {
            f.a.a.b.a0(obj);
            String typePlace = this.$typePlace;
            // typePlace is checked before any request, so a null type fails here and leaves
            // through the outer catch instead of sending type=null.
            Intrinsics.checkNotNullParameter(typePlace, "typePlace");
            // With latitude -23.5, longitude -46.6, radius 5000 and type gas_station, the base
            // ends in json?location=-23.5,-46.6&radius=5000&type=gas_station&language=pt, with the
            // doubles written by Double.toString.
            String baseUrl = new StringBuilder()
                    .append("https://maps.googleapis.com/maps/api/place/nearbysearch/json?location=").append(this.$latitude)
                    .append(',').append(this.$longitude).append("&radius=").append(this.$radius)
                    .append("&type=").append(typePlace).append("&language=pt").toString();
            // A non-null voice query goes through r.w.e.S, is URL-encoded as UTF-8 and is added as
            // the name parameter; a value reaching encode as "posto central" becomes
            // name=posto+central. The key parameter always comes last.
            String searchUrl = Intrinsics.stringPlus(this.$voiceQuery != null
                    ? new StringBuilder().append(baseUrl).append("&name=")
                    .append((Object) URLEncoder.encode(r.w.e.S(this.$voiceQuery).toString(), "utf8")).toString()
                    : baseUrl, "&key=YOUR_GOOGLE_PLACES_API_KEY");
            ArrayList<GoogleMapPlace> places = new ArrayList<>();
            try {
                String firstPage = GoogleMapSearchKt.fetchUrl(searchUrl);
                JSONObject jsonObject = new JSONObject(firstPage);
                JSONArray jsonArray = jsonObject.getJSONArray("results");
                Intrinsics.checkNotNullExpressionValue(jsonArray, "jsonObject.getJSONArray(\"results\")");
                // Starts empty and doubles as the fallback when the first page has no
                // next_page_token; only the second page's token ever overwrites it.
                String secondPageToken = "";
                String nextPageToken = !jsonObject.isNull("next_page_token") ? jsonObject.getString("next_page_token") : secondPageToken;
                // length is the last index, so an empty results array gives -1 and the loop is
                // skipped; entries that are not JSON objects are passed over by the optJSONObject
                // check.
                int length = jsonArray.length() - 1;
                if (length >= 0) {
                    int index = 0;
                    while (true) {
                        int next = index + 1;
                        if (jsonArray.optJSONObject(index) != null) {
                            JSONObject result = jsonArray.optJSONObject(index);
                            Intrinsics.checkNotNullExpressionValue(result, "resultsJsonArray.optJSONObject(i)");
                            places.add(GoogleMapSearchKt.parsePlace(result));
                        }
                        if (index == length) {
                            break;
                        }
                        index = next;
                    }
                }
                // Follow up to two further result pages
                if (nextPageToken.length() > 0) {
                    // Each later page reuses the full first-page URL with pagetoken appended, so
                    // type, radius, name and key are sent again.
                    String secondPage = GoogleMapSearchKt.fetchUrl(Intrinsics.stringPlus(searchUrl, Intrinsics.stringPlus("&pagetoken=", nextPageToken)));
                    JSONObject jsonObject2 = new JSONObject(secondPage);
                    JSONArray jsonArray2 = jsonObject2.getJSONArray("results");
                    Intrinsics.checkNotNullExpressionValue(jsonArray2, "jsonObject.getJSONArray(\"results\")");
                    if (!jsonObject2.isNull("next_page_token")) {
                        secondPageToken = jsonObject2.getString("next_page_token");
                    }
                    int length2 = jsonArray2.length() - 1;
                    if (length2 >= 0) {
                        int index2 = 0;
                        while (true) {
                            int next2 = index2 + 1;
                            if (jsonArray2.optJSONObject(index2) != null) {
                                JSONObject result2 = jsonArray2.optJSONObject(index2);
                                Intrinsics.checkNotNullExpressionValue(result2, "resultsJsonArray.optJSONObject(i)");
                                places.add(GoogleMapSearchKt.parsePlace(result2));
                            }
                            if (index2 == length2) {
                                break;
                            }
                            index2 = next2;
                        }
                    }
                    // A next_page_token in the third response is never read, so paging stops after
                    // three requests at most.
                    if (secondPageToken.length() > 0) {
                        String thirdPage = GoogleMapSearchKt.fetchUrl(Intrinsics.stringPlus(searchUrl, Intrinsics.stringPlus("&pagetoken=", secondPageToken)));
                        JSONArray jsonArray3 = new JSONObject(thirdPage).getJSONArray("results");
                        Intrinsics.checkNotNullExpressionValue(jsonArray3, "jsonObject.getJSONArray(\"results\")");
                        int length3 = jsonArray3.length() - 1;
                        if (length3 >= 0) {
                            int index3 = 0;
                            while (true) {
                                int next3 = index3 + 1;
                                if (jsonArray3.optJSONObject(index3) != null) {
                                    JSONObject result3 = jsonArray3.optJSONObject(index3);
                                    Intrinsics.checkNotNullExpressionValue(result3, "resultsJsonArray.optJSONObject(i)");
                                    places.add(GoogleMapSearchKt.parsePlace(result3));
                                }
                                if (index3 == length3) {
                                    break;
                                }
                                index3 = next3;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // An exception while fetching or parsing any page ends paging at that point;
                // places added before it are kept and still go through detail fetching and
                // posting.
                e.printStackTrace();
                Log.e("searchNearbyPlaces", Intrinsics.stringPlus("searchNearbyPlaces: ", e));
            }
            // Details are fetched one place after another, after all paging, so n places mean n
            // further fetchPlaceDetails calls before anything is posted.
            Iterator<GoogleMapPlace> it = places.iterator();
            while (it.hasNext()) {
                GoogleMapSearchKt.fetchPlaceDetails(it.next());
            }
            // The same ArrayList is handed over, not a copy.
            f.a.a.b.G(this.this$0.ioScope, null, null, new NearbyPlacesPostJob(this.this$0, places, null), 3, null);
            return r.m_2.a;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

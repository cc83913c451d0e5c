/*
 * Final step of fetchNearbyPlaces. j stores the captured list of places as the new value of the
 * view model's nearbyPlaces LiveData, replacing any earlier list. f rebuilds this job with the
 * same view model and list plus a new continuation, and e chains f into j.
 */
package app.ui.network;

import br.com.garlebex.roadcardapp.data.model.GoogleMapPlace;

import java.util.List;
import androidx.lifecycle.MutableLiveData;

/* compiled from: NetworkViewModel.kt */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "br.com.garlebex.roadcardapp.ui.network.NetworkViewModel$fetchNearbyPlaces$1$2", f = "NetworkViewModel.kt", l = {}, m = "invokeSuspend")
public final class NearbyPlacesPostJob extends r.p.j.a.h implements r.r.b.p_2<s.a.a0, r.p.d<? super r.m_2>, Object> {
    public final List<GoogleMapPlace> $mapPlaces;
    public final NetworkViewModel this$0;

    public NearbyPlacesPostJob(NetworkViewModel networkViewModel, List<GoogleMapPlace> list, r.p.d<? super NearbyPlacesPostJob> continuation) {
        super(2, (r.p.d) continuation);
        this.this$0 = networkViewModel;
        this.$mapPlaces = list;
    }

    @Override
    public final r.p.d<r.m_2> f(Object obj, r.p.d<?> continuation) {
        return (r.p.d<r.m_2>) (r.p.d) new NearbyPlacesPostJob(this.this$0, this.$mapPlaces, (r.p.d) continuation);
    }

    @Override
    public Object e(Object scope, Object continuation) {
        return ((NearbyPlacesPostJob) (Object) f(scope, (r.p.d) continuation)).j(r.m_2.a);
    }

    @Override
    public final Object j(Object obj) {
        f.a.a.b.a0(obj);
        MutableLiveData<List<GoogleMapPlace>> nearbyPlaces = this.this$0.nearbyPlaces;
        List<GoogleMapPlace> list = this.$mapPlaces;
        // LiveData.setValue must be called on the main thread and throws IllegalStateException
        // from any other thread.
        nearbyPlaces.setValue(list);
        return r.m_2.a;
    }
}

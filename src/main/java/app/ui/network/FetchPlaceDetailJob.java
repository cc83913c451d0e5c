/*
 * Runs the work started by NetworkViewModel.fetchMapPlaceDetail. j fetches details for the
 * captured place, then passes a PlaceDetailDispatchJob to f.a.a.b.G with the model's ioScope; that
 * job carries the same place and forRoute flag. f builds a fresh copy of this job with the same
 * captured values and a new continuation, and e chains f into j.
 */
package app.ui.network;

import app.util.GoogleMapSearchKt;

import br.com.garlebex.roadcardapp.data.model.GoogleMapPlace;

/* compiled from: NetworkViewModel.kt */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "br.com.garlebex.roadcardapp.ui.network.NetworkViewModel$fetchMapPlaceDetail$1", f = "NetworkViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchPlaceDetailJob extends r.p.j.a.h implements r.r.b.p_2<s.a.a0, r.p.d<? super r.m_2>, Object> {
    public final Boolean $forRoute;
    public final GoogleMapPlace $mapPlace;
    public final NetworkViewModel this$0;

    public FetchPlaceDetailJob(GoogleMapPlace googleMapPlace, NetworkViewModel networkViewModel, Boolean bool, r.p.d<? super FetchPlaceDetailJob> continuation) {
        super(2, (r.p.d) continuation);
        this.$mapPlace = googleMapPlace;
        this.this$0 = networkViewModel;
        this.$forRoute = bool;
    }

    @Override
    public final r.p.d<r.m_2> f(Object obj, r.p.d<?> continuation) {
        return (r.p.d<r.m_2>) (r.p.d) new FetchPlaceDetailJob(this.$mapPlace, this.this$0, this.$forRoute, (r.p.d) continuation);
    }

    @Override
    public Object e(Object scope, Object continuation) {
        return ((FetchPlaceDetailJob) (Object) f(scope, (r.p.d) continuation)).j(r.m_2.a);
    }

    @Override
    public final Object j(Object obj) {
        f.a.a.b.a0(obj);
        // fetchPlaceDetails returns before the dispatch job is created, so PlaceDetailDispatchJob
        // only ever sees the place after this call, and the call's return value is not used.
        GoogleMapSearchKt.fetchPlaceDetails(this.$mapPlace);
        f.a.a.b.G(this.this$0.ioScope, null, null, new PlaceDetailDispatchJob(this.$forRoute, this.this$0, this.$mapPlace, null), 3, null);
        return r.m_2.a;
    }
}

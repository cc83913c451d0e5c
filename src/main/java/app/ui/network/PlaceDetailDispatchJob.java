/*
 * Final step of fetchMapPlaceDetail. j publishes the place to placeForRoute when the captured flag
 * is true, or to placeForInfo when it is false, and then calls clearDone on the view model, after
 * the markDone made when the fetch began. f copies this job with the same flag, view model and
 * place plus a new continuation, and e chains f into j.
 */
package app.ui.network;

import br.com.garlebex.roadcardapp.data.model.GoogleMapPlace;
import kotlin.jvm.internal.Intrinsics;

/* compiled from: NetworkViewModel.kt */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "br.com.garlebex.roadcardapp.ui.network.NetworkViewModel$fetchMapPlaceDetail$1$1", f = "NetworkViewModel.kt", l = {}, m = "invokeSuspend")
public final class PlaceDetailDispatchJob extends r.p.j.a.h implements r.r.b.p_2<s.a.a0, r.p.d<? super r.m_2>, Object> {
    public final Boolean $forRoute;
    public final GoogleMapPlace $mapPlace;
    public final NetworkViewModel this$0;

    public PlaceDetailDispatchJob(Boolean bool, NetworkViewModel networkViewModel, GoogleMapPlace googleMapPlace, r.p.d<? super PlaceDetailDispatchJob> continuation) {
        super(2, (r.p.d) continuation);
        this.$forRoute = bool;
        this.this$0 = networkViewModel;
        this.$mapPlace = googleMapPlace;
    }

    @Override
    public final r.p.d<r.m_2> f(Object obj, r.p.d<?> continuation) {
        return (r.p.d<r.m_2>) (r.p.d) new PlaceDetailDispatchJob(this.$forRoute, this.this$0, this.$mapPlace, (r.p.d) continuation);
    }

    @Override
    public Object e(Object scope, Object continuation) {
        return ((PlaceDetailDispatchJob) (Object) f(scope, (r.p.d) continuation)).j(r.m_2.a);
    }

    @Override
    public final Object j(Object obj) {
        f.a.a.b.a0(obj);
        Boolean bool = this.$forRoute;
        // A null flag throws here, before either LiveData is set and before clearDone runs.
        Intrinsics.checkNotNull(bool);
        if (bool.booleanValue()) {
            this.this$0.placeForRoute.setValue(this.$mapPlace);
        } else {
            this.this$0.placeForInfo.setValue(this.$mapPlace);
        }
        this.this$0.clearDone();
        return r.m_2.a;
    }
}

/*
 * Shows one row per place in the given list, filling name, vicinity, an optional zipcode and an
 * optional phone. It wires the route, phone and show-more controls to listener objects built from
 * this adapter and that row's place. The filter type decides whether show-more is offered; for
 * credentialed gas stations it is hidden. The list is held by reference, and getItemCount reads
 * its current size.
 */
package app.ui.network;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.GoogleMapPlace;
import br.com.garlebex.roadcardapp.data.model.NetworkFilterType;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final NetworkFilterType filterType;
    public final List<GoogleMapPlace> places;
    public final r.r.b.l<GoogleMapPlace, r.m_2> onShowMoreInfo;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params resolve against it.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_seach_map_place, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf\u2026      false\n            )");
        return new PlaceViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        PlaceViewHolder placeViewHolder = (PlaceViewHolder) viewHolder;
        final GoogleMapPlace googleMapPlace = this.places.get(position);
        placeViewHolder.placeNameView.setText(googleMapPlace.getName());
        placeViewHolder.addressView.setText(googleMapPlace.getVicinity());
        // Listeners are replaced on every bind, since a recycled holder would otherwise still
        // point at its previous place.
        placeViewHolder.routeButton.setOnClickListener(new MapActionDialogListener(this, googleMapPlace));
        final String zipcode = googleMapPlace.getZipcode();
        // A null zipcode hides the zipcode view; only a present one is set and made
        // visible (0 is View.VISIBLE).
        if (zipcode != null) {
            // An empty string is not treated as missing: it is still formatted into the label and
            // shown.
            placeViewHolder.zipcodeView.setText(this.context.getString(R.string.cep_map_label, zipcode));
            placeViewHolder.zipcodeView.setVisibility(View.VISIBLE);
        } else {
            placeViewHolder.zipcodeView.setVisibility(View.GONE);
        }
        String phone = googleMapPlace.getPhone();
        boolean hasPhone = true;
        // Unlike the zipcode, an empty phone counts as missing, so "" hides the phone view.
        if (phone == null || phone.length() == 0) {
            hasPhone = false;
        }
        if (hasPhone) {
            // Both branches set visibility because rows are recycled; without the GONE branch, a
            // row reused from a place with a phone would keep showing that number.
            placeViewHolder.phoneView.setVisibility(View.VISIBLE);
            placeViewHolder.phoneView.setText(googleMapPlace.getPhone());
            placeViewHolder.phoneView.setTextSize(14.0f);
            placeViewHolder.phoneView.setOnClickListener(new DialPhoneListener(this, googleMapPlace));
        } else {
            placeViewHolder.phoneView.setVisibility(View.GONE);
        }
        // INVISIBLE keeps the button's space in the layout, so row contents line up the same
        // whether or not show-more is offered.
        if (this.filterType == NetworkFilterType.GAS_STATION_CREDENTIALED) {
            placeViewHolder.showMoreButton.setVisibility(View.INVISIBLE);
            return;
        }
        placeViewHolder.showMoreButton.setVisibility(View.VISIBLE);
        placeViewHolder.showMoreButton.setOnClickListener(new PlaceSelectListener(this, googleMapPlace));
    }

    public PlaceAdapter(Context context, List<GoogleMapPlace> list, r.r.b.l<? super GoogleMapPlace, r.m_2> showMoreInfo, NetworkFilterType networkFilterType) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "mapPlaces");
        Intrinsics.checkNotNullParameter(showMoreInfo, "onShowMoreInfo");
        Intrinsics.checkNotNullParameter(networkFilterType, "currentFilterType");
        this.context = context;
        this.places = list;
        this.onShowMoreInfo = (r.r.b.l<GoogleMapPlace, r.m_2>) showMoreInfo;
        this.filterType = networkFilterType;
    }

    @Override
    public int getItemCount() {
        return this.places.size();
    }

    /**
     * Looks up the six row views once, when the row is inflated, so each bind only sets their
     * content.
     */
    public static final class PlaceViewHolder extends RecyclerView.ViewHolder {
        public final TextView placeNameView;
        public final TextView addressView;
        public final View routeButton;
        public final TextView showMoreButton;
        public final TextView phoneView;
        public final TextView zipcodeView;

        public PlaceViewHolder(View itemView) {
            super(itemView);
            placeNameView = (TextView) itemView.findViewById(R.id.placeNameTextView);
            addressView = (TextView) itemView.findViewById(R.id.mapAddressTextView);
            routeButton = itemView.findViewById(R.id.goToLocationRoute);
            showMoreButton = (TextView) itemView.findViewById(R.id.showMoreInfoButton);
            phoneView = (TextView) itemView.findViewById(R.id.phoneTextView);
            zipcodeView = (TextView) itemView.findViewById(R.id.zipcodeTextView);
        }
    }
}

/*
 * Feeds a country dialing-code list from CountryCode entries. Each row shows the country's flag,
 * loaded from an SVG URL through the app's SVG image request setup, next to its first dialing code
 * with a leading plus sign. getView and getDropDownView both build rows through bindView, so the
 * closed and open states look alike.
 */
package app.registration;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.svg.ImageRequestBuilder;
import app.svg.SvgRequestListener;
import app.svg.SvgRequestManager;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.CountryCode;

import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class CountryCodeAdapter extends ArrayAdapter<CountryCode> {
    /**
     * The same list handed to ArrayAdapter; bindView reads entries from it by position.
     */
    public final List<CountryCode> countries;
    public final LayoutInflater inflater;
    /**
     * Row layout id. It must contain the flagImageView and countryCodeNumber views that bindView
     * looks up.
     */
    public final int layoutResource;

    public CountryCodeAdapter(Context context, int resource, List<CountryCode> list, LayoutInflater layoutInflater) {
        // The text-view id 0 given to ArrayAdapter goes unused, since bindView builds every row
        // itself.
        super(context, resource, 0, list);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "items");
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.layoutResource = resource;
        this.countries = list;
        this.inflater = layoutInflater;
    }

    @SuppressLint({"SetTextI18n"})
    public final View bindView(int position, ViewGroup parent) {
        // A fresh row is inflated on every call, and convertView is not reused.
        View view = this.inflater.inflate(this.layoutResource, parent, false);
        CountryCode countryCode = this.countries.get(position);
        // component1 gives the list of dialing codes and component2 the flag URL; only the first
        // code is displayed.
        List<String> codes = countryCode.component1();
        String flagUrl = countryCode.component2();
        ImageView flagImageView = (ImageView) view.findViewById(R.id.flagImageView);
        // The adapter's context must be an Activity, because the image request manager is bound to
        // it. Any other context fails here with a ClassCastException.
        Activity context = (Activity) getContext();
        Intrinsics.checkNotNullExpressionValue(flagImageView, "flagImageView");
        Intrinsics.checkNotNullParameter(context, "activity");
        Intrinsics.checkNotNullParameter(flagUrl, "url");
        Intrinsics.checkNotNullParameter(flagImageView, "imageView");
        // Loads the SVG flag, showing a spinning progress drawable while it loads
        f.c.a.j requestManager = (SvgRequestManager) com.bumptech.glide.Glide.get(context).getRequestManagerRetriever().get(context);
        Objects.requireNonNull(requestManager);
        ImageRequestBuilder<PictureDrawable> requestBuilder = new ImageRequestBuilder<>(requestManager.g_3, requestManager, PictureDrawable.class, requestManager.h);
        Intrinsics.checkNotNullParameter(context, "context");
        androidx.swiperefreshlayout.widget.CircularProgressDrawable progressDrawable = new androidx.swiperefreshlayout.widget.CircularProgressDrawable(context);
        // Stroke width 5 and center radius 30 set the spinner's size. invalidateSelf after each
        // setter redraws it with the new value, and start sets it spinning before it is handed to
        // the request.
        progressDrawable.setStrokeWidth(5.0F);
        progressDrawable.invalidateSelf();
        progressDrawable.setCenterRadius(30.0F);
        progressDrawable.invalidateSelf();
        progressDrawable.start();
        f.c.a.i_2 request = requestBuilder.t(progressDrawable).j(R.drawable.ic_placeholder_image_default).K(new SvgRequestListener());
        Intrinsics.checkNotNullExpressionValue(request, "with(activity)\n         \u2026SvgSoftwareLayerSetter())");
        ((ImageRequestBuilder) request.O(Uri.parse(flagUrl))).J(flagImageView);
        ((TextView) view.findViewById(R.id.countryCodeNumber)).setText(Intrinsics.stringPlus("+", codes.get(0)));
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return bindView(position, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return bindView(position, parent);
    }
}

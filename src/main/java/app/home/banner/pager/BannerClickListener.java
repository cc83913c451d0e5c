/*
 * Opens a banner's link when its image is tapped. The listener holds the banner and the adapter,
 * and the adapter's context starts an ACTION_VIEW intent for the banner URL. A banner with a null
 * URL does nothing on click.
 */
package app.home.banner.pager;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import br.com.garlebex.roadcardapp.data.model.Banner;

import kotlin.jvm.internal.Intrinsics;
import r.w.e;

public final class BannerClickListener implements View.OnClickListener {
    public final Banner banner;
    public final BannerPagerAdapter adapter;

    public BannerClickListener(Banner banner, BannerPagerAdapter bannerPagerAdapter) {
        this.banner = banner;
        this.adapter = bannerPagerAdapter;
    }

    @Override
    public final void onClick(View view) {
        Banner clickedBanner = this.banner;
        BannerPagerAdapter bannerPagerAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(clickedBanner, "$syncBannerResult");
        Intrinsics.checkNotNullParameter(bannerPagerAdapter, "this$0");
        String url = clickedBanner.getUrl();
        if (url != null) {
            Intrinsics.checkNotNullParameter(url, "site");
            if (!e.b(url, "http", false, 2)) {
                url = Intrinsics.stringPlus("http://", url);
            }
            // The adapter's context starts the activity, so the click depends on that context
            // still being valid.
            bannerPagerAdapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        }
    }
}

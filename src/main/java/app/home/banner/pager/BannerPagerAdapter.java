/*
 * Supplies ViewPager pages for a banner list, each an inflated item_banner view whose image has
 * one of three sources. Banners whose S3 flag reads "S" load their X1 image URL directly. Cached
 * banners are read from a jpeg in PictureStorage's banner directory. All others, and cached ones
 * whose file is missing or unreadable, go through requestBannerDownload, whose callback marks the
 * banner cached in both the list and the repository record. Each page gets a BannerClickListener,
 * and instantiateItem returns the view itself as the page key.
 */
package app.home.banner.pager;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import p.a.a.a.b2.callback.ActionCallback;
import app.dashboard.home.BannerCacheRepository;
import app.util.PictureStorage;
import app.util.svg.ImageLoadListener;
import app.svg.ImageRequestBuilder;
import app.svg.SvgRequestManager;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.Banner;
import br.com.garlebex.roadcardapp.data.model.BannerCache;
import br.com.garlebex.roadcardapp.data.model.LastDownloadType;
import f.c.a.i_2;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.List;
import java.util.Objects;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import kotlin.jvm.internal.Intrinsics;
import r.w.e;
import androidx.viewpager.widget.PagerAdapter;

public final class BannerPagerAdapter extends PagerAdapter {
    /**
     * The page count and the banner for each position both come from this list.
     */
    public final List<Banner> banners;
    /**
     * Shared with the download callback, which rewrites the stored banner record through it.
     */
    public final BannerCacheRepository bannerModel;
    /**
     * Used to inflate pages and load images, and by BannerClickListener to start the browser
     * intent.
     */
    public final Context context;

    public BannerPagerAdapter(Context context, List<Banner> list, BannerCacheRepository bannerCacheRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "banners");
        Intrinsics.checkNotNullParameter(bannerCacheRepository, "modelBanner");
        this.context = context;
        this.banners = list;
        this.bannerModel = bannerCacheRepository;
    }

    /**
     * Logs the request, builds a callback that flags the banner as cached, then loads the URL as a
     * Bitmap with a spinning placeholder. The target is an ImageLoadListener that receives the
     * URL, the view, the banner id, the context and the callback.
     */
    public final void requestBannerDownload(Banner banner, String url, ImageView imageView) {
        Log.i("LastDownload", Intrinsics.stringPlus("Request download of the banner ", Integer.valueOf(banner.getId())));
        Context context = this.context;
        String bannerId = String.valueOf(banner.getId());
        // Marks the banner as cached once its image has been stored
        ActionCallback actionCallback = new ActionCallback() {
            @Override
            public void onAction() {
                BannerPagerAdapter bannerPagerAdapter = BannerPagerAdapter.this;
                // The callback reads the stored record fresh rather than using the in-memory list.
                // With no stored record nothing is marked, so the banner stays uncached and the
                // next page creation downloads it again.
                BannerCache cachedBanner = bannerPagerAdapter.bannerModel.getCachedBanner();
                if (cachedBanner != null) {
                    // Banners are matched by id and the loop stops at the first match. If no id
                    // matches, the record is still written back unchanged.
                    for (Banner cached : cachedBanner.getBanners()) {
                        if (cached.getId() == banner.getId()) {
                            // Both the stored copy and the live list entry are flagged, so the
                            // current pages and later reads agree.
                            cached.setCached(true);
                            banner.setCached(true);
                            break;
                        }
                    }
                    BannerCacheRepository bannerCacheRepository = bannerPagerAdapter.bannerModel;
                    Objects.requireNonNull(bannerCacheRepository);
                    Intrinsics.checkNotNullParameter(cachedBanner, "banner");
                    // The whole record is written back under the BANNER key, which is the same key
                    // getCachedBanner filters on.
                    bannerCacheRepository.cache.insertItem(cachedBanner, true, LastDownloadType.BANNER.getValue());
                }
            }
        };
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(bannerId, "bannerId");
        Intrinsics.checkNotNullParameter(actionCallback, "iProcessDone");
        SvgRequestManager requestManager = (SvgRequestManager) f.c.a.c.d(context);
        Objects.requireNonNull(requestManager);
        ImageRequestBuilder requestBuilder = (ImageRequestBuilder) ((ImageRequestBuilder) requestManager.i(Bitmap.class).a(f.c.a.j.q)).O(url);
        CircularProgressDrawable progressDrawable = f.b.b.a.a.h0(context, "context", context);
        progressDrawable.setStrokeWidth(5.0F);
        progressDrawable.invalidateSelf();
        progressDrawable.setCenterRadius(30.0F);
        progressDrawable.invalidateSelf();
        // The spinner is started so it animates while the image request is pending.
        progressDrawable.start();
        i_2 request = requestBuilder.t(progressDrawable).j(R.drawable.ic_placeholder_image_default);
        request.into(new ImageLoadListener(url, imageView, bannerId, context, actionCallback));
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        Intrinsics.checkNotNullParameter(obj, "myObject");
        // The object removed is the page view returned by instantiateItem.
        viewGroup.removeView((View) obj);
    }

    @Override
    public int getCount() {
        return this.banners.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_banner, viewGroup, false);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.bannerImage);
        Banner banner = this.banners.get(position);
        // The banner id is inserted between the fixed endpoint prefix and the /download suffix,
        // and PS_X2 is requested as the pixel size.
        String downloadUrl = f.b.b.a.a.t("https://cloud.service.example/caminhoneiro-backend/api/v06/middleware/banner/", banner.getId(), "/download?pixelSize=PS_X2");
        // The S3 flag is a string. Uppercasing it means "s" and "S" yield the same value for the
        // check below, and a null flag passes null.
        String onS3 = banner.isOnS3();
        String onS3Upper;
        if (onS3 == null) {
            onS3Upper = null;
        } else {
            onS3Upper = onS3.toUpperCase();
            Intrinsics.checkNotNullExpressionValue(onS3Upper, "(this as java.lang.String).toUpperCase()");
        }
        if (e.e(onS3Upper, "S", false, 2)) {
            String urlImageX1 = banner.getUrlImageX1();
            // Without an X1 URL, the page shows no image but still receives its click listener.
            if (urlImageX1 != null) {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "context");
                if (imageView != null) {
                    ImageRequestBuilder requestBuilder = ((ImageRequestBuilder) ((ImageRequestBuilder) ((SvgRequestManager) f.c.a.c.d(context)).k()).O(urlImageX1)).S(DiskCacheStrategy.DATA);
                    CircularProgressDrawable progressDrawable = f.b.b.a.a.h0(context, "context", context);
                    progressDrawable.setStrokeWidth(5.0F);
                    progressDrawable.invalidateSelf();
                    progressDrawable.setCenterRadius(30.0F);
                    f.b.b.a.a.a0(progressDrawable, requestBuilder, progressDrawable, R.drawable.ic_placeholder_image_default, imageView);
                }
            }
        } else if (banner.isCached()) {
            Log.i("LastDownload", Intrinsics.stringPlus("Using banner from cache ", Integer.valueOf(banner.getId())));
            PictureStorage pictureStorage = PictureStorage.instance;
            String name = String.valueOf(banner.getId());
            Intrinsics.checkNotNullParameter(name, "name");
            // The file path is built from PictureStorage.bannersDir, the banner id and the .jpeg
            // extension.
            File file = new File(f.b.b.a.a.I(new StringBuilder(), PictureStorage.bannersDir, name, ".jpeg"));
            Bitmap bitmap = null;
            if (file.exists()) {
                String path = file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(path, "file.absolutePath");
                bitmap = pictureStorage.loadOrientedBitmap(path, true);
            }
            // A missing file or a null bitmap from loadOrientedBitmap falls back to downloading,
            // so a stale cached flag recovers.
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else {
                Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
                requestBannerDownload(banner, downloadUrl, imageView);
            }
        } else {
            Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
            requestBannerDownload(banner, downloadUrl, imageView);
        }
        // The click listener is attached in every branch, whatever the image source.
        imageView.setOnClickListener(new BannerClickListener(banner, this));
        // The page must be added to the container before it is returned. destroyItem later removes
        // this same view.
        viewGroup.addView(inflate);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return inflate;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(obj, "myObject");
        // The pager matches views to keys by equality with the view that instantiateItem returned.
        return Intrinsics.areEqual(view, obj);
    }
}

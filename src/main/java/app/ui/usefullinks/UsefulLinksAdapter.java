/*
 * Shows one entity's links as a list: row 0 is a header with the entity's image, and each later
 * row is a link with an icon, its text and a click that starts an Intent chosen by the link type.
 * getItemViewType and onCreateViewHolder agree on two view types, 0 for the header and
 * linkViewType for links, and onBindViewHolder tells them apart by holder class. Clicks go to
 * IntentClickListener, which starts the prepared Intent through this adapter's context.
 */
package app.ui.usefullinks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.UsefulLinks;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import app.svg.ImageRequestBuilder;
import app.svg.SvgRequestManager;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

/**
 * adapter for links of useful phones items into a recycler view.
 *
 * @param context The context of view.
 * @param links   List of links.
 */
public final class UsefulLinksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Links use type 1 and the header uses type 0, the pair that getItemViewType returns and
     * onCreateViewHolder accepts.
     */
    public final int linkViewType = 1;
    public final Context context;
    public final List<UsefulLinks> links;
    /**
     * Used only to build the header image's address.
     */
    public final int entityId;

    /**
     * One row per link, after the header at row 0.
     */
    @Override
    public int getItemCount() {
        // An empty link list still gives a count of 1, so the header alone is shown.
        return this.links.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with three links, positions 0 to 3 give types 0, 1, 1, 1.
        return position == 0 ? 0 : this.linkViewType;
    }

    public UsefulLinksAdapter(Context context, int entityId, List<UsefulLinks> links) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(links, "linkList");
        this.context = context;
        this.entityId = entityId;
        this.links = links;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder viewHolder;
        if (i == this.linkViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_useful_links, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026  false\n                )");
            viewHolder = new LinkViewHolder(view);
        } else if (i == 0) {
            View view2 = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_useful_links_header, parent, false);
            Intrinsics.checkNotNullExpressionValue(view2, "from(parent.context).inf\u2026  false\n                )");
            viewHolder = new HeaderViewHolder(view2);
        } else {
            // Only the types returned by getItemViewType are expected here.
            throw new RuntimeException("View type not exists");
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof LinkViewHolder) {
            // Row 1 shows the first link: the header takes row 0.
            UsefulLinks usefulLink = this.links.get(((LinkViewHolder) holder).getAdapterPosition() - 1);
            // A null entry binds nothing, so the row keeps whatever a recycled holder last showed.
            if (usefulLink != null) {
                // Ordinal 0 is a site, 1 an email, 2 to 4 a dialed number, and 5 a number opened
                // through a web address under a fixed label. Any other ordinal returns without
                // binding, leaving a recycled row's earlier text, icon and click.
                int ordinal = usefulLink.getLinkType().ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        String email = usefulLink.getLink();
                        Intrinsics.checkNotNullParameter(email, "email");
                        // SENDTO with a mailto URI opens a message composer addressed to the link.
                        bindLink(usefulLink.getLink(), R.drawable.ico_email, new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", email, null)), (LinkViewHolder) holder);
                        return;
                    } else if (ordinal != 2 && ordinal != 3 && ordinal != 4) {
                        if (ordinal != 5) {
                            return;
                        }
                        String number = usefulLink.getLink();
                        Intrinsics.checkNotNullParameter(number, "number");
                        // The row shows a fixed label rather than the number. The web address puts
                        // the +55 prefix before the result of r.w.e.S on the number.
                        bindLink("WhatsApp", R.drawable.ico_whatsapp,
                            new Intent("android.intent.action.VIEW", Uri.parse("http://api.whatsapp.com/send?phone=+55" + r.w.e.S(number).toString())),
                            (LinkViewHolder) holder);
                        return;
                    }
                    String number2 = usefulLink.getLink();
                    Intrinsics.checkNotNullParameter(number2, "number");
                    // Ordinals 2, 3 and 4 all reach here and open the dialer with the number
                    // filled in, without placing the call.
                    bindLink(usefulLink.getLink(), R.drawable.ico_fone,
                        new Intent("android.intent.action.DIAL", Uri.fromParts("tel", number2, null)), (LinkViewHolder) holder);
                } else {
                    String site = usefulLink.getLink();
                    Intrinsics.checkNotNullParameter(site, "site");
                    if (!r.w.e.b(site, "http", false, 2)) {
                        site = "http://".concat(site);
                    }
                    bindLink(usefulLink.getLink(), R.drawable.ico_url, new Intent("android.intent.action.VIEW", Uri.parse(site)), (LinkViewHolder) holder);
                }
            }
        } else if (holder instanceof HeaderViewHolder) {
            Context context2 = this.context;
            // The address depends only on entityId, so every row-0 binding for the same entity
            // requests the same image.
            String url = f.b.b.a.a.t("https://cloud.example/caminhoneiro-backend/api/v06/middleware/links-telefones-uteis/", this.entityId, "/download");
            ImageView icon = ((HeaderViewHolder) holder).iconView;
            Intrinsics.checkNotNullParameter(context2, "context");
            if (icon != null) {
                ImageRequestBuilder request = ((ImageRequestBuilder) ((SvgRequestManager) f.c.a.c.d(context2)).k().M(url)).S(DiskCacheStrategy.DATA);
                // Loading spinner shown while the header image downloads
                androidx.swiperefreshlayout.widget.CircularProgressDrawable progress = f.b.b.a.a.h0(context2, "context", context2);
                // The stroke width and radius set here size the spinner, and invalidateSelf makes
                // the drawable redraw with them.
                progress.setStrokeWidth(5.0F);
                progress.invalidateSelf();
                progress.setCenterRadius(30.0F);
                f.b.b.a.a.a0(progress, request, progress, R.drawable.ic_placeholder_image_default, icon);
            }
        }
    }

    /**
     * Each call replaces the row's click listener, so a recycled holder opens only the Intent of
     * its latest link. The icon is loaded from resId through this adapter's context.
     */
    public final void bindLink(String linkText, int resId, Intent linkIntent, LinkViewHolder holder) {
        holder.textView.setText(linkText);
        holder.iconView.setImageDrawable(ContextCompat.getDrawable(this.context, resId));
        holder.itemLayout.setOnClickListener(new IntentClickListener(this, linkIntent));
    }

    public static final class LinkViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView textView;
        public final View itemLayout;

        /**
         * Each lookup throws through Intrinsics if the adapter_useful_links layout lacks that id.
         */
        public LinkViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View icon = itemView.findViewById(R.id.adapter_useful_links_img_icon);
            Intrinsics.checkNotNullExpressionValue(icon, "itemView.findViewById(R.\u2026er_useful_links_img_icon)");
            this.iconView = (ImageView) icon;
            View text = itemView.findViewById(R.id.adapter_useful_links_txt_link);
            Intrinsics.checkNotNullExpressionValue(text, "itemView.findViewById(R.\u2026er_useful_links_txt_link)");
            this.textView = (TextView) text;
            View layout = itemView.findViewById(R.id.adapter_useful_links);
            Intrinsics.checkNotNullExpressionValue(layout, "itemView.findViewById(R.id.adapter_useful_links)");
            this.itemLayout = layout;
        }
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;

        /**
         * Throws through Intrinsics if the header layout lacks its icon view.
         */
        public HeaderViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View icon = itemView.findViewById(R.id.adapter_useful_links_header_icon);
            Intrinsics.checkNotNullExpressionValue(icon, "itemView.findViewById(R.\u2026useful_links_header_icon)");
            this.iconView = (ImageView) icon;
        }
    }
}

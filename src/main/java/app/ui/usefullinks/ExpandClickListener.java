/*
 * Toggles an entity row's links list according to its visibility. A VISIBLE list fades out and
 * hands its view and arrow icon to AnimationEndListener. A GONE list is shown, its arrow is turned
 * 180 degrees, and it fades in.
 */
package app.ui.usefullinks;

import android.view.View;
import android.widget.ImageView;

import app.util.AnimationEndListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Collapses the entity's links list when it is visible, expands it otherwise.
 */
public final class ExpandClickListener implements View.OnClickListener {
    public final EntityAdapter.EntityViewHolder holder;

    public ExpandClickListener(EntityAdapter.EntityViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        EntityAdapter.EntityViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // 0 is View.VISIBLE and 8 is View.GONE. An INVISIBLE list matches neither branch, so a
        // click then does nothing.
        if (holder.linksRecycler.getVisibility() == 0) {
            View linksView = holder.linksRecycler;
            ImageView arrowIcon = holder.expandIcon;
            Intrinsics.checkNotNullParameter(linksView, "view");
            Intrinsics.checkNotNullParameter(arrowIcon, "arrowIcon");
            if (linksView.getVisibility() == 0) {
                linksView.animate().translationY(0.0f).alpha(0.0f).setListener(new AnimationEndListener(arrowIcon, linksView));
                return;
            }
            return;
        }
        View linksView = holder.linksRecycler;
        ImageView arrowIcon = holder.expandIcon;
        Intrinsics.checkNotNullParameter(linksView, "view");
        Intrinsics.checkNotNullParameter(arrowIcon, "arrowIcon");
        if (linksView.getVisibility() == 8) {
            arrowIcon.setRotation(180.0f);
            linksView.setVisibility(View.VISIBLE);
            linksView.setAlpha(0.0f);
            // Clearing the listener stops the collapse's AnimationEndListener from running again
            // when this fade-in ends, since the view's animator keeps its listener between
            // animations.
            linksView.animate().translationY(10.0f).alpha(1.0f).setListener(null);
        }
    }
}

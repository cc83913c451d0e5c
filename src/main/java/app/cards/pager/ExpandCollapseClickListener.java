/*
 * Toggles an item's financialMoreInfo area and its arrow on click, keeping the open or closed
 * state as a String in the item view's tag.
 */
package app.cards.pager;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import app.text.StringUtilsKt;

import br.com.garlebex.roadcardapp.R;

public final class ExpandCollapseClickListener implements View.OnClickListener {

    public final View itemView;

    public ExpandCollapseClickListener(View pItemView) {
        itemView = pItemView;
    }

    @Override
    public final void onClick(View view) {
        View itemView = this.itemView;
        // Only the tag "collapsed" counts as closed; a null or any other tag is handled as open.
        boolean isFullOpen = Intrinsics.areEqual(itemView.getTag(), "collapsed");
        View viewToOpen = itemView.findViewById(R.id.financialMoreInfo);
        ImageView iconArrow = (ImageView) itemView.findViewById(R.id.arrowIndicatorBtn);

        // An animation runs only when tag and visibility agree: a closed tag with a GONE area
        // opens it, an open tag with a VISIBLE area closes it.
        if (isFullOpen && viewToOpen.getVisibility() == View.GONE) {
            StringUtilsKt.animateWithListener(
                    StringUtilsKt.rotateAndShow(iconArrow, 180.0f, viewToOpen, 0, 0.0f), 10.0f, 1.0f, null);
        } else if (!isFullOpen && viewToOpen.getVisibility() == View.VISIBLE) {
            StringUtilsKt.setAnimatorListener(iconArrow, viewToOpen,
                    StringUtilsKt.animateSlide(viewToOpen, 0.0f, 0.0f));
        }

        // The tag flips on every click even when no animation ran, so an untagged item with a
        // hidden area becomes "collapsed" first and opens on the next click.
        itemView.setTag(isFullOpen ? "expanded" : "collapsed");
    }
}

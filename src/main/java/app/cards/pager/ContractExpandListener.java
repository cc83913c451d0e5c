/*
 * Toggles a contract item's extra-info section on click and keeps its open or closed state as a
 * string tag on the openContracts layout. Each click reads the tag, runs an expand animation on
 * the arrow and section or a slide animation that closes the section, then flips the tag.
 */
package app.cards.pager;

import android.view.ViewPropertyAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.text.StringUtilsKt;

import br.com.garlebex.roadcardapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class ContractExpandListener implements android.view.View.OnClickListener {

    public final View itemView;

    public ContractExpandListener(View itemView) {
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View view) {
        View itemView = this.itemView;
        // Any tag other than "collapsed", including a missing one, counts as open. So the first
        // click on an untagged item tries to close the section and then stores "collapsed".
        Object openContractsTag = ((LinearLayout)itemView.findViewById(R.id.openContracts)).getTag();
        // true when the section is currently collapsed and is about to be expanded
        boolean isExpanded = Intrinsics.areEqual(openContractsTag, "collapsed");
        View viewToOpen = itemView.findViewById(R.id.financialMoreInfo);
        ImageView iconArrow = itemView.findViewById(R.id.arrowIndicatorBtn);

        // Each branch also checks the section's current visibility, so a click that finds it
        // already in the target state runs no animation, though the tag is still flipped
        // afterwards.
        if(isExpanded && viewToOpen.getVisibility() == View.GONE) {
            // Passes the arrow, a 180-degree angle and the section to rotateAndShow, then starts
            // the returned animator through animateWithListener with the values 0 and 1.
            ViewPropertyAnimator iconRotation = StringUtilsKt.rotateAndShow(iconArrow, 180.0f, viewToOpen, 0, 0.0f);
            StringUtilsKt.animateWithListener(iconRotation, 0F, 1F, null);
        }
        else if (!isExpanded && viewToOpen.getVisibility() == View.VISIBLE) {
            ViewPropertyAnimator viewAnimator = StringUtilsKt.animateSlide(viewToOpen, 0f, 0f);
            StringUtilsKt.setAnimatorListener(iconArrow, viewToOpen, viewAnimator);
        }

        ((LinearLayout)itemView.findViewById(R.id.openContracts)).setTag(isExpanded ? "expanded" : "collapsed");

    }

}

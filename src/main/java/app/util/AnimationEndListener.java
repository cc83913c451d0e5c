package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

/**
 * Ends a collapse animation: hides the section and turns its arrow back.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final ImageView arrowIcon;
    public final View view;

    public AnimationEndListener(ImageView arrowIcon, View view) {
        this.arrowIcon = arrowIcon;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.view.setVisibility(View.GONE);
        this.arrowIcon.setRotation(0.0F);
    }
}

/*
 * Opens or closes the update-register section of the profile fragment's view to match each new
 * value of its expanded flag. On true with a GONE container, it rotates the arrow and reveals the
 * container, moving it down slightly and fading it to full opacity. On false with a VISIBLE
 * container, it slides the container out and attaches an end listener built from the icon and the
 * container. Any other combination, and null, leaves the view as it is.
 */
package app.menu;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.text.StringUtilsKt;
import app.util.AnimationEndListener;
import br.com.garlebex.roadcardapp.R;
import androidx.lifecycle.Observer;

public final class UpdateYourRegisterToggleObserver implements Observer {
   public final MyProfileFragment fragment;

   public UpdateYourRegisterToggleObserver(MyProfileFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      Fragment fragment = this.fragment;
      Boolean expanded = (Boolean) value;
      if (expanded != null) {
         View root = fragment.getView();
         AnimationEndListener endListener = null;
         View container;
         if (root == null) {
            container = null;
         } else {
            container = root.findViewById(R.id.container_update_your_register);
         }

         View iconRoot = fragment.getView();
         View icon;
         if (iconRoot == null) {
            icon = null;
         } else {
            icon = iconRoot.findViewById(R.id.expand_update_your_register_icon);
         }

         ImageView arrowIcon = (ImageView) icon;
         boolean show = expanded;
         // 8 is View.GONE, 0 is View.VISIBLE
         ViewPropertyAnimator animator;
         // A repeated true on an already open section fails this test and starts no new animation.
         if (show && container.getVisibility() == 8) {
            animator = StringUtilsKt.rotateAndShow(arrowIcon, 180.0F, container, 0, 0.0F).translationY(10.0F).alpha(1.0F);
         } else {
            // True on a container that is not GONE, or false on one that is not VISIBLE, ends here
            // with no listener change.
            if (show || container.getVisibility() != 0) {
               return;
            }

            animator = StringUtilsKt.animateSlide(container, 0.0F, 0.0F);
            endListener = new AnimationEndListener(arrowIcon, container);
         }

         // On the opening path endListener is null, which removes any listener still attached to
         // the animator.
         animator.setListener(endListener);
      }
   }
}

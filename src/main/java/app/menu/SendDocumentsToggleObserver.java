/*
 * Opens or closes the send-documents section of the profile fragment's view to match each new flag
 * value. Opening rotates the arrow and shows the container through animateWithListener with no
 * listener. Closing slides the container out and hands the icon, container and animator to
 * setAnimatorListener. After that, any true value whose section is VISIBLE asks the fragment to
 * refresh the documents.
 */
package app.menu;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.text.StringUtilsKt;
import br.com.garlebex.roadcardapp.R;
import androidx.lifecycle.Observer;

public final class SendDocumentsToggleObserver implements Observer {
   public final MyProfileFragment fragment;

   public SendDocumentsToggleObserver(MyProfileFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      MyProfileFragment fragment = this.fragment;
      Boolean expanded = (Boolean) value;
      if (expanded != null) {
         View root = fragment.getView();
         View container;
         if (root == null) {
            container = null;
         } else {
            container = root.findViewById(R.id.container_send_your_documents);
         }

         View iconRoot = fragment.getView();
         View icon;
         if (iconRoot == null) {
            icon = null;
         } else {
            icon = iconRoot.findViewById(R.id.expand_send_yout_documents_icon);
         }

         ImageView arrowIcon = (ImageView) icon;
         boolean show = expanded;
         // 8 is View.GONE, 0 is View.VISIBLE
         if (show && container.getVisibility() == 8) {
            ViewPropertyAnimator animator = StringUtilsKt.rotateAndShow(arrowIcon, 180.0F, container, 0, 0.0F);
            StringUtilsKt.animateWithListener(animator, 10.0F, 1.0F, null);
         } else if (!show && container.getVisibility() == 0) {
            StringUtilsKt.setAnimatorListener(arrowIcon, container, StringUtilsKt.animateSlide(container, 0.0F, 0.0F));
         }

         // Reloads the driver once the section is open.
         if (expanded) {
            View current = fragment.getView();
            View section = null;
            if (current != null) {
               section = current.findViewById(R.id.container_send_your_documents);
            }

            // Example: a true value arriving while the section is already open skips the animation
            // but still triggers a refresh.
            if (((LinearLayout) section).getVisibility() == 0) {
               fragment.refreshDocuments();
            }
         }

      }
   }
}

/*
 * An ImageView that sizes itself from its drawable. Each side is the intrinsic size scaled by 1.3
 * plus 10 px of padding on both edges, applied as an exact size. With no drawable it measures as a
 * normal ImageView.
 */
package br.com.garlebex.roadcardapp.ui.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public final class CustomIconNotification extends ImageView {

  public final double iconScale;
  public final int iconPadding;

  public CustomIconNotification(Context context, AttributeSet attrs){

    super(context, attrs);
    
    this.iconScale = 1.3;
    this.iconPadding = 10;
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    Drawable icon = getDrawable();
    if (icon != null){
      // Example: a 24 px wide icon gives 24 × 1.3 + 20 = 51.2, which truncates to 51.
      int w = (int) (icon.getIntrinsicWidth() * iconScale + (iconPadding * 2));
      int h = (int) (icon.getIntrinsicHeight() * iconScale + (iconPadding * 2));
      widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(w), MeasureSpec.EXACTLY);
      heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(h), MeasureSpec.EXACTLY);

      // The padding is applied during measure so the scaled icon sits inside the 10 px border that
      // was added to the size.
      setPadding(iconPadding,iconPadding,iconPadding,iconPadding);

      setMeasuredDimension(widthMeasureSpec,heightMeasureSpec);
    } else{
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

  }
}

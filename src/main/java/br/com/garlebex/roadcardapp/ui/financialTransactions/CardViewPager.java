/*
 * A ViewPager whose height follows its tallest page. Each child is measured with no height limit,
 * and the largest height seen is kept in maxChildHeight. The pager's height is then set to exactly
 * 90% of that value. Nothing here resets maxChildHeight, so it can only grow across measure
 * passes.
 */
package br.com.garlebex.roadcardapp.ui.financialTransactions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class CardViewPager extends ViewPager {
  public int maxChildHeight;

  public CardViewPager(Context context, AttributeSet attrs) {

    super(context, attrs);
  }

  @Override
  @SuppressLint("LogConditional")
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    
    int mode = MeasureSpec.EXACTLY;
    
    int childCount = this.getChildCount();
    
    if (childCount > 0){
      int index = 0;
      do {
        
        View child = this.getChildAt(index);
        // Height mode 0 is MeasureSpec.UNSPECIFIED, so each child reports its full natural height.
        child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, 0));
        int childHeight = child.getMeasuredHeight();
        if (childHeight > maxChildHeight)
          maxChildHeight = childHeight;
        
      } while (++index < childCount);
    }
    
    // The pager takes 90% of the tallest child's height
    if (maxChildHeight != 0)
    {
      // Example: a tallest child of 500 px gives an exact height of 450. The cast truncates, so
      // 333 px gives 299.
      heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (this.maxChildHeight * 0.9), mode);
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

  }
}

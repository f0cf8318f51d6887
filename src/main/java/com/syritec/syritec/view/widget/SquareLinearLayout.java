/*
 * LinearLayout that always measures as a square, using the larger of the two dimensions it would
 * otherwise take.
 */
package com.syritec.syritec.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SquareLinearLayout extends LinearLayout {

  public SquareLinearLayout(Context context) {
    super(context);
  }

  public SquareLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int w = getMeasuredWidth();
    int h = getMeasuredHeight();
    // A 200x120 result becomes 200x200; children keep the sizes measured by super.onMeasure
    // against the original specs.
    int size = w > h ? w : h;
    setMeasuredDimension(size, size);
  }
}

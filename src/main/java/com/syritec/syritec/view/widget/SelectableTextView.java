/*
 * Text view whose typeface follows its selected state. Selecting it applies TypefaceManager
 * typeface code 7. Deselecting it restores the typeface read from the first WorkSansTextView
 * styleable attribute, or code 6 when there are no attributes or that one is unset.
 */
package com.syritec.syritec.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.syritec.syritec.R;
import com.syritec.syritec.view.util.TypefaceManager;

public class SelectableTextView extends WorkSansTextView {
  public SelectableTextView(Context context) {
    super(context);
  }

  public SelectableTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SelectableTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void setSelected(boolean selected) {
    super.setSelected(selected);
    if (!selected) {
      int defaultTypeface = 6;
      // attrs and defStyle are fields inherited from WorkSansTextView, since this class declares
      // none.
      if (attrs != null) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.WorkSansTextView, defStyle, 0);
        if (typedArray != null) {
          // Index 0 is the first attribute in the WorkSansTextView styleable; the array is
          // recycled once it has been read.
          defaultTypeface = typedArray.getInt(0, defaultTypeface);
          typedArray.recycle();
        }
      }
      Typeface typeface = TypefaceManager.obtainTypeface(getContext(), defaultTypeface);
      // A null typeface leaves the current one in place.
      if (typeface != null)
        setTypeface(typeface);
    } else {
      setTypeface(TypefaceManager.obtainTypeface(getContext(), 7));
    }
  }


}

/*
 * Binds StickersListFragment's mStickersFlexboxLayout to the view with id flex_box_stickers after
 * the base binding has set its own fields. Unbind reverses this: it clears this field first and
 * then lets the base class clear its fields. The lookup fails if the view is missing or is not a
 * FlexboxLayout, and a second unbind throws.
 */
package com.syritec.syritec.view.fragment.edit.image;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;

public class StickersListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private StickersListFragment target;

  @UiThread
  public StickersListFragment_ViewBinding(StickersListFragment target, View source) {
    super(target, source);
    this.target = target;

    target.mStickersFlexboxLayout = Utils.findRequiredViewAsType(source, R.id.flex_box_stickers, "field 'mStickersFlexboxLayout'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StickersListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStickersFlexboxLayout = null;

    super.unbind();
  }
}

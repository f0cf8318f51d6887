/*
 * Binds ExploreFragment's card stack, button row, both action buttons and not-found view from the
 * layout, and wires taps on the two buttons to onLikeClick and onDisslikeClick. The button views
 * are also kept in fields of their own. That way unbind can detach their click listeners after
 * clearing the fragment's fields, and the superclass then clears its share.
 */
package com.syritec.syritec.view.fragment.explore;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wenchao.cardstack.CardStack;
import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;
import com.syritec.syritec.view.widget.FindPlaceAnimView;

public class ExploreFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ExploreFragment target;

  /**
   * view2131362215 keeps the ivAdd view and view2131362254 the ivRemove view, only so unbind can
   * remove their listeners.
   */
  private View view2131362215;

  private View view2131362254;

  public ExploreFragment_ViewBinding(final ExploreFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.cardStack = Utils.findRequiredViewAsType(source, R.id.container, "field 'cardStack'", CardStack.class);
    target.llBtnContainer = Utils.findRequiredViewAsType(source, R.id.llBtnContainer, "field 'llBtnContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivAdd, "field 'ivSyritecBtn' and method 'onLikeClick'");
    target.ivSyritecBtn = Utils.castView(view, R.id.ivAdd, "field 'ivSyritecBtn'", ImageView.class);
    view2131362215 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap does not discard two cards.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRemove, "field 'ivNopeBtn' and method 'onDisslikeClick'");
    target.ivNopeBtn = Utils.castView(view, R.id.ivRemove, "field 'ivNopeBtn'", ImageView.class);
    view2131362254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisslikeClick();
      }
    });
    target.findPlaceAnimView = Utils.findRequiredViewAsType(source, R.id.findPlaceView, "field 'findPlaceAnimView'", FindPlaceAnimView.class);
  }

  @Override
  public void unbind() {
    ExploreFragment target = this.target;
    // Calling unbind twice throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardStack = null;
    target.llBtnContainer = null;
    target.ivSyritecBtn = null;
    target.ivNopeBtn = null;
    target.findPlaceAnimView = null;

    view2131362215.setOnClickListener(null);
    view2131362215 = null;
    view2131362254.setOnClickListener(null);
    view2131362254 = null;

    super.unbind();
  }
}

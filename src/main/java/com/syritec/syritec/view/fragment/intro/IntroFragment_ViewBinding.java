/*
 * Connects IntroFragment's three annotated fields to their views. Each lookup is required, so the
 * constructor fails if an id is missing or has the wrong type. unbind nulls the fields again and
 * can run only once.
 */
package com.syritec.syritec.view.fragment.intro;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class IntroFragment_ViewBinding implements Unbinder {
  private IntroFragment target;

  public IntroFragment_ViewBinding(IntroFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvIntroTitle, "field 'tvTitle'", WorkSansTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvIntroContent, "field 'tvContent'", WorkSansTextView.class);
    target.civGif = Utils.findRequiredViewAsType(source, R.id.civGif, "field 'civGif'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    IntroFragment target = this.target;
    // A second unbind call throws, because the target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.civGif = null;
  }
}

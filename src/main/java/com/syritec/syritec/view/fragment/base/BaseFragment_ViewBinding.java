/*
 * Binds BaseFragment's three view fields by id from the inflated layout, and clears them again on
 * unbind. Each lookup is optional, so a missing view leaves its field null instead of failing. An
 * instance can be unbound only once.
 */
package com.syritec.syritec.view.fragment.base;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.PlaceHolderWithActionView;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the id is absent, so subclass layouts need not
    // include these views.
    target.placeHolder = Utils.findOptionalViewAsType(source, R.id.placeHolder, "field 'placeHolder'", PlaceHolderWithActionView.class);
    target.pbProgress = Utils.findOptionalViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    target.pbMainProgress = Utils.findOptionalViewAsType(source, R.id.pbProgressMain, "field 'pbMainProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeHolder = null;
    target.pbProgress = null;
    target.pbMainProgress = null;
  }
}

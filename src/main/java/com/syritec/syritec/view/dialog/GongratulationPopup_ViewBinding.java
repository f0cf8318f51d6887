/*
 * Connects and releases the two text-view fields of GongratulationPopup. The constructor looks up
 * both views in the inflated layout and fails if either is missing or has another type. unbind
 * clears both fields once.
 */
package com.syritec.syritec.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class GongratulationPopup_ViewBinding implements Unbinder {
  private GongratulationPopup target;

  @UiThread
  public GongratulationPopup_ViewBinding(GongratulationPopup target, View source) {
    this.target = target;

    target.tvCongratPopupCoins = Utils.findRequiredViewAsType(source, R.id.tvCongrtPopupCoins, "field 'tvCongratPopupCoins'", WorkSansTextView.class);
    target.tvCongratGotIt = Utils.findRequiredViewAsType(source, R.id.tvCongratGotIt, "field 'tvCongratGotIt'", WorkSansTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GongratulationPopup target = this.target;
    // A second unbind call throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCongratPopupCoins = null;
    target.tvCongratGotIt = null;
  }
}

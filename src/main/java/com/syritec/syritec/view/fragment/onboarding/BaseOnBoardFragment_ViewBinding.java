/*
 * Fills the three view fields of a BaseOnBoardFragment from its inflated root, and clears them
 * again on unbind before the base class binding releases its own part.
 */
package com.syritec.syritec.view.fragment.onboarding;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class BaseOnBoardFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BaseOnBoardFragment target;

  public BaseOnBoardFragment_ViewBinding(BaseOnBoardFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an error naming the field if the layout lacks the id or holds another
    // view class, so every onboarding layout needs all three ids.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvOnboardingText, "field 'tvText'", WorkSansTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvOnboardingTitle, "field 'tvTitle'", WorkSansTextView.class);
    target.ivOnboarding = Utils.findRequiredViewAsType(source, R.id.ivOnboarding, "field 'ivOnboarding'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseOnBoardFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.tvTitle = null;
    target.ivOnboarding = null;

    super.unbind();
  }
}

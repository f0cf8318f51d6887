/*
 * Binds the pager, indicator and three button views of a MainOnboardingFragment and routes clicks
 * on the buttons to its onClick. The button views are kept in fields so that unbind can detach
 * their listeners after the fragment's own fields are nulled and before the base binding is
 * released.
 */
package com.syritec.syritec.view.fragment.onboarding;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.viewpagerindicator.IconPageIndicator;
import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;

public class MainOnboardingFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MainOnboardingFragment target;

  /**
   * Kept only so unbind can remove the next button's click listener; the two fields below do the
   * same for done and skip.
   */
  private View view7f0a0453;

  private View view7f0a044d;

  private View view7f0a045d;

  public MainOnboardingFragment_ViewBinding(final MainOnboardingFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.vpOnboarding = Utils.findRequiredViewAsType(source, R.id.vpOnboarding, "field 'vpOnboarding'", ViewPager.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.mi_pager_indicator, "field 'pageIndicator'", IconPageIndicator.class);
    // A plain lookup followed by castView keeps the untyped View for the listener while still
    // checking the field's type.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view7f0a0453 = view;
    // Butter Knife's debouncing listener drops clicks that arrive before the previous one has been
    // processed on the main thread, then forwards the clicked view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onClick'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    view7f0a045d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onClick'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    view7f0a044d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainOnboardingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpOnboarding = null;
    target.pageIndicator = null;
    target.tvNext = null;
    target.tvSkip = null;
    target.tvDone = null;

    // Detaching the listeners stops a click on a still-attached view from reaching a fragment
    // whose view fields are now null.
    view7f0a0453.setOnClickListener(null);
    view7f0a0453 = null;
    view7f0a045d.setOnClickListener(null);
    view7f0a045d = null;
    view7f0a044d.setOnClickListener(null);
    view7f0a044d = null;

    super.unbind();
  }
}

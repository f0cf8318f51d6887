/*
 * ButterKnife-style binding for HelpSupportFragment. The constructor finds each of the five
 * required row views, keeps it in a field and attaches a DebouncingOnClickListener that forwards
 * to the matching click handler. unbind clears the target, detaches every listener and drops the
 * view references before calling the base unbind.
 */
package com.syritec.syritec.view.fragment.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;

public class HelpSupportFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HelpSupportFragment target;

  private View llTermsView;

  private View llPrivacyView;

  private View llFeedbackView;

  private View llResetTutorialView;

  private View llShowWelcomScreenView;

  public HelpSupportFragment_ViewBinding(final HelpSupportFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description names the
    // method the view was meant for, so the error points at it.
    view = Utils.findRequiredView(source, R.id.llTerms, "method 'onTermsClick'");
    llTermsView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llPrivacy, "method 'onPrivacyClick'");
    llPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llFeedback, "method 'onFeedbackClick'");
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedbackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llResetTutorial, "method 'onResetTutorialClick'");
    llResetTutorialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetTutorialClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llShowWelcomScreen, "method 'onWelcomeScreenClick'");
    llShowWelcomScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWelcomeScreenClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops these anonymous listeners from calling into the fragment after
    // unbinding.
    llTermsView.setOnClickListener(null);
    llTermsView = null;
    llPrivacyView.setOnClickListener(null);
    llPrivacyView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    llResetTutorialView.setOnClickListener(null);
    llResetTutorialView = null;
    llShowWelcomScreenView.setOnClickListener(null);
    llShowWelcomScreenView = null;

    super.unbind();
  }
}

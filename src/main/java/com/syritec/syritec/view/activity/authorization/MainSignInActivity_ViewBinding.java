/*
 * Connects MainSignInActivity's three text views and its four click handlers (WeChat, Facebook,
 * Instagram and email registration) to views from the layout, and reverses that in unbind. Each
 * clickable view is stored in its own field so unbind can remove its listener. The debounced
 * listeners mean a quick double tap calls the handler once. unbind clears target first, so a
 * second call throws IllegalStateException.
 */
package com.syritec.syritec.view.activity.authorization;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.activity.base.BasePresenterActivity_ViewBinding;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class MainSignInActivity_ViewBinding extends BasePresenterActivity_ViewBinding {
  private MainSignInActivity target;

  private View view7f0a0435;

  private View view7f0a03d5;

  private View view7f0a03e6;

  private View view7f0a03b3;

  public MainSignInActivity_ViewBinding(MainSignInActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainSignInActivity_ViewBinding(final MainSignInActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvPrivacyTerms = Utils.findRequiredViewAsType(source, R.id.tvPrivacyTerms, "field 'tvPrivacyTerms'", WorkSansTextView.class);
    // The field name differs from the id: tvLogin is bound to R.id.tvLoginText.
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLoginText, "field 'tvLogin'", WorkSansTextView.class);
    // The WeChat view is both a bound field and a click target: it is found once, then cast for
    // the field and given the listener.
    view = Utils.findRequiredView(source, R.id.tvWeChatLogin, "field 'tvWechatLogin' and method 'onWeChatClick'");
    target.tvWechatLogin = Utils.castView(view, R.id.tvWeChatLogin, "field 'tvWechatLogin'", WorkSansTextView.class);
    view7f0a0435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeChatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFacebookLogin, "method 'onFbButtonClick'");
    view7f0a03d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFbButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInstagramLogin, "method 'onInstagramButtonClick'");
    view7f0a03e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInstagramButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBtnRegister, "method 'onEmailRegistrationBtnClick'");
    view7f0a03b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailRegistrationBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    MainSignInActivity target = this.target;
    // Guards against a second unbind; target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrivacyTerms = null;
    target.tvLogin = null;
    target.tvWechatLogin = null;

    // Removing each listener drops the anonymous class's reference to the activity.
    view7f0a0435.setOnClickListener(null);
    view7f0a0435 = null;
    view7f0a03d5.setOnClickListener(null);
    view7f0a03d5 = null;
    view7f0a03e6.setOnClickListener(null);
    view7f0a03e6 = null;
    view7f0a03b3.setOnClickListener(null);
    view7f0a03b3 = null;

    super.unbind();
  }
}

/*
 * Wraps the sign-in screen's view tree in an object holding typed references to its root
 * RelativeLayout, a LinearLayout container, a nested toolbar binding and nine WorkSansTextView
 * children. Both inflate overloads build the tree from R.layout.activity_sign_in and pass it to
 * bind. bind looks up every child by id in a fixed order and calls the private constructor only
 * after all of them are found. If any child is absent, bind throws a NullPointerException naming
 * the first id that failed, so a caller gets either a fully populated binding or none.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class ActivitySignInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llSocialContainer;

  /**
   * Holds a separate binding built over the view found under R.id.toolbar, so the toolbar's own
   * children are reached through that object rather than through fields here.
   */
  @NonNull
  public final ToolbarWhiteLayoutBinding toolbar;

  @NonNull
  public final WorkSansTextView tvAcceptMessage;

  @NonNull
  public final WorkSansTextView tvBtnRegister;

  @NonNull
  public final WorkSansTextView tvConnectionTitle;

  @NonNull
  public final WorkSansTextView tvFacebookLogin;

  @NonNull
  public final WorkSansTextView tvInstagramLogin;

  @NonNull
  public final WorkSansTextView tvLoginText;

  @NonNull
  public final WorkSansTextView tvOrTextLabel;

  @NonNull
  public final WorkSansTextView tvPrivacyTerms;

  @NonNull
  public final WorkSansTextView tvWeChatLogin;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivitySignInBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llSocialContainer, @NonNull ToolbarWhiteLayoutBinding toolbar,
      @NonNull WorkSansTextView tvAcceptMessage, @NonNull WorkSansTextView tvBtnRegister,
      @NonNull WorkSansTextView tvConnectionTitle, @NonNull WorkSansTextView tvFacebookLogin,
      @NonNull WorkSansTextView tvInstagramLogin, @NonNull WorkSansTextView tvLoginText,
      @NonNull WorkSansTextView tvOrTextLabel, @NonNull WorkSansTextView tvPrivacyTerms,
      @NonNull WorkSansTextView tvWeChatLogin) {
    this.rootView = rootView;
    this.llSocialContainer = llSocialContainer;
    this.toolbar = toolbar;
    this.tvAcceptMessage = tvAcceptMessage;
    this.tvBtnRegister = tvBtnRegister;
    this.tvConnectionTitle = tvConnectionTitle;
    this.tvFacebookLogin = tvFacebookLogin;
    this.tvInstagramLogin = tvInstagramLogin;
    this.tvLoginText = tvLoginText;
    this.tvOrTextLabel = tvOrTextLabel;
    this.tvPrivacyTerms = tvPrivacyTerms;
    this.tvWeChatLogin = tvWeChatLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards, so when attachToParent
    // is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so when a break leaves the block, id still names
    // the view that was not found. For example, if tvLoginText is missing, the checks stop there
    // and the three later lookups never run.
    missingId: {
      id = R.id.llSocialContainer;
      LinearLayout llSocialContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSocialContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is first found as a plain View and then handed to
      // ToolbarWhiteLayoutBinding.bind, which builds the nested binding from that subtree.
      ToolbarWhiteLayoutBinding binding_toolbar = ToolbarWhiteLayoutBinding.bind(toolbar);

      id = R.id.tvAcceptMessage;
      WorkSansTextView tvAcceptMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptMessage == null) {
        break missingId;
      }

      id = R.id.tvBtnRegister;
      WorkSansTextView tvBtnRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnRegister == null) {
        break missingId;
      }

      id = R.id.tvConnectionTitle;
      WorkSansTextView tvConnectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionTitle == null) {
        break missingId;
      }

      id = R.id.tvFacebookLogin;
      WorkSansTextView tvFacebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebookLogin == null) {
        break missingId;
      }

      id = R.id.tvInstagramLogin;
      WorkSansTextView tvInstagramLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvInstagramLogin == null) {
        break missingId;
      }

      id = R.id.tvLoginText;
      WorkSansTextView tvLoginText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginText == null) {
        break missingId;
      }

      id = R.id.tv_or_text_label;
      WorkSansTextView tvOrTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrTextLabel == null) {
        break missingId;
      }

      id = R.id.tvPrivacyTerms;
      WorkSansTextView tvPrivacyTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyTerms == null) {
        break missingId;
      }

      id = R.id.tvWeChatLogin;
      WorkSansTextView tvWeChatLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChatLogin == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root type fails
      // here with a ClassCastException rather than with the missing-view error.
      return new ActivitySignInBinding((RelativeLayout) rootView, llSocialContainer,
          binding_toolbar, tvAcceptMessage, tvBtnRegister, tvConnectionTitle, tvFacebookLogin,
          tvInstagramLogin, tvLoginText, tvOrTextLabel, tvPrivacyTerms, tvWeChatLogin);
    }
    // Turns the numeric id into its resource name, such as com.syritec.syritec:id/tvWeChatLogin,
    // so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the second onboarding page layout, fragment_onboarding_second, under a LinearLayout root
 * with an image and two WorkSansTextView fields. Both inflate methods end in bind. bind checks the
 * three ids in a fixed order and constructs the instance only when all are present; otherwise it
 * throws a NullPointerException naming the first one missing.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class FragmentOnboardingSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOnboarding;

  @NonNull
  public final WorkSansTextView tvOnboardingText;

  @NonNull
  public final WorkSansTextView tvOnboardingTitle;

  /**
   * Only bind calls this, after all three lookups have succeeded.
   */
  private FragmentOnboardingSecondBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOnboarding, @NonNull WorkSansTextView tvOnboardingText,
      @NonNull WorkSansTextView tvOnboardingTitle) {
    this.rootView = rootView;
    this.ivOnboarding = ivOnboarding;
    this.tvOnboardingText = tvOnboardingText;
    this.tvOnboardingTitle = tvOnboardingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below and only on request; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_onboarding_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingSecondBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each check breaks out with id set to the view being sought. If text and title are both
    // missing, only tvOnboardingText is reported.
    missingId: {
      id = R.id.ivOnboarding;
      ImageView ivOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (ivOnboarding == null) {
        break missingId;
      }

      id = R.id.tvOnboardingText;
      WorkSansTextView tvOnboardingText = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingText == null) {
        break missingId;
      }

      id = R.id.tvOnboardingTitle;
      WorkSansTextView tvOnboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws a ClassCastException if the layout uses
      // another root type.
      return new FragmentOnboardingSecondBinding((LinearLayout) rootView, ivOnboarding,
          tvOnboardingText, tvOnboardingTitle);
    }
    // Reached only after a break; the missing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

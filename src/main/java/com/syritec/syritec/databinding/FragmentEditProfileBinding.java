/*
 * Gives the edit-profile layout's ScrollView root one typed, final reference for each of the nine
 * child views the screen uses. Callers either inflate a new tree or pass an existing root straight
 * to bind. Either way, bind looks up every child by id in a fixed order and stops at the first one
 * that is absent. It builds the instance only after all nine are found, so every public field is
 * non-null from construction onward.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.CustomEditText;
import com.syritec.syritec.view.widget.WorkSansTextView;
import com.syritec.syritec.view.widget.mention.MentionsEditText;

public final class FragmentEditProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that bind received, cast to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomEditText etEmail;

  @NonNull
  public final CustomEditText etFirstName;

  @NonNull
  public final CustomEditText etLastName;

  @NonNull
  public final MentionsEditText etStatus;

  @NonNull
  public final FrameLayout flAddPhoto;

  @NonNull
  public final RoundedImageView ivAddAvatar;

  @NonNull
  public final LinearLayout llEditFieldContainer;

  @NonNull
  public final WorkSansTextView tvLettersCount;

  @NonNull
  public final WorkSansTextView tvLocation;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every
   * argument was found non-null.
   */
  private FragmentEditProfileBinding(@NonNull ScrollView rootView, @NonNull CustomEditText etEmail,
      @NonNull CustomEditText etFirstName, @NonNull CustomEditText etLastName,
      @NonNull MentionsEditText etStatus, @NonNull FrameLayout flAddPhoto,
      @NonNull RoundedImageView ivAddAvatar, @NonNull LinearLayout llEditFieldContainer,
      @NonNull WorkSansTextView tvLettersCount, @NonNull WorkSansTextView tvLocation) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etStatus = etStatus;
    this.flAddPhoto = flAddPhoto;
    this.ivAddAvatar = ivAddAvatar;
    this.llEditFieldContainer = llEditFieldContainer;
    this.tvLettersCount = tvLettersCount;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no parent layout params and the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the root's layout attributes resolve using
    // the parent's LayoutParams. The returned view stays the layout root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the first missing view. For example, if etEmail is found but etFirstName is not, the message
    // names etFirstName and no later view is checked.
    missingId: {
      id = R.id.etEmail;
      CustomEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      CustomEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      CustomEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etStatus;
      MentionsEditText etStatus = ViewBindings.findChildViewById(rootView, id);
      if (etStatus == null) {
        break missingId;
      }

      id = R.id.flAddPhoto;
      FrameLayout flAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (flAddPhoto == null) {
        break missingId;
      }

      id = R.id.ivAddAvatar;
      RoundedImageView ivAddAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAvatar == null) {
        break missingId;
      }

      id = R.id.llEditFieldContainer;
      LinearLayout llEditFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEditFieldContainer == null) {
        break missingId;
      }

      id = R.id.tvLettersCount;
      WorkSansTextView tvLettersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLettersCount == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      WorkSansTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root type throws
      // ClassCastException here, after all nine lookups have passed.
      return new FragmentEditProfileBinding((ScrollView) rootView, etEmail, etFirstName, etLastName,
          etStatus, flAddPhoto, ivAddAvatar, llEditFieldContainer, tvLettersCount, tvLocation);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

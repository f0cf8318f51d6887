/*
 * Binds the activity_email_registration layout: a ScrollView root holding six CustomEditText
 * fields, a register label, a photo frame with a circular avatar, a field container, an included
 * white toolbar and a location text. inflate creates the tree and hands it to bind. bind resolves
 * twelve children in a fixed order, wraps the toolbar in its own binding and returns one immutable
 * holder. The first absent child aborts binding with an exception naming its id, so callers never
 * get a holder with null fields.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.CustomEditText;
import com.syritec.syritec.view.widget.WorkSansTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEmailRegistrationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A WorkSansTextView, not a Button; the lookup in bind returns it with that type, so any tap
   * handling is set on this text view.
   */
  @NonNull
  public final WorkSansTextView btnRegister;

  @NonNull
  public final CustomEditText etConfirmPassword;

  @NonNull
  public final CustomEditText etEmail;

  @NonNull
  public final CustomEditText etFirstName;

  @NonNull
  public final CustomEditText etLastName;

  /**
   * A text input that is a separate view from tvLocation below; each has its own id and its own
   * lookup.
   */
  @NonNull
  public final CustomEditText etLocation;

  @NonNull
  public final CustomEditText etPassword;

  @NonNull
  public final FrameLayout flAddPhoto;

  /**
   * Typed as the circleimageview library's CircleImageView, so the lookup yields that subclass
   * directly.
   */
  @NonNull
  public final CircleImageView ivAddAvatar;

  @NonNull
  public final LinearLayout llEditFieldContainer;

  /**
   * Holds the nested ToolbarWhiteLayoutBinding built from the included toolbar view, not the view
   * itself.
   */
  @NonNull
  public final ToolbarWhiteLayoutBinding toolbar;

  /**
   * A plain TextView rather than a WorkSansTextView or CustomEditText; a layout change to another
   * type would make the lookup result mismatch this field.
   */
  @NonNull
  public final TextView tvLocation;

  private ActivityEmailRegistrationBinding(@NonNull ScrollView rootView,
      @NonNull WorkSansTextView btnRegister, @NonNull CustomEditText etConfirmPassword,
      @NonNull CustomEditText etEmail, @NonNull CustomEditText etFirstName,
      @NonNull CustomEditText etLastName, @NonNull CustomEditText etLocation,
      @NonNull CustomEditText etPassword, @NonNull FrameLayout flAddPhoto,
      @NonNull CircleImageView ivAddAvatar, @NonNull LinearLayout llEditFieldContainer,
      @NonNull ToolbarWhiteLayoutBinding toolbar, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etLocation = etLocation;
    this.etPassword = etPassword;
    this.flAddPhoto = flAddPhoto;
    this.ivAddAvatar = ivAddAvatar;
    this.llEditFieldContainer = llEditFieldContainer;
    this.toolbar = toolbar;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned ScrollView is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the ScrollView root for bind. Attaching is then done by
    // hand, and parent must be non-null when it is asked for.
    View root = inflater.inflate(R.layout.activity_email_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailRegistrationBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Twelve lookups run in this order and stop at the first miss. If both etEmail and
      // tvLocation are missing, only etEmail is named; once it is restored, the next run reports
      // tvLocation.
      id = R.id.btnRegister;
      WorkSansTextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      CustomEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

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

      id = R.id.etLocation;
      CustomEditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.etPassword;
      CustomEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.flAddPhoto;
      FrameLayout flAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (flAddPhoto == null) {
        break missingId;
      }

      id = R.id.ivAddAvatar;
      CircleImageView ivAddAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAvatar == null) {
        break missingId;
      }

      id = R.id.llEditFieldContainer;
      LinearLayout llEditFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEditFieldContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view found above is turned into its nested binding here, before the remaining
      // tvLocation lookup.
      ToolbarWhiteLayoutBinding binding_toolbar = ToolbarWhiteLayoutBinding.bind(toolbar);

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException even though all
      // twelve children were found.
      return new ActivityEmailRegistrationBinding((ScrollView) rootView, btnRegister,
          etConfirmPassword, etEmail, etFirstName, etLastName, etLocation, etPassword, flAddPhoto,
          ivAddAvatar, llEditFieldContainer, binding_toolbar, tvLocation);
    }
    // id holds the last assigned value, which is the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

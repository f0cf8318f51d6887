/*
 * Binds a profile layout of about twenty views, including three nested divider layouts, and
 * exposes each as a final field. Callers use inflate or pass an existing root to bind. bind
 * resolves each required child in a fixed order inside one labeled block. Each divider view is
 * handed to HorizontalProfileDividerBinding.bind, so the parent binding holds the child bindings,
 * not raw views. One container field refers to the root itself rather than to a child. When any
 * lookup fails, bind throws with the resource name of the id that was being searched.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class ItemOtherProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding built from the divider1 view, not the view itself; the same holds for
   * divider2 and divider3.
   */
  @NonNull
  public final HorizontalProfileDividerBinding divider1;

  @NonNull
  public final HorizontalProfileDividerBinding divider2;

  @NonNull
  public final HorizontalProfileDividerBinding divider3;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivInformedIcon;

  @NonNull
  public final LinearLayout llCoinsContainer;

  @NonNull
  public final LinearLayout llFollowersContainer;

  @NonNull
  public final LinearLayout llFollowingContainer;

  @NonNull
  public final LinearLayout llPostCountContainer;

  /**
   * Points at the same object as rootView, since bind assigns the cast root here instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout llTopProfileDataContainer;

  @NonNull
  public final RelativeLayout rlCityEditBtnContainer;

  @NonNull
  public final RelativeLayout rlContainerInformed;

  @NonNull
  public final SwitchCompat swPushFromUser;

  @NonNull
  public final WorkSansTextView tvAboutMe;

  @NonNull
  public final WorkSansTextView tvCity;

  @NonNull
  public final WorkSansTextView tvCoins;

  @NonNull
  public final WorkSansTextView tvFollowBtn;

  @NonNull
  public final WorkSansTextView tvFollowersCount;

  @NonNull
  public final WorkSansTextView tvFollowingCount;

  @NonNull
  public final WorkSansTextView tvPostsCount;

  private ItemOtherProfileBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalProfileDividerBinding divider1,
      @NonNull HorizontalProfileDividerBinding divider2,
      @NonNull HorizontalProfileDividerBinding divider3, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivInformedIcon, @NonNull LinearLayout llCoinsContainer,
      @NonNull LinearLayout llFollowersContainer, @NonNull LinearLayout llFollowingContainer,
      @NonNull LinearLayout llPostCountContainer, @NonNull LinearLayout llTopProfileDataContainer,
      @NonNull RelativeLayout rlCityEditBtnContainer, @NonNull RelativeLayout rlContainerInformed,
      @NonNull SwitchCompat swPushFromUser, @NonNull WorkSansTextView tvAboutMe,
      @NonNull WorkSansTextView tvCity, @NonNull WorkSansTextView tvCoins,
      @NonNull WorkSansTextView tvFollowBtn, @NonNull WorkSansTextView tvFollowersCount,
      @NonNull WorkSansTextView tvFollowingCount, @NonNull WorkSansTextView tvPostsCount) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.ivAvatar = ivAvatar;
    this.ivInformedIcon = ivInformedIcon;
    this.llCoinsContainer = llCoinsContainer;
    this.llFollowersContainer = llFollowersContainer;
    this.llFollowingContainer = llFollowingContainer;
    this.llPostCountContainer = llPostCountContainer;
    this.llTopProfileDataContainer = llTopProfileDataContainer;
    this.rlCityEditBtnContainer = rlCityEditBtnContainer;
    this.rlContainerInformed = rlContainerInformed;
    this.swPushFromUser = swPushFromUser;
    this.tvAboutMe = tvAboutMe;
    this.tvCity = tvCity;
    this.tvCoins = tvCoins;
    this.tvFollowBtn = tvFollowBtn;
    this.tvFollowersCount = tvFollowersCount;
    this.tvFollowingCount = tvFollowingCount;
    this.tvPostsCount = tvPostsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that llTopProfileDataContainer refers to.
    return rootView;
  }

  @NonNull
  public static ItemOtherProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the new root; attaching afterwards is left
    // to the flag below.
    View root = inflater.inflate(R.layout.item_other_profile, parent, false);
    // A true flag with a null parent fails at addView, so attachment requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherProfileBinding bind(@NonNull View rootView) {
    // Shared by all lookups; it is overwritten before each search so the error path always reports
    // the last id tried.
    int id;
    // All lookups sit inside this block; a break jumps straight to the code that builds the error
    // message.
    missingId: {
      id = R.id.divider1;
      // The divider is first found as a plain View, because its binding can be created only once
      // the view exists.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }
      // Built right after the null check, so a missing divider2 is reported only after divider1
      // has already been bound.
      HorizontalProfileDividerBinding binding_divider1 = HorizontalProfileDividerBinding.bind(divider1);

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }
      HorizontalProfileDividerBinding binding_divider2 = HorizontalProfileDividerBinding.bind(divider2);

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }
      HorizontalProfileDividerBinding binding_divider3 = HorizontalProfileDividerBinding.bind(divider3);

      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivInformedIcon;
      ImageView ivInformedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInformedIcon == null) {
        break missingId;
      }

      id = R.id.llCoinsContainer;
      LinearLayout llCoinsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCoinsContainer == null) {
        break missingId;
      }

      id = R.id.llFollowersContainer;
      LinearLayout llFollowersContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFollowersContainer == null) {
        break missingId;
      }

      id = R.id.llFollowingContainer;
      LinearLayout llFollowingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFollowingContainer == null) {
        break missingId;
      }

      id = R.id.llPostCountContainer;
      LinearLayout llPostCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPostCountContainer == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is reused, so this step cannot send control to
      // the error path, and id still holds R.id.llPostCountContainer.
      LinearLayout llTopProfileDataContainer = (LinearLayout) rootView;

      // rlCityEditBtnContainer is searched next in the order the constructor expects.
      id = R.id.rlCityEditBtnContainer;
      RelativeLayout rlCityEditBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlCityEditBtnContainer == null) {
        break missingId;
      }

      id = R.id.rlContainerInformed;
      RelativeLayout rlContainerInformed = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerInformed == null) {
        break missingId;
      }

      // swPushFromUser is bound as a SwitchCompat; the variable is typed to it, so a view of
      // another class at this id raises ClassCastException on assignment.
      id = R.id.swPushFromUser;
      SwitchCompat swPushFromUser = ViewBindings.findChildViewById(rootView, id);
      if (swPushFromUser == null) {
        break missingId;
      }

      id = R.id.tvAboutMe;
      WorkSansTextView tvAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutMe == null) {
        break missingId;
      }

      id = R.id.tvCity;
      WorkSansTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      WorkSansTextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvFollowBtn;
      WorkSansTextView tvFollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowBtn == null) {
        break missingId;
      }

      id = R.id.tvFollowersCount;
      WorkSansTextView tvFollowersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowersCount == null) {
        break missingId;
      }

      id = R.id.tvFollowingCount;
      WorkSansTextView tvFollowingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowingCount == null) {
        break missingId;
      }

      id = R.id.tvPostsCount;
      WorkSansTextView tvPostsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPostsCount == null) {
        break missingId;
      }

      // The root is cast again here, and the same object is also passed as
      // llTopProfileDataContainer, so two parameters share one instance.
      return new ItemOtherProfileBinding((LinearLayout) rootView, binding_divider1, binding_divider2,
          binding_divider3, ivAvatar, ivInformedIcon, llCoinsContainer, llFollowersContainer,
          llFollowingContainer, llPostCountContainer, llTopProfileDataContainer,
          rlCityEditBtnContainer, rlContainerInformed, swPushFromUser, tvAboutMe, tvCity, tvCoins,
          tvFollowBtn, tvFollowersCount, tvFollowingCount, tvPostsCount);
    }
    // Example: if tvFollowBtn is absent, the lookups before it succeed, id equals
    // R.id.tvFollowBtn, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_new_post layout. Its LinearLayout root holds four ChooserView rows, a
 * MentionsEditText, an included header layout, a PhotoListView, two CustomRatingBar controls and
 * four WorkSansTextView labels. bind looks up all thirteen by id in a fixed order and, on success,
 * passes them to the private constructor. The header is the only entry stored as a nested
 * ViewLogHeaderBinding rather than a view. inflate builds the tree from the layout and hands it to
 * bind, so both entry points share the same checks and the same exception on a missing id.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.ChooserView;
import com.syritec.syritec.view.widget.CustomRatingBar;
import com.syritec.syritec.view.widget.PhotoListView;
import com.syritec.syritec.view.widget.WorkSansTextView;
import com.syritec.syritec.view.widget.mention.MentionsEditText;

public final class ActivityNewPostBinding implements ViewBinding {
  /**
   * Root of the layout. bind needs it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChooserView chooserCuisine;

  @NonNull
  public final ChooserView chooserDate;

  @NonNull
  public final ChooserView chooserLocation;

  @NonNull
  public final ChooserView chooserVisibility;

  @NonNull
  public final MentionsEditText etDescription;

  /**
   * Nested binding for the included header. The header's views are reached through its fields.
   */
  @NonNull
  public final ViewLogHeaderBinding header;

  @NonNull
  public final PhotoListView photoList;

  @NonNull
  public final CustomRatingBar rbRatingNegative;

  @NonNull
  public final CustomRatingBar rbRatingPositive;

  @NonNull
  public final WorkSansTextView tvCharacterCount;

  @NonNull
  public final WorkSansTextView tvDeletePost;

  @NonNull
  public final WorkSansTextView tvDescriptionHint;

  @NonNull
  public final WorkSansTextView tvRateQuestion;

  /**
   * Private, so instances come only from bind, after it has checked every view lookup for null.
   */
  private ActivityNewPostBinding(@NonNull LinearLayout rootView,
      @NonNull ChooserView chooserCuisine, @NonNull ChooserView chooserDate,
      @NonNull ChooserView chooserLocation, @NonNull ChooserView chooserVisibility,
      @NonNull MentionsEditText etDescription, @NonNull ViewLogHeaderBinding header,
      @NonNull PhotoListView photoList, @NonNull CustomRatingBar rbRatingNegative,
      @NonNull CustomRatingBar rbRatingPositive, @NonNull WorkSansTextView tvCharacterCount,
      @NonNull WorkSansTextView tvDeletePost, @NonNull WorkSansTextView tvDescriptionHint,
      @NonNull WorkSansTextView tvRateQuestion) {
    this.rootView = rootView;
    this.chooserCuisine = chooserCuisine;
    this.chooserDate = chooserDate;
    this.chooserLocation = chooserLocation;
    this.chooserVisibility = chooserVisibility;
    this.etDescription = etDescription;
    this.header = header;
    this.photoList = photoList;
    this.rbRatingNegative = rbRatingNegative;
    this.rbRatingPositive = rbRatingPositive;
    this.tvCharacterCount = tvCharacterCount;
    this.tvDeletePost = tvDeletePost;
    this.tvDescriptionHint = tvDescriptionHint;
    this.tvRateQuestion = tvRateQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned root is the layout's own LinearLayout. The
    // optional attach follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With thirteen lookups, the first null wins. If chooser_date and tv_rate_question are both
    // missing, id is R.id.chooser_date when the block is left.
    missingId: {
      id = R.id.chooser_cuisine;
      ChooserView chooserCuisine = ViewBindings.findChildViewById(rootView, id);
      if (chooserCuisine == null) {
        break missingId;
      }

      id = R.id.chooser_date;
      ChooserView chooserDate = ViewBindings.findChildViewById(rootView, id);
      if (chooserDate == null) {
        break missingId;
      }

      id = R.id.chooser_location;
      ChooserView chooserLocation = ViewBindings.findChildViewById(rootView, id);
      if (chooserLocation == null) {
        break missingId;
      }

      id = R.id.chooser_visibility;
      ChooserView chooserVisibility = ViewBindings.findChildViewById(rootView, id);
      if (chooserVisibility == null) {
        break missingId;
      }

      id = R.id.et_description;
      MentionsEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View, because only the included layout's root is needed here.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view found above becomes the root for ViewLogHeaderBinding.bind. An exception
      // from that bind comes out here, before photo_list is looked up.
      ViewLogHeaderBinding binding_header = ViewLogHeaderBinding.bind(header);

      id = R.id.photo_list;
      PhotoListView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.rbRatingNegative;
      CustomRatingBar rbRatingNegative = ViewBindings.findChildViewById(rootView, id);
      if (rbRatingNegative == null) {
        break missingId;
      }

      id = R.id.rbRatingPositive;
      CustomRatingBar rbRatingPositive = ViewBindings.findChildViewById(rootView, id);
      if (rbRatingPositive == null) {
        break missingId;
      }

      id = R.id.tv_character_count;
      WorkSansTextView tvCharacterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacterCount == null) {
        break missingId;
      }

      id = R.id.tv_delete_post;
      WorkSansTextView tvDeletePost = ViewBindings.findChildViewById(rootView, id);
      if (tvDeletePost == null) {
        break missingId;
      }

      id = R.id.tv_description_hint;
      WorkSansTextView tvDescriptionHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionHint == null) {
        break missingId;
      }

      id = R.id.tv_rate_question;
      WorkSansTextView tvRateQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvRateQuestion == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, which matches the lookup order. The
      // LinearLayout cast fails with ClassCastException for any other root type.
      return new ActivityNewPostBinding((LinearLayout) rootView, chooserCuisine, chooserDate,
          chooserLocation, chooserVisibility, etDescription, binding_header, photoList,
          rbRatingNegative, rbRatingPositive, tvCharacterCount, tvDeletePost, tvDescriptionHint,
          tvRateQuestion);
    }
    // The id left by the block is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

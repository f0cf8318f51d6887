/*
 * Gives typed access to the views of the layout_me_placeholder layout. inflate builds the view
 * tree from the layout resource and can add it to a parent, then passes the root to bind. bind
 * looks up three text views by id and stores them, with the root, in final fields. Because the
 * constructor is private, bind is the only way to get an instance, and it can also be called on a
 * tree that was inflated elsewhere. The binding keeps these references for its whole life and
 * never searches the tree again.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class LayoutMePlaceholderBinding implements ViewBinding {
  /**
   * Root of the tree, exposed through getRoot. bind casts it to RelativeLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public and final, and never null once built, because bind refuses to construct the binding
   * unless all three lookups succeed.
   */
  @NonNull
  public final WorkSansTextView tvEmtyText;

  @NonNull
  public final WorkSansTextView tvMainPlaceholderTitle;

  @NonNull
  public final WorkSansTextView tvStartLog;

  private LayoutMePlaceholderBinding(@NonNull RelativeLayout rootView,
      @NonNull WorkSansTextView tvEmtyText, @NonNull WorkSansTextView tvMainPlaceholderTitle,
      @NonNull WorkSansTextView tvStartLog) {
    this.rootView = rootView;
    this.tvEmtyText = tvEmtyText;
    this.tvMainPlaceholderTitle = tvMainPlaceholderTitle;
    this.tvStartLog = tvStartLog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's LayoutParams for, and
   * nothing is attached, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static LayoutMePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become LayoutParams for it.
    // Attaching is kept false here and done by addView below, so that bind always receives the
    // layout root itself. attachToParent may be true only with a non-null parent.
    View root = inflater.inflate(R.layout.layout_me_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMePlaceholderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its id into id before searching, so a break leaves id holding the first
    // view not found. Views are checked in this order: if tvMainPlaceholderTitle and tvStartLog
    // are both absent, only tvMainPlaceholderTitle is reported.
    missingId: {
      id = R.id.tvEmtyText;
      WorkSansTextView tvEmtyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmtyText == null) {
        break missingId;
      }

      id = R.id.tvMainPlaceholderTitle;
      WorkSansTextView tvMainPlaceholderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainPlaceholderTitle == null) {
        break missingId;
      }

      id = R.id.tvStartLog;
      WorkSansTextView tvStartLog = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLog == null) {
        break missingId;
      }

      return new LayoutMePlaceholderBinding((RelativeLayout) rootView, tvEmtyText,
          tvMainPlaceholderTitle, tvStartLog);
    }
    // Turns the numeric id into its resource name, of the form package:id/tvStartLog, so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

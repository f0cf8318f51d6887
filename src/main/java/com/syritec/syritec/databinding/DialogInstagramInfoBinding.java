/*
 * Binds the dialog_instagram_info layout: a ScrollView root with six numbered text views and a
 * close text, all WorkSansTextView. The inflate overloads build the tree and pass it to bind. bind
 * resolves all seven by ID before the private constructor runs, so a binding never exists with any
 * of them null.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class DialogInstagramInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final WorkSansTextView textView1;

  @NonNull
  public final WorkSansTextView textView2;

  @NonNull
  public final WorkSansTextView textView3;

  @NonNull
  public final WorkSansTextView textView4;

  @NonNull
  public final WorkSansTextView textView5;

  @NonNull
  public final WorkSansTextView textView6;

  @NonNull
  public final WorkSansTextView tvClose;

  private DialogInstagramInfoBinding(@NonNull ScrollView rootView,
      @NonNull WorkSansTextView textView1, @NonNull WorkSansTextView textView2,
      @NonNull WorkSansTextView textView3, @NonNull WorkSansTextView textView4,
      @NonNull WorkSansTextView textView5, @NonNull WorkSansTextView textView6,
      @NonNull WorkSansTextView tvClose) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * The root is created with no parent, so it gets no layout params from a container and stays
   * unattached.
   */
  @NonNull
  public static DialogInstagramInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; when attachToParent is true, the view is added to the parent
   * afterwards, which must then be non-null.
   */
  @NonNull
  public static DialogInstagramInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_instagram_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInstagramInfoBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so breaking out reports the first absent view in the
    // order textView1 through textView6, then tvClose. Later IDs are not checked once one is
    // missing.
    int id;
    missingId: {
      // findChildViewById searches each child's subtree, so these text views are found even when
      // nested inside the ScrollView's single direct child.
      id = R.id.textView1;
      WorkSansTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      WorkSansTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      WorkSansTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      WorkSansTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      WorkSansTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      WorkSansTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tvClose;
      WorkSansTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; otherwise ClassCastException is
      // thrown instead of the missing-view exception.
      return new DialogInstagramInfoBinding((ScrollView) rootView, textView1, textView2, textView3,
          textView4, textView5, textView6, tvClose);
    }
    // The message carries the full resource name, such as one ending in :id/textView4 when the
    // fourth text view is the first missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

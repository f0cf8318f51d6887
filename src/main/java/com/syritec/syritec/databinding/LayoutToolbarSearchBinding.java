/*
 * Binds a search layout whose root is a Toolbar holding an EditText and a cancel ImageView. bind
 * finds et_search_text, then iv_cancel_search, and throws on the first one missing. It then casts
 * the root itself into the toolbar field, so toolbar and getRoot() are the same object.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;

public final class LayoutToolbarSearchBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final EditText etSearchText;

  @NonNull
  public final ImageView ivCancelSearch;

  /**
   * Not a child: bind fills it with the root, so it is always the same object as rootView.
   */
  @NonNull
  public final Toolbar toolbar;

  private LayoutToolbarSearchBinding(@NonNull Toolbar rootView, @NonNull EditText etSearchText,
      @NonNull ImageView ivCancelSearch, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.etSearchText = etSearchText;
    this.ivCancelSearch = ivCancelSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_toolbar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarSearchBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.et_search_text;
      EditText etSearchText = ViewBindings.findChildViewById(rootView, id);
      if (etSearchText == null) {
        break missingId;
      }

      id = R.id.iv_cancel_search;
      ImageView ivCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelSearch == null) {
        break missingId;
      }

      // This comes after both lookups, so a root that is not a Toolbar is caught only once both
      // children are found. It then fails as a ClassCastException, not as the missing-id error.
      Toolbar toolbar = (Toolbar) rootView;

      return new LayoutToolbarSearchBinding((Toolbar) rootView, etSearchText, ivCancelSearch,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

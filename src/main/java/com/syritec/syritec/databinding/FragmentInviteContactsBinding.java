/*
 * Holds typed references to the invite-contacts layout: a search field, a list and a fast
 * scroller, under a LinearLayout root. inflate builds the tree from the layout and hands it to
 * bind. bind looks up the three children in order and throws on the first one absent, so a
 * returned instance never holds a null view.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.olafstaf.fastsalphabetscroll.RecyclerViewFastScroller;
import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.CustomEditText;

public final class FragmentInviteContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditText etSearch;

  @NonNull
  public final RecyclerViewFastScroller fastScroller;

  @NonNull
  public final RecyclerView rvData;

  private FragmentInviteContactsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditText etSearch, @NonNull RecyclerViewFastScroller fastScroller,
      @NonNull RecyclerView rvData) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.fastScroller = fastScroller;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView below, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_invite_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteContactsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first, so if etSearch is found but fast_scroller is not,
    // the break leaves id as R.id.fast_scroller.
    missingId: {
      id = R.id.etSearch;
      CustomEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fast_scroller;
      RecyclerViewFastScroller fastScroller = ViewBindings.findChildViewById(rootView, id);
      if (fastScroller == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      return new FragmentInviteContactsBinding((LinearLayout) rootView, etSearch, fastScroller,
          rvData);
    }
    // The resource name of the first missing ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

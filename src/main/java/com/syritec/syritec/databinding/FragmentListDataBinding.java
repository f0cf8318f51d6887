/*
 * Holds typed references to the views of R.layout.fragment_list_data: a main progress bar, an
 * action placeholder, a RecyclerView and a title text view. inflate builds the tree detached and
 * delegates to bind, which finds each child by id and either returns a fully populated instance or
 * throws, naming the first id it could not find.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.PlaceHolderWithActionView;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class FragmentListDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbProgressMain;

  @NonNull
  public final PlaceHolderWithActionView placeHolder;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final WorkSansTextView tvTitle;

  private FragmentListDataBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbProgressMain, @NonNull PlaceHolderWithActionView placeHolder,
      @NonNull RecyclerView rvData, @NonNull WorkSansTextView tvTitle) {
    this.rootView = rootView;
    this.pbProgressMain = pbProgressMain;
    this.placeHolder = placeHolder;
    this.rvData = rvData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout root, which bind
    // casts. A true flag would return parent instead.
    View root = inflater.inflate(R.layout.fragment_list_data, parent, false);
    if (attachToParent) {
      // This dereferences parent, so callers that pass attachToParent true must also pass a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.pbProgressMain;
      ProgressBar pbProgressMain = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressMain == null) {
        break missingId;
      }

      id = R.id.placeHolder;
      PlaceHolderWithActionView placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      WorkSansTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException after all four
      // lookups have already succeeded.
      return new FragmentListDataBinding((RelativeLayout) rootView, pbProgressMain, placeHolder,
          rvData, tvTitle);
    }
    // getResourceName returns the full package:type/entry name. If tvTitle were absent, the
    // message would end in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

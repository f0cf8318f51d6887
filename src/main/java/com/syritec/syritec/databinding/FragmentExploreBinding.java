/*
 * Binds the explore layout's RelativeLayout root to typed references for its card stack,
 * place-finding animation view, two image views and their container. inflate builds the tree and
 * passes the root to bind. bind finds each child by id in a fixed order and throws on the first
 * absent one, so a returned instance holds only non-null views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wenchao.cardstack.CardStack;
import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.FindPlaceAnimView;

public final class FragmentExploreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardStack container;

  @NonNull
  public final FindPlaceAnimView findPlaceView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final LinearLayout llBtnContainer;

  private FragmentExploreBinding(@NonNull RelativeLayout rootView, @NonNull CardStack container,
      @NonNull FindPlaceAnimView findPlaceView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivRemove, @NonNull LinearLayout llBtnContainer) {
    this.rootView = rootView;
    this.container = container;
    this.findPlaceView = findPlaceView;
    this.ivAdd = ivAdd;
    this.ivRemove = ivRemove;
    this.llBtnContainer = llBtnContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false, so
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below so that bind
    // receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    // attachToParent true with a null parent fails at addView, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    int id;
    // If the first four lookups succeed but llBtnContainer is absent, id still equals
    // R.id.llBtnContainer at the break, so the thrown message names that view.
    missingId: {
      id = R.id.container;
      CardStack container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.findPlaceView;
      FindPlaceAnimView findPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (findPlaceView == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.llBtnContainer;
      LinearLayout llBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; getRoot later returns this same object.
      return new FragmentExploreBinding((RelativeLayout) rootView, container, findPlaceView, ivAdd,
          ivRemove, llBtnContainer);
    }
    // Thrown as a NullPointerException carrying the resource name of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the layout_placeholder_action layout: a button, an icon, a message text
 * and a title text under a RelativeLayout root. inflate creates the tree from the layout resource
 * and can add it to a parent, then hands the root to bind. bind resolves all four children by id
 * before constructing anything, so a returned binding never holds a null view. Callers set the
 * texts, icon and button behaviour through the public fields; this class attaches no listeners
 * itself.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class LayoutPlaceholderActionBinding implements ViewBinding {
  /**
   * Root returned by getRoot, which is the view to add to a container. bind casts it to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The button is typed as AppCompatButton, so the view with id btnAction must be that class or a
   * subclass of it.
   */
  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final WorkSansTextView tvMessage;

  @NonNull
  public final WorkSansTextView tvTitle;

  private LayoutPlaceholderActionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAction, @NonNull ImageView ivIcon,
      @NonNull WorkSansTextView tvMessage, @NonNull WorkSansTextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root without container LayoutParams and unattached.
   */
  @NonNull
  public static LayoutPlaceholderActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlaceholderActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root itself, which bind needs.
    // Attaching is done by addView only when attachToParent is true, and the parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.layout_placeholder_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlaceholderActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go btnAction, ivIcon, tvMessage, tvTitle, and each sets id first. A layout missing
    // ivIcon and tvTitle fails at ivIcon and never reaches tvTitle.
    missingId: {
      id = R.id.btnAction;
      AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      WorkSansTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      WorkSansTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null, which is why the constructor's
      // parameters can all be @NonNull.
      return new LayoutPlaceholderActionBinding((RelativeLayout) rootView, btnAction, ivIcon,
          tvMessage, tvTitle);
    }
    // Names the missing view by its resource name, of the form package:id/tvMessage, and throws
    // instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the layout_nearme_placeholder layout, which exposes a single text view
 * under a LinearLayout root. inflate creates the tree and passes it to bind. bind finds the text
 * view by its id and wraps it together with the root. If the view cannot be found, bind throws
 * instead of returning a partly filled binding.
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
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class LayoutNearmePlaceholderBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. bind casts its argument to LinearLayout, so binding a view of
   * another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view whose id is tv_placeholder_text_nearme. The field name differs in form from
   * that id, so search the layout by the id, not by this name.
   */
  @NonNull
  public final WorkSansTextView tvPlaceholderTextNearme;

  private LayoutNearmePlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull WorkSansTextView tvPlaceholderTextNearme) {
    this.rootView = rootView;
    this.tvPlaceholderTextNearme = tvPlaceholderTextNearme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: no LayoutParams come from a container and nothing is attached.
   */
  @NonNull
  public static LayoutNearmePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNearmePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams but attachToRoot stays false. Attaching happens through
    // addView only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_nearme_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNearmePlaceholderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With only one required view, the block either returns a binding or breaks with id set to
    // tv_placeholder_text_nearme.
    missingId: {
      id = R.id.tv_placeholder_text_nearme;
      WorkSansTextView tvPlaceholderTextNearme = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholderTextNearme == null) {
        break missingId;
      }

      return new LayoutNearmePlaceholderBinding((LinearLayout) rootView, tvPlaceholderTextNearme);
    }
    // Builds the message from the resource name, for example
    // package:id/tv_placeholder_text_nearme, and throws NullPointerException rather than returning
    // a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

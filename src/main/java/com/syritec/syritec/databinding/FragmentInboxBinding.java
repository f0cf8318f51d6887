/*
 * Holds typed references to the inbox layout, whose root is itself a SwipeRefreshLayout, along
 * with a placeholder container and its text, two progress bars and a list. inflate builds the tree
 * and calls bind. bind finds five children by ID, takes the swipe-refresh reference from the root
 * itself, and throws on the first missing child. getRoot and srlSwipeRefresh refer to the same
 * object.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class FragmentInboxBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RelativeLayout inboxPlaceholder;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final ProgressBar pbProgressMain;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SwipeRefreshLayout srlSwipeRefresh;

  @NonNull
  public final WorkSansTextView tvPlaceholderText;

  private FragmentInboxBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RelativeLayout inboxPlaceholder, @NonNull ProgressBar pbProgress,
      @NonNull ProgressBar pbProgressMain, @NonNull RecyclerView rvData,
      @NonNull SwipeRefreshLayout srlSwipeRefresh, @NonNull WorkSansTextView tvPlaceholderText) {
    this.rootView = rootView;
    this.inboxPlaceholder = inboxPlaceholder;
    this.pbProgress = pbProgress;
    this.pbProgressMain = pbProgressMain;
    this.rvData = rvData;
    this.srlSwipeRefresh = srlSwipeRefresh;
    this.tvPlaceholderText = tvPlaceholderText;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; the explicit add below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the missing view's ID for the message below.
    missingId: {
      id = R.id.inboxPlaceholder;
      RelativeLayout inboxPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (inboxPlaceholder == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.pbProgressMain;
      ProgressBar pbProgressMain = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressMain == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById skips the view it searches from, so the swipe-refresh
      // container, being the root itself, is taken by casting rootView instead of by a lookup; no
      // ID is recorded and no null check is needed.
      SwipeRefreshLayout srlSwipeRefresh = (SwipeRefreshLayout) rootView;

      // Because the step above sets no ID, id moves straight from R.id.rvData to
      // R.id.tvPlaceholderText, and a missing placeholder text is still reported by its own ID.
      id = R.id.tvPlaceholderText;
      WorkSansTextView tvPlaceholderText = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholderText == null) {
        break missingId;
      }

      // Both this cast and the one above throw ClassCastException if the root is not a
      // SwipeRefreshLayout.
      return new FragmentInboxBinding((SwipeRefreshLayout) rootView, inboxPlaceholder, pbProgress,
          pbProgressMain, rvData, srlSwipeRefresh, tvPlaceholderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fragment_comments_screen, a RelativeLayout with a MentionsEditText input, a send label, a
 * LinearLayout container, two progress bars, a recycler view, a swipe-refresh layout and an
 * included placeholder with its own binding. inflate builds the tree detached and may attach it;
 * bind resolves eight children by id in order, wraps the placeholder, and throws naming the first
 * id it cannot find.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.syritec.syritec.view.widget.mention.MentionsEditText;

public final class FragmentCommentsScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MentionsEditText etCommentInputField;

  @NonNull
  public final LinearLayout llAddCommentContainer;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final ProgressBar pbProgressMain;

  /**
   * A nested binding rather than a raw View; the placeholder's children are reached through it.
   */
  @NonNull
  public final LayoutCommentPlaceholderBinding placeHolderComment;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SwipeRefreshLayout srlSwipeRefresh;

  @NonNull
  public final WorkSansTextView tvSendComment;

  private FragmentCommentsScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull MentionsEditText etCommentInputField,
      @NonNull LinearLayout llAddCommentContainer, @NonNull ProgressBar pbProgress,
      @NonNull ProgressBar pbProgressMain,
      @NonNull LayoutCommentPlaceholderBinding placeHolderComment,
      @NonNull RecyclerView rvData, @NonNull SwipeRefreshLayout srlSwipeRefresh,
      @NonNull WorkSansTextView tvSendComment) {
    this.rootView = rootView;
    this.etCommentInputField = etCommentInputField;
    this.llAddCommentContainer = llAddCommentContainer;
    this.pbProgress = pbProgress;
    this.pbProgressMain = pbProgressMain;
    this.placeHolderComment = placeHolderComment;
    this.rvData = rvData;
    this.srlSwipeRefresh = srlSwipeRefresh;
    this.tvSendComment = tvSendComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as this layout; with attachToParent true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_comments_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentsScreenBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that the failure path below reports the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.etCommentInputField;
      // findChildViewById searches the views below the root and returns null rather than throwing
      // when nothing matches, which is what the break relies on.
      MentionsEditText etCommentInputField = ViewBindings.findChildViewById(rootView, id);
      if (etCommentInputField == null) {
        break missingId;
      }

      id = R.id.llAddCommentContainer;
      LinearLayout llAddCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAddCommentContainer == null) {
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

      id = R.id.placeHolderComment;
      View placeHolderComment = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderComment == null) {
        break missingId;
      }
      // Wrapping happens right after the lookup and before rvData is searched, so an exception
      // from the nested bind ends this method before the later ids are checked.
      LayoutCommentPlaceholderBinding binding_placeHolderComment = LayoutCommentPlaceholderBinding.bind(placeHolderComment);

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.srlSwipeRefresh;
      SwipeRefreshLayout srlSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvSendComment;
      WorkSansTextView tvSendComment = ViewBindings.findChildViewById(rootView, id);
      if (tvSendComment == null) {
        break missingId;
      }

      // Runs only after all eight lookups return non-null; the cast requires the root to be a
      // RelativeLayout.
      return new FragmentCommentsScreenBinding((RelativeLayout) rootView, etCommentInputField,
          llAddCommentContainer, pbProgress, pbProgressMain, binding_placeHolderComment, rvData,
          srlSwipeRefresh, tvSendComment);
    }
    // If only tvSendComment is missing, the first seven lookups succeed and id still holds
    // R.id.tvSendComment when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

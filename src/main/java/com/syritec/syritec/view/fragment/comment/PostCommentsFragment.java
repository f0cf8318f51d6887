/*
 * Shows the comment thread for one post, with the post id passed through the fragment arguments,
 * on the shared comments base class. After the view is created the id is cached and updateToolbar
 * both loads comments through the presenter and sets the back arrow and title. Row taps reach the
 * adapter listener, which navigates to users or the post reply screen, shows a per-comment popup
 * menu, or asks the presenter to delete. Sent comments reported by the presenter are added to the
 * list.
 */
package com.syritec.syritec.view.fragment.comment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Comment;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.presenter.comment.CommentsPresenter;
import com.syritec.syritec.presenter.view.post.CommentsView;
import com.syritec.syritec.util.KeyboardUtil;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.activity.report.ReportActivity;
import com.syritec.syritec.view.adapter.comment.CommentsAdapter;
import com.syritec.syritec.view.util.FragmentNavigator;
import com.syritec.syritec.view.util.MenuPopHelper;

/**
 * User Comments
 */
public class PostCommentsFragment extends CommentsBaseFragment<Comment, CommentsPresenter, CommentsView> {
  /**
   * Key under which newInstance stores the post id and the other methods read it back.
   */
  private static final String POST_ID_KEY = "com.syritec.syritec.view.fragment.comment.post_id_key";

  /**
   * Cached in onViewCreated for refresh and reply navigation; null before that point.
   */
  private Long postId;

  public PostCommentsFragment() {
  }


  /**
   * Unboxing the Long into the Bundle means a null id fails with a NullPointerException.
   */
  public static PostCommentsFragment newInstance(Long id) {
    Bundle args = new Bundle();
    args.putLong(POST_ID_KEY, id);
    PostCommentsFragment fragment = new PostCommentsFragment();
    fragment.setArguments(args);
    return fragment;
  }


  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // A missing key reads as 0, the getLong default.
    postId = getArguments().getLong(POST_ID_KEY);

    Log.e("postId", "" + postId);

    // Placed after postId is set because updateToolbar requests comments for that id.
    updateToolbar();

  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected CommentsAdapter.OnCommentsClickListener provideAdapterListener() {
    return new CommentsAdapter.OnCommentsClickListener() {
      @Override
      public void onDeleteClick(Comment comment) {
        // Deletion through this callback leaves the row in the adapter; the popup Delete entry
        // also removes it locally.
        getPresenter().deleteComment(comment.getId());
      }

      @Override
      public void onMentionClick(Comment comment) {
        // Goes to the post reply screen, prefilled with the author's id and first name.
        FragmentNavigator.navigateToReplyUserComment(PostCommentsFragment.this, postId, comment.getUser().getId(), comment.getUser().getFirstName());
      }

      @Override
      public void onUserClick(User user) {
        FragmentNavigator.navigateToOtherUserScreen(PostCommentsFragment.this, user);
      }

      @Override
      public void onCommentBodyClick(Comment comment, View view) {
        showPopupMenuComment(comment, view);
      }

      @Override
      public void onTagClick(String tagName) {
        ((BaseActivity) getActivity()).openTag(tagName);
      }


    };
  }

  /**
   * Wires the comment's popup menu entries to navigation, deletion or reporting by menu item id.
   */
  private void showPopupMenuComment(Comment comment, View view) {
    PopupMenu popupMenu = MenuPopHelper.getCommentPopupMenu(comment, view);
    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
          case R.id.idMenuReply:
            FragmentNavigator.navigateToReplyUserComment(PostCommentsFragment.this,postId, comment.getUser().getId(), comment.getUser().getFirstName());
            break;
          case R.id.idMenuUser:
            FragmentNavigator.navigateToOtherUserScreen(PostCommentsFragment.this, comment.getUser());
            break;
          case R.id.idMenuUserMention:
            FragmentNavigator.navigateToOtherUserScreen(PostCommentsFragment.this, comment.getMentionedUser());
            break;
          case R.id.idDelete:
            // The presenter request and the local removal happen together, before any result comes
            // back.
            getPresenter().deleteComment(comment.getId());
            adapter.deleteItem(comment);
            break;
          case R.id.idMenuReport:
            Intent intent = new Intent(getActivity(), ReportActivity.class);
            // The report screen receives the comment id under its own extra key.
            intent.putExtra("com.syritec.syritec.view.activity.report.comment_id_key", comment.getId());
            getActivity().startActivity(intent);
            break;
          default:
        }

        // False leaves the click marked as unconsumed for PopupMenu.
        return false;

      }
    });
    popupMenu.show();
  }

  @Override
  public void onRefresh() {
    // Refresh restarts the load for this post.
    getPresenter().getComments(true,postId);
  }

  @Override
  public void updateToolbar() {
    // A comment load is started every time the toolbar is set up, not only on refresh.
    getPresenter().getComments(true, postId);
    ((BaseActivity) getActivity()).hideAllToolbarItems();
    ((BaseActivity) getActivity()).setBackIconVisibility(true);

    ((BaseActivity) getActivity()).setToolbarTitle(R.string.title_comments);

  }

  @Override
  public CommentsPresenter providePresenter() {
    // Uses the argument directly so the presenter can be built before postId is cached.
    return new CommentsPresenter(getArguments().getLong(POST_ID_KEY), (BasePresenterActivity) getActivity());
  }


  @Override
  public Long provideId() {
    return getArguments().getLong(POST_ID_KEY);
  }
  @Override
  public void showErrorMessage(String errorMessage) {
  }


  @Override

  public void showCommentSend(Comment comment) {
    // Drops the empty placeholder and closes the keyboard, then appends the new comment.
    placeHolderComment.setVisibility(View.GONE);
    KeyboardUtil.hideKeyboard(getContext(), etCommentInput);
    adapter.addItem(comment);
  }


}

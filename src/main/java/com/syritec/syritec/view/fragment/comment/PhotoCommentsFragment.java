/*
 * Shows the comment thread for one photo on top of the shared comments base class, using a long
 * photo id kept in the fragment arguments. onViewCreated reads the id and calls updateToolbar,
 * which asks the presenter for a fresh load of comments and sets the back arrow and title. Taps on
 * list rows come in through the adapter listener and either navigate, open a popup menu or send
 * delete requests to the presenter. Comments the presenter reports as sent are appended to the
 * adapter.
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
import com.syritec.syritec.presenter.comment.PhotoCommentsPresenter;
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
public class PhotoCommentsFragment extends CommentsBaseFragment<Comment, PhotoCommentsPresenter, CommentsView> {
  /**
   * Bundle key for the photo id, written by newInstance and read by onViewCreated,
   * providePresenter and provideId.
   */
  private static final String PHOTO_ID_KEY = "com.syritec.syritec.view.fragment.comment.photo_id_key";

  /**
   * Copy of the argument set in onViewCreated and used by the reply navigation and refresh calls;
   * it is null until then.
   */
  private Long photoId;

  public PhotoCommentsFragment() {
  }


  /**
   * The id is unboxed into the Bundle, so a null argument throws a NullPointerException here.
   */
  public static PhotoCommentsFragment newInstance(Long id) {
    Bundle args = new Bundle();
    args.putLong(PHOTO_ID_KEY, id);
    PhotoCommentsFragment fragment = new PhotoCommentsFragment();
    fragment.setArguments(args);
    return fragment;
  }


  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // getLong returns 0 when the key is absent, so a fragment built without newInstance loads
    // comments for id 0.
    photoId = getArguments().getLong(PHOTO_ID_KEY);

    Log.e("photoId", "" + photoId);

    // Runs after photoId is assigned, so the presenter request inside updateToolbar sees the id.
    updateToolbar();

  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected CommentsAdapter.OnCommentsClickListener provideAdapterListener() {
    // Listener handed to the adapter; each callback maps one kind of row tap to an action on this
    // screen.
    return new CommentsAdapter.OnCommentsClickListener() {
      @Override
      public void onDeleteClick(Comment comment) {
        // Only asks the presenter to delete; unlike the popup Delete entry, the row is not removed
        // from the adapter here.
        getPresenter().deleteComment(comment.getId());
      }

      @Override
      public void onMentionClick(Comment comment) {
        // Opens the photo reply screen addressed to the comment's author, by id and first name.
        FragmentNavigator.navigateToReplyUserCommentPhoto(PhotoCommentsFragment.this, photoId, comment.getUser().getId(), comment.getUser().getFirstName());
      }

      @Override
      public void onUserClick(User user) {
        FragmentNavigator.navigateToOtherUserScreen(PhotoCommentsFragment.this, user);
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
   * Builds the per-comment menu with MenuPopHelper and routes the chosen entry by its resource id;
   * any other id falls to the empty default.
   */
  private void showPopupMenuComment(Comment comment, View view) {
    PopupMenu popupMenu = MenuPopHelper.getCommentPopupMenu(comment, view);
    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
          case R.id.idMenuReply:
            FragmentNavigator.navigateToReplyUserCommentPhoto(PhotoCommentsFragment.this,photoId, comment.getUser().getId(), comment.getUser().getFirstName());
            break;
          case R.id.idMenuUser:
            FragmentNavigator.navigateToOtherUserScreen(PhotoCommentsFragment.this, comment.getUser());
            break;
          case R.id.idMenuUserMention:
            FragmentNavigator.navigateToOtherUserScreen(PhotoCommentsFragment.this, comment.getMentionedUser());
            break;
          case R.id.idDelete:
            // The row is removed from the adapter right after the request is issued, without
            // waiting for the presenter's result.
            getPresenter().deleteComment(comment.getId());
            adapter.deleteItem(comment);
            break;
          case R.id.idMenuReport:
            // Opens the report screen with the comment id under the report activity's extra key.
            Intent intent = new Intent(getActivity(), ReportActivity.class);
            intent.putExtra("com.syritec.syritec.view.activity.report.comment_id_key", comment.getId());
            getActivity().startActivity(intent);
            break;
          default:
        }

        // Returning false tells PopupMenu the click was not consumed.
        return false;

      }
    });
    popupMenu.show();
  }

  @Override
  public void onRefresh() {
    // Pull-to-refresh reloads this photo's comments from the start, the same call updateToolbar
    // makes.
    getPresenter().getComments(true,photoId);
  }

  @Override
  public void updateToolbar() {
    // Besides styling the toolbar, this triggers a reload every time the toolbar is updated.
    getPresenter().getComments(true, photoId);
    ((BaseActivity) getActivity()).hideAllToolbarItems();
    ((BaseActivity) getActivity()).setBackIconVisibility(true);

    ((BaseActivity) getActivity()).setToolbarTitle(R.string.title_comments);

  }

  @Override
  public PhotoCommentsPresenter providePresenter() {
    // Reads the id straight from the arguments, so creating the presenter does not depend on
    // onViewCreated having run.
    return new PhotoCommentsPresenter(getArguments().getLong(PHOTO_ID_KEY), (BasePresenterActivity) getActivity());
  }


  @Override
  public Long provideId() {
    return getArguments().getLong(PHOTO_ID_KEY);
  }
  @Override
  public void showErrorMessage(String errorMessage) {
  }


  @Override

  public void showCommentSend(Comment comment) {
    // Hides the empty-list placeholder and the keyboard before appending the newly sent comment.
    placeHolderComment.setVisibility(View.GONE);
    KeyboardUtil.hideKeyboard(getContext(), etCommentInput);
    adapter.addItem(comment);
  }


}

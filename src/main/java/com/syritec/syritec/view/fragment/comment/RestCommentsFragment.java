/*
 * Shows the comment list for one item whose long id is passed in the fragment arguments, built on
 * CommentsBaseFragment. newInstance stores the id; onViewCreated copies it into restId and sets up
 * the toolbar, while the presenter and provideId read it straight from the arguments. Taps on a
 * comment row either go directly to the presenter or navigator, or open a popup menu whose choices
 * delete, reply, report or open a user screen. A sent comment comes back through showCommentSend
 * and is appended to the adapter.
 */
package com.syritec.syritec.view.fragment.comment;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Comment;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.presenter.comment.RestCommentsPresenter;
import com.syritec.syritec.presenter.view.post.CommentsView;
import com.syritec.syritec.util.KeyboardUtil;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.activity.report.ReportActivity;
import com.syritec.syritec.view.adapter.comment.CommentsAdapter;
import com.syritec.syritec.view.util.FragmentNavigator;
import com.syritec.syritec.view.util.MenuPopHelper;

public class RestCommentsFragment extends CommentsBaseFragment<Comment, RestCommentsPresenter, CommentsView> {

    private static final String REST_ID_KEY = "com.syritec.syritec.view.fragment.comment.post_id_key";

    /**
     * Null until onViewCreated copies it from the arguments, so the reply navigation that reads it
     * depends on the view having been created.
     */
    private Long restId;

    /**
     * restId is unboxed by putLong, so a null id throws NullPointerException here rather than at
     * load time.
     */
    public static RestCommentsFragment newInstance(Long restId) {
        Bundle args = new Bundle();
        args.putLong(REST_ID_KEY, restId);
        RestCommentsFragment postCommentsFragment = new RestCommentsFragment();
        postCommentsFragment.setArguments(args);

        return postCommentsFragment;
    }

    @Override
    public void showErrorMessage(String message) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bundle.getLong returns 0 when the key is absent, so a fragment created without
        // newInstance would work with id 0.
        restId = getArguments().getLong(REST_ID_KEY);
        updateToolbar();
    }

    @Override
    protected CommentsAdapter.OnCommentsClickListener provideAdapterListener() {
        return new CommentsAdapter.OnCommentsClickListener() {
            @Override
            public void onDeleteClick(Comment comment) {
                // Only the presenter is asked to delete here; unlike the popup menu's delete, the
                // row is not removed from the adapter at this point.
                getPresenter().deleteComment(comment.getId());
            }

            @Override
            public void onMentionClick(Comment comment) {
                // The author's id and first name are passed so the reply screen is aimed at that
                // comment's author.
                FragmentNavigator.navigateToReplyUserCommentRest(RestCommentsFragment.this, restId, comment.getUser().getId(), comment.getUser().getFirstName());
            }

            @Override
            public void onUserClick(User user) {
                FragmentNavigator.navigateToOtherUserScreen(RestCommentsFragment.this, user);
            }

            @Override
            public void onCommentBodyClick(final Comment comment, View view) {
                showPopupMenuComment(comment, view);
            }

            // Tag handling needs a BaseActivity host; any other activity type makes the cast throw
            // ClassCastException.
            @Override
            public void onTagClick(String tag) {
                ((BaseActivity) getActivity()).openTag(tag);
            }
        };
    }

    private void showPopupMenuComment(final Comment comment, View view) {
        // The menu's items come from MenuPopHelper for this comment; any item id not matched below
        // is ignored.
        PopupMenu popupMenu = MenuPopHelper.getCommentPopupMenu(comment, view);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.idDelete:
                        getPresenter().deleteComment(comment.getId());
                        // The row is removed right away, without waiting for the presenter's
                        // delete to finish.
                        adapter.deleteItem(comment);
                        break;
                    case R.id.idMenuReply:
                        FragmentNavigator.navigateToReplyUserCommentRest(RestCommentsFragment.this, restId,
                                comment.getUser().getId(), comment.getUser().getFirstName());
                        break;
                    case R.id.idMenuReport:
                        final Intent intent = new Intent(getActivity(), ReportActivity.class);
                        // The report screen receives the comment id under this extra key.
                        intent.putExtra("com.syritec.syritec.view.activity.report.comment_id_key", comment.getId());
                        getActivity().startActivity(intent);
                        break;
                    case R.id.idMenuUser:
                        FragmentNavigator.navigateToOtherUserScreen(RestCommentsFragment.this, comment.getUser());
                        break;
                    case R.id.idMenuUserMention:
                        // Opens the user mentioned in the comment rather than its author.
                        FragmentNavigator.navigateToOtherUserScreen(RestCommentsFragment.this, comment.getMentionedUser());
                        break;
                }
                // Returning false reports the click as not consumed; the chosen action has already
                // run above.
                return false;
            }
        });
        popupMenu.show();
    }

    @Override
    public void onRefresh() {
        // Reloads through the presenter with the id taken from restId, passing true as the first
        // argument.
        getPresenter().getComments(true, restId);
    }

    /**
     * Each call casts the host to BaseActivity, so this fragment must live in one.
     */
    @Override
    public void updateToolbar() {
        ((BaseActivity) getActivity()).hideAllToolbarItems();
        ((BaseActivity) getActivity()).setBackIconVisibility(true);
        ((BaseActivity) getActivity()).setToolbarTitle(R.string.title_comments);
    }

    @Override
    public RestCommentsPresenter providePresenter() {
        // Reads the id from the arguments rather than restId, so creating the presenter does not
        // depend on onViewCreated having run.
        return new RestCommentsPresenter(getArguments().getLong(REST_ID_KEY), (BasePresenterActivity) getActivity());
    }

    @Override
    public void showCommentSend(Comment comment) {
        // Once a comment exists the empty-list placeholder is hidden, the keyboard is closed and
        // the new comment is appended at the end.
        placeHolderComment.setVisibility(View.GONE);
        KeyboardUtil.hideKeyboard(getContext(), etCommentInput);
        adapter.addItem(comment);
    }

    @Override
    public Long provideId() {
        return getArguments().getLong(REST_ID_KEY);
    }

}

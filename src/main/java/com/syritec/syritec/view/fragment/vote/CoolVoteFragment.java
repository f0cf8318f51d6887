/*
 * Lists SO_SO votes on one post through VotesPostPresenter. newInstance puts the post id in the
 * fragment arguments, and onViewCreated reads it back and requests the first batch. The endless
 * scroll listener and swipe refresh repeat the same request, and only refresh passes true. Tapping
 * a vote's user opens that user's screen, and tapping its body opens the post detail.
 */
package com.syritec.syritec.view.fragment.vote;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.model.dto.Vote;
import com.syritec.syritec.model.dto.kinds.VoteKind;
import com.syritec.syritec.presenter.view.vote.VoteView;
import com.syritec.syritec.presenter.vote.VotesPostPresenter;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.adapter.vote.VoteAdapter;
import com.syritec.syritec.view.listener.EndlessRecyclerViewScrollListener;
import com.syritec.syritec.view.util.FragmentNavigator;

/**
 * View to display votes of SO_SO kind for the post.
 */
public class CoolVoteFragment extends BaseVoteFragment<VotesPostPresenter, VoteView> {
    private static final String POST_ID_KEY = "com.syritec.syritec.view.fragment.vote.coolvotefragment.post_id_key";

    /**
     * Built with the fragment instance, so it already exists when BaseVoteFragment.onViewCreated
     * calls provideAdapter.
     */
    private VoteAdapter.VoteItemClickListener listener = new VoteAdapter.VoteItemClickListener() {
        @Override
        public void onUserClick(final User user) {
            FragmentNavigator.navigateToOtherUserScreen(CoolVoteFragment.this, user);
        }

        @Override
        public void onBodyClick(final Vote vote) {
            FragmentNavigator.navigateToPostDetail(CoolVoteFragment.this, vote.getPost());
        }

        @Override
        public void onPictureClick(final Picture picture, final ImageView view) {

        }
    };

    /**
     * Null until onViewCreated reads the arguments; the scroll listener is built before that, but
     * it reads this field only when onLoadMore fires.
     */
    private Long postId;

    public static CoolVoteFragment newInstance(final Long postId) {
        Bundle bundle = new Bundle();
        // putLong unboxes postId, so a null id throws here.
        bundle.putLong(POST_ID_KEY, postId);

        CoolVoteFragment fragment = new CoolVoteFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated has built the list; getLong gives 0 if the key is absent.
        postId = getArguments().getLong(POST_ID_KEY);
        getPresenter().getPostVotes(false, postId, VoteKind.SO_SO);
    }

    @Override
    protected VoteAdapter provideAdapter() {
        return new VoteAdapter(listener);
    }

    @Override
    protected EndlessRecyclerViewScrollListener provideScrollListener() {
        return new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(final int page, final int totalItemsCount) {
                getPresenter().getPostVotes(false, postId, VoteKind.SO_SO);
            }
        };
    }

    @Override
    public void onRefresh() {
        getPresenter().getPostVotes(true, postId, VoteKind.SO_SO);
    }

    /**
     * Casts the host to BaseActivity, so the fragment must be shown in one or this throws
     * ClassCastException.
     */
    @Override
    public void updateToolbar() {
        ((BaseActivity) getActivity()).hideAllToolbarItems();
        ((BaseActivity) getActivity()).setBackIconVisibility(true);
        ((BaseActivity) getActivity()).setToolbarTitle(R.string.title_user_liked);
    }

    @Override
    public void showErrorMessage(final String message) {

    }

    @Override
    public VotesPostPresenter providePresenter() {
        // The host must also be a BasePresenterActivity, or the cast fails when the presenter is
        // created.
        return new VotesPostPresenter((BasePresenterActivity) getActivity());
    }
}

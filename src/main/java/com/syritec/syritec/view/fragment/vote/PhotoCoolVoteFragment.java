/*
 * Lists SO_SO votes on one photo through VotePhotoPresenter.getPhotoVotes. newInstance stores the
 * id under PHOTO_ID_KEY, and onViewCreated reads it into postId and loads the first batch. The
 * endless scroll listener and swipe refresh repeat that call, and only refresh passes true.
 * Tapping a vote's user opens their screen, and tapping its body opens the post detail for
 * vote.getPost().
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
import com.syritec.syritec.presenter.vote.VotePhotoPresenter;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.adapter.vote.VoteAdapter;
import com.syritec.syritec.view.listener.EndlessRecyclerViewScrollListener;
import com.syritec.syritec.view.util.FragmentNavigator;

/**
 * View to display votes of SO_SO kind for the photo.
 */
public class PhotoCoolVoteFragment extends BaseVoteFragment<VotePhotoPresenter, VoteView> {
    /**
     * Same string as the key in PhotoSyritecVoteFragment; each fragment reads only its own
     * arguments, so they do not clash.
     */
    private static final String PHOTO_ID_KEY = "com.syritec.syritec.view.fragment.vote.coolvotefragment.photo_id_key";

    /**
     * Exists from construction, before provideAdapter hands it to the VoteAdapter during
     * BaseVoteFragment.onViewCreated.
     */
    private VoteAdapter.VoteItemClickListener listener = new VoteAdapter.VoteItemClickListener() {
        @Override
        public void onUserClick(final User user) {
            FragmentNavigator.navigateToOtherUserScreen(PhotoCoolVoteFragment.this, user);
        }

        @Override
        public void onBodyClick(final Vote vote) {
            FragmentNavigator.navigateToPostDetail(PhotoCoolVoteFragment.this, vote.getPost());
        }

        @Override
        public void onPictureClick(final Picture picture, final ImageView view) {

        }
    };

    /**
     * Holds the photo id given to newInstance. It is still null while super.onViewCreated builds
     * the scroll listener, but onLoadMore reads it only after it is set.
     */
    private Long postId;

    public static PhotoCoolVoteFragment newInstance(final Long postId) {
        Bundle bundle = new Bundle();
        // Unboxes the argument, so passing null throws before the fragment is created.
        bundle.putLong(PHOTO_ID_KEY, postId);

        PhotoCoolVoteFragment fragment = new PhotoCoolVoteFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read after the base setup so the adapter and listener exist before the first response
        // can arrive; an absent key yields 0.
        postId = getArguments().getLong(PHOTO_ID_KEY);
        getPresenter().getPhotoVotes(false, postId, VoteKind.SO_SO);
    }

    @Override
    protected VoteAdapter provideAdapter() {
        return new VoteAdapter(listener);
    }

    @Override
    protected EndlessRecyclerViewScrollListener provideScrollListener() {
        return new EndlessRecyclerViewScrollListener(layoutManager) {
            // The page counters from the listener are ignored, so each page request is the same
            // call as the initial load.
            @Override
            public void onLoadMore(final int page, final int totalItemsCount) {
                getPresenter().getPhotoVotes(false, postId, VoteKind.SO_SO);
            }
        };
    }

    @Override
    public void onRefresh() {
        getPresenter().getPhotoVotes(true, postId, VoteKind.SO_SO);
    }

    /**
     * Needs a BaseActivity host; it hides all toolbar items, shows the back icon and sets the
     * liked title.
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
    public VotePhotoPresenter providePresenter() {
        // Creates the presenter from the host activity, which must be a BasePresenterActivity for
        // the cast to succeed.
        return new VotePhotoPresenter((BasePresenterActivity) getActivity());
    }
}

/*
 * Lists WOW votes on one photo through VotePhotoPresenter.getPhotoVotes. The photo id goes from
 * newInstance through the arguments bundle into photoId in onViewCreated, which also starts the
 * first load. Endless scrolling and swipe refresh repeat the same call, and only refresh passes
 * true. Taps on a vote's user or body navigate to that user or to the post detail.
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
 * View to display votes of WOW kind for the photo.
 */
public class PhotoSyritecVoteFragment extends BaseVoteFragment<VotePhotoPresenter, VoteView> {
    private static final String PHOTO_ID_KEY = "com.syritec.syritec.view.fragment.vote.coolvotefragment.photo_id_key";

    /**
     * Assigned at construction, so the adapter built in BaseVoteFragment.onViewCreated always
     * receives a non-null listener.
     */
    private VoteAdapter.VoteItemClickListener listener = new VoteAdapter.VoteItemClickListener() {
        @Override
        public void onUserClick(final User user) {
            FragmentNavigator.navigateToOtherUserScreen(PhotoSyritecVoteFragment.this, user);
        }

        @Override
        public void onBodyClick(final Vote vote) {
            FragmentNavigator.navigateToPostDetail(PhotoSyritecVoteFragment.this, vote.getPost());
        }

        @Override
        public void onPictureClick(final Picture picture, final ImageView view) {

        }
    };

    /**
     * Null until onViewCreated assigns it; onLoadMore and onRefresh read it only when they fire,
     * so they see the stored id.
     */
    private Long photoId;

    public static PhotoSyritecVoteFragment newInstance(final Long photoId) {
        Bundle bundle = new Bundle();
        // A null photoId throws here when putLong unboxes it.
        bundle.putLong(PHOTO_ID_KEY, photoId);

        PhotoSyritecVoteFragment fragment = new PhotoSyritecVoteFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Comes after super.onViewCreated, so the list, adapter and scroll listener are in place
        // before loading starts; a missing key reads as 0.
        photoId = getArguments().getLong(PHOTO_ID_KEY);
        getPresenter().getPhotoVotes(false, photoId, VoteKind.WOW);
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
                // Ignores page and totalItemsCount and issues the same request as the first load.
                getPresenter().getPhotoVotes(false, photoId, VoteKind.WOW);
            }
        };
    }

    @Override
    public void onRefresh() {
        getPresenter().getPhotoVotes(true, photoId, VoteKind.WOW);
    }

    /**
     * Relies on the host being a BaseActivity; it clears the toolbar items, shows back navigation
     * and uses the loved title.
     */
    @Override
    public void updateToolbar() {
        ((BaseActivity) getActivity()).hideAllToolbarItems();
        ((BaseActivity) getActivity()).setBackIconVisibility(true);
        ((BaseActivity) getActivity()).setToolbarTitle(R.string.title_user_loved);
    }

    @Override
    public void showErrorMessage(final String message) {

    }

    @Override
    public VotePhotoPresenter providePresenter() {
        // The cast requires a BasePresenterActivity host.
        return new VotePhotoPresenter((BasePresenterActivity) getActivity());
    }
}

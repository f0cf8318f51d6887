/*
 * Shows the user's inbox as a paged, pull-to-refresh list of shared posts, with an edit mode for
 * deleting entries. The presenter loads through getMeInboxPosts, with true on swipe refresh and
 * false when the endless scroll listener asks for more, and answers through showInboxPosts and
 * inboxDeleted. A single anonymous listener turns row clicks into navigation, gallery launches,
 * favorite toggles, votes and delete requests. The adapter and the saved scroll position survive
 * view recreation, and the scroll listener is attached only between onResume and onPause.
 */
package com.syritec.syritec.view.fragment.share;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.InboxPost;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.presenter.share.InboxPresenter;
import com.syritec.syritec.presenter.view.share.InboxView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.activity.post.details.PostFullGalleryActivity;
import com.syritec.syritec.view.activity.post.details.PostGalleryActivity;
import com.syritec.syritec.view.adapter.model.DialogItemModel;
import com.syritec.syritec.view.adapter.share.InboxAdapter;
import com.syritec.syritec.view.dialog.NoTitleSelectorDialog;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.listener.EndlessRecyclerViewScrollListener;
import com.syritec.syritec.view.listener.base.BasePostClickListener;
import com.syritec.syritec.view.util.FragmentNavigator;

import java.util.ArrayList;
import java.util.List;

public class InboxFragment extends BaseFragment<InboxPresenter, InboxView>
        implements InboxView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Adds to the shared post callbacks a delete request that carries the row position, so the
     * presenter can report back which row to remove.
     */
    public interface OnInboxClickListenr extends BasePostClickListener {
        void onDeleteInboxClick(InboxPost inboxPost, int position);
    }

    @BindView(R.id.rvData)
    RecyclerView rvData;

    @BindView(R.id.srlSwipeRefresh)
    SwipeRefreshLayout srlSwipeRefresh;

    @BindView(R.id.inboxPlaceholder)
    View inboxPlaceholder;

    private EndlessRecyclerViewScrollListener scrollListener;
    private LinearLayoutManager layoutManager;
    private InboxAdapter adapter;
    /**
     * First visible adapter position and its pixel offset, saved in onPause; while currentPosition
     * is -1 onViewCreated does not restore a position.
     */
    private int currentPosition = -1;
    private int top = -1;

    private OnInboxClickListenr listener = new OnInboxClickListenr() {

        @Override
        public void onDeleteInboxClick(InboxPost inboxPost, int position) {
            // The position is passed through so that inboxDeleted can remove the same row once the
            // presenter reports back.
            getPresenter().deleteInboxPost(inboxPost.getId(), position);
        }

        @Override
        public void onUserClick(User user) {
            FragmentNavigator.navigateToOtherUserScreen(InboxFragment.this, user);
        }

        @Override
        public void onFBShareClick(Post post) {
            shareToFB(post);
        }

        @Override
        public void onPhotoClick(View view, Post post, int position) {
            // The gallery gets the given position under photo_starting_position_key and the whole
            // post under POST_KEY.
            Intent photoActivityIntent = new Intent(getContext(), PostGalleryActivity.class);
            photoActivityIntent.putExtra("photo_starting_position_key", position);
            photoActivityIntent.putExtra("POST_KEY", post);
            ActivityCompat.startActivity(getContext(), photoActivityIntent,
                    ActivityOptionsCompat.makeBasic().toBundle());
        }

        @Override
        public void onRestaurantClick(Post post) {
            FragmentNavigator.navigateToRestaurantDetails(InboxFragment.this, post.getRestaurant());
        }

        @Override
        public void onPostClick(Post post) {
            FragmentNavigator.navigateToPostDetail(InboxFragment.this, post);
        }

        @Override
        public void onCommentsClick(Post post) {
            FragmentNavigator.navigateToPostComments(InboxFragment.this, post.getId());
        }

        @Override
        public void onSyritecClick(Post post) {
            FragmentNavigator.navigateToPostSyritecList(InboxFragment.this, post.getId());
        }

        @Override
        public void onPhotosCounterClick(Post post) {
            Intent intent = new Intent(getActivity(), PostFullGalleryActivity.class);
            intent.putExtra("POST_KEY", post);
            getActivity().startActivity(intent);
        }

        @Override
        public void onTagClicked(Post post, String tag) {
            ((BaseActivity) getActivity()).openTag(tag);
        }

        @Override
        public void onEditPostClick(final Post post, final int position) {
            // Index 0 is always Share and index 1 is the favorite toggle, its label chosen by the
            // post's current state; onClick below depends on this order.
            ArrayList<DialogItemModel> modelList = new ArrayList<>();
            modelList.add(new DialogItemModel("Share \uD83D\uDC49", true));
            if (!post.getFavorited()) {
                modelList.add(new DialogItemModel("Add to Favorites ⭐️", true));
            } else {
                modelList.add(new DialogItemModel("Remove from Favorites", true));
            }
            NoTitleSelectorDialog dialog = NoTitleSelectorDialog.create(modelList, R.string.post_menu_title);
            dialog.withItemSelectedListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    switch (item) {
                        case 0:
                            sharePost(post);
                            break;
                        case 1:
                            // Re-reads the post's flag at click time, asks the presenter to change
                            // it, then sets the opposite flag on the adapter's item at the same
                            // position and redraws the whole list.
                            if (post.getFavorited()) {
                                getPresenter().removeFromFavorite(post.getId());
                                adapter.getAdapterData().get(position).getData().setFavorited(false);
                                adapter.notifyDataSetChanged();
                            } else {
                                getPresenter().addToFavorite(post.getId());
                                adapter.getAdapterData().get(position).getData().setFavorited(true);
                                adapter.notifyDataSetChanged();
                            }

                            break;
                    }
                }
            }).show(getChildFragmentManager(), null);
        }

        @Override
        public void onSyritecHeartClick(Picture picture) {
            // Calls vote when the voted string is non-empty and contains "wow", and unVote
            // otherwise, including when it is null or empty.
            if (!TextUtils.isEmpty(picture.getVoted()) && picture.getVoted().contains("wow")) {
                getPresenter().vote(picture);
            } else {
                getPresenter().unVote(picture);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inbox;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateToolbar();
        // Resets the app-wide inbox counter every time the inbox view is built.
        ApplicationState.resetInboxCount();
        // The adapter is kept across view recreation; when it already holds items the progress bar
        // is hidden so it does not cover the existing rows.
        if (adapter == null) {
            adapter = new InboxAdapter(listener);
        } else if (adapter.getItemCount() > 0) {
            pbProgress.setVisibility(View.GONE);
        }
        layoutManager = new LinearLayoutManager(getContext());
        rvData.setLayoutManager(layoutManager);
        rvData.setAdapter(adapter);
        srlSwipeRefresh.setOnRefreshListener(this);

        // Built per view because it holds the new layout manager; it is attached in onResume, not
        // here.
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Ignores page and count; passes false, where onRefresh passes true.
                getPresenter().getMeInboxPosts(false);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hearts are enabled once scrolling settles to idle and disabled while the user
                // drags; the settling state leaves them unchanged.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        adapter.activeHeart();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        adapter.disableHeart();
                        break;
                }
            }
        };

        // Restore the scroll position saved in onPause
        if (currentPosition != -1) {
            // For example, position 12 with top -40 puts row 12 forty pixels above the list's top
            // padding, where it was when the user left.
            layoutManager.scrollToPositionWithOffset(currentPosition, top);
        }
    }

    public void onPause() {
        super.onPause();
        // top is the first child's distance from the top padding, e.g. a child at 30 px with 50 px
        // padding gives -20; with no children it is 0.
        View v = rvData.getChildAt(0);
        top = (v == null) ? 0 : (v.getTop() - rvData.getPaddingTop());
        currentPosition = layoutManager.findFirstVisibleItemPosition();
        // Removing here and re-adding in onResume stops paging while paused and keeps the listener
        // from being added twice.
        rvData.removeOnScrollListener(scrollListener);
    }

    public void onResume() {
        super.onResume();
        rvData.addOnScrollListener(scrollListener);
    }

    @Override
    public void scrollToTop() {
        // From far down the list it jumps to row 8 first, so the smooth scroll animates at most
        // eight rows; e.g. from row 40 it snaps to 8 and then glides to 0.
        if (layoutManager.findFirstVisibleItemPosition() > 8) {
            rvData.scrollToPosition(8);
            rvData.smoothScrollToPosition(0);
        } else {
            rvData.smoothScrollToPosition(0);
        }
    }

    @Override
    public void showInboxPosts(List<InboxPost> inboxPosts) {
        // Every result, refresh or next page, clears both progress bars and the refresh spinner;
        // an empty list shows the placeholder instead.
        adapter.setData(inboxPosts);
        pbMainProgress.setVisibility(View.GONE);
        pbProgress.setVisibility(View.GONE);
        srlSwipeRefresh.setRefreshing(false);
        if (inboxPosts.isEmpty()) {
            inboxPlaceholder.setVisibility(View.VISIBLE);
        } else {
            inboxPlaceholder.setVisibility(View.GONE);
        }
    }

    @Override
    public void inboxDeleted(int position) {
        // Removes from the adapter's own list and animates only that row, so the position must
        // still match the adapter's current order.
        adapter.getAdapterData().remove(position);
        adapter.notifyItemRemoved(position);
    }

    /**
     * The right toolbar text is also the edit toggle: its current label decides the next mode,
     * EDIT turning edit mode on and switching to CANCEL, any other label turning it off and
     * switching back to EDIT.
     */
    @Override
    public void updateToolbar() {
        ((BaseActivity) getActivity()).hideAllToolbarItems();
        ((BaseActivity) getActivity()).setBackIconVisibility(true);
        ((BaseActivity) getActivity()).setToolbarTitle("Inbox");
        ((BaseActivity) getActivity()).getRightToolbarActionText().setText("EDIT");
        ((BaseActivity) getActivity()).getRightToolbarActionText().setVisibility(View.VISIBLE);
        ((BaseActivity) getActivity()).getRightToolbarActionText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((TextView) v).getText().toString().equalsIgnoreCase("EDIT")) {
                    adapter.setEditMode(true);
                    ((BaseActivity) getActivity()).getRightToolbarActionText().setText("CANCEL");
                } else {
                    adapter.setEditMode(false);
                    ((BaseActivity) getActivity()).getRightToolbarActionText().setText("EDIT");
                }
            }
        });
    }

    @Override
    public void showProgress(boolean show) {

    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public InboxPresenter providePresenter() {
        // The host activity must be a BasePresenterActivity, or this cast throws
        // ClassCastException.
        return new InboxPresenter((BasePresenterActivity) getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any running refresh spinner and its animation so it is not still showing when the
        // fragment comes back.
        if (srlSwipeRefresh != null) {
            srlSwipeRefresh.setRefreshing(false);
            srlSwipeRefresh.destroyDrawingCache();
            srlSwipeRefresh.clearAnimation();
        }
    }

    @Override
    public void onRefresh() {
        // The answer arrives in showInboxPosts, which also stops the spinner.
        getPresenter().getMeInboxPosts(true);
    }
}

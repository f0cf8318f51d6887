/*
 * Shows the user's favorited posts as a scrolling list, with pull-to-refresh, paging, native ads
 * and a menu for each post. The presenter loads data and reports back through showFavoritePosts
 * and showProgress. A swipe refresh asks it for a fresh load (true), and the endless scroll
 * listener asks for the next page (false). The adapter is created once per fragment instance and
 * survives view recreation, while the ad handler, layout manager and scroll listener are rebuilt
 * every time the view is created. Row actions arrive through the listener field, which navigates,
 * starts activities or calls the presenter and then patches the adapter's list in place.
 */
package com.syritec.syritec.view.fragment.me.favorite;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.FeedItem;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.presenter.favorite.FavoriteLogPresenter;
import com.syritec.syritec.presenter.view.favorite.FavoriteLogView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.activity.post.create.NewPostActivity;
import com.syritec.syritec.view.activity.post.details.PostFullGalleryActivity;
import com.syritec.syritec.view.activity.post.details.PostGalleryActivity;
import com.syritec.syritec.view.adapter.favorite.FavoriteLogAdapter;
import com.syritec.syritec.view.adapter.model.DialogItemModel;
import com.syritec.syritec.view.dialog.NoTitleSelectorDialog;
import com.syritec.syritec.view.dialog.PositiveNegativeAlertDialog;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.fragment.feed.AdID;
import com.syritec.syritec.view.fragment.feed.NativeAdsHandler;
import com.syritec.syritec.view.listener.EndlessRecyclerViewScrollListener;
import com.syritec.syritec.view.listener.FavoriteLogListener;
import com.syritec.syritec.view.util.FragmentNavigator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FavoriteLogFragment extends BaseFragment<FavoriteLogPresenter, FavoriteLogView>
        implements FavoriteLogView,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * The view fields are filled by the generated binding class once the layout from getLayoutId
     * is inflated, and are set back to null when it unbinds.
     */
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.srlSwipeRefresh)
    SwipeRefreshLayout srlSwipeRefresh;
    @BindView(R.id.favorite_placeholder)
    View favoritePlaceholder;

    /**
     * Kept across view recreation so the loaded posts stay when only the view is destroyed and
     * rebuilt; it is null only before the first onViewCreated.
     */
    private FavoriteLogAdapter adapter;

    @Override
    public void showErrorMessage(String error) {

    }

    @Override
    public void updateToolbar() {

    }

    /**
     * Recreated with each view and read in onPause to remember the scroll position.
     */
    protected LinearLayoutManager layoutManager;

    /**
     * Tied to the view lifecycle rather than the fragment's, so a new handler replaces it on every
     * onViewCreated.
     */
    private NativeAdsHandler adsHandler;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adsHandler = new NativeAdsHandler(getViewLifecycleOwner().getLifecycle(), AdID.InFavoritesPosts);

        if (adapter == null) {
            // The ad-loader lambda reads the adsHandler field when it runs, so after a view
            // recreation ads load through the newest handler, not the one that existed when the
            // adapter was built. The main spinner is shown only on this first creation, and
            // showFavoritePosts hides it.
            adapter = new FavoriteLogAdapter(listener, (adId, group) -> adsHandler.loadAd(adId, group, getContext()));
            pbMainProgress.setVisibility(View.VISIBLE);
        }

        layoutManager = new LinearLayoutManager(getActivity());
        rvData.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        // requireNonNull fails at once if the divider drawable cannot be loaded, instead of
        // passing null to the decoration.
        dividerItemDecoration.setDrawable(Objects.requireNonNull(AppCompatResources.getDrawable(requireContext(), R.drawable.divider)));
        rvData.addItemDecoration(dividerItemDecoration);
        rvData.setAdapter(adapter);
        srlSwipeRefresh.setOnRefreshListener(this);

        // onLoadMore asks for the next page without a reset (false), unlike onRefresh, which
        // passes true.
        rvData.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                getPresenter().getUserFavoritesPosts(false);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Heart taps are turned off while the user drags and turned back on once scrolling
                // stops; the settling state leaves the current setting unchanged.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        adapter.disableHeart();
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        adapter.activeHeart();
                        break;
                }
            }
        });
        // Restores the first visible row saved in onPause. The value -1 means no position was
        // saved, so a first view starts at the top.
        if (currentPosition != -1)
            rvData.scrollToPosition(currentPosition);

    }

    private int currentPosition = -1;

    @Override
    public void onPause() {
        super.onPause();
        // Saved here because the view and its scroll state may be destroyed before the next
        // onViewCreated rebuilds the layout manager.
        currentPosition = layoutManager.findFirstVisibleItemPosition();
    }

    @Override
    public void showFavoritePosts(List<FeedItem> posts) {
        // Replaces the adapter content with the given list, which must not be null. An empty list
        // shows the placeholder, and a non-empty one hides it again.
        adapter.setData(posts);
        pbMainProgress.setVisibility(View.GONE);
        if (posts.isEmpty()) {
            favoritePlaceholder.setVisibility(View.VISIBLE);
        } else {
            favoritePlaceholder.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress(boolean isShow) {
        // pbProgress covers paging loads. The swipe spinner is stopped only when loading ends, so
        // a user-started refresh stays visible until the presenter reports completion.
        pbProgress.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (srlSwipeRefresh.isRefreshing() && !isShow)
            srlSwipeRefresh.setRefreshing(false);
    }

    @Override
    public FavoriteLogPresenter providePresenter() {
        // The host activity must be a BasePresenterActivity, or the cast throws.
        return new FavoriteLogPresenter((BasePresenterActivity) getActivity());
    }

    @Override
    public void onRefresh() {
        getPresenter().getUserFavoritesPosts(true);
    }


    /**
     * Receives row actions from the adapter. Positions passed in are indexes into the adapter's
     * post list and are used to change that list directly, so they must still match the list's
     * current order.
     */
    private FavoriteLogListener listener = new FavoriteLogListener() {

        @Override
        public void onPhotoClick(View photoView, Post item, int position) {
            Intent intent = new Intent(getContext(), PostGalleryActivity.class);
            // The position tells the gallery which photo to open first, and the whole post travels
            // under POST_KEY.
            intent.putExtra("photo_starting_position_key", position);
            intent.putExtra("POST_KEY", item);
            ActivityCompat.startActivity(
                    getContext(),
                    intent,
                    ActivityOptionsCompat.makeBasic().toBundle());
        }

        @Override
        public void onRestaurantClick(Post item) {
            FragmentNavigator.navigateToRestaurantDetails(FavoriteLogFragment.this, item.getRestaurant());
        }

        @Override
        public void onPostClick(Post post) {
            FragmentNavigator.navigateToPostDetail(FavoriteLogFragment.this, post);
        }

        @Override
        public void onCommentsClick(Post post) {
            FragmentNavigator.navigateToPostComments(FavoriteLogFragment.this, post.getId());
        }

        @Override
        public void onSyritecClick(Post post) {
            FragmentNavigator.navigateToPostSyritecList(FavoriteLogFragment.this, post.getId());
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
            // Ownership is checked by comparing both ids as primitive longs, so equal ids match
            // even when they are separate Long objects. The owner gets Delete, Edit, Share and a
            // favorite toggle; anyone else gets Share and the toggle.
            if (post.getUser().getId().longValue() == ApplicationState.getCurrentProfile().getId().longValue()) {
                //-----------Dialog for OWNER
                ArrayList<DialogItemModel> postMenu = new ArrayList<>();
                postMenu.add(new DialogItemModel("Delete \uD83D\uDDD1", true));
                postMenu.add(new DialogItemModel("Edit \u270d", true));
                postMenu.add(new DialogItemModel("Share \uD83D\uDC49", true));
                if (!post.getFavorited()) {
                    postMenu.add(new DialogItemModel("Add to Favorites \u2b50\ufe0f", true));
                } else {
                    postMenu.add(new DialogItemModel("Remove from Favorites", true));
                }

                NoTitleSelectorDialog
                        .create(postMenu, R.string.post_menu_title)
                        .withItemSelectedListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the index of the chosen row in postMenu, so these cases
                                // must follow the order the items were added: 0 delete, 1 edit, 2
                                // share, 3 favorite toggle.
                                switch (which) {
                                    case 0:
                                        PositiveNegativeAlertDialog //show delete dialog
                                                .getAlertDialog(getString(R.string.delete_dialog_title),
                                                        getString(R.string.delete_dialog_message),
                                                        getString(R.string.delete_dialog_btn))
                                                .withOnOkClickListener(new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // After confirmation, the row is removed from the
                                                        // adapter list as soon as the delete request is
                                                        // issued. position must still point at this post,
                                                        // because the list is indexed directly.
                                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                                            getPresenter().deletePost(post.getId());
                                                            adapter.getPostData().remove(position);
                                                            adapter.notifyItemRemoved(position);
                                                        }
                                                    }
                                                })
                                                .show(getChildFragmentManager(), null);
                                        break;
                                    case 1:
                                        // The editor receives the existing post under the same
                                        // POST_KEY the gallery uses.
                                        Intent intent = new Intent(getContext(), NewPostActivity.class);
                                        intent.putExtra("POST_KEY", post);
                                        getActivity().startActivity(intent);
                                        break;
                                    case 2:
                                        sharePost(post);
                                        break;
                                    case 3:
                                        // The menu label was chosen from this same favorited flag
                                        // when the menu was built, so this branch matches what the
                                        // user saw. The local flag is then flipped and the whole
                                        // list redrawn so the row shows the new state right away.
                                        if (post.getFavorited()) {
                                            getPresenter().removeFromFavorite(post.getId());
                                            adapter.getPostData().get(position).getPost().setFavorited(false);
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            getPresenter().addToFavorite(post.getId());
                                            adapter.getPostData().get(position).getPost().setFavorited(true);
                                            adapter.notifyDataSetChanged();
                                        }
                                        break;
                                }
                            }
                        }).show(getChildFragmentManager(), null);
            } else {
                //-----------Dialog for GUEST
                ArrayList<DialogItemModel> postMenu = new ArrayList<>();
                postMenu.add(new DialogItemModel("Share \uD83D\uDC49", true));
                if (!post.getFavorited()) {
                    postMenu.add(new DialogItemModel("Add to Favorites \u2b50\ufe0f", true));
                } else {
                    postMenu.add(new DialogItemModel("Remove from Favorites", true));
                }
                NoTitleSelectorDialog
                        .create(postMenu, R.string.post_menu_title)
                        .withItemSelectedListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Guest menu indexes: 0 share, 1 favorite toggle, which works the
                                // same way as the owner's case 3.
                                switch (which) {
                                    case 0:
                                        sharePost(post);
                                        break;
                                    case 1:
                                        if (post.getFavorited()) {
                                            getPresenter().removeFromFavorite(post.getId());
                                            adapter.getPostData().get(position).getPost().setFavorited(false);
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            getPresenter().addToFavorite(post.getId());
                                            adapter.getPostData().get(position).getPost().setFavorited(true);
                                            adapter.notifyDataSetChanged();
                                        }
                                        break;
                                }
                            }
                        }).show(getChildFragmentManager(), null);
            }
        }

        @Override
        public void onChangeVisibilityClick(Post post, boolean isVisibilityActive) {
            // Only forwards the new visibility state to the presenter; the adapter data is left
            // unchanged here.
            getPresenter().updatePost(post.getId(), isVisibilityActive);
        }

        @Override
        public void onDateClick() {
            // The date row leads to the user's calendar screen, whatever post it belongs to.
            FragmentNavigator.navigateToMeCalendar(FavoriteLogFragment.this);
        }

        @Override
        public void onSyritecHeartClick(Picture picture) {
            if (!TextUtils.isEmpty(picture.getVoted()) && picture.getVoted().contains("wow")) {
                getPresenter().vote(picture);
            } else {
                getPresenter().unVote(picture);
            }
        }

        @Override
        public void onUserClick(User user) {
            FragmentNavigator.navigateToOtherUserScreen(FavoriteLogFragment.this, user);
        }

        @Override
        public void onFBShareClick(Post post) {
            shareToFB(post);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_favorite_feed;
    }
}

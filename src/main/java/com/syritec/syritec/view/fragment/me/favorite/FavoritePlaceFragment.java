/*
 * Shows the user's favorite places in an endlessly paged list that can be pulled to refresh, with
 * native ads, and shows a placeholder when the list is empty. On each view creation the fragment
 * wires the list. It asks the presenter for the next page on scroll and for a full reload on
 * pull-to-refresh, and the presenter answers through showFavoritePlaces and showProgress. Taps
 * from the adapter go through one listener field, which navigates, opens a gallery, or sends
 * favorite and vote changes to the presenter. The adapter and the first visible position live on
 * the fragment instance, so a recreated view resumes where the old one was.
 */
package com.syritec.syritec.view.fragment.me.favorite;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.FavoritePlace;
import com.syritec.syritec.model.dto.FavoritePlaceItemWrapper;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.presenter.favorite.FavoritePlacePresenter;
import com.syritec.syritec.presenter.view.favorite.FavoritePlaceView;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.activity.gallery.place.FavoritePlaceFullGalleryActivity;
import com.syritec.syritec.view.activity.gallery.place.FavoritePlaceGalleryActivity;
import com.syritec.syritec.view.adapter.favorite.FavoritePlaceAdapter;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.fragment.feed.AdID;
import com.syritec.syritec.view.fragment.feed.NativeAdsHandler;
import com.syritec.syritec.view.listener.EndlessRecyclerViewScrollListener;
import com.syritec.syritec.view.util.FragmentNavigator;

import java.util.List;
import java.util.Objects;

public class FavoritePlaceFragment extends BaseFragment<FavoritePlacePresenter, FavoritePlaceView> implements FavoritePlaceView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.srlSwipeRefresh) SwipeRefreshLayout srlSwipeRefresh;
    @BindView(R.id.rvData) RecyclerView rvData;
    @BindView(R.id.favorite_placeholder) View favoritePlaceholder;

    /**
     * Kept across view recreation: it is created only on the first onViewCreated and attached to
     * each new RecyclerView after that.
     */
    private FavoritePlaceAdapter adapter;

    private NativeAdsHandler adsHandler;

    protected LinearLayoutManager layoutManager;

    /**
     * First visible row, saved in onPause; -1 means there is nothing to restore, which is also the
     * value the layout manager reports when no item is visible.
     */
    private int currentPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_favorite_place;
    }

    @Override
    public void onPause() {
        super.onPause();

        currentPosition = layoutManager.findFirstVisibleItemPosition();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new handler is made for each view and tied to the view lifecycle rather than the
        // fragment's, so ads follow the view that shows them.
        adsHandler = new NativeAdsHandler(getViewLifecycleOwner().getLifecycle(), AdID.InFavoritesRestaurants);

        layoutManager = new LinearLayoutManager(getActivity());

        if (adapter == null) {
            // The lambda reads the adsHandler field on each call, so a reused adapter loads ads
            // through the handler of the current view.
            adapter = new FavoritePlaceAdapter(listener, (adKey, container) -> adsHandler.loadAd(adKey, container, getContext()));
        }
        else {
            // A reused adapter already holds data, so the full-screen loading indicator is hidden
            // at once instead of waiting for showFavoritePlaces.
            pbMainProgress.setVisibility(View.GONE);
        }
        rvData.setLayoutManager(layoutManager);

        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        // requireNonNull turns a missing divider drawable into an immediate exception instead of a
        // decoration with no drawable.
        dividerItemDecoration.setDrawable(Objects.requireNonNull(AppCompatResources.getDrawable(requireContext(), R.drawable.divider)));
        rvData.addItemDecoration(dividerItemDecoration);

        rvData.setAdapter(adapter);

        srlSwipeRefresh.setOnRefreshListener(this);

        rvData.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // false asks for the next page; onRefresh passes true for a full reload.
                getPresenter().getUserFavoritesPlaces(false);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Hearts are disabled while the user drags and enabled again once scrolling stops;
                // SETTLING leaves them as they are.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        adapter.activeHeart();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        adapter.disableHeart();
                        break;
                }
            }
        });

        // Runs after the adapter is attached, so the row saved in the last onPause is scrolled to
        // in the reused data.
        if (currentPosition != -1){
            rvData.scrollToPosition(currentPosition);
        }
    }

    @Override
    public void updateToolbar() {

    }

    @Override
    public void showFavoritePlaces(List<FavoritePlaceItemWrapper> places) {
        adapter.setData(places);
        pbMainProgress.setVisibility(View.GONE);

        // The placeholder follows the list just delivered: an empty list shows it, and any item
        // hides it.
        if (places.isEmpty()) {
            favoritePlaceholder.setVisibility(View.VISIBLE);
        }
        else {
            favoritePlaceholder.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorMessage(String errorMessage) {
    }

    @Override
    public void showProgress(boolean show) {
        pbProgress.setVisibility(show ? View.VISIBLE : View.GONE);

        // Also stops the pull-to-refresh spinner when loading ends; the spinner is started only by
        // the swipe gesture, never here.
        if (srlSwipeRefresh.isRefreshing() && !show) {
            srlSwipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Opens the gallery for one place at the tapped photo index and passes the place as an extra
     * under PLACE_KEY.
     */
    private void showGallery(View photo, int photoIndex, FavoritePlace place) {
        Intent intent = new Intent(getContext(), FavoritePlaceGalleryActivity.class);
        intent.putExtra("photo_starting_position_key", photoIndex);
        intent.putExtra("PLACE_KEY", place);
        ActivityCompat.startActivity(getContext(), intent, ActivityOptionsCompat.makeBasic().toBundle());
    }

    @Override
    public FavoritePlacePresenter providePresenter() {
        // The host activity must be a BasePresenterActivity, or the cast throws
        // ClassCastException.
        return new FavoritePlacePresenter((BasePresenterActivity) getActivity());
    }

    @Override
    public void onRefresh() {
        getPresenter().getUserFavoritesPlaces(true);
    }

    /**
     * This is the single listener handed to the adapter; as a field initializer it exists before
     * onViewCreated builds the adapter.
     */
    private FavoritePlaceAdapter.OnFavoritePlaceClickListener listener = new FavoritePlaceAdapter.OnFavoritePlaceClickListener() {
        @Override
        public void onPlaceClick(FavoritePlace place) {
            FragmentNavigator.navigateToRestaurantDetails(FavoritePlaceFragment.this, place);
        }

        @Override
        public void onFavoriteClick(FavoritePlace place, boolean isFavorite) {
            // isFavorite is the new state set by the tap: true adds the place by its id, and false
            // removes it.
            if (isFavorite) {
                getPresenter().addToFavorite(place.getId());
            }
            else {
                getPresenter().removeFromFavorite(place.getId());
            }
        }

        @Override
        public void onPhotoClick(View photo, int photoIndex, FavoritePlace place) {
            showGallery(photo, photoIndex, place);
        }

        @Override
        public void onPhotoCounterClick(FavoritePlace place) {
            // The full gallery receives the place under FAVORITE_PLACE_KEY, not the PLACE_KEY used
            // in showGallery.
            Intent intent = new Intent(getActivity(), FavoritePlaceFullGalleryActivity.class);
            intent.putExtra("FAVORITE_PLACE_KEY", place);
            getActivity().startActivity(intent);
        }

        @Override
        public void onCoolCountClick(FavoritePlace place) {

        }

        @Override
        public void onSyritecCountClick(FavoritePlace place) {

        }

        @Override
        public void onSyritecHeartClick(Picture picture) {
            // TextUtils.isEmpty also treats null as empty, so a picture with no vote value goes to
            // unVote; only a value containing "wow" calls vote.
            if (!TextUtils.isEmpty(picture.getVoted()) && picture.getVoted().contains("wow")) {
                getPresenter().vote(picture);
            }
            else {
                getPresenter().unVote(picture);
            }
        }

        @Override
        public void onCommentsClick(FavoritePlace place) {
            FragmentNavigator.navigateToRestComments(FavoritePlaceFragment.this, place.getId());
        }
    };
}

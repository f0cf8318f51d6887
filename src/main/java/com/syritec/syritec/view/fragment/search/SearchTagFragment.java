/*
 * Search tab that lists matching feed posts, or the user's recent searches, and handles the post
 * interactions in that list. The presenter hands results to showData, which keeps only post items,
 * wraps them as ItemModels and gives them to the SearchTagAdapter. Clicks from that adapter come
 * back through the OnFeedPostClickListener methods. These open galleries or detail screens, call
 * the presenter for votes and favorites, or post a new search event. Native ads are loaded through
 * a handler tied to the view lifecycle, and the adapter requests one for each ad slot it shows.
 */
package com.syritec.syritec.view.fragment.search;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.FeedItem;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.model.event.EventNewSearch;
import com.syritec.syritec.presenter.search.SearchTabPresenter;
import com.syritec.syritec.presenter.search.SearchTagPresenter;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.activity.post.details.PostFullGalleryActivity;
import com.syritec.syritec.view.activity.post.details.PostGalleryActivity;
import com.syritec.syritec.view.adapter.model.DialogItemModel;
import com.syritec.syritec.view.adapter.search.SearchTagAdapter;
import com.syritec.syritec.view.dialog.NoTitleSelectorDialog;
import com.syritec.syritec.view.fragment.feed.AdID;
import com.syritec.syritec.view.fragment.feed.NativeAdsHandler;
import com.syritec.syritec.view.listener.OnFeedPostClickListener;
import com.syritec.syritec.view.util.EmptySubscriber;
import com.syritec.syritec.view.util.FragmentNavigator;
import com.syritec.syritec.view.util.ItemModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SearchTagFragment extends SearchTabFragment<FeedItem> implements OnFeedPostClickListener {

    private static final String TAG = "SearchTagFragment";

    /**
     * Created in createAdapter and replaced each time a new view is built.
     */
    private NativeAdsHandler adsHandler;

    @Override
    protected RecyclerView.Adapter createAdapter() {

        // Uses getViewLifecycleOwner, so it must run while the view exists, as it does when called
        // from onViewCreated.
        adsHandler = new NativeAdsHandler(getViewLifecycleOwner().getLifecycle(), AdID.InSearchRestaurants);

        // The adapter calls back with a container view and ad slot index whenever it needs an ad,
        // and the handler loads the ad into that container.
        SearchTagAdapter adapter = new SearchTagAdapter((container, adIndex) -> {
            adsHandler.loadAd(container, adIndex, getContext());
        });

        adapter.setOnSearchRequestClickListener(this);
        adapter.setOnFeedPostClickListener(this);
        return adapter;
    }

    /**
     * Banner, see-all, follow and unfollow callbacks from the feed listener have no effect on this
     * screen.
     */
    @Override
    public void onFindBannerClick() {

    }

    @Override
    public void onInviteBannerClick() {

    }

    @Override
    public void onSeeAllClick() {

    }

    @Override
    public void onFollowBtnClick(String type, User user) {

    }

    @Override
    public void onUnfollowBtnClick(String type, User user) {

    }

    @Override
    public void showData(List<FeedItem> items, boolean showRecent, final List<String> recentSearches) {

        // Items are emitted on the io scheduler, and observeOn moves them to the main thread, so
        // filtering, list building and setData all run on the UI thread.
        Observable.from(items)
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .filter(new Func1<FeedItem, Boolean>() {
                    @Override
                    public Boolean call(FeedItem result) {
                        // Only items for which isPost is true reach the list; other feed entries
                        // are dropped.
                        return result.isPost();
                    }
                })
                .toList()
                .flatMap(feedItems -> Observable.<List<ItemModel<FeedItem>>>create(subscriber -> {
                    List<ItemModel<FeedItem>> models = new ArrayList<>();
                    // Worked example: with showRecent true and recentSearches ["pizza", "sushi"],
                    // models holds a header row followed by two placeholder rows, three in all.
                    // With showRecent true and an empty list, neither branch adds anything and the
                    // adapter receives an empty list. With showRecent false, each filtered post
                    // becomes one row. Whenever showRecent is true, the feed items are ignored.
                    if (showRecent && !recentSearches.isEmpty()) {
                        // The header row is built without a FeedItem and carries only the section
                        // title.
                        models.add(new ItemModel<>(0,
                                getString(R.string.recent_searches)));
                        // Each recent search is shown as a placeholder post carrying the search text
                        for (String recentSearch : recentSearches) {
                            FeedItem item = new FeedItem();
                            // The kind and a Post with id 0 give each placeholder the same shape
                            // as a real post item.
                            item.setKind("post");
                            Post newPost = new Post();
                            newPost.setId(0L);
                            item.setPost(newPost);
                            models.add(new ItemModel<>(item, 0,
                                    recentSearch));
                        }
                    } else {
                        if (!showRecent) {
                            for (FeedItem feedItem : feedItems) {
                                models.add(new ItemModel<>(feedItem,
                                        0, ""));

                            }
                        }
                    }
                    subscriber.onNext(models);
                }))
                .subscribe(new EmptySubscriber<List<ItemModel<FeedItem>>>() {
                    @Override
                    public void onNext(List<ItemModel<FeedItem>> o) {
                        ((SearchTagAdapter) mRecyclerView.getAdapter()).setData(o);
                    }
                });
    }

    @Override
    public void updateData() {
        // Redraws all rows without replacing the data, for changes made to items already shown.
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public SearchTabPresenter<FeedItem> providePresenter() {
        // The cast requires the hosting activity to be a BasePresenterActivity.
        return new SearchTagPresenter((BasePresenterActivity) getActivity());
    }

    @Override
    public void onPhotoClick(View view, Post post, int position) {
        Intent intent = new Intent(getContext(), PostGalleryActivity.class);
        // Passes the tapped photo's position so the gallery can start there, along with the whole
        // post.
        intent.putExtra("photo_starting_position_key", position);
        intent.putExtra("POST_KEY", post);

        ActivityCompat.startActivity(getContext(), intent,
                ActivityOptionsCompat.makeBasic().toBundle());
    }

    @Override
    public void onRestaurantClick(Post post) {
        FragmentNavigator.navigateToRestaurantDetails(this, post.getRestaurant());
    }

    @Override
    public void onPostClick(Post post) {
        FragmentNavigator.navigateToPostDetail(this, post);
    }

    @Override
    public void onFBShareClick(Post post) {
        shareToFB(post);
    }

    @Override
    public void onSyritecHeartClick(Picture picture) {
        // Votes only when the picture's voted value is non-empty and contains "wow"; a null or
        // empty value, or any other value, goes to unVote.
        if (!TextUtils.isEmpty(picture.getVoted())
                && picture.getVoted().contains("wow")) {
            getPresenter().vote(picture);
        } else {
            getPresenter().unVote(picture);
        }
    }

    @Override
    public void onFavoriteClick(Post post, int position) {
        // The adapter's item at position is flipped and every row is redrawn, so the favorite
        // state changes on screen without reloading the results.
        if (post.getFavorited()) {
            getPresenter().removeFromFavorite(post.getId());
            ((SearchTagAdapter) mRecyclerView.getAdapter())
                    .getData().get(position).getModel().getPost().setFavorited(false);
            ((SearchTagAdapter) mRecyclerView.getAdapter()).notifyDataSetChanged();

        } else {
            getPresenter().addToFavorite(post.getId());
            ((SearchTagAdapter) mRecyclerView.getAdapter())
                    .getData().get(position).getModel().getPost().setFavorited(true);
            ((SearchTagAdapter) mRecyclerView.getAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public void onCommentsClick(Post post) {
        Log.d(TAG, "onCommentsClick");
        // The comments screen, like the list opened by onSyritecClick, receives only the post id
        // rather than the whole post.
        FragmentNavigator.navigateToPostComments(this, post.getId());
    }

    @Override
    public void onSyritecClick(Post post) {
        Log.d(TAG, "onSyritecClick");
        FragmentNavigator.navigateToPostSyritecList(this, post.getId());
    }

    @Override
    public void onPhotosCounterClick(Post post) {
        Log.d(TAG, "onPicturesCounterClick");
        Intent intent = new Intent(getActivity(), PostFullGalleryActivity.class);
        intent.putExtra("POST_KEY", post);
        // Starts the full gallery from the host activity, with the post as its only extra.
        getActivity().startActivity(intent);
    }

    @Override
    public void onTagClicked(Post post, String value) {
        // A tag tap starts a new search for the tag text, using the same sticky event as a tap on
        // a search request.
        EventBus.getDefault().postSticky(new EventNewSearch(
                value));
    }

    @Override
    public void onEditPostClick(Post post, int position) {
        ArrayList<DialogItemModel> items = new ArrayList<>();
        // The order of the items fixes the indices that the listener below switches on: 0 is share
        // and 1 is the favorite toggle.
        items.add(new DialogItemModel("Share \ud83d\udc49", true));
        if (!post.getFavorited()) {
            items.add(new DialogItemModel("Add to Favorites \u2b50\ufe0f", true));
        } else {
            items.add(new DialogItemModel("Remove from Favorites", true));
        }

        NoTitleSelectorDialog.create(
                items,
                R.string.post_menu_title)
                .withItemSelectedListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                sharePost(post);
                                break;
                            case 1:
                                // Reads the post's favorite state at tap time, which matches the
                                // label chosen when the menu was built.
                                if (post.getFavorited()) {
                                    getPresenter().removeFromFavorite(post.getId());
                                    ((SearchTagAdapter) mRecyclerView.getAdapter())
                                            .getData().get(position).getModel().getPost()
                                            .setFavorited(false);
                                    ((SearchTagAdapter) mRecyclerView.getAdapter())
                                            .notifyDataSetChanged();

                                } else {
                                    getPresenter().addToFavorite(post.getId());
                                    ((SearchTagAdapter) mRecyclerView.getAdapter())
                                            .getData().get(position).getModel().getPost()
                                            .setFavorited(true);
                                    ((SearchTagAdapter) mRecyclerView.getAdapter())
                                            .notifyDataSetChanged();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                })
                .show(getChildFragmentManager(), null);
    }

    @Override
    public void onUserClick(User user) {
        Log.d(TAG, "onUserClick");
        FragmentNavigator.navigateToOtherUserScreen(this, user);
    }
}

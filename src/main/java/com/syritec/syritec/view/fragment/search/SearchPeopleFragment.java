/*
 * People tab of the search pager: turns the presenter's SearchUserItem list into sectioned rows
 * for SearchUsersAdapter and passes user, follow and unfollow clicks on. showData removes
 * duplicate items and groups them by a Boolean key on a computation thread. It then builds the
 * rows, with optional recent-search rows and group headers, and hands them to the adapter on the
 * main thread. Ads in the list load through a NativeAdsHandler tied to the view lifecycle.
 */
package com.syritec.syritec.view.fragment.search;

import android.util.Log;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.SearchUserItem;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.presenter.search.SearchPeoplePresenter;
import com.syritec.syritec.presenter.search.SearchTabPresenter;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.adapter.search.SearchUsersAdapter;
import com.syritec.syritec.view.fragment.feed.AdID;
import com.syritec.syritec.view.fragment.feed.NativeAdsHandler;
import com.syritec.syritec.view.listener.UserItemListener;
import com.syritec.syritec.view.util.EmptySubscriber;
import com.syritec.syritec.view.util.FragmentNavigator;
import com.syritec.syritec.view.util.ItemModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.observables.GroupedObservable;
import rx.schedulers.Schedulers;

public class SearchPeopleFragment extends SearchTabFragment<SearchUserItem> implements UserItemListener {

    private static final String TAG = SearchPeopleFragment.class.getSimpleName();

    private NativeAdsHandler adsHandler;

    @Override
    public SearchTabPresenter<SearchUserItem> providePresenter() {
        return new SearchPeoplePresenter((BasePresenterActivity) getActivity());
    }

    @Override
    protected SearchUsersAdapter createAdapter() {
        // The handler follows the view's lifecycle; the adapter calls back with each native ad and
        // its position so the handler can load it.
        adsHandler = new NativeAdsHandler(getViewLifecycleOwner().getLifecycle(), AdID.InSearchPeople);
        SearchUsersAdapter searchRestaurantAdapter = new SearchUsersAdapter((nativeAd, position) -> adsHandler.loadAd(nativeAd, position, getContext()));
        searchRestaurantAdapter.setOnSearchRequestClickListener(this);
        searchRestaurantAdapter.setUserListener(this);
        return searchRestaurantAdapter;
    }

    @Override
    public void showData(List<SearchUserItem> data, boolean isEmptySearch, List<String> recentSearchRequests) {
        // distinct drops repeated items by SearchUserItem equality before grouping.
        Observable.from(data)
                .distinct()
                .onBackpressureBuffer()
                .groupBy(searchUserItem -> {
                    // The key is true only for "user" items in an empty search whose user
                    // getImportance is true. Every other item, including all items of a non-empty
                    // search, goes to the false group.
                    if (searchUserItem.getKind().equalsIgnoreCase("user")) {
                        return isEmptySearch ? searchUserItem.getUser().getImportance() : false;
                    }
                    return false;
                })
                .flatMap(groupedObservable -> {
                    // Each group is collected into a list and rewrapped over that list, so the
                    // mapper can read it again after toList has gathered all groups.
                    return groupedObservable
                            .toList()
                            .map(userList -> GroupedObservable.from(groupedObservable.getKey(), Observable.from(userList)));
                })
                .toList()
                .flatMap(getUserListToSearchResultMapper(isEmptySearch, recentSearchRequests))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EmptySubscriber<List<ItemModel<SearchUserItem>>>() {
                    @Override
                    public void onNext(List<ItemModel<SearchUserItem>> listItemModel) {
                        ((SearchUsersAdapter) mRecyclerView.getAdapter()).setData(listItemModel);
                    }
                });
    }

    @Override
    public void updateData() {
        // Redraws the whole list rather than single rows.
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onUserClick(User user) {
        FragmentNavigator.navigateToOtherUserScreen(SearchPeopleFragment.this, user);
    }

    @Override
    public void onFollowBtnClick(String query, User user) {
        Log.d(TAG, "onFollowBtnClick : " + user.getFirstName());
        ((SearchPeoplePresenter) getPresenter()).followUser(query, user);
    }

    @Override
    public void onUnfollowBtnClick(String query, User user) {
        Log.d(TAG, "onUnfollowBtnClick : " + user.getFirstName());
        ((SearchPeoplePresenter) getPresenter()).unfollowUser(query, user);
    }

    private Func1<List<GroupedObservable<Boolean, SearchUserItem>>, Observable<List<ItemModel<SearchUserItem>>>> getUserListToSearchResultMapper(boolean isEmptySearch, List<String> recentSearchRequests) {
        // Builds the flat row list. Each ItemModel carries a section position, curIndex, counted
        // in rows, plus a section name.
        return groupedObservables -> Observable.create(new Observable.OnSubscribe<List<ItemModel<SearchUserItem>>>() {
            @Override
            public void call(Subscriber<? super List<ItemModel<SearchUserItem>>> subscriber) {
                List<ItemModel<SearchUserItem>> data = new ArrayList<>();
                int curIndex = 0;
                if (isEmptySearch && !recentSearchRequests.isEmpty()) {
                    data.add(new ItemModel<>(0, getString(R.string.recent_searches)));
                    curIndex++;
                    for (String searchString : recentSearchRequests) {
                        SearchUserItem searchPersonItem = new SearchUserItem();
                        searchPersonItem.setKind("user");
                        User user = new User();
                        user.setId(0L);
                        user.setFirstName(searchString);
                        searchPersonItem.setUser(user);
                        data.add(new ItemModel<>(searchPersonItem, 0, getString(R.string.recent_searches)));
                        curIndex++;
                    }
                }
                for (GroupedObservable<Boolean, SearchUserItem> groupedObservable : groupedObservables) {
                    if (isEmptySearch) {
                        // Group headers appear only for an empty query; for a non-empty query
                        // there is a single false group with no header.
                        data.add(new ItemModel<>(curIndex, getGroupName(groupedObservable.getKey())));
                    }
                    // The group wraps a list already in memory, so toBlocking returns at once.
                    List<SearchUserItem> listByKey = groupedObservable.toList().toBlocking().first();
                    // Items of a group share the position of the group header
                    int nextIndex = curIndex;
                    for (SearchUserItem searchUserItem : listByKey) {
                        data.add(new ItemModel<>(searchUserItem, curIndex, getGroupName(groupedObservable.getKey())));
                        nextIndex++;
                    }
                    // Counting the header row makes the result equal the index of the next group's
                    // header in data. With an empty query, 2 recent searches and groups of 3 and 2
                    // items, the recents fill indexes 0 to 2, so curIndex is 3. The first group is
                    // header 3 with items 4 to 6, and nextIndex becomes 3 + 3 + 1 = 7. The second
                    // group's header is then at index 7.
                    if (isEmptySearch)
                        nextIndex++;
                    curIndex = nextIndex;
                }
                subscriber.onNext(data);
            }
        });
    }

    private String getGroupName(boolean isRecommended) {
        // true maps to the recommended title and false to the you-may-know title.
        return getString(isRecommended ? R.string.recommended : R.string.you_may_know);
    }
}

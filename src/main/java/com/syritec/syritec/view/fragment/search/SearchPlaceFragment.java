/*
 * Restaurant tab of the search pager: turns SearchPlaceItem results into a flat row list for
 * SearchRestaurantAdapter and opens restaurant details when a row is clicked. For an empty query
 * it shows only recent-search rows. Otherwise it shows the results, each at section position 0
 * with an empty section name. Ads in the list load through a NativeAdsHandler tied to the view
 * lifecycle.
 */
package com.syritec.syritec.view.fragment.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Restaurant;
import com.syritec.syritec.model.dto.SearchPlaceItem;
import com.syritec.syritec.presenter.search.SearchPlacePresenter;
import com.syritec.syritec.presenter.search.SearchTabPresenter;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.adapter.BaseAdapter;
import com.syritec.syritec.view.adapter.search.SearchRestaurantAdapter;
import com.syritec.syritec.view.fragment.feed.AdID;
import com.syritec.syritec.view.fragment.feed.NativeAdsHandler;
import com.syritec.syritec.view.util.EmptySubscriber;
import com.syritec.syritec.view.util.FragmentNavigator;
import com.syritec.syritec.view.util.ItemModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SearchPlaceFragment extends SearchTabFragment<SearchPlaceItem> implements BaseAdapter.OnItemClickListener<ItemModel<SearchPlaceItem>> {

    private NativeAdsHandler adsHandler;

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // The handler follows the view's lifecycle; the adapter passes each native ad and its
        // position to it for loading.
        adsHandler = new NativeAdsHandler(getViewLifecycleOwner().getLifecycle(), AdID.InSearchRestaurants);
        SearchRestaurantAdapter searchRestaurantAdapter = new SearchRestaurantAdapter((nativeAd, position) -> adsHandler.loadAd(nativeAd, position, getContext()));
        searchRestaurantAdapter.setOnSearchRequestClickListener(this);
        searchRestaurantAdapter.setOnItemClickListener(this);
        return searchRestaurantAdapter;
    }

    @Override
    public void showData(List<SearchPlaceItem> data, boolean isEmptySearch, List<String> recentSearchRequests) {
        // Because observeOn comes before toList, only the emission from data starts on a
        // computation thread. The list building in flatMap and the subscriber's setData run on the
        // main thread.
        Observable.from(data)
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .toList()
                .flatMap(new Func1<List<SearchPlaceItem>, Observable<List<ItemModel<SearchPlaceItem>>>>() {
                    @Override
                    public Observable<List<ItemModel<SearchPlaceItem>>> call(List<SearchPlaceItem> searchPlaceItems) {
                        return Observable.create(new Observable.OnSubscribe<List<ItemModel<SearchPlaceItem>>>() {
                            @Override
                            public void call(Subscriber<? super List<ItemModel<SearchPlaceItem>>> subscriber) {
                                List<ItemModel<SearchPlaceItem>> adapterListData = new ArrayList<>();
                                // Three cases: an empty query with recent searches gives a header
                                // and the recent rows, and a non-empty query gives the results. An
                                // empty query with no recent searches gives an empty list, which
                                // clears the adapter.
                                if (isEmptySearch && !recentSearchRequests.isEmpty()) {
                                    adapterListData.add(new ItemModel<>(0, getString(R.string.recent_searches)));
                                    for (String searchRequestText : recentSearchRequests) {
                                        SearchPlaceItem searchPlaceItem = new SearchPlaceItem();
                                        searchPlaceItem.setKind("restaurant");
                                        searchPlaceItem.setRestaurant(new Restaurant());
                                        searchPlaceItem.getRestaurant().setId(0L);
                                        searchPlaceItem.getRestaurant().setName(searchRequestText);
                                        adapterListData.add(new ItemModel<SearchPlaceItem>(searchPlaceItem, 0, getString(R.string.recent_searches)));
                                    }
                                } else if(!isEmptySearch) {
                                    for (SearchPlaceItem searchPlaceItem : searchPlaceItems)
                                        adapterListData.add(new ItemModel<SearchPlaceItem>(searchPlaceItem, 0, ""));
                                }
                                subscriber.onNext(adapterListData);
                            }
                        });
                    }
                })
                .subscribe(getSubscriber());
    }

    /**
     * Protected, so a subclass can override how the finished rows reach the adapter.
     */
    protected EmptySubscriber<List<ItemModel<SearchPlaceItem>>> getSubscriber() {
        return new EmptySubscriber<List<ItemModel<SearchPlaceItem>>>() {
            @Override
            public void onNext(List<ItemModel<SearchPlaceItem>> adapterListData) {
                ((SearchRestaurantAdapter) mRecyclerView.getAdapter()).setData(adapterListData);
            }
        };
    }

    @Override
    public void updateData() {

    }

    @Override
    public SearchTabPresenter<SearchPlaceItem> providePresenter() {
        return new SearchPlacePresenter((BasePresenterActivity) getActivity());
    }

    @Override
    public void onItemClick(int position, ItemModel<SearchPlaceItem> data, View v) {
        // Opens the details screen for the restaurant held by the clicked row.
        FragmentNavigator.navigateToRestaurantDetails(SearchPlaceFragment.this, data.getModel().getRestaurant());
    }
}

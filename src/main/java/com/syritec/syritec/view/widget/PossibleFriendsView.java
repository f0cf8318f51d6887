/*
 * Horizontal banner of suggested users that loads pages from the users API on demand. The first
 * page is requested when setListener is called, and EndlessRecyclerViewScrollListener asks for
 * more as the list scrolls. getPossibleFriends checks isLoading and getNextPage, so only one
 * request runs at a time and loading stops once the last page has arrived. Each response is merged
 * into modelList, and the adapter receives the whole accumulated list.
 */
package com.syritec.syritec.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.adapter.feed.PossibleFriendsBannerAdapter;
import com.syritec.syritec.view.listener.EndlessRecyclerViewScrollListener;
import com.syritec.syritec.view.listener.PossibleFriendsBannerListener;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PossibleFriendsView extends LinearLayout {

    /**
     * Returned by getNextPage when the server reports no further page.
     */
    private static final int NO_PAGE = -1;
    private RecyclerView rvData;
    private PossibleFriendsBannerAdapter adapter;
    private PossibleFriendsBannerListener listener;
    /**
     * Null until the first response arrives; getNextPage reads null as "request page 1".
     */
    private ModelList<User> modelList;
    private boolean isLoading = false;
    private EndlessRecyclerViewScrollListener scrollListener;

    private WorkSansTextView tvSeeAll;

    public PossibleFriendsView(Context context) {
        super(context);
        setupViews(context);
    }

    public PossibleFriendsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    private void setupViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_possible_friend_banner, this, true);
        rvData = (RecyclerView) findViewById(R.id.rvData);
        tvSeeAll = (WorkSansTextView) findViewById(R.id.tvSeeAll);
        adapter = new PossibleFriendsBannerAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvData.setLayoutManager(layoutManager);
        rvData.setAdapter(adapter);
        // listener is still null during construction; setListener later hands the real one to the
        // adapter.
        adapter.setListener(listener);

        rvData.addItemDecoration(new VerticalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.header_background)
                .build());

        // The page numbers passed in are ignored; getPossibleFriends works out the next page from
        // modelList.
        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) rvData.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                getPossibleFriends();
            }
        };
        rvData.addOnScrollListener(scrollListener);
    }

    /**
     * Replaces the adapter content without touching modelList, so the next page load puts back the
     * accumulated API list.
     */
    public void setData(List<User> data) {
        adapter.setData(data);
    }


    public void setListener(PossibleFriendsBannerListener listener) {
        this.listener = listener;
        adapter.setListener(listener);
        // Reads the field at click time, so the most recently set listener receives onSeeAllClick.
        tvSeeAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PossibleFriendsView.this.listener.onSeeAllClick();
            }
        });
        // Setting the listener also starts the first load; a later call loads the next page if
        // there is one.
        getPossibleFriends();
    }

    public void getPossibleFriends() {
        if (!isLoading && getNextPage() != NO_PAGE) {
            isLoading = true;

            // The request runs on a new thread and results arrive on the main thread, so isLoading
            // and the adapter are only changed on the UI thread.
            ApplicationState.getApiManager().getUsersApiService()
                    .getPossibleFriends(ApplicationState.getFacebookAccessToken(), getNextPage())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new BaseSubscriber<ModelList<User>>(null) {
                        @Override
                        public void onNext(ModelList<User> userModelList) {
                            super.onNext(userModelList);
                            if (PossibleFriendsView.this.modelList == null) {
                                modelList = userModelList;
                            } else {
                                // Later pages are merged into the existing list with
                                // ModelList.add, and the current page advances from what the
                                // response carries.
                                modelList.add(userModelList);
                            }
                            adapter.setData(modelList.getData());
                            isLoading = false;
                        }

                        @Override
                        public void onError(Throwable error) {
                            super.onError(error);
                            error.printStackTrace();
                            // Clearing the flag without changing modelList lets a later scroll or
                            // call retry the same page.
                            isLoading = false;
                        }
                    });
        }
    }


    /**
     * For example, after page 2 with hasNextPage true this returns 3; with no list yet it returns
     * 1.
     */
    private int getNextPage() {
        if (modelList == null) {
            return 1;
        } else if (modelList.hasNextPage()) {
            return modelList.getCurrentPage() + 1;
        } else {
            return NO_PAGE;
        }
    }
}

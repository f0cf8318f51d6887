/*
 * Runs the people tab of search. Each request fetches one page of users from the users API for the
 * typed text. The shared subscriber from SearchTabPresenter appends that page and refreshes the
 * view. Empty text still sends a request, with the "important" filter. Follow and unfollow calls
 * are sent too, and when one fails the user's follow state is set back to the value passed in.
 */
package com.syritec.syritec.presenter.search;

import android.text.TextUtils;
import android.util.Log;

import com.syritec.syritec.model.dto.FollowingRequestItem;
import com.syritec.syritec.model.dto.SearchUserItem;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import okhttp3.ResponseBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchPeoplePresenter extends SearchTabPresenter<SearchUserItem> {

    /**
     * Holds the page request still in flight, so a new request can cancel it before its result is
     * appended.
     */
    Subscription subscription = null;

    public SearchPeoplePresenter(BasePresenterActivity activity) {
        super(activity);
    }

    @Override
    protected String getSearchRequestKey() {
        // Key under which this tab's past search texts are stored and read back through
        // SearchManager.
        return "PEOPLE_SEARCH_REQUESTS_KEY";
    }

    @Override
    protected void onRequest(String searchText) {
        Log.e("SearchPeoplePresenter", "onRequest - " + searchText);
        // Only non-empty text is reported to the analytics tracker.
        if (!TextUtils.isEmpty(searchText))
            FlurryManager.TrackOneEvent.trackSearchEvent(FlurryManager.TrackOneEvent.SearchSourceKind.SearchPeople, searchText);

        final String filter;
        // Empty text, e.g. "", asks for filter "important". Text such as "pizza" sends a null
        // filter instead.
        if (TextUtils.isEmpty(searchText)) {
            filter = "important";
        } else {
            filter = null;
        }
        // Cancelling the older request keeps its page from being appended after the new one
        // starts, e.g. when the text changes during a load.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
        // Asks for the page after the current one. The network call runs on the io scheduler and
        // the result comes back on the main thread.
        subscription = ApplicationState.getApiManager().getUsersApiService()
                .getAllUsers(searchText, filter, mModelList.getCurrentPage() + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(getSubscriber(searchText));
    }

    /**
     * oldState is the follow value from before the change and is only used to restore the user if
     * the call fails. The subscription is tied to the view through rxSubscriptionHelper.
     */
    public void followUser(final String oldState, final User user) {
        FlurryManager.TrackOneEvent.trackUserEvent("UserFollowed", user.getId());
        rxSubscriptionHelper.manageViewSubscription(
                ApplicationState.getApiManager().getFollowsApiService().followUser(user.getId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(new BaseSubscriber<FollowingRequestItem>(activityWeakReference) {
                            @Override
                            public void onError(Throwable e) {
                                // Rolls the follow state back and redraws the list, touching the
                                // view only while it is awake.
                                user.setFollowed(oldState);
                                if (isAwake())
                                    getView().updateData();
                            }

                            @Override
                            public void onNext(FollowingRequestItem followingRequestItem) {
                            }
                        }));
    }

    /**
     * Works like followUser against the unfollow endpoint, with the same rollback to oldState on
     * failure.
     */
    public void unfollowUser(final String oldState, final User user) {
        FlurryManager.TrackOneEvent.trackUserEvent("UserUnfollowed", user.getId());
        rxSubscriptionHelper.manageViewSubscription(
                ApplicationState.getApiManager().getFollowsApiService().unfolloUserById(user.getId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(new BaseSubscriber<ResponseBody>(activityWeakReference) {
                            @Override
                            public void onError(Throwable e) {
                                user.setFollowed(oldState);
                                if (isAwake())
                                    getView().updateData();
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                            }
                        }));
    }


}

/*
 * Runs the tag tab of search. Non-empty text fetches one page of posts with that tag, and the
 * shared subscriber from SearchTabPresenter appends it. Empty text sends no request and shows an
 * empty list with the saved past tag searches. Posts can also be added to or removed from
 * favorites. If that call fails, the post's favorited flag is set back and the view redraws.
 */
package com.syritec.syritec.presenter.search;

import android.text.TextUtils;

import com.syritec.syritec.model.dto.FeedItem;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.search.SearchTabView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.util.manager.SearchManager;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchTagPresenter extends SearchTabPresenter<FeedItem> {

    /**
     * In-flight tag page request, kept so that a new one can cancel it.
     */
    private Subscription subscription = null;

    public SearchTagPresenter(BasePresenterActivity activity) {
        super(activity);
    }

    @Override
    protected String getSearchRequestKey() {
        return "TAG_SEARCH_REQUESTS_KEY";
    }

    @Override
    protected void onRequest(String searchText) {
        // Only non-empty text is reported to the analytics tracker.
        if (!TextUtils.isEmpty(searchText))
            FlurryManager.TrackOneEvent.trackSearchEvent(FlurryManager.TrackOneEvent.SearchSourceKind.SearchTag, searchText);
        // No request is made, so mIsLoading and any spinners set by loadData are cleared here. The
        // empty-text flag sent to the view is always true in this branch.
        if (TextUtils.isEmpty(searchText)) {
            mIsLoading = false;
            if (isAwake()) {
                getView().showNextPageLoading(false);
                getView().showProgress(false);
                ((SearchTabView) getView()).showData(new ArrayList<>(), TextUtils.isEmpty(searchText), SearchManager.getRequestList(getSearchRequestKey()));
            }
        } else {
            // Cancels a page request still running for an older text before starting this one.
            if (subscription != null && !subscription.isUnsubscribed())
                subscription.unsubscribe();
            // Asks for the page after the current one of posts carrying this tag.
            subscription = ApplicationState.getApiManager().getPostApiService()
                    .getPostsByTag(searchText, mModelList.getCurrentPage() + 1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(getSubscriber(searchText));
        }
    }

    /**
     * On failure the post is marked favorited again, its state before removal, and the view
     * redraws if awake.
     */
    public void removeFromFavorite(final Post follower) {
        ApplicationState.getApiManager().getFavoriteApiService().deleteFavorite(follower.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ResponseBody>(activityWeakReference) {
                    @Override
                    public void onError(Throwable e) {
                        follower.setFavorited(true);
                        if (isAwake())
                            getView().updateData();
                    }

                    @Override
                    public void onNext(ResponseBody favorite) {
                    }
                });
    }

    /**
     * A failed add marks the post as not favorited and redraws the view if awake. These overloads
     * take a Post, while the inherited ones take an id and only hide progress on error.
     */
    public void addToFavorite(final Post follower) {
        ApplicationState.getApiManager().getFavoriteApiService().
                addPostToFavorite(follower.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ResponseBody>(activityWeakReference) {
                    @Override
                    public void onError(Throwable e) {
                        follower.setFavorited(false);
                        if (isAwake())
                            getView().updateData();
                    }

                    @Override
                    public void onNext(ResponseBody favorite) {
                    }
                });
    }
}

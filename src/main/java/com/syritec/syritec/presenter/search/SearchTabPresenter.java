/*
 * Shares the paging and loading logic of the search tabs. search, refresh and loadNextPage go
 * through loadData, which shows progress and calls makeRequest. makeRequest reads the view's text
 * and passes it to the subclass's onRequest, which starts an API call subscribed with
 * getSubscriber. That subscriber appends the page to mModelList and pushes the whole list to the
 * view. mIsLoading marks an open request, so onWakeUp can leave its spinners showing.
 */
package com.syritec.syritec.presenter.search;

import android.text.TextUtils;

import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.model.dto.kinds.VoteKind;
import com.syritec.syritec.presenter.base.BasePresenter;
import com.syritec.syritec.presenter.view.search.SearchTabView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.util.manager.SearchManager;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.util.EmptySubscriber;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

abstract public class SearchTabPresenter<T> extends BasePresenter<SearchTabView<T>> {

    /**
     * Pages loaded so far. It is created in onCreate, so it is null before then, and reset clears
     * it on search and refresh.
     */
    protected ModelList<T> mModelList;
    /**
     * True from makeRequest until the subscriber gets a page or an error. Subclasses that skip the
     * request must clear it themselves.
     */
    protected boolean mIsLoading;

    /**
     * Must either start the next-page request with getSubscriber(searchText), or clear mIsLoading
     * and the spinners itself.
     */
    abstract protected void onRequest(String searchText);
    abstract protected String getSearchRequestKey();

    public SearchTabPresenter(BasePresenterActivity activity) {
        super(activity);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mModelList = new ModelList<>();
    }

    @Override
    protected void onWakeUp() {
        super.onWakeUp();
        // A request still running when the view comes back keeps its spinners; they are hidden
        // only when nothing is loading.
        if (!mIsLoading) {
            getView().showNextPageLoading(false);
            getView().showProgress(false);
        }
        // An empty list, as after onCreate or a failed first load, triggers a load on wake-up.
        if (mModelList.data.size() == 0) {
            loadData();
        }
    }

    /**
     * Same steps as refresh: drop all pages and load again from the start.
     */
    public void search() {
        mModelList.reset();
        loadData();
    }

    public void refresh() {
        mModelList.reset();
        loadData();
    }

    /**
     * Shows the bottom spinner first; if there is no next page, loadData hides it again at once.
     */
    public void loadNextPage() {
        getView().showNextPageLoading(true);
        loadData();
    }

    public void addToFavorite(Long id) {
        FlurryManager.TrackOneEvent.trackEventWithoutParams("PostFavorited");
        rxSubscriptionHelper.manageViewSubscription(
                ApplicationState.getApiManager().getFavoriteApiService().addPostToFavorite(id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(new EmptySubscriber<ResponseBody>() {
                            @Override
                            public void onNext(ResponseBody favorite) { super.onNext(favorite); }
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                if (isAwake()) getView().showProgress(false);
                            }
                        }));
    }

    public void removeFromFavorite(Long id) {
        rxSubscriptionHelper.manageViewSubscription(
                ApplicationState.getApiManager().getFavoriteApiService().deleteFavorite(id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(new EmptySubscriber<ResponseBody>() {
                            @Override
                            public void onNext(ResponseBody favorite) { super.onNext(favorite); }
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                if (isAwake()) getView().showProgress(false);
                            }
                        }));
    }

    /**
     * Sends a VoteKind.WOW vote for the picture; the reply body is ignored.
     */
    public void vote(Picture picture) {
        FlurryManager.TrackOneEvent.trackEventWithoutParams("PictureSyritec");
        ApplicationState.getApiManager().getVotesApiService().vote(picture.getId(), VoteKind.WOW.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new EmptySubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody votesItem) { }
                });
    }

    public void unVote(Picture picture) {
        ApplicationState.getApiManager().getVotesApiService().deleteVote(picture.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new EmptySubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody votesItem) { }
                });
    }

    /**
     * Does nothing while the view is asleep, so mIsLoading stays as it was and no request starts.
     */
    private void makeRequest() {
        if (isAwake()) {
            mIsLoading = true;
            onRequest(getView().getSearchText());
        }
    }

    private void loadData() {
        if (mModelList.hasNextPage()) {
            // Full-screen progress is shown only while no page is loaded yet; later pages use the
            // bottom spinner.
            if (mModelList.getData().size() == 0 && isAwake()) {
                getView().showProgress(true);
            }
            makeRequest();
        } else {
            // With no more pages, only the bottom spinner is hidden.
            getView().showNextPageLoading(false);
        }
    }

    /**
     * searchText is captured so the view learns whether the results belong to an empty query; e.g.
     * "" gives true, letting the tab show history.
     */
    protected Subscriber<ModelList<T>> getSubscriber(String searchText) {
        return new EmptySubscriber<ModelList<T>>() {
            @Override
            public void onNext(ModelList<T> itemList) {
                // Appends rather than replaces; a fresh list after search or refresh comes from
                // the earlier reset.
                mModelList.add(itemList);
                mIsLoading = false;
                if (isAwake()) {
                    getView().showNextPageLoading(false);
                    getView().showProgress(false);
                    getView().showData(mModelList.getData(), TextUtils.isEmpty(searchText), SearchManager.getRequestList(getSearchRequestKey()));
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the pages already loaded stay; only the loading state and spinners
                // are cleared.
                mIsLoading = false;
                if (isAwake()) {
                    getView().showNextPageLoading(false);
                    getView().showProgress(false);
                }
            }
        };
    }
}

/*
 * Loads the posts other users have shared with the current user one page at a time, and lets the
 * user favourite, vote on or reject them. getMeInboxPosts keeps the inherited modelList and
 * isLoading fields in step: isLoading blocks a second page request until the current one answers,
 * and each answer either replaces or extends modelList before the whole list is pushed to the
 * view. Requests run on a new thread or the io scheduler and deliver on the Android main thread.
 * Every view call is guarded by isAwake() because a reply can arrive after the view has gone to
 * sleep. onWakeUp starts a page load each time the presenter wakes.
 */
package com.syritec.syritec.presenter.share;

import com.syritec.syritec.model.dto.InboxPost;
import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.model.dto.kinds.VoteKind;
import com.syritec.syritec.presenter.base.BasePaginatedPresenter;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.share.InboxView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.util.EmptySubscriber;

import okhttp3.ResponseBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InboxPresenter extends BasePaginatedPresenter<InboxPost, InboxView> {

    /**
     * Holds the latest inbox page request; it is also handed to rxSubscriptionHelper together with
     * the view's other subscriptions.
     */
    private Subscription subscription;

    public InboxPresenter(BasePresenterActivity basePresenterActivity) {
        super(basePresenterActivity);
    }

    /**
     * Fetches the next inbox page, or starts over when isFromRefresh is true; a call made while a
     * request is in flight does nothing at all.
     */
    public void getMeInboxPosts(boolean isFromRefresh) {
        if (!isLoading) {
            // Rewinds the held list's page counters to page 0 of 1 before the next page is worked
            // out; the old items stay until the reply replaces the whole list.
            if (isFromRefresh && modelList != null) {
                modelList.setCurrentPage(0);
                modelList.setTotalPages(1);
            }
            // A value of -1 is treated as no page left: no request is sent and only the progress
            // indicator is hidden.
            if (getNextPage() != -1) {
                if (isAwake()) {
                    // Passes true only when the page about to be requested is page 1.
                    getView().showProgress(getNextPage() == 1);
                }
                isLoading = true;
                subscription = ApplicationState.getApiManager().getSharingApiService().getSharedToMePosts(getNextPage())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(new BaseSubscriber<ModelList<InboxPost>>(activityWeakReference) {
                            @Override
                            public void onNext(ModelList<InboxPost> inboxPostsModelList) {
                                super.onNext(inboxPostsModelList);

                                // A refresh reply replaces the list outright; any other reply
                                // becomes the list if none is held yet, or is appended with the
                                // server's total page count copied over, so later page numbers
                                // follow the latest total.
                                if(isFromRefresh){
                                    modelList = inboxPostsModelList;
                                }else {
                                    if (modelList == null) {
                                        modelList = inboxPostsModelList;
                                    } else {
                                        modelList.setTotalPages(inboxPostsModelList.getTotalPages());
                                        modelList.add(inboxPostsModelList);
                                    }
                                }

                                if (isAwake()) {
                                    // The view always receives the whole accumulated list, not
                                    // just the page that just arrived.
                                    getView().showInboxPosts(modelList.getData());
                                    getView().showProgress(false);
                                }
                                // Cleared after each response, which lets the next call
                                // fetch the following page.
                                isLoading = false;
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Clearing the flag on failure too lets the same page be asked for
                                // again on the next call.
                                isLoading = false;
                                if (isAwake()) {
                                    getView().showProgress(false);
                                }
                            }
                        });
                rxSubscriptionHelper.manageViewSubscription(subscription);
            } else {
                if (isAwake()) {
                    getView().showProgress(false);
                }
            }
        }
    }

    public void addToFavorite(Long idPost){
        // Logged before the request is sent, so the event is counted even when the request fails.
        FlurryManager.TrackOneEvent.trackEventWithoutParams("PostFavorited");
        // Success needs no view update; a failure, after BaseSubscriber's handling of 401 and 412
        // replies, only hides the progress indicator.
        rxSubscriptionHelper.manageViewSubscription( ApplicationState.getApiManager().getFavoriteApiService().addPostToFavorite(idPost)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ResponseBody>(activityWeakReference) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        super.onNext(responseBody);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isAwake()) {
                            getView().showProgress(false);
                        }
                    }
                }));
    }

    /**
     * Same flow as addToFavorite, for removing the favourite, but without an analytics event.
     */
    public void removeFromFavorite(Long idPost){
        rxSubscriptionHelper.manageViewSubscription( ApplicationState.getApiManager().getFavoriteApiService().deleteFavorite(idPost)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ResponseBody>(activityWeakReference) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        super.onNext(responseBody);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isAwake()) {
                            getView().showProgress(false);
                        }
                    }
                }));
    }

    public void vote(Picture picture){
        FlurryManager.TrackOneEvent.trackEventWithoutParams("PictureSyritec");
        // Sends a WOW vote for the picture on the io scheduler; the reply updates no view and the
        // returned subscription is not stored.
        ApplicationState.getApiManager().getVotesApiService().vote(picture.getId(), VoteKind.WOW.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new EmptySubscriber<ResponseBody>(){
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        super.onNext(responseBody);
                    }
                });
    }

    public void unVote(Picture picture){
        ApplicationState.getApiManager().getVotesApiService().deleteVote(picture.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new EmptySubscriber<ResponseBody>(){
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        super.onNext(responseBody);
                    }
                });
    }

    /**
     * Rejects the shared post on the server and, only on success, passes position through
     * unchanged so the view can drop that row; modelList itself is not changed here.
     */
    public void deleteInboxPost(Long id, final int position) {
        ApplicationState.getApiManager().getSharingApiService().rejectSharedPost(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new EmptySubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        super.onNext(responseBody);
                        if (isAwake()) {
                            getView().inboxDeleted(position);
                        }
                    }
                });
    }

    @Override
    protected void onWakeUp() {
        super.onWakeUp();
        // Passes false, so a reply is added to any list already held instead of replacing it.
        getMeInboxPosts(false);
    }
}

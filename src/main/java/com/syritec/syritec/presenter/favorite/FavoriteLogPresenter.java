/*
 * Presenter that pages through the favorites list from the favorite API service and passes the
 * accumulated FeedItem data to a FavoriteLogView. It also makes one-off calls that delete a post,
 * change a post's visibility, vote or unvote a picture, and add or remove a favorite. The paged
 * loader shares the inherited modelList and isLoading fields with the lifecycle hooks: onWakeUp
 * starts a refresh load, onSleep clears isLoading, and each response either replaces or extends
 * modelList before the view is redrawn. Requests are subscribed off the main thread and observed
 * on the Android main thread, and the loader and favorite callbacks touch the view only while
 * isAwake() is true.
 */
package com.syritec.syritec.presenter.favorite;

import com.syritec.syritec.model.dto.FeedItem;
import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.model.dto.kinds.VoteKind;
import com.syritec.syritec.presenter.base.BasePaginatedPresenter;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.favorite.FavoriteLogView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.util.EmptySubscriber;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FavoriteLogPresenter extends BasePaginatedPresenter<FeedItem, FavoriteLogView> {

    public FavoriteLogPresenter(BasePresenterActivity activity) {
        super(activity);
    }

    public void getUserFavoritesPosts(final boolean isFromRefresh) {

        // Only one page request may be pending at a time; later calls are dropped until onNext,
        // onError or onSleep clears the flag.
        if (isLoading) return;

        // A refresh discards the accumulated list before getNextPage() is read below, so the page
        // number is taken with no list held.
        if (isFromRefresh) {
            modelList = null;
        }

        // A next page of -1 means no request is made, and the view only has its progress indicator
        // hidden.
        if (getNextPage() != -1) {

            if (isAwake()) {
                // The flag is false only for page 1, e.g. page 1 passes false and page 3 passes
                // true, so the first load and later loads show progress differently.
                getView().showProgress(getNextPage() != 1);
            }

            // Set before subscribing so that a second call made while this request runs returns at
            // the guard above.
            isLoading = true;
            // The subscription is handed to rxSubscriptionHelper; the request is subscribed on a
            // new thread and observed on the main thread, so the field updates in the callbacks
            // run on the main thread.
            rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager()
                    .getFavoriteApiService().getAllFavoritesFoodprints(getNextPage())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new BaseSubscriber<com.syritec.syritec.model.dto.ModelList<FeedItem>>(activityWeakReference) {
                        @Override
                        public void onNext(ModelList<FeedItem> list) {
                            super.onNext(list);
                            // On refresh the response replaces the list outright; otherwise the
                            // first response becomes the list and later pages are merged into it
                            // with add, so the view is handed modelList.getData() for the merged
                            // list rather than only this page.
                            if (isFromRefresh) {
                                FavoriteLogPresenter.this.modelList = list;
                            } else {

                                if (FavoriteLogPresenter.this.modelList == null) {
                                    FavoriteLogPresenter.this.modelList = list;
                                } else {
                                    FavoriteLogPresenter.this.modelList.add(list);
                                }
                            }
                            if (isAwake()) {
                                getView().showFavoritePosts(FavoriteLogPresenter.this.modelList.getData());
                                getView().showProgress(false);
                            }
                            // Cleared only after the list and view are updated, which lets a
                            // following call request the next page.
                            FavoriteLogPresenter.this.isLoading = false;
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // modelList is left unchanged on failure, and clearing the flag lets a
                            // later call retry.
                            FavoriteLogPresenter.this.isLoading = false;
                            if (isAwake()) {
                                getView().showProgress(false);
                            }
                        }

                    }));

        } else {
            if (isAwake()) {
                getView().showProgress(false);
            }
        }
    }

    public void deletePost(final Long postId) {
        // The analytics event is tracked before the request, so it is recorded whether or not the
        // delete succeeds.
        FlurryManager.TrackOneEvent.trackEventWithoutParams("PostDeleted");
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getPostApiService().deletePostById(postId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ResponseBody>(activityWeakReference) {
                    // Both callbacks only defer to BaseSubscriber; the response body is not used
                    // and the list shown in the view is not changed here.
                    @Override
                    public void onNext(ResponseBody object) {
                        super.onNext(object);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));

    }

    public void updatePost(final Long postId, final boolean visibility) {
        // Unlike the load and delete calls, this subscription is not handed to
        // rxSubscriptionHelper and is subscribed on the io scheduler; the returned Post goes only
        // to BaseSubscriber.
        ApplicationState.getApiManager().getPostApiService().updatePostVisibility(postId, visibility)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<Post>(activityWeakReference) {
                    @Override
                    public void onNext(Post object) {
                        super.onNext(object);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    public void vote(final Picture foodPrint) {
        FlurryManager.TrackOneEvent.trackEventWithoutParams("PictureSyritec");
        // Sends the string form of VoteKind.WOW as the vote kind for the picture's id; the
        // EmptySubscriber ignores the response.
        ApplicationState.getApiManager().getVotesApiService().vote(foodPrint.getId(), VoteKind.WOW.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new EmptySubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody object) {
                    }
                });
    }

    public void unVote(Picture foodPrint) {
        // Removes the vote for the picture's id; as with vote, the result is discarded and no view
        // state changes.
        ApplicationState.getApiManager().getVotesApiService().deleteVote(foodPrint.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new EmptySubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody object) {
                    }
                });
    }

    @Override
    protected void onWakeUp() {
        super.onWakeUp();
        // Each wake-up reloads with a refresh, replacing whatever list was held before.
        getUserFavoritesPosts(true);
    }

    @Override
    protected void onSleep() {
        super.onSleep();
        // Without this reset, a request whose callbacks never ran before sleep would leave
        // isLoading true, and the refresh in onWakeUp would return at the guard.
        isLoading = false;
    }

    public void addToFavorite(Long postId) {
        FlurryManager.TrackOneEvent.trackEventWithoutParams("PostFavorited");
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getFavoriteApiService()
                .addPostToFavorite(postId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ResponseBody>(activityWeakReference) {
                    @Override
                    public void onNext(ResponseBody object) {
                        super.onNext(object);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only the progress indicator is reset on failure; onNext does nothing
                        // beyond BaseSubscriber.
                        if (isAwake()) {
                            getView().showProgress(false);
                        }
                    }

                }));
    }

    public void removeFromFavorite(Long postId) {
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getFavoriteApiService()
                .deleteFavorite(postId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ResponseBody>(activityWeakReference) {
                    @Override
                    public void onNext(ResponseBody object) {
                        super.onNext(object);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isAwake()) {
                            // Same failure handling as addToFavorite: the progress indicator is
                            // hidden if the view is awake.
                            getView().showProgress(false);
                        }
                    }

                }));

    }
}

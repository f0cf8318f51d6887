/*
 * Presenter that pages through favorite places from the favorite API service and passes the
 * accumulated FavoritePlaceItemWrapper data to a FavoritePlaceView, alongside vote, unvote and add
 * or remove favorite calls. Loading uses the inherited modelList and isLoading fields: a refresh
 * clears the list, each response replaces or extends it, and isLoading blocks overlapping requests
 * until a callback or onSleep clears it. onWakeUp triggers a refresh load. The loader and favorite
 * callbacks touch the view only when isAwake() is true, on the Android main thread.
 */
package com.syritec.syritec.presenter.favorite;

import com.syritec.syritec.model.dto.FavoritePlaceItemWrapper;
import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.model.dto.kinds.VoteKind;
import com.syritec.syritec.presenter.base.BasePaginatedPresenter;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.favorite.FavoritePlaceView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.util.EmptySubscriber;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FavoritePlacePresenter extends BasePaginatedPresenter<FavoritePlaceItemWrapper, FavoritePlaceView> {

    public FavoritePlacePresenter(BasePresenterActivity activity) {
        super(activity);
    }

    public void getUserFavoritesPlaces(final boolean isFromRefresh) {

        // Drops the call while an earlier page request is still pending.
        if (isLoading) return;

        // Clearing the list before getNextPage() is read means a refresh begins with no loaded
        // items.
        if (isFromRefresh) {
            modelList = null;
        }

        // A value of -1 from getNextPage() means no request is made; only the progress indicator
        // is hidden.
        if (getNextPage() != -1) {

            if (isAwake()) {
                // Passes false for page 1 and true for any later page, e.g. page 2 gives true.
                getView().showProgress(getNextPage() != 1);
            }

            isLoading = true;
            // The same two fixed literal arguments are sent with every request along with the page
            // number; the request is subscribed on a new thread and observed on the main thread.
            rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager()
                    .getFavoriteApiService().getAllFavoritesRestaurants("restaurant", "mine", getNextPage())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new BaseSubscriber<ModelList<FavoritePlaceItemWrapper>>(activityWeakReference) {
                        @Override
                        public void onNext(ModelList<FavoritePlaceItemWrapper> list) {
                            super.onNext(list);
                            // A refresh response replaces the list; otherwise a first response
                            // becomes the list and later ones are merged in with add, and the view
                            // receives the merged data from getData().
                            if (isFromRefresh) {
                                FavoritePlacePresenter.this.modelList = list;
                            } else {

                                if (FavoritePlacePresenter.this.modelList == null) {
                                    FavoritePlacePresenter.this.modelList = list;
                                } else {
                                    FavoritePlacePresenter.this.modelList.add(list);
                                }
                            }
                            if (isAwake()) {
                                getView().showFavoritePlaces(FavoritePlacePresenter.this.modelList.getData());
                                getView().showProgress(false);
                            }
                            // Cleared after the view update so the next call can fetch the
                            // following page.
                            FavoritePlacePresenter.this.isLoading = false;
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (isAwake()) {
                                getView().showProgress(false);
                            }
                            // modelList is left as it was on failure, so a later call can retry
                            // once the flag is cleared here.
                            FavoritePlacePresenter.this.isLoading = false;
                        }

                    }));

        } else {
            if (isAwake()) {
                getView().showProgress(false);
            }
        }
    }

    public void vote(final Picture foodPrint) {
        // The analytics event is tracked before the request, so it is logged even if the vote
        // fails; EmptySubscriber ignores the response.
        FlurryManager.TrackOneEvent.trackEventWithoutParams("PictureSyritec");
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
        // Unlike the favorite calls, this subscription is not handed to rxSubscriptionHelper, and
        // its result is discarded.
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
        // Reloads with a refresh on every wake-up, so the list is rebuilt from the first response.
        getUserFavoritesPlaces(true);
    }

    @Override
    protected void onSleep() {
        super.onSleep();
        // Resets the guard so the refresh in onWakeUp is not dropped when a request's callbacks
        // did not run before sleep.
        isLoading = false;
    }

    public void addToFavorite(Long restaurantId) {
        // Tracks the event with the restaurant id before the request, so it is logged whether or
        // not the request succeeds.
        FlurryManager.TrackOneEvent.trackRestaurantEvent("RestaurantFavorited", restaurantId);
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getFavoriteApiService()
                .addRestaurantToFavorite(restaurantId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ResponseBody>(activityWeakReference) {
                    @Override
                    public void onNext(ResponseBody object) {
                        super.onNext(object);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the progress indicator is hidden if the view is awake;
                        // success does nothing beyond BaseSubscriber.
                        super.onError(e);
                        if (isAwake()) {
                            getView().showProgress(false);
                        }
                    }

                }));
    }

    public void removeFromFavorite(Long restaurantId) {
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getFavoriteApiService()
                .deleteRestaurantFromFavorite(restaurantId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ResponseBody>(activityWeakReference) {
                    @Override
                    public void onNext(ResponseBody object) {
                        super.onNext(object);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Mirrors addToFavorite: on failure the view only has its progress
                        // indicator hidden.
                        super.onError(e);
                        if (isAwake()) {
                            getView().showProgress(false);
                        }
                    }

                }));

    }
}

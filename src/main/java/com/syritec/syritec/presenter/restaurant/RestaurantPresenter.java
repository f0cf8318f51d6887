/*
 * Drives the screen for one restaurant id: its details, the first page of comments, paged
 * pictures, paged visitors, favorite toggling and deleting a comment. Pictures use the inherited
 * modelList and isLoading. Visitors keep their own list and loading flag, so the two kinds of
 * paging run independently. Each request follows the same pattern: call an API service, subscribe
 * on a new thread, observe on the main thread, register with rxSubscriptionHelper, and touch the
 * view only when awake. onWakeUp starts everything; it refetches details, comments and pictures
 * each time, but reloads visitors only when none are held.
 */
package com.syritec.syritec.presenter.restaurant;

import com.syritec.syritec.model.dto.Comment;
import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.model.dto.Restaurant;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.presenter.base.BasePaginatedPresenter;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.restaurant.RestaurantView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RestaurantPresenter extends BasePaginatedPresenter<Picture, RestaurantView> {

    /**
     * Holds every visitors page received so far. Null means no page has arrived yet, which
     * getVisitorsNextPage reads as a start at page 1.
     */
    protected ModelList<User> visitorsModelList;
    /**
     * Stops getRestaurantVisitor from sending overlapping requests. It is separate from the
     * picture flag isLoading.
     */
    protected boolean isLoadingVisitors = false;
    /**
     * Set once at construction and used by the restaurant-scoped fetches. The favorite calls take
     * their id as an argument instead.
     */
    private Long restId;

    public RestaurantPresenter(Long restId, BasePresenterActivity context) {
        super(context);
        this.restId = restId;
    }

    /**
     * Bails out while a picture page is loading and clears the list on refresh. When getNextPage
     * returns -1 it only hides progress.
     */
    public void getRestaurantPictures(boolean isFromRefresh) {
        if (isLoading) {
            return;
        }
        if(isFromRefresh) {
            modelList = null;
        }
        int nextPage = getNextPage();
        if (nextPage != -1) {
            if(isAwake()) {
                getView().showProgress(getNextPage() != 1);
            }
            isLoading = true;
            rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getPicturesApiService()
                    .getAllRestaurantsPhoto(restId, getNextPage())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new BaseSubscriber<ModelList<Picture>>(activityWeakReference) {
                        @Override
                        public void onNext(ModelList<Picture> list) {
                            super.onNext(list);
                            isLoading = false;
                            // A refresh replaces the list; any other call appends to it. For
                            // example, after pages 1 and 2 the list holds both, and a refresh
                            // answer for page 1 replaces them with that single page.
                            if(isFromRefresh) {
                                modelList = list;
                            } else {
                                if (modelList == null) {
                                    modelList = list;
                                } else {
                                    modelList.add(list);
                                }
                            }
                            if (isAwake()) {
                                getView().showPicture(modelList.getData());
                                getView().showProgress(false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            isLoading = false;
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

    /**
     * Swaps in a list from outside and shows it only when awake. The list must be non-null because
     * getData is called on it.
     */
    public void setModelList(ModelList<Picture> modelList) {
        this.modelList = modelList;
        if(isAwake()) {
            getView().showPicture(modelList.getData());
        }
    }

    /**
     * Trace of two calls: the first sees a null list, asks for page 1 and calls
     * showProgress(false). Once that page reports a next page, the second call asks for page 2 and
     * calls showProgress(true).
     */
    public void getRestaurantVisitor() {
        if (isLoadingVisitors) {
            return;
        }
        int visitorsNextPage = getVisitorsNextPage();
        if (visitorsNextPage != -1) {
            if(isAwake()) {
                getView().showProgress(visitorsNextPage != 1);
            }
            isLoadingVisitors = true;
            rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getRestaurantsApiService()
                    .getRestaurantsVisitors(restId, getVisitorsNextPage())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new BaseSubscriber<ModelList<User>>(activityWeakReference) {
                        @Override
                        public void onNext(ModelList<User> visitorsModelList) {
                            super.onNext(visitorsModelList);
                            // The flag is cleared before the view check, so an asleep view does
                            // not block later loads.
                            isLoadingVisitors = false;
                            // The parameter shadows the field, which is why the field is reached
                            // through RestaurantPresenter.this. The first page becomes the list,
                            // and each later page is appended.
                            if (RestaurantPresenter.this.visitorsModelList == null) {
                                RestaurantPresenter.this.visitorsModelList = visitorsModelList;
                            } else {
                                RestaurantPresenter.this.visitorsModelList.add(visitorsModelList);
                            }
                            if (isAwake()) {
                                getView().showRestaurantVisitors(RestaurantPresenter.this.visitorsModelList.getData());
                                getView().showProgress(false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // The flag is reset on failure so that a retry can go through.
                            isLoadingVisitors = false;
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

    /**
     * Works out the page to request from the list held. Null gives 1. A list at current page 3
     * that reports a next page gives 4. A list with no next page gives -1, which callers treat as
     * a signal to stop.
     */
    protected int getVisitorsNextPage() {
        if (visitorsModelList == null) {
            return 1;
        }
        if (visitorsModelList.hasNextPage()) {
            return visitorsModelList.getCurrentPage() + 1;
        }
        return -1;
    }

    public ModelList<Picture> getModelList() {
        return modelList;
    }

    /**
     * Only the error path hides progress; on success the restaurant is shown and progress is left
     * as it was.
     */
    public void getRestaurant() {
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getRestaurantsApiService()
                .getRestaurantInfo(restId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<Restaurant>(activityWeakReference) {
                    @Override
                    public void onNext(Restaurant restaurant) {
                        super.onNext(restaurant);
                        if (isAwake()) {
                            getView().showRestaurant(restaurant);
                        }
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
     * Always asks for page 1 and keeps nothing in the presenter, so each call hands the view just
     * that first page. Progress is shown whenever a view exists, not only when awake.
     */
    public void getRestaurantLatestComment() {
        if(getView() != null) {
            getView().showProgress(true);
        }
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getCommentsApiService()
                .getRestaurantsComments(restId, 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ModelList<Comment>>(activityWeakReference) {
                    @Override
                    public void onNext(ModelList<Comment> list) {
                        super.onNext(list);
                        if (isAwake()) {
                            getView().showComments(list.getData());
                            getView().showProgress(false);
                        }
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

    public void addToFavorite(final Long restaurantId) {
        // The analytics event is recorded before the request is sent, so it is logged even if the
        // request later fails.
        FlurryManager.TrackOneEvent.trackRestaurantEvent("RestaurantFavorited", restaurantId);
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getFavoriteApiService()
                .addRestaurantToFavorite(restaurantId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ResponseBody>(activityWeakReference) {
                    @Override
                    public void onNext(ResponseBody restaurant) {
                        // Success does nothing more here; only the error path touches the view.
                        super.onNext(restaurant);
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
     * Same flow as addToFavorite, but no analytics event is recorded.
     */
    public void removeFromFavorite(Long restaurantId) {
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getFavoriteApiService()
                .deleteRestaurantFromFavorite(restaurantId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ResponseBody>(activityWeakReference) {
                    @Override
                    public void onNext(ResponseBody restaurant) {
                        super.onNext(restaurant);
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
     * On success the view is asked to updateInfo. Errors go only to the base subscriber.
     */
    public void deleteComment(Long commentId) {
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getCommentsApiService()
                .deleteMyComment(commentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ResponseBody>(activityWeakReference) {
                    @Override
                    public void onNext(ResponseBody data) {
                        super.onNext(data);
                        if(isAwake()) {
                            getView().updateInfo();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    protected void onWakeUp() {
        super.onWakeUp();
        // Details and comments are refetched on every wake-up.
        getRestaurant();
        getRestaurantLatestComment();
        // Passing true reloads pictures from the first page and drops earlier pages. If a picture
        // load is already in flight, the isLoading check makes this call return early without a
        // second request.
        getRestaurantPictures(true);
        // Visitors already held are shown again rather than fetched; only a null list triggers a
        // load.
        if(visitorsModelList != null) {
            getView().showRestaurantVisitors(visitorsModelList.getData());
        } else {
            getRestaurantVisitor();
        }
    }
}

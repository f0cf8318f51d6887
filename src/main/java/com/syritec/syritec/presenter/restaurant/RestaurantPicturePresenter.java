/*
 * Loads pages of pictures for one restaurant and shows the growing list in a gallery view. The
 * presenter can start from a list passed in by the caller, grows it one page at a time through
 * getRestaurantPictures, and shows it again when onWakeUp runs. The inherited fields modelList and
 * isLoading hold the shared state. isLoading blocks a second request while one is in flight, and
 * modelList holds every page received so far.
 */
package com.syritec.syritec.presenter.restaurant;

import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.presenter.base.BasePaginatedPresenter;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.gallery.PostFullGalleryView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RestaurantPicturePresenter extends BasePaginatedPresenter<Picture, PostFullGalleryView> {

    /**
     * The list may be null here, and onWakeUp then shows nothing until a page arrives.
     */
    public RestaurantPicturePresenter(ModelList<Picture> modelList, BasePresenterActivity activity) {
        super(activity);
        this.modelList = modelList;
    }

    /**
     * Expects a non-null list and an attached view, because it reads both without any check.
     */
    public void setModelList(ModelList<Picture> modelList) {
        this.modelList = modelList;
        getView().showPictures(modelList.getData());
    }

    public ModelList<Picture> getModelList() {
        return modelList;
    }

    /**
     * A refresh clears modelList before getNextPage runs, so the page number is worked out from an
     * empty list. A result of -1 means there is nothing more to load, and the method then only
     * hides progress.
     */
    public void getRestaurantPictures(Long restId, boolean isFromRefresh) {
        if (isLoading) {
            return;
        }
        if(isFromRefresh) {
            modelList = null;
        }
        int nextPage = getNextPage();
        if (nextPage != -1) {
            if(isAwake()) {
                // Passes true for any page other than the first.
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
                            // The flag is cleared before the view check, so a later call can start
                            // a new request even when the view is asleep.
                            isLoading = false;
                            // A refresh replaces the list outright. Otherwise the first page
                            // becomes the list, and each later page is appended with add.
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
                                getView().showPictures(modelList.getData());
                                getView().showProgress(false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // The flag is also reset on failure; if it were not, every later call
                            // would return early.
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

    @Override
    protected void onWakeUp() {
        super.onWakeUp();
        // Shows the pictures already loaded again, without sending a new request.
        if(modelList != null) {
            getView().showPictures(modelList.getData());
        }
    }
}

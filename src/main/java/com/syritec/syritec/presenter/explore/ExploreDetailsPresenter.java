package com.syritec.syritec.presenter.explore;

import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.model.dto.RandomExploreImage;
import com.syritec.syritec.presenter.base.BasePaginatedPresenter;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.explore.ExploreDetailsView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Pages through one restaurant's pictures and keeps the picture set by setFirstItem at the head of
 * the accumulated list.
 */
public class ExploreDetailsPresenter extends BasePaginatedPresenter<Picture, ExploreDetailsView> {

    private Long restId;
    private Picture firstItem;

    public ExploreDetailsPresenter(Long restId, BasePresenterActivity activity) {
        super(activity);
        this.restId = restId;
    }

    public void getRestaurantPictures(final long restId) {

        // A next page of -1 means paging has ended, so no request is sent.
        if (getNextPage() == -1)
            return;

        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getPicturesApiService()
                .getAllRestaurantsPhoto(restId, getNextPage())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ModelList<Picture>>(activityWeakReference) {
                    @Override
                    public void onNext(ModelList<Picture> model) {
                        super.onNext(model);

                        // The first page becomes the list and later pages are appended to it. The
                        // whole list is then filtered again, so the head item stays unique across
                        // pages.
                        if (modelList == null) {
                            modelList = model;
                        } else {
                            modelList.add(model);
                        }

                        // filterItems reads firstItem, so setFirstItem has to run before the first
                        // page arrives.
                        modelList.setData(filterItems(modelList.getData()));

                        if (isAwake()) {
                            getView().showRestaurantsPicture(modelList.getData());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    public ModelList<Picture> getModelList() {
        return modelList;
    }

    public void setModelList(ModelList<Picture> modelList) {
        this.modelList = modelList;
    }

    /**
     * Builds a Picture from an explore image. The category comes from the image's restaurant, so
     * that restaurant must be present. The vote is left null.
     */
    public void setFirstItem(RandomExploreImage element) {

        firstItem = new Picture();
        firstItem.setId(element.getId());
        firstItem.setAvatar(element.getAvatar());
        firstItem.setCategory(element.getRestaurant().getCategory());
        firstItem.setTitle(element.getTitle());
        firstItem.setCommentCount(element.getCommentCount());
        firstItem.setSoSoCount(element.getSoSoCount());
        firstItem.setWowCount(element.getWowCount());
        firstItem.setPostId(element.getPostId());
        firstItem.setVoted(null);
        firstItem.setUser(element.getUser());
    }

    // Puts the first item at the top of the list and drops its other occurrences
    private List<Picture> filterItems(List<Picture> data) {

        // Example with ids [5, 7, 3] and a first item with id 3: 5 differs, so 3 is inserted,
        // giving [3, 5, 7, 3]. The trailing 3 is then removed, leaving [3, 5, 7]. On an empty list
        // the loop never runs, so the first item is not added.
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                // Comparing the double values compares ids by number. Using == on the boxed ids
                // would compare references.
                if (data.get(i).getId().doubleValue() != firstItem.getId().doubleValue()) {
                    data.add(0, firstItem);
                }
            } else {
                if (data.get(i).getId().doubleValue() == firstItem.getId().doubleValue()) {
                    data.remove(i);
                }
            }
        }
        return data;
    }

    @Override
    protected void onWakeUp() {
        super.onWakeUp();
        getRestaurantPictures(restId);
    }

    @Override
    protected void onSleep() {
        super.onSleep();
        // The list is null until a page has arrived.
        if (modelList != null)
            modelList.reset();
    }
}

/*
 * Pages through a user's follow list for the share screen, using the same loading rules as the
 * inbox. isLoading allows one request at a time, a refresh rewinds the held list's page counters,
 * and each reply replaces or extends the inherited modelList before the whole list goes to the
 * view. The constructor keeps the post id passed in by the caller. On wake it asks for the
 * FOLLOWEES list with a null username.
 */
package com.syritec.syritec.presenter.share;

import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.model.dto.kinds.FollowersKind;
import com.syritec.syritec.presenter.base.BasePaginatedPresenter;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.share.SelectFriendsView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectFriendsForSharePresenter extends BasePaginatedPresenter<User, SelectFriendsView> {

    private Subscription subscription;
    /**
     * Id of the post being shared, set once at construction.
     */
    private Long postId;

    public SelectFriendsForSharePresenter(BasePresenterActivity basePresenterActivity, Long postId) {
        super(basePresenterActivity);
        this.postId = postId;
    }

    /**
     * kind, as its toString() form, and username are sent unchanged to the follows service along
     * with the next page number.
     */
    public void getMeFollowers(boolean isFromRefresh, FollowersKind kind, String username) {
        if (!isLoading) {
            if (isFromRefresh && modelList != null) {
                modelList.setCurrentPage(0);
                modelList.setTotalPages(1);
            }
            // A value of -1 means no page remains: nothing is requested and the progress indicator
            // is hidden.
            if (getNextPage() != -1) {
                if (isAwake()) {
                    getView().showProgress(getNextPage() == 1);
                }
                isLoading = true;

                subscription = ApplicationState.getApiManager().getFollowsApiService()
                        .getFollows(kind.toString(), username, getNextPage())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(new BaseSubscriber<ModelList<User>>(activityWeakReference) {
                            @Override
                            public void onNext(ModelList<User> userModelList) {
                                super.onNext(userModelList);

                                // A refresh reply replaces the held list; any other reply starts
                                // the list or is appended, with the server's total page count
                                // copied over.
                                if(isFromRefresh){
                                    modelList = userModelList;
                                }else {
                                    if (modelList == null) {
                                        modelList = userModelList;
                                    } else {
                                        modelList.setTotalPages(userModelList.getTotalPages());
                                        modelList.add(userModelList);
                                    }
                                }

                                if (isAwake()) {
                                    // The full list goes to the view together with isFromRefresh,
                                    // so the view gets both the data and whether it came from a
                                    // refresh.
                                    getView().showUsers(modelList.getData(), isFromRefresh);
                                    getView().showProgress(false);
                                }
                                isLoading = false;
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Clearing the flag on error lets the page be requested again.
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


    @Override
    protected void onWakeUp() {
        super.onWakeUp();
        // Each wake loads the next FOLLOWEES page with a null username, appending it to any list
        // already held.
        getMeFollowers(false, FollowersKind.FOLLOWEES, null);
    }
}

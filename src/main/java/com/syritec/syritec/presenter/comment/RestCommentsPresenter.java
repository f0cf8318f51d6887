/*
 * Loads, pages, adds and deletes the comments of one restaurant, whose id is kept from the
 * constructor. Waking the presenter loads the next page for that stored id with isFromRefresh
 * false. Sleeping calls reset on the accumulated list rather than discarding it. Network calls run
 * on a new thread and their results arrive on the main thread, and the view is touched only while
 * the presenter is awake.
 */
package com.syritec.syritec.presenter.comment;

import com.syritec.syritec.model.dto.AddCommentBody;
import com.syritec.syritec.model.dto.Comment;
import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.post.CommentsView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RestCommentsPresenter extends BaseCommentPresenter<Comment, CommentsView> {
    /**
     * The id used by onWakeUp; getComments itself uses whatever id it is given.
     */
    private Long restId;

    public RestCommentsPresenter(Long restaurantId, BasePresenterActivity activity) {
        super(activity);
        restId = restaurantId;
    }

    @Override
    public void getComments(boolean isFromRefresh, Long restaurantId) {
        // A call made while a page is loading is dropped, so pages are never requested twice at
        // the same time.
        if(!isLoading) {
            if (isFromRefresh) {
                modelList = null;
            }

            int nextPage = getNextPage();
            if (nextPage != -1) {
                if (isAwake()) {
                    // The first page gets false and later pages get true, which matches the paging
                    // call in ReplyCommentPresenter.
                    getView().showProgress(getNextPage() == 1 ? false : true);
                }
                isLoading = true;
                rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getCommentsApiService().
                        getRestaurantsComments(restaurantId, getNextPage()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribeOn(Schedulers.newThread()).
                        subscribe(new BaseSubscriber<ModelList<Comment>>(activityWeakReference) {
                            @Override
                            public void onNext(ModelList<Comment> commentModelList) {
                                super.onNext(commentModelList);
                                isLoading = false;
                                // On refresh the returned page replaces the list outright.
                                // Otherwise the first page becomes the list and later pages are
                                // appended, and showComments always receives the full accumulated
                                // data.
                                if(isFromRefresh) {
                                    modelList = commentModelList;
                                } else {
                                    if (modelList == null) {
                                        modelList = commentModelList;
                                    } else {
                                        modelList.add(commentModelList);
                                    }
                                }
                                if (isAwake()) {
                                    getView().showComments(modelList.getData());
                                    getView().showProgress(false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Resetting isLoading on failure keeps later calls from being
                                // blocked forever.
                                isLoading = false;
                                if (isAwake()) {
                                    getView().showProgress(false);
                                }
                            }
                        }));
            } else {
                // getNextPage returned -1, so only the progress indicator is hidden.
                if (isAwake()) {
                    getView().showProgress(false);
                }
            }
        }
    }

    @Override
    public void deleteComment(Long commentId) {
        // The response body goes only to BaseSubscriber; neither modelList nor the view is changed
        // here.
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getCommentsApiService().
                deleteMyComment(commentId).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.newThread()).
                subscribe(new BaseSubscriber<ResponseBody>(activityWeakReference) {
                    @Override
                    public void onNext(ResponseBody post) {
                        super.onNext(post);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void addComment(Long targetId, String comment, Long replyId, AddCommentBody data) {
        // Tagged as a Restaurant comment for analytics, then the created Comment is shown through
        // showCommentSend while awake.
        FlurryManager.TrackOneEvent.trackCommentedEvent(FlurryManager.TrackOneEvent.CommentedTarget.Restaurant);
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getCommentsApiService().
                createMentionedCommentToRestaurant(targetId, comment, replyId, data).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.newThread()).
                subscribe(new BaseSubscriber<Comment>(activityWeakReference) {
                    @Override
                    public void onNext(Comment comment) {
                        super.onNext(comment);
                        if(isAwake()) {
                            getView().showCommentSend(comment);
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
        // Passes the stored restaurant id, and passes false so the existing list is extended
        // rather than replaced.
        getComments(false, restId);
    }

    @Override
    protected void onSleep() {
        super.onSleep();
        if(modelList != null) {
            modelList.reset();
        }
    }
}

/*
 * Posts reply comments to a post, a restaurant or a picture, and pages through the users returned
 * for a username so they can be offered as mentions. Each add method logs an analytics event with
 * the Reply target, sends the request on a new thread, observes the result on the Android main
 * thread and shows the created comment only while the presenter is awake. The mention search
 * relies on the inherited paging state: isLoading, modelList and getNextPage. Each new page is
 * merged into modelList, and the view is given the whole list.
 */
package com.syritec.syritec.presenter.comment;

import com.syritec.syritec.model.dto.AddCommentBody;
import com.syritec.syritec.model.dto.Comment;
import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.presenter.base.BasePaginatedPresenter;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.post.ReplyCommentView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReplyCommentPresenter extends BasePaginatedPresenter<User, ReplyCommentView> {

    public ReplyCommentPresenter(BasePresenterActivity activity) {
        super(activity);
    }

    /**
     * The request runs on a new thread and the Comment is delivered on the main thread. The
     * subscription is registered with rxSubscriptionHelper, and errors get only the BaseSubscriber
     * handling.
     */
    public void addComment(Long postId, String comment, Long replyList, AddCommentBody data) {
        FlurryManager.TrackOneEvent.trackCommentedEvent(FlurryManager.TrackOneEvent.CommentedTarget.Reply);
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getCommentsApiService().
                createCommentToPost(postId, comment, replyList, data).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.newThread()).
                subscribe(new BaseSubscriber<Comment>(activityWeakReference) {
                    @Override
                    public void onNext(Comment comment) {
                        super.onNext(comment);
                        // A response can arrive after the presenter has gone to sleep, so the view
                        // is touched only while it is awake.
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

    /**
     * Calls the same mentioned-comment restaurant endpoint as RestCommentsPresenter.addComment,
     * but the analytics event is tagged Reply instead of Restaurant.
     */
    public void addCommentToRestaurant(Long postId, String comment, Long replyList, AddCommentBody data) {
        FlurryManager.TrackOneEvent.trackCommentedEvent(FlurryManager.TrackOneEvent.CommentedTarget.Reply);
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getCommentsApiService().
                createMentionedCommentToRestaurant(postId, comment, replyList, data).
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

    /**
     * Same flow as addComment, except that the target is a picture id and the comment is sent to
     * the picture endpoint.
     */
    public void addCommentToPicture(Long pictureId, String comment, Long replyId, AddCommentBody data) {
        FlurryManager.TrackOneEvent.trackCommentedEvent(FlurryManager.TrackOneEvent.CommentedTarget.Reply);
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getCommentsApiService().
                createCommentToPicture(pictureId, comment, replyId, data).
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

    public void getMentioningUsers(String username, boolean isFromRefresh) {
        // While a page is in flight, any further call, including a refresh, is ignored rather than
        // queued.
        if (!isLoading) {
            if (isFromRefresh) {
                // Clearing the accumulated list makes the next page request start the list over
                // instead of appending to the old results.
                modelList = null;
            }

            int nextPage = getNextPage();
            // When getNextPage returns -1, no request is made and only the progress indicator is
            // hidden.
            if (nextPage != -1) {
                if (getView() != null) {
                    // Passes false for the first page and true for every later page.
                    getView().showProgress(getNextPage() == 1 ? false : true);
                }
                isLoading = true;
                rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getUsersApiService().
                        getMentioningUsers(username, getNextPage()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribeOn(Schedulers.newThread()).
                        subscribe(new BaseSubscriber<ModelList<User>>(activityWeakReference) {
                            @Override
                            public void onNext(ModelList<User> mentionedUsersModelList) {
                                super.onNext(mentionedUsersModelList);
                                // isLoading is cleared before the merge so the next call can
                                // request the following page.
                                isLoading = false;
                                // The first page becomes the list and later pages are appended.
                                // For example, a 20-user page followed by another 20-user page
                                // leaves 40 users, and all 40 are passed to the view.
                                if (modelList == null) {
                                    modelList = mentionedUsersModelList;
                                } else {
                                    modelList.add(mentionedUsersModelList);
                                }
                                if (isAwake()) {
                                    getView().showMentioningUsers(modelList.getData());
                                    getView().showProgress(false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // isLoading is cleared on error too; otherwise no later call could
                                // ever load again.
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
    }
}

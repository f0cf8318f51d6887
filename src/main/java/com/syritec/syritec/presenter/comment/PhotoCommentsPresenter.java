/*
 * Presenter for a photo's comments, matching the post version but calling the picture comment
 * endpoints. Comments load page by page into modelList. Each request runs on a new thread, returns
 * on the main thread and is registered with rxSubscriptionHelper, and the view is updated only
 * while awake. Each wake-up loads comments for the photo id from the constructor, and each sleep
 * resets the held list.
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

public class PhotoCommentsPresenter extends BaseCommentPresenter<Comment, CommentsView> {

    /**
     * Photo whose comments onWakeUp loads.
     */
    private Long photoId;

    public PhotoCommentsPresenter(Long photoId, BasePresenterActivity activity) {
        super(activity);
        this.photoId = photoId;
    }

    @Override
    public void getComments(boolean isFromRefresh,Long id) {
        if(!isLoading){
            // A refresh empties the list, so getNextPage returns 1 and loading restarts at the
            // first page.
            if(isFromRefresh) modelList = null;
            if(getNextPage() != NO_PAGE){
                // true only when the page to fetch is above 1.
                if(getView() != null) getView().showProgress(getNextPage() != 1);
                isLoading = true;
                rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getCommentsApiService()
                        .getPictureComments(id, getNextPage())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(new BaseSubscriber<ModelList<Comment>>(activityWeakReference){

                            @Override
                            public void onNext(ModelList<Comment> commentModelList) {
                                super.onNext(commentModelList);
                                // The guard is cleared first, so a later call can fetch the next
                                // page even if the view is asleep.
                                isLoading = false;
                                // A refresh replaces the list; otherwise the page becomes the list
                                // or is appended to the pages already held.
                                if(isFromRefresh){
                                    modelList = commentModelList;
                                } else{
                                    if(modelList == null) {
                                        modelList = commentModelList;
                                    }
                                    else modelList.add(commentModelList);
                                }
                                if(isAwake()) {
                                    getView().showComments(modelList.getData());
                                    getView().showProgress(false);
                                }
                            }

                            @Override
                            public void onError(Throwable error) {
                                super.onError(error);
                                isLoading = false;
                                if(isAwake()) getView().showProgress(false);
                            }
                        }));
            }
            else{
                // Reached once the last page is in: no request is made and progress is hidden.
                if(isAwake()) getView().showProgress(false);
            }
        }
    }

    @Override
    public void deleteComment(Long id) {
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getCommentsApiService().deleteMyComment(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ResponseBody>(activityWeakReference){

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        super.onNext(responseBody);
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                    }
                }));
    }

    @Override
    public void addComment(Long id, String comment, Long replyId, AddCommentBody addCommentBody) {

        // Every comment here is tracked as a picture comment, whether or not replyId is set.
        FlurryManager.TrackOneEvent.trackCommentedEvent(FlurryManager.TrackOneEvent.CommentedTarget.Picture);

        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getCommentsApiService().createCommentToPicture(id, comment, replyId, addCommentBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<Comment>(activityWeakReference){

                    @Override
                    public void onNext(Comment comment) {
                        super.onNext(comment);
                        // Shows the created comment without adding it to modelList.
                        if(isAwake()) getView().showCommentSend(comment);
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                    }
                }));
    }

    @Override
    protected void onWakeUp() {
        super.onWakeUp();
        // Runs on every wake-up, so the page requested depends on the list kept across sleep.
        getComments(false,photoId);
    }

    @Override
    protected void onSleep() {
        super.onSleep();
        // Reset instead of set to null, so the list object survives sleep and getNextPage reads it
        // on the next wake-up.
        if(modelList != null) modelList.reset();
    }
}

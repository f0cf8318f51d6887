/*
 * Loads one post and the first page of its comments for a detail screen, and sends post actions to
 * the API: favorite, unfavorite, delete, visibility change, comment delete, vote and unvote.
 * onWakeUp fetches the post and its comments each time the presenter wakes, as long as a post id
 * was given. Most requests are registered through rxSubscriptionHelper.manageViewSubscription,
 * while updatePost, vote and unVote subscribe directly. Every callback runs on the main thread.
 * Only getPost, getPostLatestComment and deletePost pass a success result to the view; the rest
 * hand it to the base subscriber alone.
 */
package com.syritec.syritec.presenter.post;

import com.syritec.syritec.model.dto.Comment;
import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.model.dto.kinds.VoteKind;
import com.syritec.syritec.presenter.base.BasePresenter;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.post.PostDetailView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.util.EmptySubscriber;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PostDetailPresenter extends BasePresenter<PostDetailView> {

    /**
     * Set once by the constructor. When null, onWakeUp loads nothing and the caller must use the
     * public fetch methods with an explicit id.
     */
    private Long postId;

    public PostDetailPresenter(Long postId, BasePresenterActivity activity) {
        super(activity);

        this.postId = postId;
    }

    /**
     * Uses its own postId argument, not the field, so it can load any post.
     */
    public void getPost(final Long postId) {
        if (isAwake()) {
            getView().showProgress(true);
        }

        // Registered with rxSubscriptionHelper, runs on a new thread, and delivers to the main
        // thread.
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getPostApiService()
                .getPostById(postId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<Post>(activityWeakReference) {
                    @Override
                    public void onNext(Post post) {
                        super.onNext(post);

                        // Checks both isAwake() and getView() != null before touching the view.
                        if (isAwake() && getView() != null) {
                            getView().showPost(post);
                            getView().showProgress(false);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                        if (isAwake() && getView() != null) {
                            getView().showProgress(false);
                        }
                    }
                }));
    }

    /**
     * Requests page 1 of the post's comments. The progress indicator is shown based on getView()
     * != null, not isAwake().
     */
    public void getPostLatestComment(final Long postId) {
        if (getView() != null) {
            getView().showProgress(true);
        }

        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getCommentsApiService()
                .getPostComments(postId, 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ModelList<Comment>>(activityWeakReference) {
                    @Override
                    public void onNext(ModelList<Comment> commentModelList) {
                        super.onNext(commentModelList);

                        if (isAwake()) {
                            getView().showComments(commentModelList.getData());
                            getView().showProgress(false);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                        if (isAwake()) {
                            getView().showProgress(false);
                        }
                    }
                }));
    }

    /**
     * The analytics event is sent before the request, so it is counted even when adding the
     * favorite fails.
     */
    public void addToFavorite(final Long postId) {
        FlurryManager.TrackOneEvent.trackEventWithoutParams("PostFavorited");

        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getFavoriteApiService()
                .addPostToFavorite(postId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ResponseBody>(activityWeakReference) {
                    @Override
                    public void onNext(ResponseBody post) {
                        super.onNext(post);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                        // Failure only hides the progress indicator; success leaves the view
                        // untouched.
                        if (isAwake()) {
                            getView().showProgress(false);
                        }
                    }
                }));
    }

    /**
     * Takes the favorite's own id, not the post id used by addToFavorite.
     */
    public void removeFromFavorite(final Long favoriteId) {
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getFavoriteApiService()
                .deleteFavorite(favoriteId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ResponseBody>(activityWeakReference) {
                    @Override
                    public void onNext(ResponseBody post) {
                        super.onNext(post);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                        if (isAwake()) {
                            getView().showProgress(false);
                        }
                    }
                }));
    }

    /**
     * Neither outcome reaches the view; only BaseSubscriber sees the result or error.
     */
    public void deleteComment(final Long commentId) {
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getCommentsApiService()
                .deleteMyComment(commentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ResponseBody>(activityWeakReference) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        super.onNext(responseBody);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    /**
     * The event is tracked before the request. The view hears about the deletion only when the
     * server replies successfully and the presenter is awake.
     */
    public void deletePost(final Long postId) {
        FlurryManager.TrackOneEvent.trackEventWithoutParams("PostDeleted");

        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getPostApiService()
                .deletePostById(postId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ResponseBody>(activityWeakReference) {
                    @Override
                    public void onNext(ResponseBody post) {
                        super.onNext(post);

                        if (isAwake()) {
                            getView().showPostDelete();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    /**
     * Subscribed directly on the io scheduler instead of through rxSubscriptionHelper. The
     * returned Post goes only to BaseSubscriber.
     */
    public void updatePost(final Long postId, final boolean isVisible) {
        ApplicationState.getApiManager().getPostApiService()
                .updatePostVisibility(postId, isVisible)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<Post>(activityWeakReference) {
                    @Override
                    public void onNext(Post post) {
                        super.onNext(post);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Always sends the WOW vote kind and tracks the same event name as the gallery's syritec vote.
     * Unlike the gallery presenter, no local counts or vote state change on success.
     */
    public void vote(final Picture picture) {
        FlurryManager.TrackOneEvent.trackEventWithoutParams("PictureSyritec");

        ApplicationState.getApiManager().getVotesApiService()
                .vote(picture.getId(), VoteKind.WOW.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new EmptySubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBodyObservable) {
                        super.onNext(responseBodyObservable);
                    }
                });
    }

    /**
     * Deletes the vote by picture id only, and no local picture state is changed.
     */
    public void unVote(final Picture picture) {
        ApplicationState.getApiManager().getVotesApiService()
                .deleteVote(picture.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new EmptySubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBodyObservable) {
                        super.onNext(responseBodyObservable);
                    }
                });
    }

    /**
     * Both requests start together and each shows progress, so the indicator is hidden by
     * whichever finishes first.
     */
    @Override
    protected void onWakeUp() {
        super.onWakeUp();

        if (postId != null) {
            getPost(postId);
            getPostLatestComment(postId);
        }
    }
}

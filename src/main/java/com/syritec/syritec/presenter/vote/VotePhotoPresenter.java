/*
 * Loads the votes of one picture page by page from the votes API and pushes the growing list to a
 * VoteView. getPhotoVotes runs one request at a time, guarded by the inherited isLoading flag.
 * Each response is merged into the inherited modelList on the main thread and shown only while the
 * presenter is awake. onSleep resets the list in place.
 */
package com.syritec.syritec.presenter.vote;

import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.Vote;
import com.syritec.syritec.model.dto.kinds.VoteKind;
import com.syritec.syritec.presenter.base.BasePaginatedPresenter;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.vote.VoteView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VotePhotoPresenter extends BasePaginatedPresenter<Vote, VoteView> {
    public VotePhotoPresenter(BasePresenterActivity activity) {
        super(activity);
    }

    /**
     * Calls made while a request is in flight are ignored, not queued; kind is sent as its
     * toString() value.
     */
    public void getPhotoVotes(final boolean isFromRefresh, Long id, VoteKind kind) {
        if (!isLoading) {
            // A refresh drops the accumulated list before getNextPage is consulted.
            if (isFromRefresh)
                modelList = null;

            // A next page of -1 sends nothing and only hides the progress indicator.
            if (getNextPage() != -1) {
                // showProgress gets false for page 1 and true for any other page, e.g. page 2.
                if (getView() != null)
                    getView().showProgress(getNextPage() != 1);
                // Set before subscribing so a second call cannot start a parallel request.
                isLoading = true;
                rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getVotesApiService()
                        .getPictureVotes(id, kind.toString(), getNextPage())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(new BaseSubscriber<ModelList<Vote>>(activityWeakReference) {
                            @Override
                            public void onNext(ModelList<Vote> modelList) {
                                super.onNext(modelList);
                                isLoading = false;

                                // A refresh replaces the list; otherwise the first page becomes
                                // the list and later pages are appended with add.
                                if (isFromRefresh) {
                                    VotePhotoPresenter.this.modelList = modelList;
                                } else {
                                    if (VotePhotoPresenter.this.modelList == null) {
                                        VotePhotoPresenter.this.modelList = modelList;
                                    } else {
                                        VotePhotoPresenter.this.modelList.add(modelList);
                                    }
                                }

                                // The view is only touched while isAwake() holds; the list is
                                // updated either way.
                                if (isAwake()) {
                                    getView().showVotes(VotePhotoPresenter.this.modelList.getData());
                                    getView().showProgress(false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Cleared on failure too, so a later call can retry.
                                isLoading = false;

                                if (isAwake()) {
                                    getView().showProgress(false);
                                }
                            }
                        })
                );
            } else {
                if (isAwake()) {
                    getView().showProgress(false);
                }
            }
        }
    }

    @Override
    protected void onSleep() {
        super.onSleep();
        // The list object is kept and reset in place, while isLoading is left unchanged.
        if (modelList != null)
            modelList.reset();
    }
}

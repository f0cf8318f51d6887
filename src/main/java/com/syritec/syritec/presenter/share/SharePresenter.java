/*
 * Sends one post to several users, together with a message, in a single request and reports the
 * outcome to the share view. Both outcomes reach the view only while it is awake.
 */
package com.syritec.syritec.presenter.share;

import com.syritec.syritec.presenter.base.BasePresenter;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.share.SharePostView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import java.util.List;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SharePresenter extends BasePresenter<SharePostView> {

    List<Long> ids;

    public SharePresenter(BasePresenterActivity basePresenterActivity) {
        super(basePresenterActivity);
    }

    /**
     * On success the view is told the post was shared. On failure, after BaseSubscriber handles
     * 401 and 412 replies, only the progress indicator is hidden. The subscription is handed to
     * rxSubscriptionHelper.
     */
    public void sendPosts(Long postId,  long[] userIds, String message) {
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getSharingApiService().sharePost(postId, userIds, message)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ResponseBody>(activityWeakReference) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        super.onNext(responseBody);
                        if (isAwake()) {
                            getView().showPostShared();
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
}

/*
 * Sends a user's report of a comment or a photo, with a reason, to the report API service and
 * tells the view when the server answers. Each request is subscribed on a new thread, its result
 * is observed on the Android main thread, and the subscription is registered with
 * rxSubscriptionHelper.
 */
package com.syritec.syritec.presenter.report;

import com.syritec.syritec.presenter.base.BasePresenter;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.report.ReportView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReportPresenter extends BasePresenter<ReportView> {

    public ReportPresenter(BasePresenterActivity activity) {
        super(activity);
    }

    /**
     * The response body is never read, so any successful emission counts as done. The view is told
     * only if the presenter is awake at that moment. Errors go only to the base subscriber and do
     * not update the view here.
     */
    public void reportComment(Long commentId, String reason) {
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getReportApiService()
                .reportComment(commentId, reason)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ResponseBody>(activityWeakReference) {
                    @Override
                    public void onNext(ResponseBody user) {
                        super.onNext(user);
                        if(isAwake()) {
                            getView().showOperationDone();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Works like reportComment but sends a picture id through reportPicture, with the same
     * threading and the same awake check before showOperationDone.
     */
    public void reportPhoto(Long pictureId, String reason) {
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getReportApiService()
                .reportPicture(pictureId, reason)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ResponseBody>(activityWeakReference) {
                    @Override
                    public void onNext(ResponseBody user) {
                        super.onNext(user);
                        if(isAwake()) {
                            getView().showOperationDone();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
}

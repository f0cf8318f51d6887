/*
 * Sends six notification switches to the profile API and stores the profile the server returns.
 * Each boolean becomes its own text/plain request part, and the six parts go to
 * updateProfileNotificationSettings in a fixed order. The call runs on a new thread, and its
 * callbacks arrive on the Android main thread. On success the returned Profile becomes the
 * application-wide current profile and is shown. On failure progress stops and an error message is
 * shown.
 */
package com.syritec.syritec.presenter.profile;

import com.syritec.syritec.model.api.handler.RetrofitException;
import com.syritec.syritec.model.dto.Profile;
import com.syritec.syritec.presenter.base.BaseProfilePresenter;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.base.BaseProfileView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotificationSettingsPresenter extends BaseProfilePresenter<BaseProfileView> {

    public NotificationSettingsPresenter(BasePresenterActivity activity) {
        super(activity);
    }

    public void updateNotificationSettings(boolean allowNewFollower,
                                           boolean allowNewPost, boolean allowNewFriend,
                                           boolean allowCommentsAndVotes, boolean allowMentioning,
                                           boolean allowInbox) {

        // String.valueOf turns each flag into the literal text "true" or "false"; for example
        // allowNewPost = false sends a part whose body is false.
        RequestBody allowNewFollowerBody = RequestBody.create(
                MediaType.parse("text/plain"),
                String.valueOf(allowNewFollower));

        RequestBody allowNewPostBody = RequestBody.create(
                MediaType.parse("text/plain"),
                String.valueOf(allowNewPost));

        RequestBody allowNewFriendBody = RequestBody.create(
                MediaType.parse("text/plain"),
                String.valueOf(allowNewFriend));

        RequestBody allowCommentsAndVotesBody = RequestBody.create(
                MediaType.parse("text/plain"),
                String.valueOf(allowCommentsAndVotes));

        RequestBody allowMentioningBody = RequestBody.create(
                MediaType.parse("text/plain"),
                String.valueOf(allowMentioning));

        RequestBody allowInboxBody = RequestBody.create(
                MediaType.parse("text/plain"),
                String.valueOf(allowInbox));

        getView().showProgress(true);
        // The argument order must match the API method's parameters; all six parts have the same
        // type, so swapping two would set the wrong switch with no compile error.
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getProfileApiService()
                .updateProfileNotificationSettings(allowNewFollowerBody, allowNewPostBody, allowNewFriendBody,
                        allowCommentsAndVotesBody, allowMentioningBody, allowInboxBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<Profile>(activityWeakReference) {
                    @Override
                    public void onNext(Profile profile) {
                        super.onNext(profile);
                        // The current profile is updated before the awake check, so the new
                        // settings are kept even if the screen is asleep when the response
                        // arrives.
                        ApplicationState.setCurrentProfile(profile);
                        if (isAwake()) {
                            getView().showProfile(profile);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (isAwake()) {
                            getView().showProgress(false);
                            throwable.printStackTrace();
                            // Failures of the HTTP kind and failures of every other kind are both
                            // reported through showErrorMessage with the throwable's message.
                            RetrofitException exception = (RetrofitException) throwable;
                            if (exception.getKind() == RetrofitException.Kind.HTTP) {
                                getView().showErrorMessage(exception.getMessage());
                            } else {
                                getView().showErrorMessage(throwable.getMessage());
                            }
                        }
                    }
                }));
    }
}

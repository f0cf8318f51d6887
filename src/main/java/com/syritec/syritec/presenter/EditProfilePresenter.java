/*
 * Sends profile edits to the server and searches users for mentions, passing results back to an
 * EditProfileView. Each request runs through rxSubscriptionHelper, with the network call on a new
 * thread and the callbacks on the Android main thread. Every view call is guarded by isAwake() or
 * a null check so that a detached view is not touched. The two updateProfileInfo overloads differ
 * only in the shape of the request and share the same error handling. getMentioningUsers pages
 * through results using the isLoading flag and the modelList held by BasePaginatedPresenter.
 */
package com.syritec.syritec.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.syritec.syritec.model.api.handler.RetrofitException;
import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.Profile;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.model.dto.mention.MentionsAttributes;
import com.syritec.syritec.presenter.base.BasePaginatedPresenter;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.profile.EditProfileView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import java.io.IOException;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditProfilePresenter extends BasePaginatedPresenter<User, EditProfileView> {

    public EditProfilePresenter(BasePresenterActivity presenterActivity) {
        super(presenterActivity);
    }

    /**
     * Uploads the profile fields as separate request parts plus the avatar part; progress is
     * switched on before subscribing and switched off in onError.
     */
    public void updateProfileInfo(RequestBody name,
                                  RequestBody email,
                                  RequestBody about,
                                  RequestBody newPassword,
                                  MentionsAttributes mentionsAttributes,
                                  MultipartBody.Part avatarPart) {
        if (isAwake())
            getView().showProgress(true);
        // subscribeOn runs the call on a new thread and observeOn delivers onNext and onError on
        // the main thread, where the view may be updated.
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getProfileApiService().updateProfileInfo(
                name, email, about, newPassword, mentionsAttributes, avatarPart)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<Profile>(activityWeakReference) {
                    @Override
                    public void onNext(Profile profile) {
                        super.onNext(profile);
                        if (isAwake())
                            getView().showSuccessEdited(profile);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isAwake()) {
                            getView().showProgress(false);
                            // HTTP failures carry a server error body, which is turned into a
                            // field error map for the view; any other kind, such as a network
                            // failure, only has a message to show.
                            RetrofitException retrofitException = (RetrofitException) e;
                            if (retrofitException.getKind() == RetrofitException.Kind.HTTP) {
                                try {
                                    getView().showErrorMap(retrofitException.getErrorModelBody().getErrorMap());
                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                    getView().showErrorMessage(e.getMessage());
                                }
                            } else {
                                getView().showErrorMessage(e.getMessage());
                            }
                        }
                    }
                }));
    }


    /**
     * Follows the same flow as the multipart overload but sends the whole update as one request
     * body; the returned profile is also logged as Gson JSON before the view sees it.
     */
    public void updateProfileInfo(RequestBody requestBody) {
        if (isAwake())
            getView().showProgress(true);
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getProfileApiService()
                .updateProfileInfoOneBody(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<Profile>(activityWeakReference) {
                    @Override
                    public void onNext(Profile profile) {
                        super.onNext(profile);
                        Log.e("Response", new Gson().toJson(profile));
                        if (isAwake())
                            getView().showSuccessEdited(profile);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isAwake()) {
                            getView().showProgress(false);
                            RetrofitException retrofitException = (RetrofitException) e;
                            if (retrofitException.getKind() == RetrofitException.Kind.HTTP) {
                                try {
                                    getView().showErrorMap(retrofitException.getErrorModelBody().getErrorMap());
                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                    getView().showErrorMessage(e.getMessage());
                                }
                            } else {
                                getView().showErrorMessage(e.getMessage());
                            }
                        }
                    }
                }));
    }

    /**
     * Loads the next page of users matching query and shows the accumulated list; a call made
     * while a page is in flight is dropped, including a swipe.
     */
    public void getMentioningUsers(String query, boolean isSwipeLoading) {
        if (isLoading) return;
        // A swipe clears the list before the page number is read, so getNextPage() is computed
        // against the cleared state.
        if (isSwipeLoading)
            modelList = null;
        // A value of -1 from getNextPage() is treated as no further page: progress is hidden and
        // no request is made.
        if (getNextPage() == -1) {
            if (isAwake())
                getView().showProgress(false);
            return;
        }
        // The progress indicator is shown only past the first page; for example, page 1 gives
        // showProgress(false) and page 3 gives showProgress(true).
        if (getView()!=null)
            getView().showProgress(getNextPage() != 1);
        // Set before subscribing and reset in both onNext and onError, so a failed page does not
        // block later calls.
        isLoading = true;
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getUsersApiService().getMentioningUsers(query, getNextPage())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ModelList<User>>(activityWeakReference) {

                    @Override
                    public void onNext(ModelList<User> userModelList) {
                        super.onNext(userModelList);
                        isLoading = false;
                        // The first response becomes modelList and later pages are appended to it,
                        // so the view always receives every user loaded so far rather than only
                        // the newest page.
                        if (modelList == null)
                            modelList = userModelList;
                        else
                            modelList.add(userModelList);
                        if (isAwake()) {
                            getView().showMentioningUsers(modelList.getData());
                            getView().showProgress(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        isLoading = false;
                        if (isAwake()) {
                            getView().showProgress(false);
                        }
                    }
                }));

    }
}

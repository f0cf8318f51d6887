/*
 * Drives a settings view: it fetches the current profile, changes profile visibility and merges an
 * Instagram account. Each call shows a spinner and runs an API observable off the main thread,
 * with results delivered on the main thread. The subscription is registered with
 * rxSubscriptionHelper.manageViewSubscription. In the callbacks the spinner is hidden and the
 * result or an error message is shown only while the presenter is awake. Profiles returned by both
 * profile calls are also written to the app-wide ApplicationState, so other code sees the latest
 * server copy.
 */
package com.syritec.syritec.presenter;

import com.syritec.syritec.model.api.handler.ErrorModel;
import com.syritec.syritec.model.api.handler.RetrofitException;
import com.syritec.syritec.model.dto.MergeInstagramResult;
import com.syritec.syritec.model.dto.Profile;
import com.syritec.syritec.presenter.base.BasePresenter;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.SettingsView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingsPresenter extends BasePresenter<SettingsView> {



	public SettingsPresenter(BasePresenterActivity activity) {
		super(activity);
	}

	@Override
	protected void onWakeUp() {
		super.onWakeUp();
		// Every wake-up refetches, so the screen shows the server state each time it returns.
		getProfile();
	}

	public void getProfile() {
		getView().showProgress(true);
		rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getProfileApiService()
						.getProfile()
						.observeOn(AndroidSchedulers.mainThread())
						.subscribeOn(Schedulers.newThread())
						.subscribe(new BaseSubscriber<Profile>(activityWeakReference) {
							@Override
							public void onNext(Profile profile) {
								super.onNext(profile);
								// Saved globally before the awake check, so the shared profile
								// updates even when no view is showing.
								ApplicationState.setCurrentProfile(profile);
								if (isAwake()) {
									getView().showProgress(false);
									getView().showProfile(profile);
								}
							}

							@Override
							public void onError(Throwable e) {
								super.onError(e);
								if (isAwake()) {
									getView().showProgress(false);
									e.printStackTrace();
									// onError casts the throwable to RetrofitException; HTTP
									// failures and other kinds each show a message, from the
									// RetrofitException or from the throwable.
									RetrofitException retrofitException = (RetrofitException) e;
									if (retrofitException.getKind() == RetrofitException.Kind.HTTP) {
										getView().showErrorMessage(retrofitException.getMessage());
									} else {
										getView().showErrorMessage(e.getMessage());
									}
								}
							}
						})
		);
	}

	public void updateProfileVisibility(Boolean state) {
		// The flag travels as a text/plain body holding "true" or "false"; String.valueOf on a
		// Boolean goes through valueOf(Object), so a null argument is sent as the text "null".
		RequestBody profileVisibilityRequestBody = RequestBody.create(
				MediaType.parse("text/plain"), String.valueOf(state));
		if (getView() != null) {
			getView().showProgress(true);
		}
		rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getProfileApiService()
						.updateProfileRadiusAndVisibility(null, profileVisibilityRequestBody)
						.observeOn(AndroidSchedulers.mainThread())
						.subscribeOn(Schedulers.newThread())
						.subscribe(new BaseSubscriber<Profile>(activityWeakReference) {
							@Override
							public void onNext(Profile profile) {
								super.onNext(profile);
								// Same handling as getProfile: the returned profile becomes the
								// current profile and is shown.
								ApplicationState.setCurrentProfile(profile);
								if (isAwake()) {
									getView().showProgress(false);
									getView().showProfile(profile);
								}
							}

							@Override
							public void onError(Throwable e) {
								super.onError(e);
								if (isAwake()) {
									getView().showProgress(false);
									e.printStackTrace();
									RetrofitException retrofitException = (RetrofitException) e;
									if (retrofitException.getKind() == RetrofitException.Kind.HTTP) {
										getView().showErrorMessage(retrofitException.getMessage());
									} else {
										getView().showErrorMessage(e.getMessage());
									}
								}
							}
						})
		);
	}

	/**
	 * Sends the given code to the session API; on success the view receives the returned
	 * MergeInstagramResult through showMergingStarted.
	 */
	public void mergeInstagramAccount(String code) {
		getView().showProgress(true);
		rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getSessionApiService()
						.mergeInstagramAccount(code)
						.observeOn(AndroidSchedulers.mainThread())
						.subscribeOn(Schedulers.io())
						.unsubscribeOn(Schedulers.io())
						.subscribe(new BaseSubscriber<MergeInstagramResult>(activityWeakReference) {
							@Override
							public void onNext(MergeInstagramResult mergeInstagramResult) {
								super.onNext(mergeInstagramResult);
								if (isAwake()) {
									getView().showProgress(false);
									getView().showMergingStarted(mergeInstagramResult);
								}
							}

							@Override
							public void onError(Throwable e) {
								super.onError(e);
								if (isAwake()) {
									getView().showProgress(false);
									e.printStackTrace();
									RetrofitException retrofitException = (RetrofitException) e;
									if (retrofitException.getKind() == RetrofitException.Kind.HTTP) {
										try {
											// Reading the error body can throw IOException, which
											// is handled below.
											ErrorModel errorModel = retrofitException.getErrorModelBody();
											List<String> instagramErrorList = errorModel.getErrorMessageListByKey("instagram");
											List<String> userErrorList = errorModel.getErrorMessageListByKey("user");
											List<String> baseErrorList = errorModel.getErrorMessageListByKey("base");
											// Keys are checked in the order user, instagram, base,
											// and only the first message of the first non-empty
											// list is shown; e.g. user empty and instagram
											// ["a","b"] shows "a". With all three null or empty,
											// the exception message is used.
											if (userErrorList != null && !userErrorList.isEmpty()) {
												getView().showErrorMessage(userErrorList.get(0));
											} else if (instagramErrorList != null && !instagramErrorList.isEmpty()) {
												getView().showErrorMessage(instagramErrorList.get(0));
											} else if (baseErrorList != null && !baseErrorList.isEmpty()) {
												getView().showErrorMessage(baseErrorList.get(0));
											} else {
												getView().showErrorMessage(retrofitException.getMessage());
											}
										} catch (IOException e1) {
											// If the error body cannot be read, the exception
											// message is shown. The spinner was already hidden above.
											e1.printStackTrace();
											getView().showErrorMessage(retrofitException.getMessage());
										}
									} else {
										// Non-HTTP failures have no error body to read, so the
										// throwable's own message is shown.
										getView().showErrorMessage(e.getMessage());
									}
								}
							}
						})
		);
	}

}

/*
 * Uploads a list of contacts to the server in one request: sendContacts wraps the given list in a
 * ContactsBody, runs the call on a new thread and delivers the result on the Android main thread.
 * The response body is only handed to BaseSubscriber, and a failure turns the view's progress off
 * if the presenter is awake.
 */
package com.syritec.syritec.presenter.profile;

import com.syritec.syritec.model.dto.Contact;
import com.syritec.syritec.model.dto.ContactsBody;
import com.syritec.syritec.presenter.base.BasePresenter;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.base.BaseView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import java.util.List;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContactPresenter extends BasePresenter<BaseView> {

    public ContactPresenter(BasePresenterActivity activity) {
        super(activity);
    }

    public void sendContacts(List<Contact> contacts) {

        ContactsBody contactsBody = new ContactsBody();

        // The list is passed on as given; nothing here checks it for null or empty.
        contactsBody.setContacts(contacts);
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getContactsApiService()
                .createNewContacts(contactsBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ResponseBody>(activityWeakReference) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        super.onNext(responseBody);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // The view is touched only while isAwake() is true, because the failure
                        // can arrive after the screen has gone to sleep.
                        if (isAwake()) {
                            getView().showProgress(false);
                        }
                    }
                }));
    }
}

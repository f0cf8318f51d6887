/*
 * Uploads the user's contact list to the server for a FindInviteFriendsView. sendContacts wraps
 * the contacts in a ContactsBody and posts it through rxSubscriptionHelper, with the call off the
 * main thread. On success it tells the view the contacts were uploaded and hides progress; on
 * failure it only hides progress.
 */
package com.syritec.syritec.presenter;

import com.syritec.syritec.model.dto.Contact;
import com.syritec.syritec.model.dto.ContactsBody;
import com.syritec.syritec.presenter.base.BasePresenter;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.FindInviteFriendsView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import java.util.List;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FindInviteFriendsPresenter extends BasePresenter<FindInviteFriendsView> {

    public FindInviteFriendsPresenter(BasePresenterActivity presenterActivity) {
        super(presenterActivity);
    }

    /**
     * Progress is shown before the request and hidden on both outcomes, and each view call is
     * skipped while the view is not awake.
     */
    public void sendContacts(List<Contact> contacts) {
        if (isAwake())
            getView().showProgress(true);

        ContactsBody contactsBody = new ContactsBody();
        contactsBody.setContacts(contacts);

        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getContactsApiService()
                .createNewContacts(contactsBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ResponseBody>(activityWeakReference) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        super.onNext(responseBody);
                        if (isAwake()) {
                            getView().showContactsUploaded();
                            getView().showProgress(false);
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

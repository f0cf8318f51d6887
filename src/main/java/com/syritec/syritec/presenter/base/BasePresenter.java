package com.syritec.syritec.presenter.base;

import com.syritec.syritec.presenter.view.base.BaseView;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import net.grandcentrix.thirtyinch.TiPresenter;

import java.lang.ref.WeakReference;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's presenters. It keeps a weak reference to the activity hosting the screen
 * (handed to BaseSubscriber for logout and update handling) and a helper that ends the presenter's
 * Rx subscriptions: view subscriptions when the view goes (onSleep), the others when the presenter
 * is destroyed.
 */
public class BasePresenter<V extends BaseView> extends TiPresenter<V> {

    protected WeakReference<BasePresenterActivity> activityWeakReference;

    protected SubscriptionHelper rxSubscriptionHelper = new SubscriptionHelper();

    public BasePresenter(BasePresenterActivity activity) {
        activityWeakReference = new WeakReference<>(activity);
    }

    @Override
    protected void onSleep() {
        super.onSleep();
        // The view is going, so the results these subscriptions would deliver have nowhere to go.
        rxSubscriptionHelper.unsubscribeViewSubscriptions();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        rxSubscriptionHelper.unsubscribeAll();
    }

    /**
     * Holds the subscriptions a presenter starts until the moment they must end.
     */
    public static class SubscriptionHelper {

        private final CompositeSubscription viewSubscriptions = new CompositeSubscription();
        private final CompositeSubscription subscriptions = new CompositeSubscription();

        /**
         * Ended when the view detaches.
         */
        public void manageViewSubscription(Subscription subscription) {
            viewSubscriptions.add(subscription);
        }

        /**
         * Ended only when the presenter is destroyed.
         */
        public void manageSubscription(Subscription subscription) {
            subscriptions.add(subscription);
        }

        void unsubscribeViewSubscriptions() {
            // clear() keeps the composite usable for the subscriptions of the next wake-up.
            viewSubscriptions.clear();
        }

        void unsubscribeAll() {
            viewSubscriptions.clear();
            subscriptions.clear();
        }
    }
}

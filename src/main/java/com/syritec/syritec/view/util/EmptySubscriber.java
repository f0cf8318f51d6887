package com.syritec.syritec.view.util;

import rx.Subscriber;

/**
 * Subscriber that ignores every event, errors included, so subclasses override only the callbacks
 * they need. Unlike BaseSubscriber it does no 401/412 handling.
 */
public class EmptySubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(T t) {

    }
}

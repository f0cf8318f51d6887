// Small working replacement of the RxKeyboard library (com.mlsdev.rxkeyboard), written from the app's
// calls: requestKeyboardUpdates(activity) emits a KeyboardState each time the soft keyboard of the
// activity's window shows or hides (first the current state), worked out on every layout of the window
// from the window insets (or, without them, from how much of the window the visible frame leaves out).
package com.mlsdev.rxkeyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

public class RxKeyboard {

    /** Without insets, the keyboard counts as shown when it hides more than this share of the window. */
    private static final float KEYBOARD_MIN_SHARE = 0.15f;

    private static final RxKeyboard INSTANCE = new RxKeyboard();

    private RxKeyboard() {
    }

    public static RxKeyboard instance() {
        return INSTANCE;
    }

    public Observable<KeyboardState> requestKeyboardUpdates(final Activity activity) {
        return Observable.create(new Observable.OnSubscribe<KeyboardState>() {
            @Override
            public void call(final Subscriber<? super KeyboardState> subscriber) {
                final View root = activity.getWindow().getDecorView();
                final ViewTreeObserver.OnGlobalLayoutListener listener =
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            private Boolean shown;

                            @Override
                            public void onGlobalLayout() {
                                boolean now = isKeyboardShown(root);
                                if (shown == null || shown != now) {
                                    shown = now;
                                    if (!subscriber.isUnsubscribed()) {
                                        subscriber.onNext(new KeyboardState(now));
                                    }
                                }
                            }
                        };
                root.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                subscriber.add(new MainThreadSubscription() {
                    @Override
                    protected void onUnsubscribe() {
                        root.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
                    }
                });
                listener.onGlobalLayout();
            }
        });
    }

    private static boolean isKeyboardShown(View root) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(root);
        if (insets != null) {
            return insets.isVisible(WindowInsetsCompat.Type.ime());
        }
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int height = root.getRootView().getHeight();
        return height > 0 && height - visible.bottom > height * KEYBOARD_MIN_SHARE;
    }
}

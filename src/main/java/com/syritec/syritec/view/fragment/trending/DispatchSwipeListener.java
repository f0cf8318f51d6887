/*
 * Declares a single no-argument callback, onDispatchSwipe, which implementers receive when a swipe
 * is dispatched to them.
 */
package com.syritec.syritec.view.fragment.trending;

public interface DispatchSwipeListener {
    void onDispatchSwipe();
}

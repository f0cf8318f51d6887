/*
 * View contract that receives a rendered Bitmap from its presenter.
 */
package com.syritec.syritec.presenter.view.edit.image;

import android.graphics.Bitmap;

import com.syritec.syritec.presenter.view.base.BaseView;

import net.grandcentrix.thirtyinch.callonmainthread.CallOnMainThread;
import net.grandcentrix.thirtyinch.distinctuntilchanged.DistinctUntilChanged;

public interface ImageFiltersView extends BaseView {

    /**
     * ThirtyInch drops a call whose bitmap matches the previous one, and runs each remaining call
     * on the main thread.
     */
    @DistinctUntilChanged
    @CallOnMainThread
    void showImage(Bitmap bitmap);
}

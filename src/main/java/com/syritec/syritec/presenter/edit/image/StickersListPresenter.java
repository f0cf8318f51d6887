/*
 * Reads the resource ids of the R.array.stickers typed array once, when the presenter is built,
 * and gives the same int array to the view each time the presenter wakes.
 */
package com.syritec.syritec.presenter.edit.image;

import android.content.res.Resources;
import android.content.res.TypedArray;

import com.syritec.syritec.R;
import com.syritec.syritec.presenter.base.BasePresenter;
import com.syritec.syritec.presenter.view.edit.image.StickerListView;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

public class StickersListPresenter extends BasePresenter<StickerListView> {
    private int[] mStickersIds;

    public StickersListPresenter(Resources resources, BasePresenterActivity activity) {
        super(activity);
        TypedArray stickers = resources.obtainTypedArray(R.array.stickers);
        int stickersCount = stickers.length();
        mStickersIds = new int[stickersCount];
        for (int i = 0; i < stickersCount; ++i) {
            // An entry that is not a resource reference becomes 0 here.
            mStickersIds[i] = stickers.getResourceId(i, 0);
        }
        // The TypedArray must be recycled once read; the ids are already copied into mStickersIds.
        stickers.recycle();
    }

    @Override
    protected void onWakeUp() {
        super.onWakeUp();
        getView().showStickers(mStickersIds);
    }
}

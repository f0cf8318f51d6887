/*
 * Shows device photos as a wrapping flex grid of tiles, and treats the last child as something
 * other than a photo tile, so new tiles are inserted in front of it and the click loop skips it.
 * addData creates one PhotoItemView per photo and wires this view as its click and delete
 * listener. It also records each tile in mViewsMap so the update methods can find a tile by its
 * photo. mSelectedItem is a child index shared by addData, onClick and onPhotoDeleted. The first
 * tap on a tile selects it, a second tap reports it to PhotoListListener, and deletions shift the
 * selection before reporting.
 */
package com.syritec.syritec.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.transitionseverywhere.TransitionManager;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.DevicePhoto;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PhotoListView extends FlexboxLayout implements View.OnClickListener, PhotoItemView.PhotoItemListener {

    private static final String TAG = PhotoListView.class.getSimpleName();
    private static final int DEFAULT_COLUMNS_NUM = 3;

    private PhotoListListener mPhotoListListener;

    /**
     * Keyed by DevicePhoto, so lookups depend on its equals and hashCode; updateItem(old, new)
     * re-keys an entry when the photo object is replaced.
     */
    private Map<DevicePhoto, PhotoItemView> mViewsMap = new HashMap<>();
    /**
     * Child index of the selected tile; it starts at 0, so the first tile inserted by addData
     * comes out selected.
     */
    private int mSelectedItem;
    private int mSize;

    private LayoutParams mLayoutParams;

    public interface PhotoListListener {

        void onAddNewPhotoClicked();

        void onPhotoClicked(View view, DevicePhoto photo);

        void onPhotoDeleted(DevicePhoto devicePhoto);
    }

    public PhotoListView(Context context) {
        this(context, null);
    }

    public PhotoListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_photo_list, this);
    }

    public void addData(List<DevicePhoto> photos) {
        // j starts at getChildCount() - 1, so tiles go just before the last child, in list order.
        // With one child present, three photos land at indices 0, 1 and 2, pushing that child to
        // index 3.
        for (int i = 0, j = getChildCount() - 1; i < photos.size(); i++, j++) {
            PhotoItemView itemView = new PhotoItemView(getContext());
            itemView.setPhoto(photos.get(i));
            itemView.setSelected(j == mSelectedItem);
            itemView.setOnClickListener(this);
            itemView.setPhotoItemListener(this);
            // mLayoutParams is created in onFinishInflate, so addData is expected to run after
            // inflation has finished.
            addView(itemView, j, mLayoutParams);
            mViewsMap.put(photos.get(i), itemView);
        }
    }

    public void setPhotoListListener(PhotoListListener listener) {
        mPhotoListListener = listener;
    }

    public void updateItem(DevicePhoto photo) {
        // The photo must already be a key in mViewsMap; reloadPhoto is the variant that tolerates
        // a missing tile.
        mViewsMap.get(photo).updatePhoto(photo);
    }

    public void updateItems() {

        // updateItem only reads the map, so walking the key set while calling it does not change
        // the map's structure.
        Iterator<DevicePhoto> iterator = mViewsMap.keySet().iterator();
        while (iterator.hasNext()) {
            updateItem(iterator.next());
        }

    }

    /**
     * The old key is removed before the new one is put, so the same tile view stays in place under
     * the new photo and the map keeps no stale entry.
     */
    public void updateItem(DevicePhoto oldPhoto, DevicePhoto newPhoto) {
        PhotoItemView itemView = mViewsMap.get(oldPhoto);
        mViewsMap.remove(oldPhoto);
        itemView.setPhoto(newPhoto);
        mViewsMap.put(newPhoto, itemView);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        setFlexWrap(FlexWrap.WRAP);
        mLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.ib_new_photo).setOnClickListener(this);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        // Tiles are a third of the screen width; a 1080-pixel-wide screen gives 360-pixel tiles.
        mSize = screenWidth / DEFAULT_COLUMNS_NUM;
        // Sizes only the children present at inflation; tiles added later reuse mLayoutParams,
        // whose width and height this sets to mSize.
        updateChildrenLayout();
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.ib_new_photo) {
            if (mPhotoListListener != null) {
                mPhotoListListener.onAddNewPhotoClicked();
            }
        } else {
            // Every tile other than the clicked one is deselected, so at most one tile stays
            // selected.
            for (int i = 0; i < getChildCount() - 1; i++) {
                if (view == getChildAt(i)) {
                    if (!getChildAt(i).isSelected()) {
                        getChildAt(i).setSelected(true);
                        mSelectedItem = i;
                    } else {
                        if (mPhotoListListener != null) {
                            PhotoItemView itemView = (PhotoItemView) getChildAt(i);
                            mPhotoListListener.onPhotoClicked(itemView, itemView.getPhoto());
                        }
                    }
                } else {
                    getChildAt(i).setSelected(false);
                }
            }
        }

    }

    @Override
    public void onPhotoDeleted(PhotoItemView itemView, DevicePhoto devicePhoto) {

        // Animates the removal and the reflow of the remaining tiles.
        TransitionManager.beginDelayedTransition(this);

        // A photo removed before the selected one moves the selection one index down with it.
        if (indexOfChild(itemView) < mSelectedItem) {
            mSelectedItem--;
        }
        removeView(itemView);
        mViewsMap.remove(devicePhoto);

        // Resets to the first tile when the index now points past the last tile. With three tiles
        // and the third selected and deleted, the index stays 2 but only indices 0 and 1 remain,
        // so it becomes 0.
        if (mSelectedItem >= getChildCount() - 1) {
            mSelectedItem = 0;
        }

        // Only runs when at least one tile remains besides the last child.
        if (getChildCount() > 1) {
            getChildAt(mSelectedItem).setSelected(true);
        }

        if (mPhotoListListener != null) {
            mPhotoListListener.onPhotoDeleted(devicePhoto);
        }
    }


    public void reloadPhoto(DevicePhoto devicePhoto){
        PhotoItemView photoItemView = mViewsMap.get(devicePhoto);
        if (photoItemView!= null) {
            photoItemView.setPhoto(devicePhoto);
        }
    }

    /**
     * Gives every current child the shared mLayoutParams with width and height both mSize.
     */
    private void updateChildrenLayout() {
        for (int i = 0; i < getChildCount(); i++) {
            View itemView = getChildAt(i);
            mLayoutParams.width = mSize;
            mLayoutParams.height = mSize;
            itemView.setLayoutParams(mLayoutParams);
        }
    }
}

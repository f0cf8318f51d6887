/*
 * A full-screen pager over one device album's photos, where the user ticks photos and returns the
 * selection. The presenter is built from the album in the intent and delivers photos to
 * showPhotos. showPhotos builds the pager only once: it makes file URIs, marks the preselected
 * photos, and sets up the title, checkbox and done button. Paging refreshes the counter and the
 * checkbox. Checkbox changes edit the list of selected file paths, which is returned under
 * PHOTO_LIST_KEY.
 */
package com.syritec.syritec.view.activity.post.create;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.widget.CompoundButtonCompat;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.DeviceAlbum;
import com.syritec.syritec.model.dto.DevicePhoto;
import com.syritec.syritec.presenter.gallery.DevicePhotoGalleryPresenter;
import com.syritec.syritec.presenter.view.gallery.DevicePhotoGalleryView;
import com.syritec.syritec.view.widget.gallery.GalleryActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PagedPhotoGalleryActivity extends GalleryActivity<DevicePhotoGalleryPresenter, DevicePhotoGalleryView> implements DevicePhotoGalleryView, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public static final String PHOTO_LIST_KEY = "photo_list_key";
    public static final String ALBUM_LIST_KEY = "album_list_key";

    private TextView mDoneTextView;
    private TextView mTitleTextView;
    private CheckBox mCheckBox;

    /**
     * Photos ticked in this screen; seeded from the preselected photos at first load, then kept in
     * step with the checkbox.
     */
    private List<DevicePhoto> mCheckedPhotoList;
    private List<DevicePhoto> mData;

    /**
     * Holds file paths of selected photos; getUriList replaces it with the list passed in under
     * PHOTO_LIST_KEY, and it is what gets returned.
     */
    private ArrayList<String> mSelectedPicturesIndices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSelectedPicturesIndices = new ArrayList<>();
    }

    @Override
    public DevicePhotoGalleryPresenter providePresenter() {
        return new DevicePhotoGalleryPresenter(this, (DeviceAlbum) getIntent().getParcelableExtra(ALBUM_LIST_KEY));
    }

    @Override
    public void showPhotos(List<DevicePhoto> data) {
        // mData is first set inside getUriList, so later deliveries are ignored. getUriList must
        // run before initCheckedPhotosCount reads the selected flags. initOverlay must create
        // mDoneTextView before updateDoneTextView uses it.
        if (mData == null) {
            List<Uri> dataList = getUriList(data);
            mImageViewer.setUrls(dataList, getPhotoStartingPosition());
            mCheckedPhotoList = new ArrayList<>();
            initCheckedPhotosCount();
            initOverlay();
            updateDoneTextView();
        }
    }

    @Override
    public void showPermissionSettings() {
        // not used
    }

    @Override
    public void showProgress(boolean isActive) {
        // not used
    }

    @Override
    public void showAlbums(List<DeviceAlbum> data) {
        // not used
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void sendResult(List<DevicePhoto> data) {
        // not used
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The result carries the starting pager position, the current one and the selected paths;
        // mIsReturning is set before the exit transition begins.
        intent.putExtra("photo_starting_position_key", getPhotoStartingPosition());
        intent.putExtra("photo_resulting_position_key", mImageViewer.getCurrentItemPosition());
        intent.putExtra(PHOTO_LIST_KEY, mSelectedPicturesIndices);
        setResult(RESULT_OK, intent);
        mIsReturning = true;
        supportFinishAfterTransition();
    }

    @Override
    public void OnPageChanged(int oldPosition, int newPosition) {
        onPageSelected(newPosition);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // not used
    }

    @Override
    public void onPageSelected(int position) {
        updateOverlay(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // not used
    }

    protected List<Uri> getUriList(List<DevicePhoto> data) {
        // Replaces the selection with the intent's path list and stores the photos. A photo is
        // marked selected only if its file path is in that list. For example, with paths [a.jpg]
        // and photos a.jpg and b.jpg, only a.jpg is marked. Each URI is rebuilt as a file URI from
        // the photo URI's path.
        mSelectedPicturesIndices = getIntent().getStringArrayListExtra(PHOTO_LIST_KEY);
        mData = data;

        final List<Uri> uriList = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            uriList.add(Uri.fromFile(new File(mData.get(i).getUri().getPath())));
            mData.get(i).setSelected(mSelectedPicturesIndices.contains(mData.get(i).getFilePath()));
        }
        return uriList;
    }

    @Override
    protected void onSetDataForResult(Intent intent) {
        intent.putExtra(PHOTO_LIST_KEY, mSelectedPicturesIndices);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Log.d(getClass().getSimpleName(), "onCheckedChanged : " + mImageViewer.getCurrentItemPosition() + " : " + isChecked);
        // The photo affected is the one at the pager's current position. setChecked calls from
        // updateOverlay also land here, but only when the checked state actually changes.
        DevicePhoto devicePhoto = mData.get(mImageViewer.getCurrentItemPosition());
        devicePhoto.setSelected(isChecked);
        // The contains check stops a photo from being added twice to either list.
        if (isChecked && !mCheckedPhotoList.contains(devicePhoto)) {
            mCheckedPhotoList.add(devicePhoto);
            addToSelectedPhotoList(devicePhoto);
        } else if (!isChecked) {
            mCheckedPhotoList.remove(devicePhoto);
            removePhotoFromSelected(devicePhoto);
        }
        updateDoneTextView();
    }

    private void addToSelectedPhotoList(DevicePhoto devicePhoto) {
        mSelectedPicturesIndices.add(devicePhoto.getFilePath());
    }

    private void removePhotoFromSelected(DevicePhoto devicePhoto) {
        mSelectedPicturesIndices.remove(devicePhoto.getFilePath());
    }

    private void initCheckedPhotosCount() {
        for (DevicePhoto item : mData) {
            if (item.isSelected()) {
                mCheckedPhotoList.add(item);
            }
        }
    }

    private void initOverlay() {
        final View overlay = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_device_photo_gallery_overlay, null);
        mImageViewer.setOverlayView(overlay);
        findViewById(R.id.toolbar).setBackgroundColor(Color.TRANSPARENT);
        mTitleTextView = findViewById(R.id.tvToolbarTitle);
        mCheckBox = findViewById(R.id.checkbox);
        mDoneTextView = findViewById(R.id.tvRightActionText);
        mDoneTextView.setVisibility(View.VISIBLE);
        mDoneTextView.setOnClickListener(this);
        int[][] checkBoxStates =
            {
                {android.R.attr.state_checked}, // checked
                {} // unchecked
            };
        int checkBoxColor = Color.WHITE;
        // Both states map to white, so the checkbox tint stays white whether it is checked or not.
        ColorStateList checkBoxList = new ColorStateList(checkBoxStates, new int[]{checkBoxColor, checkBoxColor});
        CompoundButtonCompat.setButtonTintList(mCheckBox, checkBoxList);
        // The starting page is shown before the listener is attached, so this first setChecked
        // leaves the selection untouched.
        updateOverlay(getPhotoStartingPosition());
        mCheckBox.setOnCheckedChangeListener(this);
    }

    private void updateOverlay(int position) {
        // Skips page callbacks that arrive before showPhotos has loaded data and built the
        // overlay.
        if (mData != null && mTitleTextView != null) {
            // The counter is one-based: position 2 of 7 photos shows 3 and 7.
            mTitleTextView.setText(getString(R.string.pages_counter, String.valueOf(position + 1), String.valueOf(mData.size())));
            mCheckBox.setChecked(mData.get(position).isSelected());
        }
    }

    private void updateDoneTextView() {
        // Done is enabled only while at least one path is selected, and its label shows that
        // count.
        mDoneTextView.setEnabled(mSelectedPicturesIndices.size() > 0);
        mDoneTextView.setText(getString(R.string.done_with_counter, String.valueOf(mSelectedPicturesIndices.size())));
    }
}

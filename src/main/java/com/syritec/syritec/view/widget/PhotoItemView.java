/*
 * Tile for a chosen device photo. It shows a centre-cropped thumbnail, a pending marker or upload
 * progress depending on the photo's state, a selection overlay, and a delete control that reports
 * back through PhotoItemListener. Every constructor ends in init, which inflates the layout and
 * wires the delete view, so setPhoto and updatePhoto work on any instance. updatePhoto alone
 * refreshes the state without reloading the image.
 */
package com.syritec.syritec.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.DevicePhoto;

public class PhotoItemView extends FrameLayout implements View.OnClickListener {

    private static final String TAG = "PhotoItemView";

    private DevicePhoto mDevicePhoto;
    private PhotoItemListener mPhotoItemListener;

    private ProgressBar mUploadingProgressBar;
    private View mPendingView;

    private ImageView mPhotoImageView;
    private View mOverlayView;
    private View mDeleteView;

    public interface PhotoItemListener{

        void onPhotoDeleted(PhotoItemView itemView, DevicePhoto devicePhoto);

    }

    public PhotoItemView(Context context) {
        this(context, null);
    }

    public PhotoItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    public void setPhoto(DevicePhoto photo){
        mDevicePhoto = photo;
        Glide.with(getContext()).load(photo.getUri()).centerCrop().into(mPhotoImageView);
        updatePhoto(photo);
    }

    public DevicePhoto getPhoto(){
        return mDevicePhoto;
    }

    public void setPhotoItemListener(PhotoItemListener listener) {
        mPhotoItemListener = listener;
    }

    /**
     * Pending shows the pending marker, Uploading shows the progress bar at the photo's progress,
     * and Uploaded hides both; any other state leaves the views as they were. The photo isn't
     * stored, so getPhoto still returns the one passed to setPhoto.
     */
    public void updatePhoto(DevicePhoto photo){
        switch (photo.getState()){
            case Pending:
                mPendingView.setVisibility(VISIBLE);
                mUploadingProgressBar.setVisibility(INVISIBLE);
                break;
            case Uploading:
                mPendingView.setVisibility(INVISIBLE);
                mUploadingProgressBar.setProgress(photo.getProgress());
                mUploadingProgressBar.setVisibility(VISIBLE);
                break;
            case Uploaded:
                mPendingView.setVisibility(INVISIBLE);
                mUploadingProgressBar.setVisibility(INVISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The overlay's visibility follows the selected state, so selection is shown only through
        // this override.
        mOverlayView.setVisibility(selected ? VISIBLE : INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Only the delete view uses this listener. The callback passes the tile and its photo,
        // which is null if setPhoto was never called.
        switch (view.getId()){
            case R.id.view_delete_photo:
                if (mPhotoItemListener != null){
                    mPhotoItemListener.onPhotoDeleted(PhotoItemView.this, mDevicePhoto);
                }
                break;
        }
    }

    private void init(){

        inflate(getContext(), R.layout.view_chosen_photo_item, this);

        mPhotoImageView = (ImageView) findViewById(R.id.iv_photo);
        mOverlayView = findViewById(R.id.photo_overlay);

        mDeleteView = findViewById(R.id.view_delete_photo);
        mDeleteView.setOnClickListener(this);

        mUploadingProgressBar = (ProgressBar) findViewById(R.id.progress_bar_uploading);
        // Progress starts at zero until an Uploading state sets it.
        mUploadingProgressBar.setProgress(0);

        mPendingView = findViewById(R.id.iv_pending);

    }


}

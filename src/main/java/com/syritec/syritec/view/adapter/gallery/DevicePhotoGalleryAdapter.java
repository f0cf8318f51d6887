/*
 * Shows device photos in a RecyclerView as square thumbnails, each a third of the screen wide,
 * with a checkbox on each. Each bind stores the photo, its position and the listener in the
 * holder, so a later click or toggle reports the photo that holder currently shows. Toggling
 * writes the selection onto the DevicePhoto itself, so the list returned by getData carries each
 * photo's selection state.
 */
package com.syritec.syritec.view.adapter.gallery;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.DevicePhoto;
import com.syritec.syritec.util.ApplicationState;

import java.io.File;
import java.util.List;

public class DevicePhotoGalleryAdapter
        extends RecyclerView.Adapter<DevicePhotoGalleryAdapter.BaseViewHolder> {

    private static final String TAG = DevicePhotoGalleryAdapter.class.getSimpleName();
    /**
     * getItemViewType reports TAKE_PHOTO_TYPE only for position 0 and IMAGE_TYPE for all other
     * positions.
     */
    private static final int IMAGE_TYPE = 0;
    private static final int TAKE_PHOTO_TYPE = 1;
    private OnItemSelectedListener mOnItemSelectedListener;
    private List<DevicePhoto> mData;

    public void setData(List<DevicePhoto> devicePhotoList) {
        this.mData = devicePhotoList;
        notifyDataSetChanged();
    }

    public List<DevicePhoto> getData() {
        return mData;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.mOnItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // Integer division gives the thumbnail edge: a 1080 px wide screen gives 360 px, passed to
        // the holder as its Glide override size.
        int widthPixels = parent.getResources().getDisplayMetrics().widthPixels / 3;
        v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.device_gallery_photo_item, parent, false);
        return new DevicePhotoGalleryAdapter.ImageViewHolder(v, widthPixels);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // mData is non-null here, since getItemCount returns 0 when it is null and then nothing is
        // bound.
        holder.bind(mData.get(position), position, mOnItemSelectedListener);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder ignores this value and builds an ImageViewHolder for both types, so
        // position 0 is bound to mData.get(0) like any other row.
        return position == 0 ? TAKE_PHOTO_TYPE : IMAGE_TYPE;
    }

    public interface OnItemSelectedListener {

        void onTakePhotoClicked();

        void onItemSelected(View view, int position, DevicePhoto devicePhoto);

        void onItemChecked(View v, int position,
                DevicePhoto devicePhoto, boolean isChecked);
    }

    /**
     * Keeps the last bound photo, position and listener so click callbacks can report them; its
     * own click reports onTakePhotoClicked.
     */
    static class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        DevicePhoto mDevicePhoto;
        int mPosition;
        OnItemSelectedListener mOnItemSelectedListener;

        BaseViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        public void bind(DevicePhoto devicePhoto, int position,
                OnItemSelectedListener onItemSelectedListener) {
            this.mDevicePhoto = devicePhoto;
            this.mPosition = position;
            this.mOnItemSelectedListener = onItemSelectedListener;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onTakePhotoClicked();
            }
        }
    }

    /**
     * Adds the thumbnail and checkbox; its onClick override sends row clicks to onItemSelected
     * instead of onTakePhotoClicked.
     */
    private static class ImageViewHolder extends BaseViewHolder
            implements CompoundButton.OnCheckedChangeListener {

        private final int mSize;
        private ImageView mPhotoImageView;
        private AppCompatCheckBox mCheckBox;

        ImageViewHolder(View itemView, int size) {
            super(itemView);
            mSize = size;
            mPhotoImageView = (ImageView) itemView.findViewById(R.id.iv_photo);
            mCheckBox = (AppCompatCheckBox) itemView.findViewById(R.id.checkbox);
            itemView.setOnClickListener(this);
            // bind() detaches this listener around setChecked(), so only user toggles fire
            // onCheckedChanged.
            mCheckBox.setOnCheckedChangeListener(this);
        }

        @Override
        public void bind(DevicePhoto devicePhoto, int position,
                OnItemSelectedListener onItemSelectedListener) {
            // This must run before setChecked below, so the holder refers to the newly bound
            // photo, not the one previously held by this holder.
            super.bind(devicePhoto, position, onItemSelectedListener);
            mCheckBox.setOnCheckedChangeListener(null);
            mCheckBox.setChecked(mDevicePhoto.isSelected());
            mCheckBox.setOnCheckedChangeListener(this);
            // Loads the local file through Glide, downsampled to mSize by mSize pixels, using the
            // application context.
            Glide.with(ApplicationState.getContext())
                    .load(Uri.fromFile(new File(mDevicePhoto.getFilePath())))
                    .override(mSize, mSize)
                    .into(mPhotoImageView);
            // The tag and the transition name are both the file path, so another screen can find
            // this view and its image by path.
            itemView.setTag(devicePhoto.getFilePath());
            ViewCompat.setTransitionName(mPhotoImageView, devicePhoto.getFilePath());
        }

        @Override
        public void onClick(View view) {
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onItemSelected(itemView, mPosition, mDevicePhoto);
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // Storing the state on the model lets the next bind restore the checkbox after the
            // holder is recycled.
            mDevicePhoto.setSelected(isChecked);
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onItemChecked(itemView, mPosition, mDevicePhoto, isChecked);
            }
        }
    }

}

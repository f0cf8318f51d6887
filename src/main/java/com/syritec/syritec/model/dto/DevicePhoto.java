package com.syritec.syritec.model.dto;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A photo picked for a post: its location, caption and upload state. Once uploaded, imageId holds
 * the server id. Parcelable, so picked photos can be handed back to the post screen in an Intent.
 */
public class DevicePhoto implements Parcelable {

    public enum State {
        Pending,
        Uploading,
        Uploaded
    }

    private Uri uri;
    private String title;
    private State state;
    private int progress;
    private ImageId imageId;
    private boolean selected;

    public DevicePhoto() {
    }

    public DevicePhoto(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    /**
     * The path part of the uri, which for a file uri is the file path.
     */
    public String getFilePath() {
        return uri.getPath();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    /**
     * Upload progress in percent.
     */
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public ImageId getImageId() {
        return imageId;
    }

    public void setImageId(ImageId imageId) {
        this.imageId = imageId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Reads in the order writeToParcel writes. A null state or image id is marked by a leading 0.
     */
    protected DevicePhoto(Parcel in) {
        uri = in.readParcelable(Uri.class.getClassLoader());
        title = in.readString();
        state = in.readInt() == 0 ? null : State.values()[in.readInt()];
        progress = in.readInt();
        if (in.readInt() != 0) {
            imageId = new ImageId();
            imageId.setId((Integer) in.readValue(Integer.class.getClassLoader()));
        }
        selected = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeString(title);
        if (state == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(state.ordinal());
        }
        dest.writeInt(progress);
        if (imageId == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeValue(imageId.getId());
        }
        dest.writeInt(selected ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DevicePhoto> CREATOR = new Creator<DevicePhoto>() {
        @Override
        public DevicePhoto createFromParcel(Parcel in) {
            return new DevicePhoto(in);
        }

        @Override
        public DevicePhoto[] newArray(int size) {
            return new DevicePhoto[size];
        }
    };
}

package com.syritec.syritec.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A media-store bucket of device photos. Two albums are equal when their bucket ids are equal, so
 * the one-row-per-image album queries can be collapsed with distinct() or a HashSet. Parcelable,
 * because the photo pager reads the current album from its Intent.
 */
public class DeviceAlbum implements Parcelable {

    private int id;
    private String albumName;
    private String photoPath;
    private int photoCount;
    private boolean internalStorage;

    public DeviceAlbum(int id, String albumName) {
        this.id = id;
        this.albumName = albumName;
    }

    public int getId() {
        return id;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    /**
     * Path of the cover image.
     */
    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public boolean isInternalStorage() {
        return internalStorage;
    }

    public void setInternalStorage(boolean internalStorage) {
        this.internalStorage = internalStorage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeviceAlbum)) return false;
        return id == ((DeviceAlbum) o).id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected DeviceAlbum(Parcel in) {
        id = in.readInt();
        albumName = in.readString();
        photoPath = in.readString();
        photoCount = in.readInt();
        internalStorage = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(albumName);
        dest.writeString(photoPath);
        dest.writeInt(photoCount);
        dest.writeInt(internalStorage ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeviceAlbum> CREATOR = new Creator<DeviceAlbum>() {
        @Override
        public DeviceAlbum createFromParcel(Parcel in) {
            return new DeviceAlbum(in);
        }

        @Override
        public DeviceAlbum[] newArray(int size) {
            return new DeviceAlbum[size];
        }
    };
}

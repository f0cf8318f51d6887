package com.syritec.syritec.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable holder that carries a list through an Intent extra. The list items must be
 * Parcelable (or otherwise writable to a Parcel); read back as an ArrayList.
 */
public class DataWrapper<T extends List> implements Parcelable {

    private final T list;

    public DataWrapper(T list) {
        this.list = list;
    }

    @SuppressWarnings("unchecked")
    protected DataWrapper(Parcel in) {
        list = (T) in.readArrayList(DataWrapper.class.getClassLoader());
    }

    public T getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DataWrapper> CREATOR = new Creator<DataWrapper>() {
        @Override
        public DataWrapper createFromParcel(Parcel in) {
            return new DataWrapper(in);
        }

        @Override
        public DataWrapper[] newArray(int size) {
            return new DataWrapper[size];
        }
    };
}

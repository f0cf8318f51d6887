/*
 * Holds a dialog entry's label and enabled flag, and implements Parcelable so instances can be
 * written to and rebuilt from a Parcel through CREATOR.
 */
package com.syritec.syritec.view.adapter.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DialogItemModel implements Parcelable {

    public static final Creator<DialogItemModel> CREATOR = new Creator<DialogItemModel>() {
        @Override
        public DialogItemModel createFromParcel(Parcel in) {
            return new DialogItemModel(in);
        }

        @Override
        public DialogItemModel[] newArray(int size) {
            return new DialogItemModel[size];
        }
    };
    private String text;
    private boolean isEnabled;

    public DialogItemModel(String text, boolean isEnabled) {
        this.text = text;
        this.isEnabled = isEnabled;
    }

    /**
     * Reads in the same order writeToParcel writes: the string first, then the flag byte.
     */
    protected DialogItemModel(Parcel in) {
        text = in.readString();
        isEnabled = in.readByte() != 0;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        // The boolean is stored as one byte, 1 or 0; reading treats any non-zero byte as true.
        dest.writeByte((byte) (isEnabled ? 1 : 0));
    }
}

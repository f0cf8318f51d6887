/*
 * Foreground colour span that marks one mention in editable text and carries the mentioned user's
 * id, name and name length, together with start and end offsets. The span does not track those
 * offsets itself: MentionsEditText copies the span's current position in the text into them before
 * it sorts or converts spans. The span is Parcelable, writing the colour through the superclass
 * and then its own five fields.
 */
package com.syritec.syritec.view.widget.mention;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.style.ForegroundColorSpan;

public class MentionForegroundSpan extends ForegroundColorSpan {

    public static final Parcelable.Creator<MentionForegroundSpan> CREATOR =
        new Parcelable.Creator<MentionForegroundSpan>() {
            @Override
            public MentionForegroundSpan createFromParcel(Parcel in) {
                return new MentionForegroundSpan(in);
            }

            @Override
            public MentionForegroundSpan[] newArray(int size) {
                return new MentionForegroundSpan[size];
            }
        };

    private long userId;
    private int length;
    private String name;
    private int start = 0;
    private int end;

    public MentionForegroundSpan(int color, long userId, int length, String name) {
        super(color);
        this.userId = userId;
        this.length = length;
        this.name = name;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, after the colour that the
     * superclass reads, so the two methods must change together.
     */
    protected MentionForegroundSpan(Parcel in) {
        super(in);
        userId = in.readLong();
        length = in.readInt();
        name = in.readString();
        start = in.readInt();
        end = in.readInt();
    }

    public long getUserId() {
        return userId;
    }

    public int getLength() {
        return length;
    }

    public String getName() {
        return name;
    }

    public int getStart() {
        return start;
    }


    public int getEnd() {
        return end;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(userId);
        dest.writeInt(length);
        dest.writeString(name);
        dest.writeInt(start);
        dest.writeInt(end);
    }
}

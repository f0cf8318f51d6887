package com.syritec.syritec.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Image URLs of one picture in several sizes. Serializable, because it travels as an Intent extra
 * and inside User and Profile.
 */
public class Avatar implements Serializable {

    @Expose
    @SerializedName("small")
    private String small;

    @Expose
    @SerializedName("medium")
    private String medium;

    @Expose
    @SerializedName("large")
    private String large;

    @Expose
    @SerializedName("original")
    private String original;

    public enum Type {
        SMALL,
        MEDIUM,
        LARGE
    }

    public String getLarge() {
        return large;
    }

    /**
     * Falls back to the next larger size when the requested one is missing, and then to the first
     * size present from the smallest up. Returns "" when no URL is set.
     */
    public String getPresentAvatarFromType(Type type) {
        String url;
        switch (type) {
            case SMALL:
                url = firstNonNull(small, medium, large, original);
                break;
            case MEDIUM:
                url = firstNonNull(medium, large, original);
                break;
            default:
                url = firstNonNull(large, original);
                break;
        }
        return url != null ? url : getCloseAvailableAvatar();
    }

    private String getCloseAvailableAvatar() {
        String url = firstNonNull(small, medium, large, original);
        return url != null ? url : "";
    }

    private static String firstNonNull(String... urls) {
        for (String url : urls) {
            if (url != null) {
                return url;
            }
        }
        return null;
    }
}

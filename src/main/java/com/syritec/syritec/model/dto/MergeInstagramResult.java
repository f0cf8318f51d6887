/*
 * Result of an Instagram merge request. Gson fills in the raw merge_status string and the
 * username, and getMergeStatus maps that string onto Profile.MergeStatus.
 */
package com.syritec.syritec.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MergeInstagramResult {

    @Expose
    @SerializedName(value = "merge_status")
    private String mergeStatus;

    @Expose
    @SerializedName(value = "instagram_username")
    private String instagramUsername;

    public void setMergeStatus(String mergeStatus) {
        this.mergeStatus = mergeStatus;
    }

    public String getInstagramUsername() {
        return instagramUsername;
    }

    public void setInstagramUsername(String instagramUsername) {
        this.instagramUsername = instagramUsername;
    }

    /**
     * Matches case-insensitively: null gives Default, "in_progress" gives InProgress, "done" gives
     * Done and "not_found" gives UserNotFound. Any other string, such as "timeout", gives Failed.
     * The setter stores the raw string unchanged.
     */
    public Profile.MergeStatus getMergeStatus() {
        if (mergeStatus == null) {
            return Profile.MergeStatus.Default;
        } else if (mergeStatus.equalsIgnoreCase("in_progress")) {
            return Profile.MergeStatus.InProgress;
        } else if (mergeStatus.equalsIgnoreCase("done")) {
            return Profile.MergeStatus.Done;
        } else if (mergeStatus.equalsIgnoreCase("not_found")) {
            return Profile.MergeStatus.UserNotFound;
        } else {
            return Profile.MergeStatus.Failed;
        }
    }
}

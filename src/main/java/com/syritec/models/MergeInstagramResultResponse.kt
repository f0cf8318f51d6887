/*
 * Turns the merge status string from JSON into a ProfileResponse.MergeStatus value, comparing
 * without regard to case.
 */
package com.syritec.models

import com.google.gson.annotations.SerializedName

data class MergeInstagramResultResponse(
        @SerializedName("merge_status") val mergeStatus: String? = null,
        @SerializedName("instagram_username") val instagramUsername: String?
) {
    val getMergeStatusEnum: ProfileResponse.MergeStatus
        get() {
            // Branch order matters: null or empty gives Default before any text is checked, and
            // any unrecognised text, e.g. "pending", gives Failed.
            return when {
                mergeStatus.isNullOrEmpty() -> ProfileResponse.MergeStatus.Default
                mergeStatus.equals("in_progress", ignoreCase = true) -> ProfileResponse.MergeStatus.InProgress
                mergeStatus.equals("done", ignoreCase = true) -> ProfileResponse.MergeStatus.Done
                mergeStatus.equals("not_found", ignoreCase = true) -> ProfileResponse.MergeStatus.UserNotFound
                else -> ProfileResponse.MergeStatus.Failed
            }
        }
}

/*
 * Wraps one page of a paged JSON collection.
 */
package com.syritec.models

import com.google.gson.annotations.SerializedName

class PageData<T>(
    @SerializedName("collection") val data: List<T>,
    @SerializedName("total_pages") val totalPages: Int = 1,
    @SerializedName("current_page") val currentPage: Int = 0
) {
    /**
     * With the defaults, 0 < 1 gives true, while page 3 of 3 gives false.
     */
    fun hasNextPage(): Boolean {
        return currentPage < totalPages
    }
}

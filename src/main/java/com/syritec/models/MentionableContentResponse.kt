/*
 * Pairs text content with its list of mentions parsed from JSON. Both go into a Parcel as the
 * string, then a count, then each mention.
 */
package com.syritec.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MentionableContentResponse(
    @SerializedName("content") val content: String?,
    @SerializedName("mentions_attributes") val mentions: List<MentionItemResponse>
) : Parcelable {

    /**
     * True only when the content is null or empty and there are no mentions. Text alone or
     * mentions alone make it non-empty.
     */
    fun isEmpty(): Boolean {
        return content.isNullOrEmpty() && mentions.isEmpty()
    }

    /**
     * Returns an empty string in place of null content.
     */
    fun getNonNullContent(): String {
        return content ?: ""
    }

    // Mentions are stored as a count followed by each item, matching writeToParcel
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            List(parcel.readInt()) { MentionItemResponse.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeInt(mentions.size)
        mentions.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MentionableContentResponse> {
        override fun createFromParcel(parcel: Parcel): MentionableContentResponse {
            return MentionableContentResponse(parcel)
        }

        override fun newArray(size: Int): Array<MentionableContentResponse?> {
            return arrayOfNulls(size)
        }
    }
}

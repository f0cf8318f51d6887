package com.syritec.map

import com.syritec.models.AvatarResponse
import com.syritec.models.ProfileResponse

/**
 * Missing names become empty strings; only the avatar may stay null.
 */
fun ProfileResponse.toSlice() = MapScreenContract.ProfileSlice(
    firstName = this.firstName ?: "",
    lastName = this.lastName ?: "",
    avatar = this.avatar.getPresentAvatarFromType(AvatarResponse.Type.MEDIUM),
)

/*
 * Hands the profile request straight to the service and returns its Resource unchanged, with no
 * caching or mapping.
 */
package com.syritec.profile

import com.syritec.models.ProfileResponse
import com.syritec.models.error.ErrorApiModel
import com.syritec.resource.Resource

class ProfileRepository(private val api: ProfileApiService) {

    suspend fun getProfile(): Resource<ProfileResponse, ErrorApiModel> = api.getProfile()
}

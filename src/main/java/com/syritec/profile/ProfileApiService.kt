package com.syritec.profile

import com.syritec.models.ProfileResponse
import com.syritec.models.error.ErrorApiModel
import com.syritec.resource.Resource

import retrofit2.http.GET

interface ProfileApiService {
    /**
     * The signed-in user's own profile; the result holds either the profile or an error model.
     */
    @GET("profile")
    suspend fun getProfile(): Resource<ProfileResponse, ErrorApiModel>
}

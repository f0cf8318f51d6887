package com.syritec.resource

object StatusCode {
    /**
     * 4xx: the server answered with an error about the request, whose body describes it.
     */
    val HTTP_CLIENT_FAILURE_RANGE = 400..499
}

/*
 * Key for the post id in FCM data and in intent extras.
 */
package com.syritec.syritec.fcm

const val POST_ID = "post_id"

/*
 * Lists post kind filters; Log is the only constant.
 */
package com.syritec.models.post

enum class PostKindFilter {
    Log
}

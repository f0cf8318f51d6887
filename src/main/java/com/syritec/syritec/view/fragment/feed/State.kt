/*
 * The load status of each tag's native ad in NativeAdsHandler.
 */
package com.syritec.syritec.view.fragment.feed

enum class State {
    Loading,
    Done,
    Failed
}

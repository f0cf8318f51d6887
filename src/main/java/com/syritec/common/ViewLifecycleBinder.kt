/*
 * Lets a fragment declare `val x by bindToViewLifecycle { ... }` to get a value cached per view.
 */
package com.syritec.common

import androidx.fragment.app.Fragment

fun <T : Any> Fragment.bindToViewLifecycle(provider: () -> T): LifecycleDelegate<T> {
    return LifecycleDelegate(this, provider)
}

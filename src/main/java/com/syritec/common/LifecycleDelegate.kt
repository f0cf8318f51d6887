/*
 * Gives a fragment a property whose value is created on first read and cached until the fragment's
 * view is destroyed, so each new view gets a fresh value from the provider.
 */
package com.syritec.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class LifecycleDelegate<T : Any>(
    private val fragment: Fragment,
    private val provider: () -> T
) : ReadOnlyProperty<Fragment, T> {
    /**
     * Null means the next read calls the provider again and registers a new clearing observer.
     */
    internal var providedValue: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        if (providedValue != null) {
            return providedValue!!
        }

        val viewLifecycleOwner = fragment.viewLifecycleOwner
        // Only a DESTROYED state ranks below INITIALIZED, so this fails only after the view has
        // been torn down.
        if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            // Drop the cached value once the fragment's view is destroyed.
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    providedValue = null
                }
            })

            providedValue = provider.invoke()
            return providedValue!!
        } else {
            throw IllegalStateException("Cannot access view bindings. View lifecycle is ${viewLifecycleOwner.lifecycle.currentState}!")
        }
    }
}

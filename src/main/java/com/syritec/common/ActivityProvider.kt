package com.syritec.common

import android.app.Activity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.os.Bundle

import androidx.activity.ComponentActivity

import java.lang.ref.WeakReference

/**
 * Registers itself on construction, so only activities started afterwards are tracked. Each
 * instance adds another registration.
 */
class ActivityProvider(application: Application) : ActivityLifecycleCallbacks {

    /**
     * Weak, so a finished activity can still be garbage-collected. Empty until a ComponentActivity
     * starts.
     */
    private var _currentActivity = WeakReference<ComponentActivity>(null)

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // nothing to do
    }

    override fun onActivityStarted(activity: Activity) {
        // keep track of the current active activity
        if (activity is ComponentActivity) {
            _currentActivity = WeakReference(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // keep track of the current active activity
        if (activity is ComponentActivity) {
            _currentActivity = WeakReference(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // nothing to do
    }

    override fun onActivityStopped(activity: Activity) {
        // nothing to do
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // nothing to do
    }

    override fun onActivityDestroyed(activity: Activity) {
        // nothing to do
    }

    /**
     * Null before any ComponentActivity starts or once it is collected. Stopping does not clear
     * it, so it may be a stopped activity.
     */
    val currentActivity: ComponentActivity?
        get() = _currentActivity.get()

}

package app.di

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Knows the activity in the foreground (the last one resumed and not yet paused), for helpers that
 * must show something over whatever screen is open.
 */
class CurrentActivityHolder {

    companion object : Application.ActivityLifecycleCallbacks {
        private var current = WeakReference<Activity>(null)

        fun getCurrentActivity(): Activity? = current.get()

        /** Called once by the Application. */
        fun register(application: Application) {
            application.registerActivityLifecycleCallbacks(this)
        }

        override fun onActivityResumed(activity: Activity) {
            current = WeakReference(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            if (current.get() === activity) current = WeakReference(null)
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
        override fun onActivityStarted(activity: Activity) = Unit
        override fun onActivityStopped(activity: Activity) = Unit
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        override fun onActivityDestroyed(activity: Activity) = Unit
    }
}

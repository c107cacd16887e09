package com.peltalix.www

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.cancel
import com.peltalix.www.webSocket.TradeWebSocketClient
import com.peltalix.www.webSocket.WebSocketClient
import org.greenrobot.eventbus.EventBus
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment

/**
 * After each test, takes the screens it opened off the window manager and stops their pending
 * work and the app's sockets, so that a late server reply or socket event of theirs cannot lay out a view while the next
 * test's application is being set up (Robolectric keeps one main looper across tests); and
 * frees EventBus's main-thread poster before each test.
 */
class ClosesScreens : ExternalResource() {
    private val opened = mutableListOf<Activity>()
    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, state: Bundle?) { opened += activity }
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    override fun before() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(callbacks)
        // EventBus keeps one main-thread poster for the whole run; a test that ended with events
        // waiting leaves it marked busy on a looper Robolectric has since reset, and no later
        // MAIN event would arrive.
        val poster = EventBus::class.java.getDeclaredField("mainThreadPoster").apply { isAccessible = true }.get(EventBus.getDefault())
        poster.javaClass.getDeclaredField("handlerActive").apply { isAccessible = true }.setBoolean(poster, false)
    }

    override fun after() {
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(callbacks)
        fun quiet(owner: Any) {
            if (EventBus.getDefault().isRegistered(owner)) EventBus.getDefault().unregister(owner)
        }
        fun close(fragment: Fragment) {
            quiet(fragment)
            fragment.lifecycleScope.cancel()
            if (fragment.isAdded) fragment.childFragmentManager.fragments.forEach(::close)
        }
        opened.forEach { activity ->
            quiet(activity)
            (activity as? FragmentActivity)?.let { it.lifecycleScope.cancel(); it.supportFragmentManager.fragments.forEach(::close) }
            if (activity.window.decorView.isAttachedToWindow) activity.windowManager.removeViewImmediate(activity.window.decorView)
        }
        opened.clear()
        WebSocketClient.instance.run { cancelPendingMessages(); shutDown() }
        TradeWebSocketClient.getInstance().run { cancelPendingMessages(); shutDown() }
    }
}

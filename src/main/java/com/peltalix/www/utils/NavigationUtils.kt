/*
 * Keeps weak references to activities in registration order, so code without a Context can start a
 * screen from the topmost one that is not finishing. Collected activities are pruned on each
 * register and unregister.
 */
package com.peltalix.www.utils

import android.app.Activity
import android.content.Intent
import java.lang.ref.WeakReference

//
//  页面栈：BaseActivity 在 onCreate / onDestroy 里登记与注销，
//  不持有 Context 的地方（如帮助按钮）从最上层的页面打开新页面
//

object NavigationUtils {

    private const val HELP_ACTIVITY = "com.peltalix.www.activity.WebViewActivity"

    private val activities = ArrayList<WeakReference<Activity>>()

    @JvmStatic
    @Synchronized
    fun register(activity: Activity) {
        // Removing the same activity first means registering it again moves it to the top instead
        // of adding a duplicate.
        activities.removeAll { it.get() == null || it.get() === activity }
        activities.add(WeakReference(activity))
    }

    @JvmStatic
    @Synchronized
    fun unregister(activity: Activity) {
        activities.removeAll { it.get() == null || it.get() === activity }
    }

    /**
     * 最上层、仍在运行的页面
     */
    @Synchronized
    private fun topActivity(): Activity? =
        activities.asReversed().firstNotNullOfOrNull { ref -> ref.get()?.takeIf { !it.isFinishing } }

    /**
     * 打开帮助页（WebViewActivity 显示本地帮助文档）
     */
    @JvmStatic
    fun openHelp() {
        // Nothing happens when no running activity is registered.
        val top = topActivity() ?: return
        top.startActivity(Intent().setClassName(top, HELP_ACTIVITY))
    }
}

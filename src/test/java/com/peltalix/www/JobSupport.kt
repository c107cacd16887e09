package com.peltalix.www

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings
import http.ApiClient
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

// What the job tests share: the main looper's turns, the chosen company, the signed-in user, the toast,
// a finger's drag, a row under its titles, the open windows.

/** Runs the main looper while background work (HTTP, sockets) gets its turn, until [done] or the timeout. */
fun idleUntil(timeoutMs: Long = 8000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done()) return
        Thread.sleep(20)
    }
}

/** What the company screen stores: the first company's addresses. */
fun useFirstCompany() = runBlocking {
    val company = ApiClient.getServiceByType(RuntimeEnvironment.getApplication(), 1).getServicesConfig().first()
    AppSettings.baseAppUrl = company.app.restful
    AppSettings.baseDataUrl = company.quote.restful
    AppSettings.baseTradeWsUrl = company.app.websocket
    AppSettings.baseQuoteWsUrl = company.quote.websocket
}

/** The test account signed in, as the login screen does it. */
fun signIn() = runBlocking {
    val params = JSONObject().apply { put("loginName", "test001"); put("password", "123456"); put("loginSource", "APP"); put("mac", "") }
    AppPreferences.userInfo = ApiClient.getApiService(RuntimeEnvironment.getApplication()).login(params).data
}

/** The latest toast's text: the app's own toast view, else a plain toast. */
fun latestToast(): String? = ShadowToast.getLatestToast()?.let {
    it.view?.findViewById<TextView>(R.id.L7)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
}

/** A finger dragged over [view] from (fromX, fromY) to (toX, toY): down, one move half way, up. */
fun drag(view: View, fromY: Float, toY: Float, fromX: Float = view.width / 2f, toX: Float = fromX) {
    val t = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, toY, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

/** Whether [view] starts below the bottom of [above] in its window: a row under its column titles. */
fun isBelow(view: View, above: View): Boolean {
    val top = IntArray(2).also(view::getLocationInWindow)[1]
    return top >= IntArray(2).also(above::getLocationInWindow)[1] + above.height
}

/** The open windows' views, popups included, newest last. */
@Suppress("UNCHECKED_CAST")
fun windows(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val field = global.getDeclaredField("mViews").apply { isAccessible = true }
    return (field.get(global.getMethod("getInstance").invoke(null)) as List<View>).toList()
}

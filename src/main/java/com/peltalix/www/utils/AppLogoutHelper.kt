package com.peltalix.www.utils

import android.content.Context
import com.peltalix.www.app.ConditionalOrderCache
import com.peltalix.www.app.PositionCache
import com.peltalix.www.app.StopProfitLossCache
import com.peltalix.www.app.TodayEntrustCache
import com.peltalix.www.app.TradeDetailCache
import com.peltalix.www.webSocket.TradeWebSocketClient
import http.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

/** Signs the user out: tells the server, closes the trade socket, drops the user's trade caches. */
object AppLogoutHelper {

    fun logout(context: Context) {
        val service = ApiClient.getService(context.applicationContext)
        // Waits (briefly) for the server: the caller clears the token right after this returns.
        runBlocking(Dispatchers.IO) {
            try {
                withTimeoutOrNull(3000L) { service.logout() }
            } catch (e: Exception) {
                LogUtils.e("AppLogoutHelper", "logout: ${e.message}")
            }
        }
        TradeWebSocketClient.getInstance().shutDown()
        TodayEntrustCache.removeCurrent()
        PositionCache.removeCurrent()
        TradeDetailCache.removeCurrent()
        StopProfitLossCache.removeCurrent()
        ConditionalOrderCache.remove()
    }
}

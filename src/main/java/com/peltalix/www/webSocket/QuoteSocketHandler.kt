package com.peltalix.www.webSocket

import com.google.gson.JsonParser
import com.peltalix.www.app.QuoteCache
import com.peltalix.www.bean.MarketWsDataBean
import com.peltalix.www.event.MarketWsEvent
import com.peltalix.www.event.QutoeWsOpenEvent
import com.peltalix.www.event.WsStatusEvent
import com.peltalix.www.utils.GsonUtil
import com.peltalix.www.utils.LogUtils
import org.greenrobot.eventbus.EventBus

/**
 * Turns the quote socket's frames into what the screens read: a quote frame
 * `{"code":"3018","data":{QuoteBean}}` goes into QuoteCache under its contract code and is posted
 * as a MarketWsEvent; opening posts QutoeWsOpenEvent (the lists subscribe again) and the status.
 */
class QuoteSocketHandler(private val client: WebSocketClient) : WebSocketClient.ConnectionListener {

    override fun onConnected() {
        EventBus.getDefault().post(WsStatusEvent(true))
        EventBus.getDefault().post(QutoeWsOpenEvent())
    }

    override fun onDisconnected() {
        EventBus.getDefault().post(WsStatusEvent(false))
        // Try again in a second; connect() keeps the attempts within its budget.
        client.connect(true)
    }

    override fun onTextReceived(s: String?) {
        val frame = try {
            JsonParser.parseString(s ?: return).takeIf { it.isJsonObject }?.asJsonObject ?: return
        } catch (e: Exception) {
            return // "pong" and other plain text only prove the connection is alive
        }
        val data = frame.get("data")?.takeIf { it.isJsonObject } ?: return
        if (!data.asJsonObject.has("cd")) {
            LogUtils.w("quote frame without a contract: $s")
            return
        }
        val bean = GsonUtil.getGson().fromJson(frame, MarketWsDataBean::class.java)
        QuoteCache.putQuote(bean.data?.cd ?: return, bean)
        EventBus.getDefault().post(MarketWsEvent(bean))
    }
}

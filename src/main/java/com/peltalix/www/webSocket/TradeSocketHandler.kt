package com.peltalix.www.webSocket

import android.content.Context
import android.media.RingtoneManager
import android.os.Vibrator
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings
import com.peltalix.www.app.ConditionalOrderCache
import com.peltalix.www.app.MyApplication
import com.peltalix.www.app.PositionCache
import com.peltalix.www.app.StopProfitLossCache
import com.peltalix.www.app.TodayEntrustCache
import com.peltalix.www.app.TradeDetailCache
import com.peltalix.www.app.UserTradeCache
import com.peltalix.www.app.WarningCache
import com.peltalix.www.bean.Trade2001Bean
import com.peltalix.www.bean.Trade3000Bean
import com.peltalix.www.bean.Trade3001Bean
import com.peltalix.www.bean.Trade3002Bean
import com.peltalix.www.bean.Trade3003Bean
import com.peltalix.www.bean.Trade3004Bean
import com.peltalix.www.bean.TradeWsDataBean
import com.peltalix.www.bean.WarningBean
import com.peltalix.www.event.MessageWsEvent
import com.peltalix.www.event.Trade2001WsEvent
import com.peltalix.www.event.Trade3000WsEvent
import com.peltalix.www.event.Trade3001WsEvent
import com.peltalix.www.event.Trade3002WsEvent
import com.peltalix.www.event.Trade3003WsEvent
import com.peltalix.www.event.Trade3004WsEvent
import com.peltalix.www.event.WarnedEvent
import com.peltalix.www.event.WsStatusEvent
import com.peltalix.www.utils.GsonUtil
import com.peltalix.www.utils.LogUtils
import java.util.concurrent.ConcurrentHashMap
import org.greenrobot.eventbus.EventBus

/**
 * Turns the trade socket's frames `{"code", "data", "serialNum", "bLast"}` into cache updates
 * for the signed-in user and events: 2001 account and risk, 3000 entrust, 3001 position,
 * 3002 fill, 3003 condition order, 3004 stop profit/loss; 5001 a new system message,
 * 5002 a triggered price warning (data: WarningBean). Entrusts, cancels (an entrust in state 5),
 * fills and triggered warnings sound and vibrate as 提醒设置 says, each once: the socket sends every entrust
 * and fill again on connecting, and only what this run has not yet heard (a new entrust, fill or state) reminds.
 */
class TradeSocketHandler(private val client: TradeWebSocketClient) : TradeWebSocketClient.TradeListener {

    /** Per user, the state each entrust was last heard in, and the fills heard. */
    private val entrustStates = ConcurrentHashMap<String, Int>()
    private val fills: MutableSet<String> = ConcurrentHashMap.newKeySet()

    override fun onConnected() {
        EventBus.getDefault().post(WsStatusEvent(true))
    }

    override fun onDisconnected() {
        EventBus.getDefault().post(WsStatusEvent(false))
        reconnect()
    }

    override fun onConnectFailed() {
        reconnect()
    }

    /** Only while someone is signed in: the socket's URL carries the token. */
    private fun reconnect() {
        if (AppPreferences.userToken.isNotBlank()) client.connect(true)
    }

    override fun onMessage(text: String?) {
        val frame: JsonObject = try {
            JsonParser.parseString(text ?: return).takeIf { it.isJsonObject }?.asJsonObject ?: return
        } catch (e: Exception) {
            return // "pong"
        }
        val userId = AppPreferences.userId
        val bus = EventBus.getDefault()
        when (frame.get("code")?.asString) {
            "2001" -> parse<Trade2001Bean>(frame).let {
                UserTradeCache.userTradeWsData = it
                bus.post(Trade2001WsEvent(it.data))
            }
            "3000" -> parse<Trade3000Bean>(frame).let {
                TodayEntrustCache.putEntrust(userId, it.data)
                bus.post(Trade3000WsEvent(it))
                val entrust = it.data ?: return
                if (entrustStates.put("$userId/${entrust.delegateCode}", entrust.state) == entrust.state) return
                if (entrust.state == 5) remind(AppSettings.isRemindCancelSound, AppSettings.isRemindCancelVibrate)
                else remind(AppSettings.isRemindEntrustSound, AppSettings.isRemindEntrustVibrate)
            }
            "3001" -> parse<Trade3001Bean>(frame).let {
                PositionCache.updatePosition(userId, it.data)
                bus.post(Trade3001WsEvent(it))
            }
            "3002" -> parse<Trade3002Bean>(frame).let {
                TradeDetailCache.putDetail(userId, it.data)
                bus.post(Trade3002WsEvent(it))
                if (it.data != null && fills.add("$userId/${it.data.tradeCode}")) remind(AppSettings.isRemindDealSound, AppSettings.isRemindDealVibrate)
            }
            "3003" -> parse<Trade3003Bean>(frame).let {
                ConditionalOrderCache.upsertOrder(userId, it.data)
                bus.post(Trade3003WsEvent(it))
            }
            "3004" -> parse<Trade3004Bean>(frame).let {
                StopProfitLossCache.updateOrder(userId, it.data)
                bus.post(Trade3004WsEvent(it))
            }
            "5001" -> bus.post(MessageWsEvent())
            "5002" -> parse<WarningBean>(frame).data?.let {
                WarningCache.put(it.warnId, it) // the triggered one moves to the triggered list
                bus.post(WarnedEvent(it))
                remind(AppSettings.isRemindWarningSound, AppSettings.isRemindWarningVibrate)
            }
            else -> LogUtils.w("trade frame not handled: $text")
        }
    }

    /** The default notification sound and a short vibration, each where its flag is on. */
    @Suppress("DEPRECATION")
    private fun remind(sound: Boolean, vibrate: Boolean) {
        val context = MyApplication.getInstance()
        if (vibrate) (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(300)
        if (sound) RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))?.play()
    }

    private inline fun <reified T> parse(frame: JsonObject): TradeWsDataBean<T> =
        GsonUtil.getGson().fromJson(frame, object : TypeToken<TradeWsDataBean<T>>() {}.type)
}

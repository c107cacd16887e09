/*
 * Keeps one process-wide OkHttp WebSocket to the trade server and passes its events to a single
 * TradeListener. connect() reads the current address and token from the app settings and tears the
 * old socket down when either has changed. It then opens a new socket whose fresh
 * TradeSocketListener is recorded as activeListener, and callbacks from any other listener
 * instance are ignored. A WeakHandler queues delayed work: message 99 calls connect() again, and
 * message 1 marks the connection lost. The connected and connecting flags are volatile because the
 * listener runs on OkHttp threads while connect() runs on its caller's thread.
 */
package com.peltalix.www.webSocket

import android.os.Looper
import android.os.Message
import com.alibaba.fastjson.JSONObject
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.WeakHandler
import http.ApiClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class TradeWebSocketClient {
    /**
     * Socket of the current attempt; it is replaced on each attempt and set to null when the
     * address or token changes. sendMessage and sendPing do nothing while it is null.
     */
    private var socket: WebSocket? = null

    var listener: TradeListener? = null
    /**
     * Set by onOpen and by every received message, and cleared by onClosed, by handler message 1
     * and by an address change; while it is true connect() returns at once.
     */
    @Volatile
    var connected = false
    /**
     * True from the start of an attempt until the socket opens, receives text, closes or fails;
     * while it is true connect() starts no second attempt.
     */
    @Volatile
    var connecting = false

    /**
     * Only callbacks from this exact listener instance count; connect() sets it to null before
     * closing a replaced socket, so that socket's later callbacks are ignored.
     */
    @Volatile
    private var activeListener: TradeSocketListener? = null

    /**
     * Counts attempts and scheduled retries; it is reset to 0 by onOpen, shutDown and an address
     * change, and once it reaches maxReconnectCount connect() starts nothing.
     */
    private var reconnectCount = 0

    /**
     * 接收子线程通知主线程
     */
    private var handler: WeakHandler? = null

    /**
     * Address and token of the current socket; connect() compares them with the current settings
     * and rebuilds the connection when either differs.
     */
    var serverUrl: String = ""
    var userToken: String = ""

    private val maxReconnectCount = 60

    companion object {
        private const val TAG = "TradeWebSocketClient"

        /**
         * Synchronized lazy, so threads racing on the first getInstance still share one client and
         * one handler.
         */
        private val lazyInstance: Lazy<TradeWebSocketClient> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                TradeWebSocketClient()
            }

        fun getInstance(): TradeWebSocketClient = lazyInstance.value
    }

    /** Some callers reach the client as TradeWebSocketClient.Subscriber.getInstance(). */
    object Subscriber {
        fun getInstance(): TradeWebSocketClient = lazyInstance.value
    }

    // The other names that callers use for shutDown and sendMessage.
    fun disconnect() = shutDown()

    fun send(code: String, content: JSONObject, serialNum: String) = sendMessage(code, content, serialNum)

    /**
     * Sends the same envelope as send; the client keeps no list of subscriptions, so none are sent
     * again after a reconnect.
     */
    fun subscribe(code: String, content: JSONObject, serialNum: String) = sendMessage(code, content, serialNum)


    init {
        // Messages are handled on the looper of the thread that first builds the client, or on the
        // main looper when that thread has none.
        val looper = Looper.myLooper() ?: Looper.getMainLooper()
        //接收子线程通知主线程
        handler = WeakHandler(looper) { msg ->
            when (msg.what) {
                // Posted by onFailure one second after a failure on a live connection; an incoming
                // message removes it first.
                1 -> {
                    //接收不到pong，判定连接已断开，回调通知
                    connecting = false
                    connected = false
                    listener?.onDisconnected()
                }

                // Scheduled by connect(): after one second in waiting mode, or 11 seconds after
                // each real attempt.
                99 -> {
                    //延时重连
                    connect()
                }
            }
            false
        }
    }

    /**
     * Asks for a normal close (code 1000); the flag is false when there is no socket or it is
     * already closing. The flags and activeListener stay as they are until onClosed, and queued
     * handler messages stay queued.
     */
    fun shutDown() {
        reconnectCount = 0
        //发送关闭连接请求
        val shutDownFlag = socket?.close(1000, "manual close") ?: false
        LogUtils.info(TAG, "shutDownFlag $shutDownFlag")
    }

    /**
     * With waitingState set, this only schedules one retry in one second and counts it; removing
     * message 99 first keeps at most one retry pending.
     */
    fun connect(waitingState: Boolean = false) {
        handler?.removeMessages(99)
        if (waitingState) {
            handler?.sendEmptyMessageDelayed(
                99,
                1000L
            )
            reconnectCount++
            return
        }

        val newServerUrl = AppSettings.getBaseTradeWsUrl()
        val newUserToken = AppPreferences.userToken
        // activeListener is cleared before close so the old socket's callbacks are ignored, and
        // message 1 is removed so a loss notice for the old socket never reaches the listener.
        if (serverUrl != newServerUrl || userToken != newUserToken) {
            //连接地址有变化，则立即断开重连
            activeListener = null
            handler?.removeMessages(1)
            socket?.close(1000, "manual close")
            socket = null
            connecting = false
            connected = false
            reconnectCount = 0
            serverUrl = newServerUrl
            userToken = newUserToken
        }

        if (connected) {
            LogUtils.info(TAG, "已连接，无需重连")
            return
        }

        // For example, after 60 counted attempts without an onOpen, calls stop here until
        // shutDown, an address change or an open resets the count.
        if (connecting || reconnectCount >= maxReconnectCount) {
            return
        }

        connecting = true
        LogUtils.info(TAG, "connect $serverUrl")
        val request = Request.Builder()
            .url("$serverUrl/webSocket?clientType=APP&token=${AppPreferences.userToken}")
            .build()
        val socketListener = TradeSocketListener()
        activeListener = socketListener
        // newWebSocket returns at once; the outcome arrives later through socketListener on
        // OkHttp's threads.
        socket = ApiClient.createHttpClient(10000L)
            .newWebSocket(request, socketListener)
        //发送超时监听消息
        handler?.sendEmptyMessageDelayed(
            99,
            11000L
        )
        // Together with the message 99 scheduled 11 seconds ahead, each real attempt adds one to
        // the count.
        reconnectCount++
    }

    /**
     * Drops every queued message, both retries (99) and loss notices (1).
     */
    fun cancelPendingMessages(){
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * Wraps the payload as {code, data, serialNum}; when socket is null nothing is sent, and the
     * result of OkHttp's send is not checked.
     */
    fun sendMessage(code: String, content: JSONObject, serialNum: String) {
        val data = JSONObject()
        data.put("code", code)
        data.put("data", content)
        data.put("serialNum", serialNum)
        val sendMessage = data.toString()
        LogUtils.info(TAG, "webSocket_trade_send" + data)
        socket?.send(sendMessage)
    }

    /**
     * Sends the bare text ping, not the JSON envelope.
     */
    fun sendPing() {
        try {
            LogUtils.info(TAG, "tradeWebSocket_send ping")
            socket?.send("ping")
        } catch (e: Exception) {
            LogUtils.info(TAG, "sendPing " + e.message)
        }
    }

    private inner class TradeSocketListener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            if (this !== activeListener) return
            //已连接，清除重连次数
            reconnectCount = 0
            connecting = false
            connected = true
            LogUtils.info(TAG, "交易连接成功")
            listener?.onConnected()
        }

        /**
         * Any text counts as proof that the link is alive, so a pending loss notice (message 1) is
         * cancelled.
         */
        override fun onMessage(webSocket: WebSocket, text: String) {
            if (this !== activeListener) return
            connecting = false
            connected = true
            handler?.removeMessages(1)
            listener?.onMessage(text)
        }

        /**
         * Reports the disconnection but does not schedule a retry itself.
         */
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            if (this !== activeListener) return
            connecting = false
            connected = false
            LogUtils.info(TAG, "交易连接断开")
            listener?.onDisconnected()
        }

        /**
         * On a live connection this sends a ping and schedules message 1 in one second, and
         * connected stays true until that message reports the loss. onConnectFailed is reported on
         * every failure.
         */
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            if (this !== activeListener) return
            connecting = false
            if (connected) {
                //收到连接失败，判定连接断开
                sendPing()
                handler?.sendEmptyMessageDelayed(
                    1,
                    1000L
                )
            }
            listener?.onConnectFailed()
            LogUtils.warn(TAG, "WebSocket onFailure: ${t.message}")
            response?.let {
                LogUtils.warn(TAG, "响应码: ${response.code}, 响应信息: ${response.message}")
            }
        }
    }

    /**
     * Calls from the socket listener arrive on OkHttp threads; onDisconnected from message 1
     * arrives on the handler's looper.
     */
    interface TradeListener {
        fun onConnected()
        fun onMessage(text: String?)
        fun onDisconnected()
        fun onConnectFailed()
    }
}

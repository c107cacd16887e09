/*
 * Keeps one shared OkHttp WebSocket to the quote server, tracks whether it is connecting or
 * connected, and forwards opens, drops and text frames to a single ConnectionListener. connect
 * opens the socket and queues a delayed retry on a looper handler. Socket callbacks arrive on
 * OkHttp's thread and update volatile flags, while an identity check drops callbacks from replaced
 * sockets.
 */
package com.peltalix.www.webSocket

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.alibaba.fastjson.JSONObject
import com.peltalix.www.app.AppSettings
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.WeakHandler
import http.ApiClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONException

/**
 * 连接ws
 */
class WebSocketClient {
    companion object {
        private const val TAG = "WebSocketClient"

        val instance: WebSocketClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WebSocketClient()
        }

        /** The form most callers use. */
        @JvmName("getInstanceFun")
        fun getInstance(): WebSocketClient = instance
    }

    /** Some callers reach the client as WebSocketClient.Subscriber.getInstance(). */
    object Subscriber {
        fun getInstance(): WebSocketClient = instance
    }

    fun isConnected() = connected

    fun isConnecting() = connecting

    @Volatile
    private var socket: WebSocket? = null

    /**
     * Locks the same monitor as the synchronized connect, so the comparison cannot interleave with
     * connect swapping the socket.
     */
    private fun isCurrent(webSocket: WebSocket) = synchronized(this) { webSocket === socket }

    /**
     * 关闭连接
     */
    fun shutDown() {
        // Logs false when there is no socket; the flags are left for the socket callbacks to
        // clear.
        LogUtils.i(TAG, "shutDownFlag " + (socket?.close(1000, "manual close") ?: false))
    }

    /**
     * 是否已连接
     */

    @Volatile
    var connected = false

    /**
     * 记录当前是否正在连接中，isConnected为false
     */
    @Volatile
    var connecting = false

    /**
     * Counts both real attempts and reload requests. It is reset on open or on a URL change, and
     * connect opens no socket once it reaches maxReconnectCount.
     */
    private var reconnectCount = 0

    private var handler: WeakHandler? = null

    /**
     * 服务器地址
     */

    var serverUrl = ""

    /**
     * Messages run on the looper of the thread that first touches the instance, or on the main
     * looper if that thread has none.
     */
    init {
        val looper = Looper.myLooper() ?: Looper.getMainLooper()

        handler = WeakHandler(looper, Handler.Callback { msg -> handleMessage(msg) })
    }

    private fun handleMessage(msg: Message): Boolean {
        // Message 1 is queued by onFailure while connected and cancelled by incoming text; message
        // 99 is the delayed retry from connect.
        when (msg.what) {
            // 心跳检查超时
            1 -> {
                this.connected = false
                listener?.onDisconnected()
            }
            // 重连
            99 -> {
                connect(false)
            }
        }
        return false
    }

    /**
     * 最大重连接次数
     */
    private val maxReconnectCount = 60

    /**
     * 连接监听器
     */
    interface ConnectionListener {
        fun onConnected()

        fun onDisconnected()

        fun onTextReceived(s: String?)
    }

    var listener: ConnectionListener? = null

    /**
     * With reload true only a retry in 1 s is queued and counted. Otherwise a socket opens only
     * when not connected, not connecting and under the cap, and a retry is queued for 11 s. If
     * that attempt is still pending then, the retry does nothing; if it failed, another attempt
     * starts.
     */
    @Synchronized
    fun connect(reload: Boolean = false) {
        handler?.removeMessages(99)
        if (reload) {
            handler?.sendEmptyMessageDelayed(99, 1000L)
            reconnectCount++
            return
        }
        val checkUrl = AppSettings.getBaseQuoteWsUrl()
        // A changed URL closes the old socket and clears the flags and the count, so the attempt
        // below targets the new address.
        if (serverUrl != checkUrl) {
            socket?.close(1000, "url changed")
            connecting = false
            connected = false
            reconnectCount = 0
            serverUrl = checkUrl
        }
        if (!connected) {
            if (!connecting && reconnectCount < maxReconnectCount) {
                connecting = true
                LogUtils.i(TAG, "connect $serverUrl")
                val request = Request.Builder()
                    .url("$serverUrl/socket/futures?clientType=APP")
                    .build()
                val client = ApiClient.createHttpClient(10000L)
                socket = client.newWebSocket(request, ClientSocketListener())
                handler?.sendEmptyMessageDelayed(99, 11000L)
                reconnectCount++
            }

        } else {
            LogUtils.i(TAG, "已连接，无需重连")
        }
    }

    /**
     * 取消重连延时
     */
    fun cancelPendingMessages() {
        // This also clears a pending message 1, so no delayed disconnect report follows.
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * 向服务器发送信息
     */
    fun sendMessage(deviceStatus: String, content: String) {
        try {
            val json = JSONObject()
            json.put("type", deviceStatus)
            json.put("data", content)
            LogUtils.i(TAG, "webSocket_send$json")
            socket?.send(json.toString())
        } catch (ignored: JSONException) {
            LogUtils.i(TAG, "sendMessage " + ignored.message)
        }
    }

    /**
     * 服务器的心跳包
     */
    fun sendPing() {
        try {
            LogUtils.i(TAG, "webSocket_send ping")
            socket?.send("ping")
        } catch (e: Exception) {
            LogUtils.i(TAG, "sendPing " + e.message)
        }
    }

    /**
     * Each callback returns early for any socket but the current one, so a socket replaced on a
     * URL change cannot overwrite the flags.
     */
    private inner class ClientSocketListener : WebSocketListener() {

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            if (!isCurrent(webSocket)) return
            LogUtils.i(TAG, "行情连接断开")
            connecting = false
            connected = false
            listener?.onDisconnected()
        }

        /**
         * A failure on an established link does not clear connected at once: a ping is tried, and
         * message 1 reports the drop a second later unless text arrives first.
         */
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            if (!isCurrent(webSocket)) return
            connecting = false
            if (connected) {
                sendPing()
                handler?.sendEmptyMessageDelayed(1, 1000L)
            }
            LogUtils.e(TAG, "WebSocket onFailure: ${t.message}")
            response?.apply {
                LogUtils.e(TAG, "响应码: ${this.code}, 响应信息: ${this.message}")
            }

        }

        /**
         * Any text frame marks the link connected and cancels a pending timeout.
         */
        override fun onMessage(webSocket: WebSocket, text: String) {
            if (!isCurrent(webSocket)) return
            connecting = false
            connected = true
            handler?.removeMessages(1)
            listener?.onTextReceived(text)
        }

        /**
         * Resetting the count lets the cap apply afresh after each successful open.
         */
        override fun onOpen(webSocket: WebSocket, response: Response) {
            if (!isCurrent(webSocket)) return
            reconnectCount = 0
            connecting = false
            connected = true
            LogUtils.i(TAG, "行情连接成功")
            listener?.onConnected()
        }
    }


}

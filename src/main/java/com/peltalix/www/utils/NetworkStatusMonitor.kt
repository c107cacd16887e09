/*
 * Watches connectivity changes and publishes a debounced network status. Each ConnectivityManager
 * callback resets the retry count, clears pending messages and queues message 1 (connected) or -1
 * (disconnected) on the handler one second later. handleMessage checks the active network, and
 * only when it agrees with the message does it store the value under the Hawk key networkStatus
 * and post a NetWorkStatusEvent. It then re-queues the same message every two seconds, up to
 * MAX_RETRY times. register must run before isNetworkAvailable can return true, because
 * connectivityManager stays null until then.
 */
package com.peltalix.www.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.orhanobut.hawk.Hawk
import com.peltalix.www.app.MyApplication
import com.peltalix.www.event.NetWorkStatusEvent
import org.greenrobot.eventbus.EventBus

//
//  网络状态监听器
//  消息 1 表示网络已连接，-1 表示网络已断开
//

object NetworkStatusMonitor {
    private class NetworkStatusCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // 当网络可用时被调用
            LogUtils.log("NetWorkStatus:网络连接成功")
            super.onAvailable(network)
            retryCount = 0
            // Dropping queued messages stops a burst of callbacks from producing overlapping
            // checks, so only the newest state is verified after the 1000 ms delay.
            handler?.removeCallbacksAndMessages(null)
            handler?.sendEmptyMessageDelayed(1, 1000)
        }

        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
            // 当网络能力发生变化时被调用
            LogUtils.log("NetWorkStatus:网络连接改变")
            super.onCapabilitiesChanged(network, capabilities)
            retryCount = 0
            handler?.removeCallbacksAndMessages(null)
            handler?.sendEmptyMessageDelayed(1, 1000)
        }

        override fun onLosing(network: Network, maxMsToLive: Int) {
            // 当网络正在丢失时被调用
            LogUtils.log("NetWorkStatus:网络正在断开连接")
            super.onLosing(network, maxMsToLive)
        }

        override fun onLost(network: Network) {
            // 当网络丢失时被调用
            LogUtils.log("NetWorkStatus:网络已断开连接")
            super.onLost(network)
            retryCount = 0
            handler?.removeCallbacksAndMessages(null)
            handler?.sendEmptyMessageDelayed(-1, 1000)
        }

        override fun onUnavailable() {
            // 当网络不可用时被调用
            LogUtils.log("NetWorkStatus:网络连接超时或者网络连接不可达")
            super.onUnavailable()
            retryCount = 0
            handler?.removeCallbacksAndMessages(null)
            handler?.sendEmptyMessageDelayed(-1, 1000)
        }
    }
    private var connectivityManager: ConnectivityManager? = null
    private var retryCount = 0
    /**
     * The handler uses the looper of the thread that first touches this object, or the main looper
     * if that thread has none. The callback returns false, so Handler's own handleMessage also
     * runs.
     */
    private var handler:Handler? = Handler(Looper.myLooper() ?: Looper.getMainLooper(), Handler.Callback {
        return@Callback handleMessage(it)
    })
    /**
     * Held lazily so register and unregister use one shared instance, because
     * unregisterNetworkCallback must receive the same callback object that was registered.
     */
    private val callbackLazy : Lazy<NetworkStatusCallback> = lazy {
        NetworkStatusCallback()
    }

    private fun getCallback():NetworkStatusCallback{
        return callbackLazy.value
    }

    private fun handleMessage(message: Message): Boolean {
        when(message.what){
            1->{
                if (isNetworkAvailable()){
                    Hawk.put("networkStatus",1)
                    EventBus.getDefault().post(NetWorkStatusEvent(1))
                }

            }
            else->{
                if (!isNetworkAvailable()){
                    Hawk.put("networkStatus",-1)
                    EventBus.getDefault().post(NetWorkStatusEvent(-1))
                }
            }
        }
        // Retries run even when the check disagreed, so a status that settles late is still
        // published. For example, after one callback the message is handled at 1 s, 3 s, 5 s and 7
        // s, and stops once retryCount reaches 3.
        scheduleRetry(message.what)
        return false
    }


    private fun scheduleRetry(what:Int){
        if (retryCount < MAX_RETRY) {
            retryCount++
            handler?.sendEmptyMessageDelayed(what, 2000)
        }
    }

    private const val MAX_RETRY = 3

    /**
     * 取消监听
     * */
    fun unregister(){
        // Pending checks are cleared first, so no status event is posted after listening stops.
        handler?.removeCallbacksAndMessages(null)
        connectivityManager?.unregisterNetworkCallback(getCallback())
    }
    /**
     * 开始监听
     * */
    fun register(){
        if (connectivityManager==null){
            connectivityManager = MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        }
        val request =  NetworkRequest.Builder().build()
        connectivityManager?.registerNetworkCallback(request,getCallback())
    }

    /**
     * 返回当前是否有网络
     * */
    fun isNetworkAvailable(): Boolean{
        // This only tests that a default network exists, not that it actually reaches the
        // internet.
        val activeNetwork = connectivityManager?.activeNetwork
        return activeNetwork!=null
    }
}

/*
 * Sets up process-wide services when the application starts: it records itself in the companion
 * for static access, initialises Hawk with a Gson serializer before anything reads preferences,
 * starts network monitoring, and attaches a quote handler and a trade handler as listeners of the
 * two socket client singletons. onTerminate releases the log utility.
 */
package com.peltalix.www.app

import android.app.Application
import android.os.Looper
import com.orhanobut.hawk.Hawk
import com.peltalix.www.utils.GsonSerializer
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.NetworkStatusMonitor
import com.peltalix.www.webSocket.QuoteSocketHandler
import com.peltalix.www.webSocket.TradeSocketHandler
import com.peltalix.www.webSocket.TradeWebSocketClient
import com.peltalix.www.webSocket.WebSocketClient
import kotlin.properties.Delegates

open class MyApplication: Application()
{

    override fun onCreate()
    {
        super.onCreate()

        instance = this
        Hawk.init(this).setParser(GsonSerializer()).build()
        NetworkStatusMonitor.register()
        // The socket clients hand their frames to these, which fill the caches and post the events.
        WebSocketClient.instance.listener = QuoteSocketHandler(WebSocketClient.instance)
        TradeWebSocketClient.getInstance().listener = TradeSocketHandler(TradeWebSocketClient.getInstance())

    }

    companion object InstanceHolder{
        /**
         * Delegates.notNull makes readInstance and getInstance throw IllegalStateException if
         * called before onCreate assigns it.
         */
        private var instance: MyApplication by Delegates.notNull()


        fun readInstance(): MyApplication
        {
            return instance
        }

        @JvmStatic @JvmName("application")
        fun getInstance(): MyApplication = instance

        @JvmStatic
        fun isMainThread(): Boolean = Looper.getMainLooper() == Looper.myLooper()


    }


    override fun onTerminate()
    {
        super.onTerminate()
        LogUtils.release()
    }
}

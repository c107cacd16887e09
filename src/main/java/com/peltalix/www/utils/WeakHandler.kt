/*
 * Wraps a Handler so that queued messages reach the callback, and posted Runnables run, only
 * through weak references, while WeakHandler itself holds both strongly. Each posted Runnable gets
 * one WeakRunnable wrapper, stored in runnables with a count of its pending posts, which lets
 * removeCallbacks find the wrapper that was actually queued. Once the WeakHandler is unreachable,
 * its callback and Runnables can be collected, and any items still queued do nothing.
 */
package com.peltalix.www.utils

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

//
//  不泄漏页面的 Handler
//  消息队列只引用内部 Handler，内部 Handler 只弱引用回调与任务；
//  回调与任务由 WeakHandler 自己强引用，WeakHandler 随页面一起释放后，未到期的消息不再执行。
//

class WeakHandler(looper: Looper, callback: Handler.Callback) {

    /**
     * WeakHandler.Callback { msg -> ... } 的写法
     */
    fun interface Callback : Handler.Callback

    /**
     * This strong reference keeps the callback alive exactly as long as this WeakHandler.
     */
    private val callback: Handler.Callback = callback
    /**
     * Maps each caller's Runnable to its queued wrapper. The strong keys keep posted Runnables
     * alive while this WeakHandler lives.
     */
    private val runnables = HashMap<Runnable, WeakRunnable>()
    private val handler = ExecHandler(looper, WeakReference(callback))

    private class ExecHandler(looper: Looper, private val callback: WeakReference<Handler.Callback>) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            // Once the callback has been collected, the message is dropped.
            callback.get()?.handleMessage(msg)
        }
    }

    private inner class WeakRunnable(runnable: Runnable) : Runnable {
        private val target = WeakReference(runnable)
        /**
         * Counts how many times this wrapper is queued, so a Runnable posted twice keeps its entry
         * until both posts have run.
         */
        var pending = 0
        override fun run() {
            // A Runnable that has been collected is skipped.
            val r = target.get() ?: return
            synchronized(runnables) {
                // The entry is removed only if it still maps to this wrapper.
                if (--pending <= 0 && runnables[r] === this) runnables.remove(r)
            }
            // Runs outside the lock, so the task may post or remove itself.
            r.run()
        }
    }

    private fun wrap(r: Runnable): WeakRunnable = synchronized(runnables) {
        // Posting the same Runnable again reuses its wrapper, so one removeCallbacks call removes
        // every queued copy.
        runnables.getOrPut(r) { WeakRunnable(r) }.also { it.pending++ }
    }

    fun sendEmptyMessage(what: Int): Boolean = handler.sendEmptyMessage(what)

    fun sendEmptyMessageDelayed(what: Int, delayMillis: Long): Boolean =
        handler.sendEmptyMessageDelayed(what, delayMillis)

    fun sendMessage(msg: Message): Boolean = handler.sendMessage(msg)

    /**
     * Only messages are removed; posted Runnables are unaffected.
     */
    fun removeMessages(what: Int) = handler.removeMessages(what)

    fun post(r: Runnable): Boolean = handler.post(wrap(r))

    fun postDelayed(r: Runnable, delayMillis: Long): Boolean = handler.postDelayed(wrap(r), delayMillis)

    fun removeCallbacks(r: Runnable) {
        val w = synchronized(runnables) { runnables.remove(r) } ?: return
        handler.removeCallbacks(w)
    }

    /**
     * token 为 null 时清空全部消息与任务
     */
    fun removeCallbacksAndMessages(token: Any?) {
        handler.removeCallbacksAndMessages(token)
        // With a token, only the queue is filtered; the wrappers stay in runnables.
        if (token == null) synchronized(runnables) { runnables.clear() }
    }
}

/*
 * Sends every message to Logcat and appends it to a per-day file in the app's external XLog
 * directory. All the named helpers route into one synchronized log method. A single FileWriter
 * stays open and is reopened when the day string changes or after any failure. release closes it
 * and clears the day, so the next message opens the file again. File errors are swallowed, so
 * messages still reach Logcat when the app or storage is not ready.
 */
package com.peltalix.www.utils

import android.util.Log
import com.peltalix.www.app.MyApplication
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

//
//  日志工具
//  写入 Logcat，并追加到 XLog 目录下当天的 .xlog 文件（上传日志页列出这些文件）
//

object LogUtils {

    private const val DEFAULT_TAG = "LogUtils"

    /**
     * The open writer and the yyyyMMdd day it belongs to. They are only touched under this
     * object's lock, because writeToFile is reached only from the synchronized log.
     */
    private var writer: FileWriter? = null
    private var writerDay: String? = null

    /**
     * 所有名字最终都走这里：tag 为空时用默认 tag
     */
    @JvmStatic
    @Synchronized
    fun log(priority: Int, tag: String?, msg: String?) {
        val t = if (tag.isNullOrEmpty()) DEFAULT_TAG else tag
        // A null message is logged as the text "null".
        val m = msg ?: "null"
        Log.println(priority, t, m)
        writeToFile(priority, t, m)
    }

    private fun writeToFile(priority: Int, tag: String, msg: String) {
        try {
            val now = Date()
            val day = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(now)
            // The first message after midnight closes the previous day's file and opens one named
            // by the new day.
            if (writer == null || writerDay != day) {
                release()
                // When external storage gives no directory, nothing is written and the writer
                // stays null, so the next message tries again.
                val dir = MyApplication.getInstance().getExternalFilesDir("XLog") ?: return
                if (!dir.exists()) dir.mkdirs()
                // Opening in append mode means a restart on the same day adds to the existing file
                // instead of replacing it.
                writer = FileWriter(File(dir, "$day.xlog"), true)
                writerDay = day
            }
            // Using the same Date as the file name keeps each line's time in agreement with the
            // file it lands in.
            val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(now)
            // Any other priority, including ASSERT, is marked E.
            val level = when (priority) {
                Log.VERBOSE -> "V"
                Log.DEBUG -> "D"
                Log.INFO -> "I"
                Log.WARN -> "W"
                else -> "E"
            }
            writer?.apply {
                write("$time $level/$tag: $msg\n")
                // Flushing each line keeps the file complete even if release is never called.
                flush()
            }
        } catch (e: Exception) {
            // 应用尚未启动或存储不可用时只写 Logcat
            release()
        }
    }

    /**
     * 关闭日志文件
     */
    @JvmStatic
    @Synchronized
    fun release() {
        try {
            // Close errors are ignored; the fields are cleared anyway, so the next message reopens
            // the file.
            writer?.close()
        } catch (e: Exception) {
        }
        writer = null
        writerDay = null
    }

    // ---- 调试 ----
    @JvmStatic fun log(msg: String?) = log(Log.DEBUG, null, msg)
    /**
     * All of these log at DEBUG. The forms taking a tag pass it through, and the rest use the
     * default tag.
     */
    @JvmStatic fun log(tag: String, msg: String?) = log(Log.DEBUG, tag, msg)
    @JvmStatic fun d(msg: String?) = log(msg)
    @JvmStatic fun debug(msg: String?) = log(msg)
    @JvmStatic fun logMessage(msg: String?) = log(msg)
    @JvmStatic fun logTag(tag: String, msg: String?) = log(tag, msg)
    @JvmStatic fun logTagged(tag: String, msg: String?) = log(tag, msg)
    @JvmStatic fun logWithTag(tag: String, msg: String?) = log(tag, msg)

    // ---- 信息 ----
    @JvmStatic fun i(msg: String?) = log(Log.INFO, null, msg)
    /**
     * INFO level. showMessage and toast only write to the log; they show nothing on screen.
     */
    @JvmStatic fun i(tag: String, msg: String?) = log(Log.INFO, tag, msg)
    @JvmStatic fun info(msg: String?) = i(msg)
    @JvmStatic fun info(tag: String, msg: String?) = i(tag, msg)
    @JvmStatic fun logI(msg: String?) = i(msg)
    @JvmStatic fun logInfo(msg: String?) = i(msg)
    @JvmStatic fun showMessage(msg: String?) = i(msg)
    @JvmStatic fun toast(msg: String?) = i(msg)

    // ---- 警告 ----
    @JvmStatic fun w(msg: String?) = log(Log.WARN, null, msg)
    /**
     * WARN level, including logNetworkError.
     */
    @JvmStatic fun warn(msg: String?) = w(msg)
    @JvmStatic fun warn(tag: String, msg: String?) = log(Log.WARN, tag, msg)
    @JvmStatic fun logW(msg: String?) = w(msg)
    @JvmStatic fun logWarn(msg: String?) = w(msg)
    @JvmStatic fun logWarning(msg: String?) = w(msg)
    @JvmStatic fun logNetworkError(msg: String?) = w(msg)

    // ---- 错误 ----
    @JvmStatic fun e(msg: String?) = log(Log.ERROR, null, msg)
    /**
     * ERROR level throughout. showError and toastError only write to the log; they show nothing on
     * screen.
     */
    @JvmStatic fun e(tag: String, msg: String?) = log(Log.ERROR, tag, msg)
    @JvmStatic fun error(msg: String?) = e(msg)
    @JvmStatic fun error(tag: String, msg: String?) = e(tag, msg)
    @JvmStatic fun logE(tag: String, msg: String?) = e(tag, msg)
    @JvmStatic fun logError(msg: String?) = e(msg)
    @JvmStatic fun logError(tag: String, msg: String?) = e(tag, msg)
    @JvmStatic fun logException(msg: String?) = e(msg)
    @JvmStatic fun logException(tag: String, msg: String?) = e(tag, msg)
    @JvmStatic fun ioError(msg: String?) = e(msg)
    @JvmStatic fun logIoError(msg: String?) = e(msg)
    @JvmStatic fun printError(msg: String?) = e(msg)
    @JvmStatic fun showError(msg: String?) = e(msg)
    @JvmStatic fun toastError(msg: String?) = e(msg)
}

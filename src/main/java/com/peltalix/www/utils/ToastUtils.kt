/*
 * Shows toasts through ToastHelper from any thread. It also re-exports resource, size, image and
 * number helpers that hand their work to Formats. Blank messages are dropped before any thread
 * hop, and calls made off the main thread are posted to a lazily created main-looper Handler. The
 * nested Formats object repeats the top-level Formats entry points, so callers can use either
 * name.
 */
package com.peltalix.www.utils

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.peltalix.www.app.MyApplication
import com.peltalix.www.bean.KlinePeriodBean
import com.peltalix.www.utils.Formats as AppFormats

//
//  提示与常用格式化入口
//  提示统一交给 ToastHelper 显示；格式化方法都转到 Formats
//

object ToastUtils {

    /**
     * Created on the first toast sent from another thread and reused after that. It is bound to
     * the main looper, so posted toasts run on the UI thread.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * 显示一条提示；空文字不显示。可在任意线程调用，提示总在主线程显示。
     */
    @JvmStatic
    fun showToast(message: String?) {
        // The check runs on the caller's thread, so "   " never reaches ToastHelper.
        if (message.isNullOrBlank()) return
        if (MyApplication.isMainThread()) {
            ToastHelper.show(message)
        } else {
            // The post runs after work already queued on the main thread.
            mainHandler.post { ToastHelper.show(message) }
        }
    }

    @JvmStatic
    fun show(message: String?) = showToast(message)

    @JvmStatic
    fun getString(context: Context?, @StringRes res: Int): String = AppFormats.getStringRes(context, res)

    @JvmStatic
    fun getResString(context: Context?, @StringRes res: Int): String = AppFormats.getStringRes(context, res)

    @JvmStatic
    fun getColor(context: Context?, @ColorRes res: Int): Int = AppFormats.getColor(context, res)

    /**
     * dp and dp2px are the same rounding conversion: 10dp at density 2.75 is 27.5, plus 0.5, which
     * gives 28.
     */
    @JvmStatic
    fun dp(dp: Float): Int = AppFormats.toDp(dp)

    @JvmStatic
    fun dp2px(dp: Float): Int = AppFormats.toDp(dp)

    @JvmStatic
    fun getScreenWidth(): Int = AppFormats.screenWidth()

    /**
     * 列表放在可滚动的父布局里时，自身不再嵌套滚动
     */
    @JvmStatic
    fun applyNonScroll(recyclerView: RecyclerView) {
        // Turning off nested scrolling leaves flings to the scrolling parent, and the overscroll
        // glow is removed too.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
    }

    @JvmStatic
    fun loadImage(view: ImageView, uri: Uri?) {
        // Glide.with(view) ties the request to the lifecycle of the screen that holds the view.
        Glide.with(view).load(uri).into(view)
    }

    @JvmStatic
    fun format(price: Any?, py: Int): String = AppFormats.formatPrice(price, py)

    @JvmStatic
    fun formatPrice(price: Any?, py: Int): String = AppFormats.formatPrice(price, py)

    @JvmStatic
    fun formatAsQuantity(value: Any?): String = AppFormats.formatNumber(value)

    @JvmStatic
    fun formatLots(value: Any?): String = AppFormats.formatNumber(value)

    @JvmStatic
    fun formatNumber(value: Any?): String = AppFormats.formatNumber(value)

    @JvmStatic
    fun formatVolume(value: Any?): String = AppFormats.formatVolume(value)

    @JvmStatic
    fun formatGainLoss(value: Any?): String = AppFormats.formatGainLoss(value)

    @JvmStatic
    fun formatPercent(value: Any?): String = AppFormats.formatPercent(value)

    @JvmStatic
    fun getPeriodName(context: Context?, period: KlinePeriodBean): String = AppFormats.getPeriodName(context, period)

    /**
     * 与顶层 Formats 相同的格式化入口
     */
    object Formats {
        @JvmStatic
        fun format(context: Context?, @StringRes res: Int, arg: Any?): String = AppFormats.format(context, res, arg)

        @JvmStatic
        fun getStringRes(context: Context?, @StringRes res: Int): String = AppFormats.getStringRes(context, res)

        @JvmStatic
        fun formatDecimal(value: Any?, digits: Int): String = AppFormats.formatDecimal(value, digits)

        @JvmStatic
        fun formatDecimals(value: Any?, digits: Int): String = AppFormats.formatDecimals(value, digits)

        @JvmStatic
        fun formatNumber(value: Any?): String = AppFormats.formatNumber(value)

        @JvmStatic
        fun formatPrice(value: Any?, py: Int): String = AppFormats.formatPrice(value, py)

        @JvmStatic
        fun formatVolume(value: Any?): String = AppFormats.formatVolume(value)

        @JvmStatic
        fun getChartWidth(): Int = AppFormats.getChartWidth()

        @JvmStatic
        fun getPeriodName(context: Context?, period: KlinePeriodBean): String = AppFormats.getPeriodName(context, period)

        @JvmStatic
        fun formatPeriodLabel(context: Context?, period: KlinePeriodBean): String = AppFormats.formatPeriodLabel(context, period)
    }
}

/*
 * Builds the configuration for a KLineView chart on demand. The class is a function object, so
 * each invoke call creates a new h_2, fills it from the view's current fields and this context's
 * color resources, and returns it. The factories passed in are picked from the view's bar-style
 * strings at call time, so after a style changes it must be invoked again to get a matching
 * configuration.
 */
package com.peltalix.www.view.chart

import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import com.github.brivelio.h_2
import com.github.brivelio.util.b_2
import com.peltalix.www.R

/**
 * k 线图的配置
 */
internal class KLineViewChartConfig(private val context: Context, private val view: KLineView) : () -> h_2 {

    override fun invoke(): h_2 {
        return h_2().also {
            it.x0(context.getColor(R.color.e0))
            // When isAddSuppleMore is set, the argument list grows from four factories to six:
            // main chart, first index label, first sub-chart, second index label, a second
            // sub-chart chosen from mCurBarStyle2, then the time bar.
            if (view.isAddSuppleMore) {
                // Style strings match exactly and case-sensitively, so "KDJ" yields
                // mKDJChartFactory while "kdj" or any unlisted name falls back to the volume
                // factory.
                it.a(
                    view.mKChartFactory,
                    view.mIndexLabelFactory,
                    when (view.mCurBarStyle) {
                        "CR" -> view.mCRChartFactory
                        "WR" -> view.mWRChartFactory
                        "CCI" -> view.mCCIChartFactory
                        "DMA" -> view.mDMAChartFactory
                        "KDJ" -> view.mKDJChartFactory
                        "OBV" -> view.mOBVChartFactory
                        "PSY" -> view.mPSYChartFactory
                        "RSI" -> view.mRSIChartFactory
                        "BIAS" -> view.mBIASChartFactory
                        "MACD" -> view.mMACDChartFactory
                        else -> view.mVolChartFactory
                    },
                    view.mIndexLabelFactory2,
                    when (view.mCurBarStyle2) {
                        "CR" -> view.mCRChartFactory
                        "WR" -> view.mWRChartFactory
                        "CCI" -> view.mCCIChartFactory
                        "DMA" -> view.mDMAChartFactory
                        "KDJ" -> view.mKDJChartFactory
                        "OBV" -> view.mOBVChartFactory
                        "PSY" -> view.mPSYChartFactory
                        "RSI" -> view.mRSIChartFactory
                        "BIAS" -> view.mBIASChartFactory
                        "MACD" -> view.mMACDChartFactory
                        else -> view.mVolChartFactory
                    },
                    view.mTimeBarFactory
                )
            } else {
                // Without the extra pane the order is main chart, index label, one sub-chart
                // picked by the same table, then time bar.
                it.a(
                    view.mKChartFactory,
                    view.mIndexLabelFactory,
                    when (view.mCurBarStyle) {
                        "CR" -> view.mCRChartFactory
                        "WR" -> view.mWRChartFactory
                        "CCI" -> view.mCCIChartFactory
                        "DMA" -> view.mDMAChartFactory
                        "KDJ" -> view.mKDJChartFactory
                        "OBV" -> view.mOBVChartFactory
                        "PSY" -> view.mPSYChartFactory
                        "RSI" -> view.mRSIChartFactory
                        "BIAS" -> view.mBIASChartFactory
                        "MACD" -> view.mMACDChartFactory
                        else -> view.mVolChartFactory
                    },
                    view.mTimeBarFactory
                )
            }
            it.n1(8f)
            it.r1(true)
            it.o1(0.5f)
            it.y1(true)
            it.m1(true)
            it.q1(true)
            it.i1(true)
            it.u1(view.isShowHighlightHorizontalLine)
            it.v1(view.isShowHighlightHorizontalLine)
            it.N0(context.getColor(R.color.f0))
            it.R0(context.getColor(R.color.f0))
            it.z1(context.getColor(R.color.Y))
            it.B0(context.getColor(R.color.B))
            it.D0(context.getColor(R.color.f0))
            it.g1(view)
            it.z0(b_2.a(context, 10f))
            it.L0(Color.TRANSPARENT)
            it.I0(Color.parseColor("#B3C33736"))
            // The dash pattern alternates an on length and an off length, both read in pixels from
            // two library dimensions, with phase 0 so each line starts on a dash.
            it.J0(
                DashPathEffect(
                    floatArrayOf(
                        context.resources.getDimension(com.github.brivelio.R.dimen.h5),
                        context.resources.getDimension(com.github.brivelio.R.dimen.y3)
                    ), 0f
                )
            )
            it.a1(true)
            it.b(KLineViewChartListener(view, it, context))
        }
    }

}

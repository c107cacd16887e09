/*
 * Robolectric tests of the formatting and time helpers (Formats, MathUtils, DateUtils,
 * PeriodUtils, ToastUtils), each checking worked inputs against exact output strings or numbers.
 */
package com.peltalix.www.utils

import org.robolectric.RuntimeEnvironment
import com.peltalix.www.bean.KlinePeriodBean
import android.widget.TextView
import com.peltalix.www.R
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowToast
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class FormatsTest {

    @Test
    fun priceKeepsContractDecimals() {
        assertEquals("5050.50", Formats.formatPrice(5050.5, 2))
        // Rounds at the contract's decimal count: 3.1265 to three places gives 3.127, 99.6 with no
        // decimals gives 100, and null gives "--".
        assertEquals("3.127", Formats.formatPrice(3.1265, 3))
        assertEquals("100", Formats.formatPrice(99.6, 0))
        assertEquals("--", Formats.formatPrice(null, 2))
    }

    @Test
    fun quantitiesDropTrailingZeros() {
        assertEquals("3", Formats.formatVolume(3.0))
        assertEquals("2.5", Formats.formatNumber("2.50"))
        // Trailing zeros are dropped whether the input is a Double, a String or an Int, and zero
        // stays "0".
        assertEquals("0", Formats.formatNumber(0.0))
        assertEquals("12", Formats.formatVolume(12))
    }

    @Test
    fun amountsUseWanAndYi() {
        assertEquals("9999", Formats.formatAmount(9999.0))
        // Values below 10000 print plainly; 12345 / 10000 gives 1.23万, and 250,000,000 /
        // 100,000,000 gives 2.50亿, keeping two decimals.
        assertEquals("1.23万", Formats.formatAmount(12345.0))
        assertEquals("2.50亿", Formats.formatAmount(250_000_000.0))
        assertEquals("1.26%", Formats.formatChangeRate(1.256))
    }

    @Test
    fun weightedAverageCombinesOldAndNew() {
        // (50000 + 4990000) / (10 + 1000) = 5040000 / 1010 = 4990.0990.
        assertEquals(4990.0990, MathUtils.weightedAverage(5000.0 * 10, 10.0, 4990.0 * 1000, 1000.0), 1e-3)
        // All-zero input must give exactly 0; a NaN would fail the assertion.
        assertEquals(0.0, MathUtils.smooth(0.0, 0.0, 0.0, 0.0), 0.0)
    }

    @Test
    fun periodEndCountsSecondsLeft() {
        val zone = TimeZone.getDefault()
        try {
            // Fixes the zone so the parsed local time is the same on every machine; the finally
            // block restores it for other tests.
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"))
            val t = DateUtils.parseTime("2024-05-06 10:00:15", "yyyy-MM-dd HH:mm:ss", Locale.CHINA)
            // 10:00:15 is 15 s into a 60 s period, so 45 s are left; 15 s earlier, at 10:00:00, a
            // whole 60 s is left; within an hour, 3600 − 15 = 3585.
            assertEquals(45, DateUtils.getPeriodEnd(t, 60))
            assertEquals(60, DateUtils.getPeriodEndTime(t - 15_000, 60))
            assertEquals(3585, DateUtils.alignToPeriod(t, 3600))
            // An unparsable time gives 0.
            assertEquals(0L, DateUtils.parseTime("bad", "yyyy-MM-dd"))
            assertEquals("00:45", DateUtils.formatCountdown(45))
            assertEquals("01:00:05", DateUtils.formatCountdown(3605))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun periodNamesReadBack() {
        val ctx = RuntimeEnvironment.getApplication()
        val five = KlinePeriodBean(5, 2, false, true)
        assertEquals("5分", PeriodUtils.getPeriodName(ctx, five))
        assertEquals("4时", ToastUtils.Formats.formatPeriodLabel(ctx, KlinePeriodBean(4, 3)))
        val back = PeriodUtils.data4Period(ctx, "5分")
        assertEquals(5, back?.period)
        assertEquals(2, back?.type)
        // A label that names no period gives null.
        assertEquals(null, PeriodUtils.data4Period(ctx, "更多"))
    }

    @Test
    fun toastShowsTextInItsView() {
        ToastUtils.showToast("下单成功")
        val toast = ShadowToast.getLatestToast()
        // The toast uses a custom view whose text is held in L7.
        assertEquals("下单成功", toast.view!!.findViewById<TextView>(R.id.L7).text.toString())
    }
}

package com.peltalix.www.fragment

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.github.brivelio.entities.KEntity
import com.github.brivelio.entities.OrderEntity
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings
import com.peltalix.www.app.WarningCache
import com.peltalix.www.bean.TradeCalendarBean
import com.peltalix.www.bean.Trade3003Bean
import com.peltalix.www.bean.WarningBean
import com.peltalix.www.utils.ContractUtils
import com.peltalix.www.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DayLineFragment2 {

    private fun delayedWarnDraw(warnBeans: List<WarningBean>, fragment: DayLineFragment) {
        fragment.lifecycleScope.launch {
            // The chart is touched 500 ms later, and the job is cancelled with the fragment's
            // lifecycle.
            delay(500)
            withContext(Dispatchers.Main) {
                val t = fragment.bindView.chart
                val exchang = fragment.exchangeBean?.contractCode
                // A non-empty list updates the existing warning line instead of adding one.
                if (warnBeans.isNotEmpty()) {
                    t.modifyWarn(ContractUtils.getContractValue(exchang))
                } else {
                    t.addWarn(null, ContractUtils.getContractValue(exchang))
                }
            }
        }
    }

    private fun delayedLimitDraw(limitBeans: List<Trade3003Bean>, fragment: DayLineFragment) {
        fragment.lifecycleScope.launch {
            delay(500)
            withContext(Dispatchers.Main) {
                val t = fragment.bindView.chart
                val exchang = fragment.exchangeBean?.contractCode
                if (limitBeans.isNotEmpty()) {
                    t.modifyLimit(null, null, ContractUtils.getContractValue(exchang))
                } else {
                    t.addOrder(null, "", 1.0, ContractUtils.getContractValue(exchang))
                }
            }
        }
    }

    private fun addStopLine(fragment: DayLineFragment) {
        val t = fragment.bindView.chart
        val exchang = fragment.exchangeBean?.contractCode
        t.addStop(null, ContractUtils.getContractValue(exchang), null)
    }

    private fun navigateLoginAction(context: Context?) {
        // Only an empty login cache falls back to the password login
        if (AppSettings.isFingerprintLogin()
            && (AppPreferences.loginCache?.size != 0)
        ) {
            // A null login cache also reaches this branch, since null?.size compares unequal to 0.
            context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
        } else {
            context?.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    private fun paramErrorTask() {
        ToastUtils.showToast("param error")
    }

    private fun appendKEntities(
        data: MutableList<KEntity>,
        fragment: DayLineFragment,
        tradeCalendar: TradeCalendarBean
    ) {
        if (data.isNotEmpty()) {
            // Only a non-empty batch counts as a loaded page; an empty one leaves the chart and
            // dayCount unchanged.
            fragment.dayCount++
            fragment.bindView.chart.isEnabled = true
            fragment.bindView.chart.appendLeftTimeEntities(data, tradeCalendar)
            return
        }
    }

    private suspend fun clearWarnTask(order: OrderEntity, fragment: DayLineFragment) {
        // Only warnings whose key contains the current user id are searched; with no match nothing
        // is changed and the order line is kept.
        val warn =
            WarningCache.findByKeyContaining(AppPreferences.userId)
                .firstOrNull { it.warnId == order.id }
        warn?.let {
            if (order.priceTag == "上限价") {
                //直接删除
                if (it.warningDownPrice == 0.0 && it.warningUpGain == 0.0 && it.warningDownGain == 0.0) {
                    WarningCache.remove(order.id)
                } else {
                    //只是修改警戒价格，不删除
                    it.warningUpPrice = 0.0
                    WarningCache.put(warn.warnId, warn)
                }
            } else { //下限价
                // Same rule for the lower price: delete only when nothing else remains set.
                if (it.warningUpPrice == 0.0 && it.warningUpGain == 0.0 && it.warningDownGain == 0.0) {
                    WarningCache.remove(order.id)
                } else {
                    it.warningDownPrice = 0.0
                    WarningCache.put(warn.warnId, warn)
                }
            }
            // Runs after the cache update in either branch, switching to the main thread.
            withContext(Dispatchers.Main) {
                deleteOrderCoroutine(fragment, order)
            }
        }
    }
}

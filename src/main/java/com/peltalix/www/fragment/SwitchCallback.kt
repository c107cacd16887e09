package com.peltalix.www.fragment

import com.peltalix.www.app.AppPreferences
import com.peltalix.www.bean.CommonIndexBean
import com.peltalix.www.bean.KlinePeriodBean
import com.peltalix.www.popwindow.KlineSwitchPopWindow

/**
 * The compact K-line chart's period / indicator wheel: a chosen period is saved and shown (the
 * host is told through PeriodChangeListener), a chosen main or sub indicator is saved as the
 * chart's style.
 */
class SwitchCallback(private val fragment: KlineFragment) : KlineSwitchPopWindow.KlineSwitchPopWindowCallback {
    override fun onPeriodSelected(item: KlinePeriodBean?) {
        item ?: return
        AppPreferences.setKlinePeriod(item)
        fragment.setPeriod(item, false)
    }

    override fun onPeriodCustom() {}

    override fun onMainIndicatorSelected(item: CommonIndexBean?) {
        item?.let { AppPreferences.setKlineStyleName(it.name) }
    }

    override fun onSubIndicatorSelected(item: CommonIndexBean?, selectedIndex: Int) {
        item ?: return
        if (selectedIndex == 4) AppPreferences.setKlineBarStyleName2(item.name) else AppPreferences.setKlineBarStyleName(item.name)
    }

    override fun onMainIndicatorAdd() {}
    override fun onMainIndicatorSettings() {}
    override fun onSubIndicatorMenu(selectIndex: Int) {}
}

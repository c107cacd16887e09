/*
 * Shows a fan-shaped wheel of K-line choices and turns a tapped segment into a callback.
 * setSwitchData stores the child index, sets the wheel title and fills the segments from
 * AppSettings. The click handler later switches on that same title to decide what a segment means.
 * Titled segments name a period or a selected indicator, while blank-titled segments are icon
 * entries for more options or for adding an indicator. A segment tap or the center tap dismisses
 * the popup before any callback runs.
 */
package com.peltalix.www.popwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.peltalix.www.R
import com.peltalix.www.app.AppSettings
import com.peltalix.www.bean.ArcBean
import com.peltalix.www.bean.CommonIndexBean
import com.peltalix.www.bean.KlinePeriodBean
import com.peltalix.www.databinding.PopKlineSwitchBinding
import com.peltalix.www.utils.PeriodUtils
import com.peltalix.www.view.FanSelectorView
import razerdp.basepopup.BasePopupWindow

class KlineSwitchPopWindow(val mContext: Context, val onCallback: KlineSwitchPopWindowCallback? = null)
    : BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {


    /**
     * Receives the result of a wheel tap; which method fires depends on the wheel title and on
     * whether the tapped segment has a title.
     */
    interface KlineSwitchPopWindowCallback {

        fun onPeriodSelected(item: KlinePeriodBean?)
        fun onPeriodCustom()
        fun onMainIndicatorSelected(item: CommonIndexBean?)
        fun onSubIndicatorSelected(item: CommonIndexBean?, selectedIndex: Int)
        fun onMainIndicatorAdd()
        fun onMainIndicatorSettings()
        fun onSubIndicatorMenu(selectIndex: Int)

    }

    /**
     * Inflated on first access, which happens in init through setContentView, so every later use
     * shares this one binding.
     */
    private val bindView: PopKlineSwitchBinding by lazy {
        DataBindingUtil.inflate<PopKlineSwitchBinding>(LayoutInflater.from(mContext), R.layout.kline_switch, null, false)
    }

    init {
        setContentView(bindView.root)
        setBackgroundColor(mContext.getColor(R.color.popup_background))
        setOverlayMask(true)

        bindView.apply {

            fanSelector.setOnWheelClickListener(object : FanSelectorView.OnWheelClickListener {

                override fun onWheelClick(index: Int,segment:ArcBean) {

                    dismiss()
                    // The title set by setSwitchData decides what the segment list means; any
                    // title other than the two literals below is treated as the sub-indicator
                    // wheel.
                    when(bindView.fanSelector.title) {
                        "K线周期" -> {
                            segment?.let {
                                // A blank title marks the trailing more-icon segment added by
                                // setSwitchData, so that tap asks the caller for a custom period
                                // instead.
                                if(it.title.isNotBlank()){
                                    onCallback?.onPeriodSelected(PeriodUtils.data4Period(context, it.title))
                                }else {
                                    onCallback?.onPeriodCustom()
                                }

                            }

                        }
                        "主图指标" -> {

                            segment?.let { arcItem ->
                                if(arcItem.title.isNotBlank()){
                                    var scrItem : CommonIndexBean? = null
                                    // Matches by name against the same filter setSwitchData used
                                    // to build the segments (selected, type 1); if settings are
                                    // null or no name matches, scrItem stays null and the callback
                                    // gets null.
                                    AppSettings.getCommonIndex()?.filter { it.select && it.type == 1 }.run {
                                        scrItem = this?.find { item ->  item.name == arcItem.title }
                                    }
                                    onCallback?.onMainIndicatorSelected(scrItem)
                                }else {
                                    // Blank-titled segments here are either the add icon or the
                                    // more icon, told apart only by their icon resource.
                                    if(arcItem.iconResId == R.mipmap.ic_wheel_add) {
                                        onCallback?.onMainIndicatorAdd()
                                    }else {
                                        onCallback?.onMainIndicatorSettings()
                                    }
                                }
                            }

                        }
                        else -> {

                            segment?.let { arcItem ->
                                if(arcItem.title.isNotBlank()){
                                    var scrItem : CommonIndexBean? = null
                                    AppSettings.getCommonIndex()?.filter { it.select && it.type == 2 }.run {
                                        scrItem = this?.find { item ->  item.name == arcItem.title }
                                    }
                                    // selectedIndex is the childIndex from the last setSwitchData
                                    // call, so the caller learns which sub-indicator slot the
                                    // choice applies to.
                                    onCallback?.onSubIndicatorSelected(scrItem,selectedIndex)
                                }else {
                                    onCallback?.onSubIndicatorMenu(selectedIndex)
                                }
                            }

                        }
                    }

                }

                override fun onCenterClick() {
                    dismiss()
                }

            })

        }
    }

    /**
     * Declared after init, so its initializer runs once construction reaches this point; nothing
     * in init reads it.
     */
    private var selectedIndex = 0
    /**
     * Segments are one per configured period or selected indicator, in settings order, followed by
     * the icon entries, so the icons always sit at the end. For example, two selected main
     * indicators give four segments: the two names, add, then more. A null settings list still
     * yields the icon entries alone.
     */
    fun setSwitchData(str : String, childIndex : Int) {
        this.selectedIndex = childIndex
        bindView.fanSelector.title = str

        val list = ArrayList<ArcBean>()
        when(bindView.fanSelector.title) {
            "K线周期" -> {
                AppSettings.getKlinePeriod()?.let {
                    it.onEach {  list.add(ArcBean(PeriodUtils.getPeriodName(context, it), 0)) }
                }
                list.add(ArcBean("", R.mipmap.ic_wheel_more))
            }
            "主图指标" -> {
                var selectedItems : List<CommonIndexBean>? = null
                AppSettings.getCommonIndex()?.filter { it.select && it.type == 1 }?.run { selectedItems = this }
                selectedItems?.onEach {  list.add(ArcBean(it.name, 0)) }
                list.add(ArcBean("", R.mipmap.ic_wheel_add))
                list.add(ArcBean("", R.mipmap.ic_wheel_more))
            }
            else -> {
                var selectedItems : List<CommonIndexBean>? = null
                AppSettings.getCommonIndex()?.filter { it.select && it.type == 2 }?.run { selectedItems = this }
                selectedItems?.onEach { list.add(ArcBean(it.name, 0)) }
                list.add(ArcBean("", R.mipmap.ic_wheel_more))
            }
        }
        AppSettings.getCommonIndex()
        bindView.fanSelector.setData(list)
    }
}

/*
 * Lets the user choose which quote-header indicators are shown: gain indicators on the left and
 * volume indicators on the right, both loaded from AppSettings. Each tap toggles one indicator's
 * select flag, copies the flag onto the same-named entry of the settings list and assigns that
 * list back to AppSettings. A tap that would clear the last selected indicator on a side is
 * refused. When the screen pauses, it posts a BackHandOrderEvent on the default EventBus.
 */
package com.peltalix.www.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltalix.www.R
import com.peltalix.www.adapter.QuoteLoopUpAdapter
import com.peltalix.www.app.AppSettings
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.databinding.AQuoteLoopUpBinding
import com.peltalix.www.event.BackHandOrderEvent
import com.peltalix.www.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

class QuoteLoopUpSettingActivity constructor(private val layoutRes: Int = R.layout.quote_loop_up_setting) : BaseActivity<AQuoteLoopUpBinding>() {

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    private val leftAdapter: QuoteLoopUpAdapter by lazy { getLeftContractsAdapter() }

    private val rightAdapter: QuoteLoopUpAdapter by lazy { getRightContractsAdapter() }

    override fun initData() {
        //行情表头指标列表
        leftAdapter.setList(AppSettings.quotaHeaderGain)
        rightAdapter.setList(AppSettings.quotaHeaderVol)
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.leftRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@QuoteLoopUpSettingActivity)
        }
        bindingView.rightRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@QuoteLoopUpSettingActivity)
        }
        bindingView.leftRecyclerView.adapter = leftAdapter
        bindingView.rightRecyclerView.adapter = rightAdapter
    }

    private fun getLeftContractsAdapter() =
        QuoteLoopUpAdapter(null).apply {
            setOnItemClickListener { _, _, position ->
                val item = leftAdapter.getItem(position)
                val headerList = AppSettings.quotaHeaderGain
                // If the tapped item is the only selected one, a toast is shown and nothing
                // changes. For example, with only the second indicator selected, tapping it leaves
                // it selected.
                val headers = headerList?.filter { it.select }
                // 最后一个选中的指标不能取消
                if (headers?.size == 1 && headers?.get(0)?.name == item?.name) {
                    ToastUtils.showToast("至少选中一个指标")
                    return@setOnItemClickListener
                }
                item.select = !item.select
                // The adapter item and the settings entry are matched by name, and the toggled
                // flag is copied across. The list is then reassigned so that AppSettings receives
                // the change.
                headerList?.firstOrNull { it.name == item.name }?.select = item.select
                AppSettings.quotaHeaderGain = headerList
                leftAdapter.notifyItemChanged(position)
            }
        }

    private fun getRightContractsAdapter() =
        QuoteLoopUpAdapter(null).apply {
            setOnItemClickListener { _, _, position ->
                val item = rightAdapter.getItem(position)
                val headerList = AppSettings.quotaHeaderVol
                // This is the same rule as on the left, applied to the volume indicators on their
                // own, so each side keeps at least one indicator selected.
                val headers = headerList?.filter { it.select }
                // 最后一个选中的指标不能取消
                if (headers?.size == 1 && headers?.get(0)?.name == item?.name) {
                    ToastUtils.showToast("至少选中一个指标")
                    return@setOnItemClickListener
                }
                item.select = !item.select
                headerList?.firstOrNull { it.name == item.name }?.select = item.select
                AppSettings.quotaHeaderVol = headerList
                rightAdapter.notifyItemChanged(position)
            }
        }

    override fun onPause() {
        super.onPause()
        // The event is posted on every pause, not only when leaving this screen, so subscribers
        // may receive it more than once.
        EventBus.getDefault().post(BackHandOrderEvent())
    }

    override fun network(status: Int) {

    }
}

/*
 * Shows the logged-in user's cached trade log one date at a time. initData fills the main list
 * with today's entries and fills the popup's date list from TradeLogCache; tapping the content
 * frame opens that popup. Picking a date reads the cache again, sets the title, swaps the main
 * list to that date's entries and closes the popup. The popup's adapter is attached in initView,
 * so the lazy popWindow and popAdapter are first built there or in initData, whichever runs first.
 */
package com.peltalix.www.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltalix.www.R
import com.peltalix.www.adapter.TradeLogAdapter
import com.peltalix.www.adapter.TradeLogPopAdapter
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.TradeLogCache
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.databinding.BackRecyclerBinding
import com.peltalix.www.popwindow.TradeLogPopWindow
import com.peltalix.www.utils.DateUtils

class TradeLogActivity(private val layoutRes: Int = R.layout.Q) :
    BaseActivity<BackRecyclerBinding>() {
    override fun getLayoutRes() = layoutRes
    private val popWindow by lazy { TradeLogPopWindow(this) }

    private val adapter: TradeLogAdapter by lazy {
        TradeLogAdapter(null).apply {
            addChildClickViewIds(R.id.U3)
            setOnItemChildClickListener { _, _, position ->
                if (this.getItem(position).type != 0) {
                    // getViewByPosition can return null, in which case the click does nothing.
                    this.getViewByPosition(position, R.id.v1)?.let {
                        if (it.visibility == View.VISIBLE) {
                            it.visibility = View.GONE
                        } else {
                            it.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    private val popAdapter: TradeLogPopAdapter by lazy {
        TradeLogPopAdapter(null).apply {
            this.setOnItemClickListener { _, _, position ->
                TradeLogCache.getLog(AppPreferences.loginName)?.let { log ->
                    bindingView.titleText.text = getItem(position).date
                    log.dateList.firstOrNull { it.date == getItem(position).date }?.let {
                        this@TradeLogActivity.adapter.setList(it.data)
                        popWindow.dismissPopup()
                    }
                }
            }
        }
    }

    override fun initData() {
        TradeLogCache.getLog(AppPreferences.loginName)?.let {
            // If today has no entry, the list keeps its current rows (empty on first load), yet
            // the title still shows today's date.
            it.dateList.firstOrNull { date -> date.date == DateUtils.currentDate() }?.let { date ->
                adapter.setList(date.data)
            }
            bindingView.titleText.text = DateUtils.currentDate()
            popAdapter.setList(it.dateList)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.itemList.layoutManager = LinearLayoutManager(this)
        bindingView.itemList.adapter = adapter

        popWindow.binding.dateList.adapter = popAdapter


        bindingView.contentFrame.setOnClickListener {
            popWindow.showPopup()
        }
    }

    override fun network(status: Int) {
    }

}

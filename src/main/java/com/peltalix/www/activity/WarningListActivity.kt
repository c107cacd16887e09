/*
 * Lists the current user's active warnings, meaning cached entries whose key contains the user id
 * and whose state is 0. Tapping a row toggles a single selection. A child click either opens
 * AddWarningActivity in edit mode with that bean, or deletes the warning from the cache and the
 * server. The list reloads in onResume and on a WarnedEvent while isShow is true. onStop clears
 * every selection flag and saves the cache on a separate thread, so selections do not carry over
 * to the next visit.
 */
package com.peltalix.www.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.peltalix.www.R
import com.peltalix.www.adapter.WarningListAdapter
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.WarningCache
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.WarningBean
import com.peltalix.www.databinding.AWarningListBinding
import com.peltalix.www.event.WarnedEvent
import http.ApiClient
import http.call
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WarningListActivity(private val layoutRes: Int = R.layout.S) :
    BaseActivity<AWarningListBinding>(), View.OnClickListener {
    override fun getLayoutRes(): Int = layoutRes


    private val adapter: WarningListAdapter by lazy {
        WarningListAdapter(null).apply {
            addChildClickViewIds(R.id.Y4, R.id.H1)
            this.setOnItemClickListener { _, _, position ->
                data.forEachIndexed { index, bean ->
                    if (index == position) {
                        bean.isSelect = !bean.isSelect
                    } else {
                        bean.isSelect = false
                    }
                }
                // The whole list is redrawn because any row's flag may have changed, not only the
                // clicked one.
                notifyDataSetChanged()
            }
            this.setOnItemChildClickListener { _, view, position ->
                val bean: WarningBean = this.data[position]
                when (view.id) {
                    R.id.Y4 -> {
                        // Type 1 with the bean opens the edit form, while onClick sends type 0
                        // with no bean to add a new warning.
                        Bundle().apply {
                            putInt("type", 1)
                            putSerializable("bean", bean)
                        }.also {
                            baseStartActivity(AddWarningActivity::class.java, it, false)
                        }
                    }
                    R.id.H1 -> {
                        deleteWarning(bean.warnId)
                    }
                }
            }
        }
    }

    private fun deleteWarning(warnId: String) {
        // A blank id is ignored, with no toast and no server call.
        if (warnId.isNotBlank()) {
            // The warning is removed from the cache first, so the list rebuilt below no longer
            // contains it. The toast shows without waiting for the launched request to finish.
            WarningCache.remove(warnId)
            // The server stops watching it as well.
            lifecycleScope.launch { call(this@WarningListActivity) { ApiClient.getService(this@WarningListActivity).deleteWarning(JSONObject().apply { put("warnId", warnId) }) } }
            Toast.makeText(this@WarningListActivity, "删除成功", Toast.LENGTH_SHORT)
                .show()
            adapter.setList(
                WarningCache.findByKeyContaining(AppPreferences.userId).filter { bean ->
                    bean.state == 0
                }
            )
        }
    }

    private fun clearSelections() {
        // isSelect is stored on the cached beans themselves, so the flags are reset here and then
        // persisted by save.
        WarningCache.findByKeyContaining(AppPreferences.userId).forEach {
            it.isSelect = false
        }
        WarningCache.save()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventWarned(event: WarnedEvent) {
        // The list is updated only while isShow is true. Otherwise the reload in onResume picks up
        // the change.
        if (isShow) {
            adapter.setList(
                WarningCache.findByKeyContaining(AppPreferences.userId).filter { bean ->
                        bean.state == 0
                    }
            )
        }
    }

    override fun initData() {
        // The cache is read, filtered and sorted on the IO dispatcher, and setList is then called
        // back on Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val list = WarningCache.findByKeyContaining(AppPreferences.userId)
                .filter { bean -> bean.state == 0 }.sortedWith(WarningComparator())
            withContext(Dispatchers.Main) {
                adapter.setList(list)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.addButton.setOnClickListener(this)
        bindingView.noListButton.setOnClickListener(this)
        bindingView.warningList.setAdapter(adapter)
    }

    override fun network(status: Int) {
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.d -> {
                Bundle().apply { putInt("type", 0) }.also {
                    baseStartActivity(AddWarningActivity::class.java, it, false)
                }
            }
            R.id.y8 -> {
                baseStartActivity(WarningNoListActivity::class.java, false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the screen returns to the foreground, for example after
        // AddWarningActivity closes, so added or edited warnings appear.
        initData()
    }

    override fun onStop() {
        super.onStop()
        // The cache save runs off the main thread. No result is awaited, and nothing checks for
        // failure.
        Thread {
            clearSelections()
        }.start()
    }
}

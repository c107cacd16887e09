/*
 * Shows the current user's warnings whose state is 1 as a list where at most one row is selected
 * and each row has a delete button. initData fills the adapter from WarningCache when the screen
 * starts. Each delete removes the entry from the cache and then rebuilds the whole list from the
 * cache, ordered by WarningDeleteSorter instead of WarningInitSorter.
 */
package com.peltalix.www.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.peltalix.www.R
import com.peltalix.www.adapter.WarningNoListAdapter
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.WarningCache
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.WarningBean
import com.peltalix.www.databinding.AWarningListBinding

/**
 * Because the only constructor parameter has a default, Kotlin also emits a no-argument
 * constructor, which Android uses to create the activity.
 */
class WarningNoListActivity(private val layoutRes: Int = R.layout.activity_warning_no_list) :
    BaseActivity<AWarningListBinding>() {
    /**
     * The listeners refer to warnAdapter inside its own lazy initializer. This works because they
     * run only on clicks, after the lazy value has been set.
     */
    private val warnAdapter: WarningNoListAdapter by lazy {
        WarningNoListAdapter(null).apply {
            // The delete view must be registered here, or setOnItemChildClickListener never
            // receives its clicks.
            addChildClickViewIds(R.id.delete)
            setOnItemClickListener { _, _, position ->
                // 单选：切换点击项，其余取消选中
                val list = warnAdapter.data
                list.forEachIndexed { i, warningBean ->
                    if (i == position) {
                        // Tapping the selected row again clears it, so zero or one row ends up
                        // selected.
                        list[position].isSelect = !list[position].isSelect
                    } else {
                        warningBean.isSelect = false
                    }
                }
                warnAdapter.notifyDataSetChanged()
            }
            setOnItemChildClickListener { _, view, position ->
                val bean: WarningBean = this@WarningNoListActivity.warnAdapter.data[position]
                if (view.id == R.id.delete) {
                    // The entry is deleted by warnId, not by position, because the list is rebuilt
                    // from the cache afterwards.
                    deleteWarn(bean.warnId)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.titleView.text = "已触发预警列表"
        bindingView.topView.visibility = View.GONE
        bindingView.bottomView.visibility = View.GONE
        bindingView.recyclerView.setAdapter(warnAdapter)
    }

    override fun initData() {
        warnAdapter.setList(
            WarningCache.findByKeyContaining(AppPreferences.userId)
                .filter {
                    it.state == 1
                }.sortedWith(
                    WarningInitSorter()
                )
        )
    }

    private fun deleteWarn(warnId: String) {
        // A blank id removes nothing and shows no toast.
        if (warnId.isBlank()) return

        WarningCache.removeWarning(warnId)
        Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show()
        warnAdapter.setList(
            WarningCache.findByKeyContaining(AppPreferences.userId)
                .filter {
                    it.state == 1
                }.sortedWith(
                    WarningDeleteSorter()
                )
        )
    }

    override fun getLayoutRes() = layoutRes

    override fun network(status: Int) {

    }
}

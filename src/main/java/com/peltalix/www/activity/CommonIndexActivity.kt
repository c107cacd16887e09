/*
 * Shows indicator entries from AppSettings.commonIndex in two three-column grids, one for type 1
 * and one for type 2. On a tap, each grid's adapter flips the entry's select flag and writes the
 * updated list back to AppSettings. The tap is refused when it would leave that type with nothing
 * selected. initView attaches the adapters and initData fills them, so the grids reflect the
 * settings as they were when the screen opened.
 */
package com.peltalix.www.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.peltalix.www.R
import com.peltalix.www.adapter.CommonIndexAdapter
import com.peltalix.www.app.AppSettings
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.CommonIndexBean
import com.peltalix.www.databinding.ACommonIndexBinding
import com.peltalix.www.utils.ToastUtils

class CommonIndexActivity(private val layoutRes: Int = R.layout.p) :
    BaseActivity<ACommonIndexBinding>() {
    override fun getLayoutRes() = layoutRes

    /**
     * The adapter is built lazily on first use in initView, and its listener refers back to
     * typeOneAdapter, which is already initialized by the time any tap arrives.
     */
    private val typeOneAdapter: CommonIndexAdapter by lazy {
        val m = CommonIndexAdapter(null)
        m.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, i: Int ->
            val item: CommonIndexBean = typeOneAdapter.getItem(i)
            val commonIndex: List<CommonIndexBean>? = AppSettings.commonIndex
            val selectList = commonIndex?.filter { it.type == 1 && it.select }
            // The guard fires only when the tapped item is the single selected type-1 entry. For
            // example, with only A selected, tapping A shows a toast and changes nothing, while
            // tapping B selects it and leaves two selected.
            if (selectList?.size == 1 && selectList[0].name == item.name) {
                ToastUtils.showToast("\u81f3\u5c11\u9009\u4e2d\u4e00\u4e2a\u6307\u6807")
            } else {
                // Both the adapter's item and the matching settings entry are flipped. The
                // settings entry is found by name across all types, and the first match wins. Then
                // the list is stored and only this row is redrawn.
                item.select = !item.select
                val index = commonIndex?.find { it.name == item.name }
                index?.select = item.select
                AppSettings.commonIndex = commonIndex
                typeOneAdapter.notifyItemChanged(i)
            }
        }
        m
    }
    /**
     * Behaves like typeOneAdapter, but checks type-2 entries for the last-selected guard.
     */
    private val typeTwoAdapter: CommonIndexAdapter by lazy {
        val m = CommonIndexAdapter(null)
        m.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, i: Int ->
            val item: CommonIndexBean = typeTwoAdapter.getItem(i)
            val commonIndex: List<CommonIndexBean>? = AppSettings.commonIndex
            val selectList = commonIndex?.filter { it.type == 2 && it.select }
            if (selectList?.size == 1 && selectList[0].name == item.name) {
                ToastUtils.showToast("\u81f3\u5c11\u9009\u4e2d\u4e00\u4e2a\u6307\u6807")
            } else {
                item.select = !item.select
                val index = commonIndex?.find { it.name == item.name }
                index?.select = item.select
                AppSettings.commonIndex = commonIndex
                typeTwoAdapter.notifyItemChanged(i)
            }
        }
        m
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.typeOneRecyclerView.layoutManager = GridLayoutManager(this, 3)
        bindingView.typeTwoRecyclerView.layoutManager = GridLayoutManager(this, 3)
        bindingView.typeOneRecyclerView.adapter = typeOneAdapter
        bindingView.typeTwoRecyclerView.adapter = typeTwoAdapter

    }

    override fun initData() {
        // Each grid receives only its own type from the shared list, so entries of any other type
        // appear in neither grid.
        typeOneAdapter.setList(AppSettings.commonIndex?.filter { it.type == 1 })
        typeTwoAdapter.setList(AppSettings.commonIndex?.filter { it.type == 2 })
    }

    override fun network(status: Int) {

    }
}

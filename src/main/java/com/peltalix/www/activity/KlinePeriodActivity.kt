/*
 * Lets the user manage the saved list of K-line periods: pin a row to the top, reorder rows by
 * long-press drag, mark rows and delete them, or open the screen that adds periods. The rows are
 * loaded from AppSettings.getKlinePeriod when the screen is set up and again on every resume. Each
 * pin, drag end or delete writes the whole adapter list back with setKlinePeriod. A row's select
 * flag decides whether the delete bar is shown and which rows delete removes. After a delete, the
 * show flags in the add-period list are recomputed so they match the periods that remain.
 */
package com.peltalix.www.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.peltalix.www.R
import com.peltalix.www.adapter.KlinePeriodAdapter
import com.peltalix.www.app.AppSettings
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.KlinePeriodBean
import com.peltalix.www.databinding.AKlinePeriodBinding
import com.peltalix.www.utils.ToastUtils

/**
 * K线周期设置
 */

class KlinePeriodActivity @JvmOverloads constructor(private val layoutRes: Int=R.layout.activity_kline_period): BaseActivity<AKlinePeriodBinding>(),View.OnClickListener{
    private val adapter:KlinePeriodAdapter by lazy {
        KlinePeriodAdapter(null).apply {
            addChildClickViewIds(R.id.iv_select,R.id.iv_top)
            // Row child clicks are handled here: the pin icon moves that row to index 0, and the
            // select icon toggles that row's flag.
            setOnItemChildClickListener{_, view, position ->
                val list=this.data
                when(view.id){
                    R.id.iv_top->reorderItem(this.data,position,0)// 置顶
                    R.id.iv_select->{
                        // 选择按钮状态
                        list[position].select= !list[position].select
                        // When a row is unselected, the first matching index is removed from
                        // selectedPositions; if the index is not found, nothing happens.
                        if(!list[position].select){
                            val p= selectedPositions.indexOfFirst { i-> i==position }
                            if(p!=-1){
                                selectedPositions.removeAt(p)
                            }
                        }else{
                            // Stores adapter indices, so these match rows only in the current
                            // order; delete removes the rows whose select flag is set.
                            selectedPositions.add(position)
                        }
                        // Passing the view id as a payload asks the adapter for a partial rebind
                        // of this one row instead of a full rebind.
                        this.notifyItemChanged(position, R.id.iv_select)
                        // 显示/隐藏底部删除区域
                        list.find { it.select }?.apply {
                            bindingView.llDelete.visibility=View.VISIBLE
                        }?:let {
                            bindingView.llDelete.visibility=View.GONE
                        }
                    }
                }
            }
             // 长按拖动
            draggableModule.apply {
                isDragEnabled=true
                isDragOnLongPressEnabled=true
                setOnItemDragListener(object: OnItemDragListener {
                    override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                    }
                    override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int,target: RecyclerView.ViewHolder?, to: Int) {
                        dragPosition=from
                    }
                    // Only the end of a drag is saved, so the order written is the one left after
                    // the drop.
                    override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                        AppSettings.setKlinePeriod(data)
                    }
                })
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun reorderItem(list: MutableList<KlinePeriodBean>, removePosition: Int, position: Int) {
        // Pinning the row that is already first returns here, without saving or refreshing.
        if (removePosition == position) {
            return
        }
        // An index outside 1 until size leaves the order as it is, but the list is still saved and
        // refreshed. For example, pinning index 2 of [A,B,C] gives [C,A,B].
        if (removePosition in 1 until list.size) {
            val item = list.removeAt(removePosition)
            list.add(position, item)
        }
        AppSettings.setKlinePeriod(list)
        adapter.notifyDataSetChanged()
    }
    // 记录选中的位置
    private val selectedPositions= mutableListOf<Int>()
    // 拖动中的起始位置
    private var dragPosition = 0
    // 删除
    private fun removeItems(list: MutableList<KlinePeriodBean>, positions: List<Int>) {
        // 筛选出所有不在 positions 列表中的索引
        val filteredList = list.filterIndexed { index, _ -> index !in positions }
        // 清空并更新原始列表
        list.clear()
        // The same list instance is refilled in place, so the adapter's data holds the result. For
        // example, four rows with positions [1,3] keep rows 0 and 2.
        list.addAll(filteredList)
    }
    override fun getLayoutRes(): Int =layoutRes
    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
            // 添加周期
            bindingView.tvAddPeriod.text="+ ${getString(R.string.add_period)}"
           // 列表初始化
            bindingView.rvPeriod.layoutManager= LinearLayoutManager(this@KlinePeriodActivity)
            bindingView.rvPeriod.adapter=adapter
            // These are the stored periods; onResume loads them again.
            adapter.setList(AppSettings.getKlinePeriod())
        // 点击事件
        bindingView.tvAddPeriod.setOnClickListener(this)
        bindingView.tvCancel.setOnClickListener(this)
        bindingView.tvDelete.setOnClickListener(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View) {
        when(v.id){
            // Coming back from that screen runs onResume, which reloads the list so newly added
            // periods appear.
            R.id.tv_add_period->baseStartActivity(AddKlinePeriodActivity::class.java,false)
            R.id.tv_cancel->{
                bindingView.llDelete.visibility= View.GONE
                val a=adapter.data
                // Every row's flag is cleared, not only the rows recorded in selectedPositions.
                for(i in 0..<a.size){
                    a[i].select=false
                }
                selectedPositions.clear()
                adapter.notifyDataSetChanged()
            }
            R.id.tv_delete->{
               val list= adapter.data
                // Deleting all rows is refused, so this path never saves an empty list. An empty
                // list also matches (0 == 0) and shows the toast.
                if(list.size==list.count { it.select }){
                    ToastUtils.showToast("请至少保留一个常用周期")
                    return
                }
                // Rows whose select flag is set are removed, then the shortened list is saved.

                removeItems(list,list.indices.filter { list[it].select })
                AppSettings.setKlinePeriod(adapter.data)
                // 同步可添加周期列表的显示状态
                AppSettings.getAddKlinePeriod()?.apply {
                    for(i in 0..<size){
                        // For each add-list entry, show ends true if any remaining row has the
                        // same period and type, and false otherwise. The loop stops at the first
                        // match, and non-matches seen earlier only set false before that match.
                        for(j in 0..<adapter.data.size){
                            if(this[i].period==adapter.data[j].period&&this[i].type==adapter.data[j].type){
                                this[i].show=true
                                break
                            }else{
                                this[i].show=false
                            }
                        }
                    }
                }.also {
                    // The result of apply is saved back; if getAddKlinePeriod returned null, null
                    // is passed here.
                    AppSettings.setAddKlinePeriod(it)
                }
                selectedPositions.clear()
                // A full refresh is used because several rows may have been removed at once.
                adapter.notifyDataSetChanged()
                bindingView.llDelete.visibility=View.GONE
            }
        }

    }
    override fun onResume() {
        super.onResume()
        // On every resume the rows are replaced with what AppSettings holds now.
        adapter.setList(AppSettings.getKlinePeriod())
    }
    override fun initData() {}
    override fun network(status: Int) {}
}

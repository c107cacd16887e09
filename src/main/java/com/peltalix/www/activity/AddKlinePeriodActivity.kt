/*
 * Lets the user manage a grid of K-line periods: the available periods read from
 * AppSettings.addKlinePeriod, plus a trailing placeholder item that opens a popup for entering a
 * new one. Tapping an item toggles its show flag and mirrors that change into
 * AppSettings.klinePeriod. A child view removes the item from both stored lists and from the
 * adapter. The popup checks the entered number against a range chosen by the current period type
 * before inserting it ahead of the placeholder, and onPause writes the list back without the
 * placeholder.
 */
package com.peltalix.www.activity

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.peltalix.www.R
import com.peltalix.www.adapter.AddKlinePeriodAdapter
import com.peltalix.www.app.AppSettings
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.KlinePeriodBean
import com.peltalix.www.databinding.AAddKlinePeriodBinding
import com.peltalix.www.popwindow.AddKlinePeriodPopWindow
import com.peltalix.www.utils.ToastUtils

class AddKlinePeriodActivity(private val layoutRes: Int = R.layout.b) :
    BaseActivity<AAddKlinePeriodBinding>() {

    /**
     * The adapter is built lazily, on first access from initView. Its handlers match beans on both
     * period and type, so entries with the same number but different types are distinct.
     */
    private val adapter: AddKlinePeriodAdapter by lazy {
        AddKlinePeriodAdapter(null).apply {

            addChildClickViewIds(R.id.F1)
            // Deletes the tapped item. Its match is removed from the shown list and from the
            // available list, and each list is written back only when it exists and holds a match.
            // The item is then removed from the adapter.
            setOnItemChildClickListener { _, _, position ->
                val bean = getItem(position)
                val klinePeriod = AppSettings.klinePeriod
                val savedBean =
                    klinePeriod?.firstOrNull { it.period == bean.period && it.type == bean.type }

                if (klinePeriod != null && savedBean != null) {
                    klinePeriod.remove(savedBean)
                    AppSettings.klinePeriod = klinePeriod
                }

                val availablePeriods = AppSettings.addKlinePeriod
                val addSavedBean =
                    availablePeriods?.firstOrNull { it.period == bean.period && it.type == bean.type }
                if (availablePeriods != null && addSavedBean != null) {
                    availablePeriods.remove(addSavedBean)
                    AppSettings.addKlinePeriod = availablePeriods
                }

                // The stored custom list is updated above; onPause saves it again from
                // adapter.data.

                remove(bean)
            }
            setOnItemClickListener { _, _, position ->

                // The last item is the placeholder that opens the add-period popup
                if (adapter.data.size - 1 == position) {

                    popWindow.showPopupWindow()
                } else {
                    val bean = getItem(position)

                    // Hiding a shown item is refused when it is the only shown stored entry with
                    // the same period, so at least one shown period stays. Otherwise the bean's
                    // flag is cleared and its stored copy is removed.
                    if (bean.show) {
                        val klinePeriod = AppSettings.klinePeriod
                        val klinePeriods = klinePeriod?.filter { it.show }

                        if (klinePeriods != null && klinePeriods.size == 1 && klinePeriods[0].period == bean.period) {

                            ToastUtils.showToast("请至少保留一个常用周期")
                        } else {

                            bean.show = false
                            val savedBean =
                                klinePeriod?.firstOrNull { it.period == bean.period && it.type == bean.type }
                            if (klinePeriod != null && savedBean != null) {
                                klinePeriod.remove(savedBean)
                                AppSettings.klinePeriod = klinePeriod
                            }
                            adapter.notifyItemChanged(position)
                        }
                    } else {

                        // Showing appends this same bean object to the stored shown list. When
                        // that list is null, nothing is added.
                        bean.show = true

                        val klinePeriod = AppSettings.klinePeriod
                        klinePeriod?.add(bean)
                        AppSettings.klinePeriod = klinePeriod
                        adapter.notifyItemChanged(position)
                    }
                }

            }
        }
    }
    /**
     * Index into periods for the type the popup currently offers. Starting at 1 makes the first
     * offered type 2.
     */
    private var index = 1
    private val periods = mutableListOf(1, 2, 3, 4, 5, 6)
    private val popWindow: AddKlinePeriodPopWindow by lazy {
        AddKlinePeriodPopWindow(this).also {
            it.setPeriodType(periods[index])
            it.setListener(object : AddKlinePeriodPopWindow.PeriodActionListener {
                override fun onConfirm() {
                    // An empty field does nothing and leaves the popup open. A non-numeric entry
                    // would make toInt throw.
                    if (it.getBinding().a1.text.toString().isNotEmpty()) {
                        val period = it.getBinding().a1.text.toString().toInt()
                        val data = adapter.data
                        // The duplicate check runs against the adapter list, which includes the
                        // placeholder with type 0, so the placeholder never matches a real type.
                        val bean = data.firstOrNull { it.period == period && it.type == periods[index] }
                        if (bean != null) {
                            ToastUtils.showToast(getString(R.string.m0))
                            return
                        }
                        // Allowed value range depends on the selected period type
                        when (periods[index]) {
                            1 -> {
                                // For example, 15 passes (in range, and 15 % 5 == 0), 12 fails the
                                // multiple-of-5 rule, and 905 fails the range.
                                if (!(period in 5..900 && period % 5 == 0)) {
                                    ToastUtils.showToast(
                                        getString(
                                            R.string.E1,
                                            "5-900,且是5的整倍数"
                                        )
                                    )
                                    return
                                }
                            }

                            2 -> {
                                if (!(period in 1..180)) {
                                    ToastUtils.showToast(getString(R.string.E1, "1-180"))
                                    return
                                }
                            }

                            3 -> {
                                if (!(period in 1..24)) {
                                    ToastUtils.showToast(getString(R.string.E1, "1-24"))
                                    return
                                }
                            }

                            4 -> {
                                if (!(period in 1..500)) {
                                    ToastUtils.showToast(getString(R.string.E1, "1-500"))
                                    return
                                }
                            }

                            5 -> {
                                if (!(period in 1..100)) {
                                    ToastUtils.showToast(getString(R.string.E1, "1-100"))
                                    return
                                }
                            }
                            6 -> {
                                if (!(period in 1..100)) {
                                    ToastUtils.showToast(getString(R.string.E1, "1-100"))
                                    return
                                }
                            }
                        }

                        val newBean =
                            KlinePeriodBean(it.getBinding().a1.text.toString().toInt(), periods[index], false, false, true)
                        // Insert before the trailing placeholder item
                        data.add(data.size - 1, newBean)
                        adapter.notifyDataSetChanged()
                        // The stored available list is set to the adapter's own list here,
                        // placeholder included. onPause later saves it without the placeholder.
                        AppSettings.addKlinePeriod = data
                        it.getBinding().a1.setText("")
                        it.dismiss()
                    }
                }

                override fun cancel() {
                    it.dismiss()
                }

                override fun type() {
                    // Cycles the type: from index 5 (type 6) it wraps to 0 (type 1). The popup is
                    // then told the new type.
                    index++
                    if (index >= periods.size) {
                        index = 0
                    }
                    it.setPeriodType(periods[index])
                }

            })
        }
    }
    /**
     * Read once when the activity object is built. initView appends the placeholder to this same
     * list before handing it to the adapter.
     */
    private val savedBeans = AppSettings.addKlinePeriod

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Four columns per row.
        bindingView.recyclerView.layoutManager = GridLayoutManager(this, 4)
        bindingView.recyclerView.adapter = adapter
        // Placeholder item (period 0) shown as the "add" entry
        savedBeans?.add(KlinePeriodBean(0, 0, false, false))
        adapter.setList(savedBeans)

    }

    override fun initData() {

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun network(status: Int) {
    }

    override fun onPause() {
        super.onPause()
        // Drop the placeholder item before saving
        val item = adapter.data.lastOrNull() ?: return
        // Saves only when the last item is the placeholder. dropLast returns a new list, so the
        // adapter's own list keeps its placeholder while the activity stays open.
        if (item.period == 0) {
            AppSettings.addKlinePeriod = adapter.data.dropLast(1).toMutableList()
        }
    }
}

/*
 * Lets the user edit and store the numeric parameters of built-in chart indicators. The left list
 * picks an indicator, and each pick refills the right list with that indicator's parameter rows
 * read from IndicatorConfig. Tapping a right row seeds the shared buffer changeTv with the row's
 * shown text, records the row in rightPosition and opens a keyboard popup. The popup's callbacks
 * edit that buffer and copy it into the row's changeValue. Save checks every row against its
 * minimum and maximum and writes the rows back through the matching IndicatorConfig setter only if
 * all of them pass. Reset writes defaults with cleared values and reloads the list.
 */
package com.peltalix.www.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltalix.www.R
import com.peltalix.www.adapter.IndexParameterLeftAdapter
import com.peltalix.www.adapter.IndexParameterRightAdapter
import com.peltalix.www.app.IndicatorConfig
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.NameSelectBean
import com.peltalix.www.databinding.AIndexParameterBinding
import com.peltalix.www.popwindow.KeyboardEditPopWindow
import com.peltalix.www.utils.ToastUtils

/**
 * desc：内置指标参数修改
 */
@SuppressLint("NotifyDataSetChanged")
class IndexParameterActivity(
    @LayoutRes private val layoutRes: Int = R.layout.activity_index_parameter
) : BaseActivity<AIndexParameterBinding>(), View.OnClickListener {
    /**
     * Edit buffer shared by the right-row click handler, the keyboard callbacks and the save and
     * reset buttons. It holds the text being typed for the row at rightPosition. It is replaced by
     * the tapped row's shown text on every row tap, and emptied by save and reset.
     */
    val changeTv = StringBuilder("")
    /**
     * Index of the selected indicator in the left list. It starts at 0 to match MA, the entry
     * created selected. Save and reset read it to decide which IndicatorConfig setter to call.
     */
    private var leftPosition = 0
    /**
     * Index of the right row the keyboard edits. It keeps its value when another indicator is
     * picked. The keyboard only reaches a row again after a right-row tap updates it.
     */
    private var rightPosition = 0
    /**
     * Fifteen indicator names in display order, with only MA selected. Each name must match a
     * branch of the name-based when blocks below, because a name with no branch would load, save
     * or reset nothing.
     */
    private val nameSelectList = mutableListOf(
        NameSelectBean("MA", "", true),
        NameSelectBean("BBI", "", false),
        NameSelectBean("EMA", "", false),
        NameSelectBean("PUBU", "", false),
        NameSelectBean("BOLL", "", false),
        NameSelectBean("SAR", "", false),
        NameSelectBean("MACD", "", false),
        NameSelectBean("RSI", "", false),
        NameSelectBean("BIAS", "", false),
        NameSelectBean("PSY", "", false),
        NameSelectBean("KDJ", "", false),
        NameSelectBean("WR", "", false),
        NameSelectBean("CR", "", false),
        NameSelectBean("DMA", "", false),
        NameSelectBean("CCI", "", false),
    )

    /**
     * Created on first access in initView. The click listener reaches leftAdapter, rightAdapter
     * and keyboardWindow through their lazy properties, which resolve because clicks arrive only
     * after this block has returned.
     */
    private val leftAdapter: IndexParameterLeftAdapter by lazy {
        IndexParameterLeftAdapter(null).apply {
            setOnItemClickListener { _, _, position ->
                if (keyboardWindow.isShowing()) {
                    // Close the keyboard before the right list is replaced, since rightPosition
                    // and changeTv still refer to a row of the old list.
                    keyboardWindow.dismiss()
                }
                leftPosition = position
                // Marks only the clicked name as selected; for example, clicking position 2 leaves
                // EMA true and every other entry false. The whole list is then redrawn so the
                // previous highlight clears.
                repeat(leftAdapter.data.size) {
                    leftAdapter.data[it].select = it == position
                }
                leftAdapter.notifyDataSetChanged()

                // Refills the right list with the rows IndicatorConfig returns for the picked
                // name; every name in nameSelectList has a branch here.
                when (leftAdapter.getItem(position).name) {
                    "MA" -> rightAdapter.setList(IndicatorConfig.maDefaults())
                    "EMA" -> rightAdapter.setList(IndicatorConfig.emaDefaults())
                    "BOLL" -> rightAdapter.setList(IndicatorConfig.bollDefaults())
                    "SAR" -> rightAdapter.setList(IndicatorConfig.sarDefaults())
                    "MACD" -> rightAdapter.setList(IndicatorConfig.macdDefaults())
                    "KDJ" -> rightAdapter.setList(IndicatorConfig.kdjDefaults())
                    "RSI" -> rightAdapter.setList(IndicatorConfig.rsiDefaults())
                    "WR" -> rightAdapter.setList(IndicatorConfig.wrDefaults())
                    "BIAS" -> rightAdapter.setList(IndicatorConfig.biasDefaults())
                    "BBI" -> rightAdapter.setList(IndicatorConfig.bbiDefaults())
                    "PSY" -> rightAdapter.setList(IndicatorConfig.psyDefaults())
                    "CR" -> rightAdapter.setList(IndicatorConfig.crDefaults())
                    "DMA" -> rightAdapter.setList(IndicatorConfig.dmaDefaults())
                    "CCI" -> rightAdapter.setList(IndicatorConfig.cciDefaults())
                    "PUBU" -> rightAdapter.setList(IndicatorConfig.pubuDefaults())
                }
            }
        }
    }

    /**
     * Selects the tapped row, seeds the edit buffer from it and opens the keyboard with a range
     * hint built from the row's limits.
     */
    private val rightAdapter: IndexParameterRightAdapter by lazy {
        IndexParameterRightAdapter(null).apply {
            setOnItemClickListener { _, _, position ->
                repeat(rightAdapter.data.size) {
                    rightAdapter.data[it].select = it == position
                }
                val item = rightAdapter.data[position]

                rightAdapter.notifyDataSetChanged()
                // Reads the text the row currently shows in change_value, not item.changeValue, so
                // the buffer starts from what the user sees. A later digit is appended to that
                // text; for example, a shown 5 followed by the digit 2 becomes 52.
                val textView =
                    rightAdapter.getViewByPosition(position, R.id.change_value) as TextView
                changeTv.setLength(0)
                changeTv.append(textView.text.toString())
                // Recorded so the keyboard callbacks, which receive no position, know which row to
                // change.
                rightPosition = position
                // A maxValue that converts to 0 is treated as no upper bound, so the hint shows
                // only the minimum. Otherwise it shows both ends; for example, min 1 and max 250
                // use the min–max format. The same rule drives the save checks.
                val prefix: String =
                    if (item.maxValue.toInt() == 0) {
                        getString(R.string.value_range) + "：" + getString(
                            R.string.range_min,
                            item.minValue
                        )
                    } else {
                        getString(R.string.value_range) + "：" + getString(
                            R.string.range_min_max,
                            item.minValue,
                            item.maxValue
                        )
                    }
                // The hint is refreshed on each tap even while the popup is open, so moving from
                // row to row updates the shown range without reopening the popup.
                keyboardWindow.setHint(prefix)
                if (!keyboardWindow.isShowing()) {
                    keyboardWindow.showPopupWindow()
                }
            }
        }
    }

    /**
     * Created on first access, which is the first left or right click. Its listener edits the row
     * at rightPosition through changeTv and refreshes only that row, using the change_value
     * payload.
     */
    private val keyboardWindow: KeyboardEditPopWindow by lazy {
        KeyboardEditPopWindow(this).apply {
            setKeyListener(object : KeyboardEditPopWindow.KeyListener {
                /**
                 * 点击了数字按钮
                 */
                override fun onDigitInput(str: String) {
                    // Accepts at most three characters, so a fourth digit is ignored; for example,
                    // 123 stays 123.
                    if (changeTv.length < 3) {
                        // A lone 0 is dropped before appending, so 0 then 7 gives 7 and leading
                        // zeros cannot build up.
                        if (changeTv.length == 1) {
                            if (changeTv.toString().toInt() == 0) {
                                changeTv.setLength(0)
                            }
                        }
                        changeTv.append(str)
                        // Writes the buffer into the row model and rebinds only its value view
                        // through the change_value payload.
                        rightAdapter.getItem(rightPosition).changeValue =
                            changeTv.toString()
                        rightAdapter.notifyItemChanged(
                            rightPosition,
                            R.id.change_value
                        )
                    }
                }

                /**
                 * 点击了+按钮
                 */
                override fun onIncrease() {
                    // If the buffer is empty, it is first seeded from the row's changeValue. An
                    // empty result then becomes 1; otherwise the number goes up by one, for
                    // example 14 becomes 15.
                    val item = rightAdapter.getItem(rightPosition)
                    if (changeTv.length == 0) {
                        changeTv.append(item.changeValue)
                    }
                    if (changeTv.toString().isNotEmpty()) {
                        val digit = changeTv.toString().toInt()
                        // 999 wraps to 100 instead of 1000, which keeps the value within the three
                        // characters onDigitInput allows.
                        val newDigit = if (digit == 999) {
                            100
                        } else {
                            digit + 1
                        }
                        changeTv.setLength(0)
                        changeTv.append(newDigit)
                    } else {
                        changeTv.append("1")
                    }
                    item.changeValue = changeTv.toString()
                    rightAdapter.notifyItemChanged(
                        rightPosition,
                        R.id.change_value
                    )
                }

                /**
                 * 点击了-按钮
                 */
                override fun onDecrease() {
                    // Seeded the same way as the plus button, but counts down with a floor of 0;
                    // for example, 1 becomes 0 and 0 stays 0. A value that is still empty after
                    // seeding becomes 0.
                    val item = rightAdapter.getItem(rightPosition)
                    if (changeTv.length == 0) {
                        changeTv.append(item.changeValue)
                    }
                    if (changeTv.toString().isNotEmpty()) {
                        val digit = changeTv.toString().toInt()
                        val newDigit = if (digit == 0) {
                            0
                        } else {
                            digit - 1
                        }
                        changeTv.setLength(0)
                        changeTv.append(newDigit)
                    } else {
                        changeTv.append("0")
                    }
                    item.changeValue = changeTv.toString()
                    rightAdapter.notifyItemChanged(
                        rightPosition,
                        R.id.change_value
                    )
                }

                /**
                 * 点击了删除按钮
                 */
                override fun onDelete() {
                    // With an empty buffer, the row is set to 0. Otherwise the last character is
                    // removed, and if that empties the buffer the row shows 0 while the buffer
                    // stays empty. For example, 12 becomes 1, then the row shows 0, and the next
                    // digit starts a fresh number.
                    val item = rightAdapter.getItem(rightPosition)
                    if (changeTv.length == 0) {
                        item.changeValue = "0"
                        changeTv.setLength(0)
                        item.changeValue = "0"
                        rightAdapter.notifyItemChanged(
                            rightPosition,
                            R.id.change_value
                        )
                    } else {
                        changeTv.deleteCharAt(changeTv.length - 1)
                        if (changeTv.length == 0) {
                            item.changeValue = "0"
                        } else {
                            item.changeValue = changeTv.toString()
                        }
                        rightAdapter.notifyItemChanged(
                            rightPosition,
                            R.id.change_value
                        )
                    }
                }

                override fun onConfirm() {
                }

                /**
                 * 当弹窗取消时操作
                 */
                override fun dismiss() {
                    // When the popup closes, the edited row loses its highlight; this notify
                    // carries no payload, so the whole row is rebound.
                    rightAdapter.getItem(rightPosition).select = false
                    rightAdapter.notifyItemChanged(rightPosition)
                }

                override fun onDot() {
                }

                override fun onClear() {
                }

                override fun onHide() {
                }

                override fun onLastPrice() {
                }

                override fun onOpponentPrice() {
                }

                override fun onQueuePrice() {
                }

                override fun onMarketPrice() {
                }

                override fun onOverPrice() {
                }

                override fun onLimitPrice() {
                }

                override fun onCancel() {
                }
            })
        }
    }

    /**
     * Every constructor parameter has a default, so Kotlin also generates the no-argument
     * constructor Android uses to create the activity. This returns that default layout unless
     * another one was passed.
     */
    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.leftRecyclerView.layoutManager = LinearLayoutManager(this)
        bindingView.rightRecyclerView.layoutManager = LinearLayoutManager(this)
        // The left list gets the names; the right list starts with MA rows to match the MA entry
        // created selected and leftPosition 0.
        bindingView.leftRecyclerView.adapter = leftAdapter
        leftAdapter.setList(nameSelectList)
        bindingView.rightRecyclerView.adapter = rightAdapter
        rightAdapter.setList(IndicatorConfig.maDefaults())

        // The activity handles both buttons itself in onClick, dispatched by view id.
        bindingView.saveButton.setOnClickListener(this)
        bindingView.resetButton.setOnClickListener(this)
    }

    override fun initData() {
    }

    override fun network(status: Int) {
    }

    /**
     * Both buttons act on the indicator at leftPosition and empty the edit buffer first. After
     * that, a following digit starts a new number, while the plus and minus buttons start from the
     * row's changeValue.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.save_button -> {
                changeTv.setLength(0)
                val item = leftAdapter.getItem(leftPosition)
                val rightList = rightAdapter.data
                // errorTip is rebuilt for each row, so a toast always shows the range of the row
                // that failed.
                var errorTip = ""
                for (data in rightList) {
                    errorTip =
                        if (data.maxValue.toInt() == 0) {
                            getString(R.string.value_range) + "：" + getString(
                                R.string.range_min,
                                data.minValue
                            )
                        } else {
                            getString(R.string.value_range) + "：" + getString(
                                R.string.range_min_max,
                                data.minValue,
                                data.maxValue
                            )
                        }
                    // A value that is non-empty and not zero must satisfy the row's limits. With
                    // no upper bound (max 0), only the minimum is checked; for example, min 2 and
                    // value 1 fails. Otherwise both ends are checked; for example, min 1, max 250
                    // and value 300 fails. The first failing row shows a toast, and return ends
                    // the click without saving anything.
                    if (data.changeValue.isNotEmpty() && data.changeValue.toInt() != 0) {
                        if (data.maxValue.toInt() == 0) {
                            //最大值为0 表示没有最大值 只需要判断小于最小值就阻止
                            if (data.changeValue.toInt() < data.minValue.toInt()) {
                                ToastUtils.showToast(
                                    getString(
                                        R.string.param_value_error,
                                        getString(R.string.param_name_prefix) + data.name,
                                        data.changeValue
                                    ) + errorTip
                                )
                                return
                            }
                        } else {
                            if (data.changeValue.toInt() < data.minValue.toInt() || data.changeValue.toInt() > data.maxValue.toInt()) {
                                ToastUtils.showToast(
                                    getString(
                                        R.string.param_value_error,
                                        getString(R.string.param_name_prefix) + data.name,
                                        data.changeValue
                                    ) + errorTip
                                )
                                return
                            }
                        }

                    } else {
                        // Reached for an empty value or one that converts to 0, and empty values
                        // pass. The literal 0 is rejected when the row has an upper bound. When
                        // the row has none, 0 is accepted only if the minimum is 0 or lower; for
                        // example, max 0 with min 0 accepts it, while max 0 with min 1 rejects it.
                        if (data.changeValue == "0") {
                            //在不存在最大值情况下，可以取等于0的数值
                            if (data.maxValue.toInt() != 0) {
                                ToastUtils.showToast(
                                    getString(
                                        R.string.param_value_error,
                                        getString(R.string.param_name_prefix) + data.name,
                                        data.changeValue
                                    ) + errorTip
                                )
                                return
                            } else {
                                if (data.minValue.toInt() > 0) {
                                    ToastUtils.showToast(
                                        getString(
                                            R.string.param_value_error,
                                            getString(R.string.param_name_prefix) + data.name,
                                            data.changeValue
                                        ) + errorTip
                                    )
                                    return

                                }
                            }
                        }
                    }

                }

                // All rows passed, so the whole right list is stored for the chosen indicator as
                // copies with select cleared. The adapter's own rows and highlight are left as
                // they are.
                when (item.name) {
                    "MA" -> IndicatorConfig.setMaParams(rightList.map { it.copy(select = false) }
                            .toMutableList())
                    "EMA" -> IndicatorConfig.setEmaParams(rightList.map { it.copy(select = false) }
                            .toMutableList())
                    "BOLL" -> IndicatorConfig.setBollParams(rightList.map {
                            it.copy(
                                select = false
                            )
                        }.toMutableList())
                    "SAR" -> IndicatorConfig.setSarParams(rightList.map { it.copy(select = false) }
                            .toMutableList())
                    "MACD" -> IndicatorConfig.setMacdParams(rightList.map { it.copy(select = false) }
                            .toMutableList())
                    "KDJ" -> IndicatorConfig.setKdjParams(rightList.map { it.copy(select = false) }
                            .toMutableList())
                    "RSI" -> IndicatorConfig.setRsiParams(rightList.map { it.copy(select = false) }
                            .toMutableList())
                    "WR" -> IndicatorConfig.setWrParams(rightList.map { it.copy(select = false) }
                            .toMutableList())
                    "BIAS" -> IndicatorConfig.setBiasParams(rightList.map { it.copy(select = false) }
                            .toMutableList())
                    "BBI" -> IndicatorConfig.setBbiParams(rightList.map { it.copy(select = false) }
                            .toMutableList())
                    "PSY" -> IndicatorConfig.setPsyParams(rightList.map { it.copy(select = false) }
                            .toMutableList())
                    "CR" -> IndicatorConfig.setCrParams(rightList.map { it.copy(select = false) }
                            .toMutableList())
                    "DMA" -> IndicatorConfig.setDmaParams(rightList.map { it.copy(select = false) }
                            .toMutableList())
                    "CCI" -> IndicatorConfig.setCciParams(rightList.map { it.copy(select = false) }
                            .toMutableList())
                    "PUBU" -> IndicatorConfig.setPubuParams(rightList.map { it.copy(select = false) }
                            .toMutableList())
                }
                // The success toast is shown only after the matching setter branch has run.
                ToastUtils.showToast(getString(R.string.save_success))
            }
            // The indicator's default rows are stored with changeValue emptied and select cleared.
            // The right list is then reloaded from the same IndicatorConfig getter, so it shows
            // what that getter returns after the write.
            R.id.reset_button -> {
                changeTv.setLength(0)
                val item = leftAdapter.getItem(leftPosition)
                when (item.name) {
                    "MA" -> {
                        val defaultList = IndicatorConfig.maDefaults()
                        // If the getter returns null, the ?. chain yields null and that null is
                        // passed to the setter.
                        val toMutableList = defaultList?.map { it.copy(changeValue = "", select = false) }?.toMutableList()
                        IndicatorConfig.setMaParams(toMutableList)
                        rightAdapter.setList(IndicatorConfig.maDefaults())
                    }
                    "EMA" -> {
                        val defaultList = IndicatorConfig.emaDefaults()
                        val toMutableList = defaultList?.map { it.copy(changeValue = "", select = false) }?.toMutableList()
                        IndicatorConfig.setEmaParams(toMutableList)
                        rightAdapter.setList(IndicatorConfig.emaDefaults())
                    }
                    "BOLL" -> {
                        val defaultList = IndicatorConfig.bollDefaults()
                        val toMutableList = defaultList?.map { it.copy(changeValue = "", select = false) }?.toMutableList()
                        IndicatorConfig.setBollParams(toMutableList)
                        rightAdapter.setList(IndicatorConfig.bollDefaults())
                    }
                    "SAR" -> {
                        val defaultList = IndicatorConfig.sarDefaults()
                        val toMutableList = defaultList?.map { it.copy(changeValue = "", select = false) }?.toMutableList()
                        IndicatorConfig.setSarParams(toMutableList)
                        rightAdapter.setList(IndicatorConfig.sarDefaults())
                    }
                    "MACD" -> {
                        val defaultList = IndicatorConfig.macdDefaults()
                        val toMutableList = defaultList?.map { it.copy(changeValue = "", select = false) }?.toMutableList()
                        IndicatorConfig.setMacdParams(toMutableList)
                        rightAdapter.setList(IndicatorConfig.macdDefaults())
                    }
                    "KDJ" -> {
                        val defaultList = IndicatorConfig.kdjDefaults()
                        val toMutableList = defaultList?.map { it.copy(changeValue = "", select = false) }?.toMutableList()
                        IndicatorConfig.setKdjParams(toMutableList)
                        rightAdapter.setList(IndicatorConfig.kdjDefaults())
                    }
                    "RSI" -> {
                        val defaultList = IndicatorConfig.rsiDefaults()
                        val toMutableList = defaultList?.map { it.copy(changeValue = "", select = false) }?.toMutableList()
                        IndicatorConfig.setRsiParams(toMutableList)
                        rightAdapter.setList(IndicatorConfig.rsiDefaults())
                    }
                    "WR" -> {
                        val defaultList = IndicatorConfig.wrDefaults()
                        val toMutableList = defaultList?.map { it.copy(changeValue = "", select = false) }?.toMutableList()
                        IndicatorConfig.setWrParams(toMutableList)
                        rightAdapter.setList(IndicatorConfig.wrDefaults())
                    }
                    "BIAS" -> {
                        val defaultList = IndicatorConfig.biasDefaults()
                        val toMutableList = defaultList?.map { it.copy(changeValue = "", select = false) }?.toMutableList()
                        IndicatorConfig.setBiasParams(toMutableList)

                        rightAdapter.setList(IndicatorConfig.biasDefaults())
                    }
                    "BBI" -> {
                        val defaultList = IndicatorConfig.bbiDefaults()
                        val toMutableList = defaultList?.map { it.copy(changeValue = "", select = false) }?.toMutableList()
                        IndicatorConfig.setBbiParams(toMutableList)
                        rightAdapter.setList(IndicatorConfig.bbiDefaults())
                    }
                    "PSY" -> {
                        val defaultList = IndicatorConfig.psyDefaults()
                        val toMutableList = defaultList?.map { it.copy(changeValue = "", select = false) }?.toMutableList()
                        IndicatorConfig.setPsyParams(toMutableList)
                        rightAdapter.setList(IndicatorConfig.psyDefaults())
                    }
                    "CR" -> {
                        val defaultList = IndicatorConfig.crDefaults()
                        val toMutableList = defaultList?.map { it.copy(changeValue = "", select = false) }?.toMutableList()
                        IndicatorConfig.setCrParams(toMutableList)
                        rightAdapter.setList(IndicatorConfig.crDefaults())
                    }
                    "DMA" -> {
                        val defaultList = IndicatorConfig.dmaDefaults()
                        val toMutableList = defaultList?.map { it.copy(changeValue = "", select = false) }?.toMutableList()
                        IndicatorConfig.setDmaParams(toMutableList)
                        rightAdapter.setList(IndicatorConfig.dmaDefaults())
                    }
                    "CCI" -> {
                        val defaultList = IndicatorConfig.cciDefaults()
                        val toMutableList = defaultList?.map { it.copy(changeValue = "", select = false) }?.toMutableList()
                        IndicatorConfig.setCciParams(toMutableList)
                        rightAdapter.setList(IndicatorConfig.cciDefaults())
                    }
                    "PUBU" -> {
                        val defaultList = IndicatorConfig.pubuDefaults()
                        val toMutableList = defaultList?.map { it.copy(changeValue = "", select = false) }?.toMutableList()
                        IndicatorConfig.setPubuParams(toMutableList)
                        rightAdapter.setList(IndicatorConfig.pubuDefaults())
                    }
                }
            }
        }
    }
}

/*
 * Hosts a list with a fixed header area and columns that scroll sideways, and keeps the header
 * strip and each row scrolled to one shared offset. setAdapter picks one of five header layouts by
 * the adapter's type and inflates it into this view; every later `when (mAdapter)` then uses that
 * layout's views. dispatchTouchEvent turns a drag into mMoveOffsetX, clamped between 0 and the
 * columns' total width minus the visible width, and scrolls the strip and the adapter's row views
 * to it. onInterceptTouchEvent takes the gesture from the rows once it is clearly horizontal. On
 * release, a fast enough drag starts a fling that a WeakHandler advances every 10 ms with a
 * shrinking step, handing each offset to the adapter and to mFixX so the next drag continues from
 * it.
 */
package com.peltalix.www.view

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltalix.www.R
import com.peltalix.www.adapter.EntrustAdapter
import com.peltalix.www.adapter.EntrustLoadAdapter
import com.peltalix.www.adapter.PositionAdapter
import com.peltalix.www.adapter.StopProfitLossAdapter
import com.peltalix.www.adapter.UserTradeDetailAdapter
import com.peltalix.www.databinding.EntrustRvHeaderBinding
import com.peltalix.www.databinding.EntrustLoadRvHeaderBinding
import com.peltalix.www.databinding.PositionRvHeaderBinding
import com.peltalix.www.databinding.StopProfitLossRvHeaderBinding
import com.peltalix.www.databinding.UserTradeDetailRvHeaderBinding
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.WeakHandler
import kotlin.math.abs

class PositionRv @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    /**
     * Inflated and attached to this view on first access. The four bindings below work the same
     * way, so a layout is only added once something touches its binding.
     */
    val bindView: PositionRvHeaderBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.position, this, true
        )
    }

    private val entrustBindView: EntrustRvHeaderBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.entrust, this, true
        )
    }

    private val entrustLoadBindView: EntrustLoadRvHeaderBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.entrust_load, this, true
        )
    }

    private val userTradeDetailBindView: UserTradeDetailRvHeaderBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.user_trade_detail, this, true
        )
    }

    private val stopProfitLossBindView: StopProfitLossRvHeaderBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.stop_profit_loss2, this, true
        )
    }

    /**
     * View-local coordinates of the last DOWN, set in onInterceptTouchEvent and compared with
     * later MOVE events to tell horizontal from vertical drags.
     */
    private var mStartX = 0
    private var mStartY = 0
    /**
     * Screen coordinates of the last DOWN, set in dispatchTouchEvent. Drag distance and fling
     * direction are measured from them.
     */
    private var mRawX = 0
    private var mRawY = 0
    /**
     * Remaining fling budget in milliseconds. Each handler step takes mRefreshTime off it, and
     * scrollFling stops scheduling once it is 10 or less.
     */
    private var mFlingTime = 0L
    /**
     * Wall-clock time of the DOWN, used to turn the drag distance into a release speed.
     */
    private var downTime = 0L
    /**
     * Decided on each DOWN: true when the touch starts right of the header, and only then do MOVE
     * events scroll.
     */
    private var isEnableMoveX = false
    /**
     * Set once a MOVE has scrolled. UP saves the offset and may start a fling only when it is
     * true.
     */
    private var hadMove = false
    /**
     * Offset at which the previous drag or fling step ended. A new drag adds its own distance to
     * this value.
     */
    private var mFixX = 0
    /**
     * Current horizontal scroll offset in px, kept between 0 and the scroll range after every drag
     * or fling step.
     */
    private var mMoveOffsetX = 0
    private var mOnClickListenerRv: OnClickListenerRv? = null
    /**
     * Release speed in px per ms, taken from the drag distance and gesture duration at UP.
     */
    private var mFlingRate = 0F
    /**
     * Decay factor of a fling. It is set to 1 when a fling starts and multiplied by 0.96 on each
     * step, so the steps shrink toward zero.
     */
    private var mFlingS = 0.98F
    /**
     * Interval in ms between fling steps, also used as the time unit in the step-length formula.
     */
    private val mRefreshTime = 10L

    /**
     * Typed as Any and tested against the five adapter types wherever it is read. Where a branch
     * has an else, any other value, including null, uses the position layout's views.
     */
    private var mAdapter: Any? = null

    /**
     * Column containers of the position header. The sum of their widths is the full scrollable
     * width in maxWidth, and reading the list inflates that layout.
     */
    private val mLayouts by lazy {
        arrayListOf(
            bindView.layout1, bindView.layout2, bindView.layout3, bindView.layout4,
            bindView.layout5, bindView.layout6, bindView.layout7, bindView.layout8
        )
    }

    /**
     * The same role for the entrust header. The lists below do the same for the entrust-load,
     * user-trade-detail and stop-profit-loss headers.
     */
    private val mEntrustLayouts by lazy {
        arrayListOf(
            entrustBindView.layout0, entrustBindView.layout1, entrustBindView.layout2,
            entrustBindView.layout3, entrustBindView.layout4, entrustBindView.layout5,
            entrustBindView.layout6, entrustBindView.layout7, entrustBindView.layout8,
            entrustBindView.layout9
        )
    }

    private val mEntrustLoadLayouts by lazy {
        arrayListOf(
            entrustLoadBindView.layout1, entrustLoadBindView.layout2, entrustLoadBindView.layout3,
            entrustLoadBindView.layout4, entrustLoadBindView.layout5
        )
    }

    private val mUserTradeDetailLayouts by lazy {
        arrayListOf(
            userTradeDetailBindView.layout0, userTradeDetailBindView.layout1,
            userTradeDetailBindView.layout2, userTradeDetailBindView.layout3,
            userTradeDetailBindView.layout4, userTradeDetailBindView.layout5, userTradeDetailBindView.layout6
        )
    }

    private val mStopProfitLossLayouts by lazy {
        arrayListOf(
            stopProfitLossBindView.layout0, stopProfitLossBindView.layout1, stopProfitLossBindView.layout2,
            stopProfitLossBindView.layout3, stopProfitLossBindView.layout4, stopProfitLossBindView.layout5,
            stopProfitLossBindView.layout6, stopProfitLossBindView.layout7, stopProfitLossBindView.layout8
        )
    }

    /**
     * Signed drag distance at UP: down x minus up x, in screen px. A positive value means the
     * finger moved left, so the fling raises the offset.
     */
    private var mFlingX = 0F
    /**
     * Row views taken from the adapter in setAdapter. Each one is scrolled to the same offset as
     * the header strip.
     */
    private var mMoveViewList: List<View>? = null

    private var isLoading = false

    /**
     * Runs the fling steps. It is created in init, and its queue is cleared on each new DOWN,
     * before each reschedule and on detach.
     */
    private var weakHandler: WeakHandler? = null

    /**
     * Total width of the active header's columns, summed from their laid-out widths. These are 0
     * before the first layout pass.
     */
    private val maxWidth
        get() = when (mAdapter) {
            is PositionAdapter -> mLayouts.sumBy { it.width }
            is EntrustLoadAdapter -> mEntrustLoadLayouts.sumBy { it.width }
            is EntrustAdapter -> mEntrustLayouts.sumBy { it.width }
            is UserTradeDetailAdapter -> mUserTradeDetailLayouts.sumBy { it.width }
            is StopProfitLossAdapter -> mStopProfitLossLayouts.sumBy { it.width }
            else -> mLayouts.sumBy { it.width }
        }

    /**
     * Re-read on every access, like maxWidth. It is the largest offset a fling may reach.
     */
    private val mMaxX: Int get() = run {
        // Example: columns summing to 1200 px inside a 500 px wide scrollContent give 700. If the
        // columns fit, the result is 0 or negative.
        when (mAdapter) {
            is PositionAdapter -> maxWidth - bindView.scrollContent.width
            is EntrustLoadAdapter -> maxWidth - entrustLoadBindView.scrollContent.width
            is EntrustAdapter -> maxWidth - entrustBindView.scrollContent.width
            is UserTradeDetailAdapter -> maxWidth - userTradeDetailBindView.scrollContent.width
            is StopProfitLossAdapter -> maxWidth - stopProfitLossBindView.scrollContent.width
            else -> maxWidth - bindView.scrollContent.width
        }
    }

    /**
     * Tests the screen point of the last DOWN against the view's box, built from
     * getLocationOnScreen and its measured size. Both edges count as inside.
     */
    private fun isTouchPointInView(view: View): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.measuredWidth.toInt()
        val bottom = top + view.measuredHeight.toInt()
        return mRawY in top..bottom && mRawX in left..right
    }

    /**
     * Replaces any pending step with at most one new step 10 ms later. A step is scheduled only
     * while decay and time budget remain and the offset lies from 1 up to but not including mMaxX,
     * so a fling that reaches either edge, or is released at 0, stops there.
     */
    private fun scrollFling() {
        // Clearing first ensures that at most one step is ever queued.
        weakHandler?.removeCallbacksAndMessages(null)
        if (mFlingS > 0 && mFlingTime > mRefreshTime) {
            // Read once here, since mMaxX sums the column widths on every access.
            val maxX = mMaxX
            if (1 <= mMoveOffsetX && mMoveOffsetX < maxX) weakHandler?.sendEmptyMessageDelayed(
                1,
                mRefreshTime
            )
        }
    }

    /**
     * The handler is bound to the looper of the thread that builds the view, falling back to the
     * main looper when that thread has none.
     */
    init {
        weakHandler = WeakHandler(Looper.myLooper() ?: Looper.getMainLooper()) { msg ->
            when (msg.what) {
                // Message 1 is one fling step. It moves the offset, scrolls everything and then
                // asks scrollFling for the next step.
                1 -> {
                    // A zero drag distance gives no direction, so no step runs and nothing new is
                    // scheduled, which ends the fling.
                    if (mFlingX != 0F) {
                        // The decay is applied before the move, so even the first step is shorter
                        // than the release speed alone would give.
                        mFlingS *= 0.96F
                        mFlingTime -= mRefreshTime
                        // Example: at 2 px/ms, the first step makes mFlingS 0.96 and moves 10 ×
                        // 1.96 × (2 × 0.96) ≈ 37.6, which truncates to 37 px. Later steps shrink
                        // as mFlingS keeps falling.
                        mMoveOffsetX += ((if (mFlingX > 0F) mRefreshTime else -mRefreshTime) * (1 + mFlingS) * (mFlingRate * mFlingS)).toInt()
                        // Same range as a drag. The lower bound is checked last, so a negative
                        // mMaxX still ends at 0.
                        if (mMoveOffsetX > mMaxX)
                            mMoveOffsetX = mMaxX
                        if (mMoveOffsetX < 0)
                            mMoveOffsetX = 0
                        // The rows are moved first, then the header strip of the active layout, so
                        // both show the same offset.
                        mMoveViewList?.forEachIndexed { index, view -> view.scrollTo(mMoveOffsetX, 0) }

                        when(mAdapter){
                            is PositionAdapter -> bindView.scrollContent.scrollTo(mMoveOffsetX, 0)
                            is EntrustLoadAdapter -> entrustLoadBindView.scrollContent.scrollTo(mMoveOffsetX, 0)
                            is EntrustAdapter -> entrustBindView.scrollContent.scrollTo(mMoveOffsetX, 0)
                            is UserTradeDetailAdapter -> userTradeDetailBindView.scrollContent.scrollTo(mMoveOffsetX, 0)
                            is StopProfitLossAdapter -> stopProfitLossBindView.scrollContent.scrollTo(mMoveOffsetX, 0)
                            else -> bindView.scrollContent.scrollTo(mMoveOffsetX, 0)
                        }

                        // Saving the offset lets a drag started after the fling stops continue
                        // from where the fling left the content.
                        mFixX = mMoveOffsetX
                        // Each adapter type takes the offset through its own member. An adapter of
                        // any other type is not told.
                        when (val it = mAdapter) {
                            is PositionAdapter -> it.fixX = mMoveOffsetX
                            is EntrustLoadAdapter -> it.fixX = mMoveOffsetX
                            is EntrustAdapter -> it.fixX = mMoveOffsetX
                            is UserTradeDetailAdapter -> it.updateScrollOffset(mMoveOffsetX)
                            is StopProfitLossAdapter -> it.scrollX = mMoveOffsetX
                        }

                        // Schedules the next step. The chain ends when the budget runs out, the
                        // decay reaches 0 or an edge is reached.
                        scrollFling()
                    }
                }
            }
            false
        }
    }

    /**
     * Runs before the children and before onInterceptTouchEvent see each event. It only tracks the
     * gesture and scrolls.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The scroll strip of whichever layout mAdapter selects.
        val scrollWidget = when(mAdapter){
            is PositionAdapter -> bindView.scrollContent
            is EntrustLoadAdapter -> entrustLoadBindView.scrollContent
            is EntrustAdapter -> entrustBindView.scrollContent
            is UserTradeDetailAdapter -> userTradeDetailBindView.scrollContent
            is StopProfitLossAdapter -> stopProfitLossBindView.scrollContent
            else -> bindView.scrollContent
        }

        // When the strip is not shown, nothing is tracked and the event goes on to super after a
        // log line.
        if (scrollWidget.isShown) {
            val action = ev?.action

            when {
                action == MotionEvent.ACTION_DOWN -> {
                    hadMove = false
                    // Resets the fling budget. The pending step itself is removed in
                    // onInterceptTouchEvent during the super call below.
                    mFlingTime = 0
                    downTime = System.currentTimeMillis()
                    mRawX = ev!!.rawX.toInt()
                    mRawY = ev.rawY.toInt()

                    // A DOWN whose screen x is past the header's width enables horizontal dragging
                    // and stops the parent from intercepting; a DOWN over the header leaves the
                    // parent free. With an adapter of another type, isEnableMoveX keeps the value
                    // from the previous gesture.
                    when(mAdapter){
                        is PositionAdapter -> {
                            if (mRawX > bindView.header.width) {
                                isEnableMoveX = true
                                parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                isEnableMoveX = false
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                        is EntrustLoadAdapter -> {
                            if (mRawX > entrustLoadBindView.header.width) {
                                isEnableMoveX = true
                                parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                isEnableMoveX = false
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                        is EntrustAdapter -> {
                            if (mRawX > entrustBindView.header.width) {
                                isEnableMoveX = true
                                parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                isEnableMoveX = false
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                        is UserTradeDetailAdapter -> {
                            if (mRawX > userTradeDetailBindView.header.width) {
                                isEnableMoveX = true
                                parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                isEnableMoveX = false
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                        is StopProfitLossAdapter -> {
                            if (mRawX > stopProfitLossBindView.header.width) {
                                isEnableMoveX = true
                                parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                isEnableMoveX = false
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }

                    }
                }
                action == MotionEvent.ACTION_MOVE -> {
                    if (isEnableMoveX) {
                        // Distances from the local DOWN point. The 30 px threshold matches the one
                        // in onInterceptTouchEvent.
                        val absx = abs(ev!!.x - mStartX).toInt()
                        val absy = abs(ev.y - mStartY).toInt()
                        if (absx > 30 && absx > absy) {
                            // Dragging left while already at the right end, or right while at 0,
                            // lets the parent intercept again, so an outer scroller can take over
                            // at the edges.
                            if (mRawX - ev.rawX > 30) {
                                if (mMoveOffsetX >= maxWidth - scrollWidget.width) {
                                    parent.requestDisallowInterceptTouchEvent(false)
                                }
                            } else if (ev.rawX - mRawX > 30) {
                                if (mMoveOffsetX <= 0) {
                                    parent.requestDisallowInterceptTouchEvent(false)
                                }
                            }
                            hadMove = true
                            // The offset is the distance moved since DOWN plus the offset kept
                            // from the previous gesture (mFixX). It is then clamped to [0,
                            // maxWidth - visible width], the lower bound last. Example: with mFixX
                            // at 100 and the finger 40 px left of the down point, the offset
                            // becomes 140.
                            mMoveOffsetX = (mRawX - ev.rawX + mFixX).toInt()
                            if (scrollWidget.width + mMoveOffsetX > maxWidth)
                                mMoveOffsetX = maxWidth - scrollWidget.width
                            if (mMoveOffsetX < 0)
                                mMoveOffsetX = 0

                            // The strip and the rows move together on every MOVE. The adapter only
                            // learns the new offset at UP or during a fling.
                            scrollWidget.scrollTo(mMoveOffsetX, 0)
                            mMoveViewList?.forEachIndexed { index, view -> view.scrollTo(mMoveOffsetX, 0) }
                        }
                    }
                }
                action == MotionEvent.ACTION_UP -> {
                    // Gesture length in ms, the divisor of the release speed.
                    val cutDown = System.currentTimeMillis() - downTime
                    if (hadMove) {
                        // Measured in screen px from the DOWN point, like the drag itself.
                        mFlingX = mRawX - ev!!.rawX
                        mFixX = mMoveOffsetX

                        when(val it = mAdapter){
                            is PositionAdapter -> it.fixX = mMoveOffsetX
                            is EntrustLoadAdapter -> it.fixX = mMoveOffsetX
                            is EntrustAdapter -> it.fixX = mMoveOffsetX
                            is UserTradeDetailAdapter -> it.updateScrollOffset(mMoveOffsetX)
                            is StopProfitLossAdapter -> it.scrollX = mMoveOffsetX
                        }

                        //计算fling速度
                        mFlingRate = abs(mFlingX) / cutDown
                        // Example: 300 px in 200 ms gives 1.5 px/ms, which is over 0.5, so mFlingS
                        // becomes 1 and the budget 1500 ms. A slower release leaves the content
                        // where the finger lifted.
                        if (mFlingRate > 0.5) {
                            mFlingS = 1F
                            //系数为1则fling时间为mFlingRate
                            mFlingTime = (mFlingRate * 1000).toLong()
                            scrollFling()
                        }
                    }
                }
            }
        } else {
            LogUtils.log("-----error index of icons with layouts")
        }

        // The event is always forwarded, so the rows still receive taps and onInterceptTouchEvent
        // still runs.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns true, taking the rest of the gesture from the rows, once a MOVE is more than 30 px
     * sideways from the DOWN point and more sideways than vertical. When the strip is hidden it
     * never intercepts.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val scrollWidget = when(mAdapter){
            is PositionAdapter -> bindView.scrollContent
            is EntrustLoadAdapter -> entrustLoadBindView.scrollContent
            is EntrustAdapter -> entrustBindView.scrollContent
            is UserTradeDetailAdapter -> userTradeDetailBindView.scrollContent
            is StopProfitLossAdapter -> stopProfitLossBindView.scrollContent
            else -> bindView.scrollContent
        }

        if (scrollWidget.isShown) {
            return when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    // A new touch stops any fling in progress before the next drag begins.
                    weakHandler?.removeCallbacksAndMessages(null)
                    // Local DOWN point, read by dispatchTouchEvent on each MOVE.
                    mStartX = ev.x.toInt()
                    mStartY = ev.y.toInt()
                    super.onInterceptTouchEvent(ev)
                }
                MotionEvent.ACTION_MOVE -> {
                    val absx = abs(ev.x - mStartX).toInt()
                    val absy = abs(ev.y - mStartY).toInt()

                    absx > 30 && absx > absy
                }
                else -> super.onInterceptTouchEvent(ev)
            }
        }

        return false
    }

    /**
     * 停止fling
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Without this, queued steps would keep scrolling and rescheduling on a view that has left
        // the window.
        weakHandler?.removeCallbacksAndMessages(null)
    }

    fun setOnClickListenerRv(onClickListenerRv: OnClickListenerRv?) {
        mOnClickListenerRv = onClickListenerRv
    }

    fun isEmpty(count: Int) {

    }

    /**
     * Sets mAdapter first, so every later type switch picks this adapter's layout. It then
     * inflates that layout through its binding, gives its list a vertical LinearLayoutManager and
     * the adapter, and takes the adapter's row views for synchronized scrolling. An adapter of
     * another type is stored, but nothing is inflated or attached.
     */
    fun setAdapter(adapter: Any) {
        mAdapter = adapter
        when (adapter) {
            is PositionAdapter -> {
                val manager = LinearLayoutManager(context)
                bindView.recyclerView.layoutManager = manager
                bindView.recyclerView.adapter = adapter
                // These are the row views that drags and fling steps scroll along with the header
                // strip.
                mMoveViewList = adapter.cachedViews

                bindView.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // It has nothing else to do, so it leaves on the first layout pass,
                            // while the list is still attached to the window's observer.
                            bindView.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    })
            }
            is EntrustAdapter -> {
                val manager = LinearLayoutManager(context)
                entrustBindView.recyclerView.layoutManager = manager
                entrustBindView.recyclerView.adapter = adapter

                mMoveViewList = adapter.views

                entrustBindView.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            entrustBindView.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    })
            }
            is EntrustLoadAdapter -> {
                val manager = LinearLayoutManager(context)
                entrustLoadBindView.recyclerView.layoutManager = manager
                entrustLoadBindView.recyclerView.adapter = adapter

                mMoveViewList = adapter.views

                entrustLoadBindView.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            entrustLoadBindView.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    })
            }
            is UserTradeDetailAdapter -> {
                val manager = LinearLayoutManager(context)
                userTradeDetailBindView.recyclerView.layoutManager = manager
                userTradeDetailBindView.recyclerView.adapter = adapter

                mMoveViewList = adapter.itemViews

                userTradeDetailBindView.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            userTradeDetailBindView.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    })
            }
            is StopProfitLossAdapter -> {
                val manager = LinearLayoutManager(context)
                stopProfitLossBindView.recyclerView.layoutManager = manager
                stopProfitLossBindView.recyclerView.adapter = adapter

                mMoveViewList = adapter.scrolledViews

                stopProfitLossBindView.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            stopProfitLossBindView.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    })
            }
        }
    }

    /**
     * Touching the stop-profit-loss binding inflates that layout into this view if it is not there
     * yet, whatever adapter is set. setStopProfitLossVisibility and setText do the same for their
     * layouts.
     */
    fun setStopProfitLossText(str: String) {
        stopProfitLossBindView.stopProfitLossText.text = str
    }

    fun setStopProfitLossVisibility(visibility: Int) {
        // layout4 is also one of the columns whose widths are summed into maxWidth.
        stopProfitLossBindView.layout4.visibility = visibility
    }

    fun setText(str: String, str1: String) {
        userTradeDetailBindView.title.text = str
        userTradeDetailBindView.value.text = str1
    }

    /**
     * Callback stored through setOnClickListenerRv; onClick passes an int type along with the
     * view.
     */
    interface OnClickListenerRv {
        fun onClick(v: View, type: Int)
        fun onRefresh()
    }

    /**
     * onSuccess and onFail both clear isLoading, so either outcome ends the loading state.
     */
    fun onSuccess() {
        isLoading = false
    }

    fun onFail() {
        isLoading = false
    }

}

/*
 * Hosts one of seven header-plus-list layouts, picked by the runtime type of the adapter given to
 * setAdapter, and lets the user drag the table's columns sideways while the list still scrolls
 * vertically. setAdapter has to run first: it inflates the matching binding, attaches the adapter
 * and takes the adapter's row views; until then every type lookup falls back to the
 * ConditionRvHeaderBinding layout. onInterceptTouchEvent takes over mostly horizontal moves,
 * dispatchTouchEvent turns them into a clamped offset applied to the header row and the row views,
 * and a fast enough release starts a decaying fling stepped by weakHandler. The offset lives in
 * mMoveOffsetX, is kept in mFixX as the base for the next drag, and is pushed into the adapter so
 * rows bound later start at the same position.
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
import androidx.recyclerview.widget.RecyclerView
import com.peltalix.www.R
import com.peltalix.www.adapter.ConditionOrderAdapter
import com.peltalix.www.adapter.OrderCloseDetailsAdapter
import com.peltalix.www.adapter.PositionAllAdapter
import com.peltalix.www.adapter.PositionDetailsAdapter
import com.peltalix.www.adapter.TradeDetailsHisAdapter
import com.peltalix.www.adapter.WarningListAdapter
import com.peltalix.www.adapter.WarningNoListAdapter
import com.peltalix.www.databinding.OrderCloseDetailsRvHeaderBinding
import com.peltalix.www.databinding.PositionAllRvHeaderBinding
import com.peltalix.www.databinding.PositionDetailsRvHeaderBinding
import com.peltalix.www.databinding.WarningListRvHeaderBinding
import com.peltalix.www.databinding.ConditionRvHeaderBinding
import com.peltalix.www.databinding.TradeDetailsRvHeaderBinding
import com.peltalix.www.databinding.WarningNoListRvHeaderBinding
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.WeakHandler
import kotlin.math.abs

class ConditionRv @JvmOverloads constructor
    (context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs, 0) {

    // Set once a move passes the slop test; ACTION_UP only fixes the offset and considers a fling
    // when it is true.
    private var hadMove = false
    // View-local coordinates of the down event, recorded in onInterceptTouchEvent and used by the
    // slop test in both touch methods.
    private var mStartX = 0
    private var mStartY = 0
    // Offset saved at the last release or fling step; each new drag adds its displacement to this
    // value.
    private var mFixX = 0
    // Screen coordinates of the down event; drag distance and fling distance are both measured
    // from them.
    private var mRawX = 0
    private var mRawY = 0
    // Total raw displacement of the last gesture; a positive value means the finger moved left,
    // and the fling then increases the offset.
    private var mFlingX = 0f
    // Current horizontal offset applied to the header row and to every view in mMoveViewList, kept
    // within 0 and mMaxX.
    private var mMoveOffsetX = 0
    private var isEnableMoveX = false
    // Row views taken from the adapter in setAdapter; they are scrolled together with the header
    // so the columns stay aligned.
    private var mMoveViewList: List<View>? = null
    // Decay factor of the fling; ACTION_UP resets it to 1.0 and each step multiplies it by 0.96.
    private var mFlingS = 0.98f
    // Remaining fling budget in milliseconds; each step spends mRefreshTime of it.
    private var mFlingTime = 0L
    // Delay between fling steps, in milliseconds.
    private val mRefreshTime = 10L
    // Average drag speed of the last gesture in pixels per millisecond.
    private var mFlingRate = 0f
    private var downTime = 0L

    // Drives the fling animation after a horizontal swipe, one step per message
    private var weakHandler: WeakHandler? = WeakHandler(Looper.myLooper()
        ?: Looper.getMainLooper(), WeakHandler.Callback { msg ->
        when (msg.what) {
            // Message 1 is the only one scheduled, by scrollFling.
            1 -> {
                // A zero displacement has no direction, so no step runs and no further step is
                // scheduled.
                if (mFlingX != 0f) {
                    mFlingS *= 0.96f
                    mFlingTime -= mRefreshTime
                    // Example: a rate of 2 px/ms leaves mFlingS at 0.96 on the first step, so dt
                    // is 10 * 1.96 * 1.92 = 37.6, moving 37 px; later steps shrink as mFlingS
                    // decays, and once dt falls below 1 the truncation in toInt stops the
                    // movement.
                    val dt = (if (mFlingX > 0) mRefreshTime else -mRefreshTime) *
                            (1.0f + mFlingS) * (mFlingRate * mFlingS)
                    mMoveOffsetX += dt.toInt()
                    // The upper clamp runs first, so when the columns are narrower than the
                    // viewport and mMaxX is negative, the lower clamp leaves the offset at 0.
                    if (mMoveOffsetX > mMaxX) {
                        mMoveOffsetX = mMaxX
                    }
                    if (mMoveOffsetX < 0) {
                        mMoveOffsetX = 0
                    }
                    if (mMoveViewList != null) {
                        for (i in 0 until mMoveViewList!!.size) {
                            mMoveViewList!![i].scrollTo(mMoveOffsetX, 0) //移动的视图
                        }
                    }
                    // Same adapter-to-header mapping as in dispatchTouchEvent and
                    // onInterceptTouchEvent; the warning list layout uses sectionLayoutF as its
                    // header row.
                    val linearLayout = when (mAdapter) {
                        is ConditionOrderAdapter -> {
                            bindView.linearLayout
                        }
                        is PositionDetailsAdapter -> {
                            positionDetailBindView.linearLayout
                        }
                        is PositionAllAdapter -> {
                            positionAllBindView.linearLayout
                        }
                        is TradeDetailsHisAdapter -> {
                            tradeDetailsBindView.linearLayout
                        }
                        is OrderCloseDetailsAdapter -> {
                            orderCloseDetailsBindView.linearLayout
                        }
                        is WarningListAdapter -> {
                            warningListBindView.sectionLayoutF
                        }
                        is WarningNoListAdapter -> {
                            warningNoListBindView.linearLayout
                        }
                        else -> {
                            bindView.linearLayout
                        }
                    }
                    linearLayout.scrollTo(mMoveOffsetX, 0)
                    // Saving each step's offset means a drag that interrupts the fling continues
                    // from where the fling stopped.
                    mFixX = mMoveOffsetX
                    // The adapter keeps its own copy of the offset under a different setter per
                    // type, so rows bound during or after the fling are placed at the same
                    // position.
                    if (mAdapter != null) {
                        when (mAdapter) {
                            is ConditionOrderAdapter -> {
                                (mAdapter as ConditionOrderAdapter).scrollX = mMoveOffsetX
                            }
                            is PositionDetailsAdapter -> {
                                (mAdapter as PositionDetailsAdapter).scrollX = mMoveOffsetX
                            }
                            is PositionAllAdapter -> {
                                (mAdapter as PositionAllAdapter).fixX = mMoveOffsetX
                            }
                            is TradeDetailsHisAdapter -> {
                                (mAdapter as TradeDetailsHisAdapter).fixX = mMoveOffsetX
                            }
                            is OrderCloseDetailsAdapter -> {
                                (mAdapter as OrderCloseDetailsAdapter).setFixX(mMoveOffsetX)
                            }
                            is WarningListAdapter -> {
                                (mAdapter as WarningListAdapter).setFixedScrollX(mMoveOffsetX)
                            }
                            is WarningNoListAdapter -> {
                                (mAdapter as WarningNoListAdapter).setFixedScrollX(mMoveOffsetX)
                            }
                        }
                    }

                    // Schedules the next step only while budget and decay remain and the offset
                    // has not reached an edge.
                    scrollFling()
                }
            }
        }
        false
    })
    private var isLoading = false
    private var mOnClickListenerRv: OnClickListenerRv? = null
    private var mAdapter: Any? = null
    // Each binding inflates once, on first access, and attaches its layout to this view as a
    // child; when no adapter is set the fallback branches read bindView, so that layout inflates
    // on the first touch.
    val bindView: ConditionRvHeaderBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.text_recycler, this, true)
    }
    val positionDetailBindView: PositionDetailsRvHeaderBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.position_details, this, true)
    }
    val positionAllBindView: PositionAllRvHeaderBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.position_all, this, true)
    }
    val tradeDetailsBindView: TradeDetailsRvHeaderBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.trade_details_his, this, true)
    }
    val orderCloseDetailsBindView: OrderCloseDetailsRvHeaderBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.order_close_details, this, true)
    }
    val warningListBindView: WarningListRvHeaderBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.settings, this, true)
    }
    val warningNoListBindView: WarningNoListRvHeaderBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.warning_no_list, this, true)
    }

    // Column views in header order whose widths maxWidth adds up; this list has eight, the other
    // lists hold between four and ten columns for their layouts.
    private val mLayouts: List<View> by lazy {
        arrayListOf(
            bindView.layout0, bindView.layout1, bindView.layout2,
            bindView.layout3,
            bindView.layout4,
            bindView.layout5,
            bindView.layout6,
            bindView.layout7
        )
    }

    private val mPositionDetailLayouts: List<View> by lazy {
        arrayListOf(
            positionDetailBindView.layout0, positionDetailBindView.layout1, positionDetailBindView.layout2,
            positionDetailBindView.layout3, positionDetailBindView.layout4,
            positionDetailBindView.layout5, positionDetailBindView.layout6,
            positionDetailBindView.layout7, positionDetailBindView.layout8,
        )
    }

    private val mPositionAllLayouts: List<View> by lazy {
        arrayListOf(
            positionAllBindView.layout0, positionAllBindView.layout1, positionAllBindView.layout2,
            positionAllBindView.layout3, positionAllBindView.layout4,
            positionAllBindView.layout5, positionAllBindView.layout6,
            positionAllBindView.layout7
        )
    }

    private val mTradeDetailsLayouts: List<View> by lazy {
        arrayListOf(
            tradeDetailsBindView.layout0, tradeDetailsBindView.layout1,
            tradeDetailsBindView.layout2, tradeDetailsBindView.layout3,
            tradeDetailsBindView.layout4, tradeDetailsBindView.layout5,
            tradeDetailsBindView.layout6, tradeDetailsBindView.layout7,
            tradeDetailsBindView.layout8, tradeDetailsBindView.layout9
        )
    }

    private val mOrderCloseDetailsLayouts: List<View> by lazy {
        arrayListOf(
            orderCloseDetailsBindView.layout0, orderCloseDetailsBindView.layout1,
            orderCloseDetailsBindView.layout2, orderCloseDetailsBindView.layout3,
            orderCloseDetailsBindView.layout4, orderCloseDetailsBindView.layout5,
            orderCloseDetailsBindView.layout6, orderCloseDetailsBindView.layout7,
            orderCloseDetailsBindView.layout8, orderCloseDetailsBindView.layout9
        )
    }

    private val mWarningListLayouts: List<View> by lazy {
        arrayListOf(
            warningListBindView.layout0, warningListBindView.layout1,
            warningListBindView.layout2, warningListBindView.layout3,
            warningListBindView.layout4, warningListBindView.layout5
        )
    }

    private val mWarningNoListLayouts: List<View> by lazy {
        arrayListOf(
            warningNoListBindView.layout0, warningNoListBindView.layout1,
            warningNoListBindView.layout2, warningNoListBindView.layout3
        )
    }

    // Computed on every read from the column widths, the viewport width and the adapter type, so it
    // follows layout and adapter changes as the drag clamp does.
    private val mMaxX: Int
        get() = run {
        // Example: columns summing 1200 px inside a 720 px header row give 480, the farthest
        // offset a drag or fling may reach.
        maxWidth - when (mAdapter) {
            is ConditionOrderAdapter -> {
                bindView.linearLayout.width
            }
            is PositionDetailsAdapter -> {
                positionDetailBindView.linearLayout.width
            }
            is PositionAllAdapter -> {
                positionAllBindView.linearLayout.width
            }
            is TradeDetailsHisAdapter -> {
                tradeDetailsBindView.linearLayout.width
            }

            is OrderCloseDetailsAdapter -> {
                orderCloseDetailsBindView.linearLayout.width
            }
            is WarningListAdapter -> {
                warningListBindView.sectionLayoutF.width
            }
            is WarningNoListAdapter -> {
                warningNoListBindView.linearLayout.width
            }
            else -> {
                bindView.linearLayout.width
            }
        }
    }

    // Sums the widths of the column views for the current adapter type; before the first layout
    // pass every width is 0, so the sum is 0 as well.
    private val maxWidth: Int
        get() {
            var width = 0
            when (mAdapter) {
                is ConditionOrderAdapter -> {
                    for (view in mLayouts) {
                        width += view.width
                    }
                }
                is PositionDetailsAdapter -> {
                    for (view in mPositionDetailLayouts) {
                        width += view.width
                    }
                }
                is PositionAllAdapter -> {
                    for (view in mPositionAllLayouts) {
                        width += view.width
                    }
                }
                is TradeDetailsHisAdapter -> {
                    for (view in mTradeDetailsLayouts) {
                        width += view.width
                    }
                }
                is OrderCloseDetailsAdapter -> {
                    for (view in mOrderCloseDetailsLayouts) {
                        width += view.width
                    }
                }
                is WarningListAdapter -> {
                    for (view in mWarningListLayouts) {
                        width += view.width
                    }
                }
                is WarningNoListAdapter -> {
                    for (view in mWarningNoListLayouts) {
                        width += view.width
                    }
                }
                else -> {
                    for (view in mLayouts) {
                        width += view.width
                    }
                }
            }
            return width
        }

    fun isEmpty(size: Int) {}

    private fun isTouchPointInView(view: View): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        return mRawY in top..bottom && mRawX in left..right
    }

    // Example: with mMaxX at 480, an offset of 480 or 0 fails the range check, so the fling stops
    // at either edge even with budget left; a budget of 2000 ms allows at most 199 steps.
    private fun scrollFling() {
        // Clearing first means at most one step is ever pending, even when a release and a running
        // step both call this method.
        weakHandler?.removeCallbacksAndMessages(null)
        if (mFlingS > 0 && mFlingTime > mRefreshTime &&
            mMoveOffsetX in 1 until mMaxX
        ) {
            weakHandler?.sendEmptyMessageDelayed(1, mRefreshTime)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Picks the header row for the current adapter type; the row and the offset limits must
        // come from the same layout or the clamps would use the wrong widths.
        val linearLayout = when (mAdapter) {
            is ConditionOrderAdapter -> {
                bindView.linearLayout
            }
            is PositionDetailsAdapter -> {
                positionDetailBindView.linearLayout
            }
            is PositionAllAdapter -> {
                positionAllBindView.linearLayout
            }
            is TradeDetailsHisAdapter -> {
                tradeDetailsBindView.linearLayout
            }
            is OrderCloseDetailsAdapter -> {
                orderCloseDetailsBindView.linearLayout
            }
            is WarningListAdapter -> {
                warningListBindView.sectionLayoutF
            }
            is WarningNoListAdapter -> {
                warningNoListBindView.linearLayout
            }
            else -> {
                bindView.linearLayout
            }
        }
        // While the header row is hidden no tracking happens, but the event is still passed on to
        // super.
        if (linearLayout.isShown) {
            when (ev?.action) {
                MotionEvent.ACTION_DOWN -> {
                    hadMove = false
                    mFlingTime = 0
                    downTime = System.currentTimeMillis()
                    mRawX = ev.rawX.toInt()
                    mRawY = ev.rawY.toInt()
                    isEnableMoveX = true
                    // Keeps an outer scrolling parent from taking the gesture; the move branch
                    // hands it back only at an edge.
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                // mStartX and mStartY come from onInterceptTouchEvent, which
                // super.dispatchTouchEvent runs on the down event after this branch.
                MotionEvent.ACTION_MOVE -> if (isEnableMoveX) {
                    val offsetX = abs(ev.x - mStartX).toInt()
                    val offsetY = abs(ev.y - mStartY).toInt()
                    // Same 30 px slop and horizontal-over-vertical rule as onInterceptTouchEvent,
                    // so tracking and interception agree on which moves count.
                    if (offsetX > 30 && offsetX > offsetY) {
                        // A leftward drag of more than 30 px while the offset is already at the
                        // right end returns the gesture to the parent, and the rightward branch
                        // does the same at offset 0, so an outer pager can take over.
                        if (mRawX - ev.rawX > 30) {
                            if (mMoveOffsetX >= maxWidth - linearLayout.width) {
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        } else {
                            if (ev.rawX - mRawX > 30) {
                                if (mMoveOffsetX <= 0) {
                                    parent.requestDisallowInterceptTouchEvent(false)
                                }
                            }
                        }
                        hadMove = true
                        // mRawX minus the current raw x is added to the offset fixed at the last
                        // release or fling step, so a new drag continues from where the previous
                        // one stopped.
                        mMoveOffsetX = (mRawX - ev.rawX + mFixX).toInt()
                        // The lower clamp runs after the upper one, so it decides the result when
                        // the columns are narrower than the viewport.
                        if (mMoveOffsetX + linearLayout.width > maxWidth) {
                            mMoveOffsetX = maxWidth - linearLayout.width
                        }
                        if (mMoveOffsetX < 0) {
                            mMoveOffsetX = 0
                        }
                        // The header row and every row view get the same offset so the columns
                        // stay aligned.
                        linearLayout.scrollTo(mMoveOffsetX, 0)
                        if (mMoveViewList != null) {
                            for (i in 0 until mMoveViewList!!.size) {
                                mMoveViewList!![i].scrollTo(mMoveOffsetX, 0) //移动的视图
                            }
                        }
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // Time since the down event; the fling rate below is the average speed over
                    // the whole gesture.
                    val time = System.currentTimeMillis() - downTime
                    if (hadMove) {
                        mFlingX = mRawX - ev.rawX
                        // Fixing the offset here gives the next drag its base, and the adapter
                        // copy below positions rows bound later.
                        mFixX = mMoveOffsetX
                        if (mAdapter != null) {
                            when (mAdapter) {
                                is ConditionOrderAdapter -> {
                                    (mAdapter as ConditionOrderAdapter).scrollX = mMoveOffsetX
                                }
                                is PositionDetailsAdapter -> {
                                    (mAdapter as PositionDetailsAdapter).scrollX = mMoveOffsetX
                                }
                                is PositionAllAdapter -> {
                                    (mAdapter as PositionAllAdapter).fixX = mMoveOffsetX
                                }
                                is TradeDetailsHisAdapter -> {
                                    (mAdapter as TradeDetailsHisAdapter).fixX = mMoveOffsetX
                                }
                                is OrderCloseDetailsAdapter -> {
                                    (mAdapter as OrderCloseDetailsAdapter).setFixX(mMoveOffsetX)
                                }
                                is WarningListAdapter -> {
                                    (mAdapter as WarningListAdapter).setFixedScrollX(mMoveOffsetX)
                                }
                                is WarningNoListAdapter -> {
                                    (mAdapter as WarningNoListAdapter).setFixedScrollX(mMoveOffsetX)
                                }
                            }
                        }
                        // Example: 300 px in 150 ms gives 2 px/ms, above the 0.5 threshold, so the
                        // fling starts with a 2000 ms budget.
                        mFlingRate = abs(mFlingX) / time
                        if (mFlingRate > 0.5) {
                            mFlingS = 1.0f
                            mFlingTime = (mFlingRate * 1000).toLong()
                            scrollFling()
                        }
                    }
                }
                else -> {
                }
            }
        } else {
            LogUtils.e("-----error index of icons with layouts")
        }
        // Always defers to super, so children still get every event; this method only observes the
        // gesture.
        return super.dispatchTouchEvent(ev)
    }

    // Dropping pending steps stops the fling from touching the views after the layout leaves the
    // window.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        weakHandler?.removeCallbacksAndMessages(null)
    }

    fun onFail() {
        isLoading = false
    }

    // Returns false while the header row is hidden, so the list keeps every event.
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val linearLayout = when (mAdapter) {
            is ConditionOrderAdapter -> {
                bindView.linearLayout
            }
            is PositionDetailsAdapter -> {
                positionDetailBindView.linearLayout
            }
            is PositionAllAdapter -> {
                positionAllBindView.linearLayout
            }
            is TradeDetailsHisAdapter -> {
                tradeDetailsBindView.linearLayout
            }
            is OrderCloseDetailsAdapter -> {
                orderCloseDetailsBindView.linearLayout
            }
            is WarningListAdapter -> {
                warningListBindView.sectionLayoutF
            }
            is WarningNoListAdapter -> {
                warningNoListBindView.linearLayout
            }
            else -> {
                bindView.linearLayout
            }
        }
        if (linearLayout.isShown)
            return when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    // A new touch stops a running fling at its current offset.
                    weakHandler?.removeCallbacksAndMessages(null)
                    mStartX = ev.x.toInt()
                    mStartY = ev.y.toInt()
                    super.onInterceptTouchEvent(ev)
                }
                MotionEvent.ACTION_MOVE -> {
                    val offsetX = abs(ev.x - mStartX).toInt()
                    val offsetY = abs(ev.y - mStartY).toInt()
                    // Returning true takes the rest of the gesture away from the list, so a mostly
                    // horizontal drag does not scroll the rows vertically.
                    offsetX > 30 && offsetX > offsetY
                }
                else -> {
                    super.onInterceptTouchEvent(ev)
                }
            }
        else return false
    }

    fun onSuccess() {
        isLoading = false
    }

    // Stores the adapter, then for each known type gives that layout's list a new
    // LinearLayoutManager, attaches the adapter and takes its row views for horizontal scrolling;
    // an adapter of any other type is stored but wired to no list, and the type lookups then fall
    // back to bindView.
    fun setAdapter(adapter: Any) {
        mAdapter = adapter
        if (adapter != null) {
            if (adapter is ConditionOrderAdapter) {
                val manager = LinearLayoutManager(context)
                bindView.recyclerView.layoutManager = manager
                // The cast lets the adapter be assigned to the list below; each type exposes its
                // row views under a different property.
                adapter as RecyclerView.Adapter<*>
                bindView.recyclerView.adapter = adapter
                mMoveViewList = adapter.scrollViews
                bindView.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // It has nothing else to do, so it leaves on the first layout pass, while
                        // the list is still attached to the window's observer.
                        bindView.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            } else if (adapter is PositionDetailsAdapter) {
                val manager = LinearLayoutManager(context)
                positionDetailBindView.recyclerView.layoutManager = manager
                adapter as RecyclerView.Adapter<*>
                positionDetailBindView.recyclerView.adapter = adapter
                mMoveViewList = adapter.scrolledViews
                positionDetailBindView.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        positionDetailBindView.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(
                            this
                        )
                    }
                })
            } else if (adapter is PositionAllAdapter) {
                val manager = LinearLayoutManager(context)
                positionAllBindView.recyclerView.layoutManager = manager
                adapter as RecyclerView.Adapter<*>
                positionAllBindView.recyclerView.adapter = adapter
                mMoveViewList = adapter.cachedViews
                positionAllBindView.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        positionAllBindView.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(
                            this
                        )
                    }
                })
            } else if (adapter is TradeDetailsHisAdapter) {
                val manager = LinearLayoutManager(context)
                tradeDetailsBindView.recyclerView.layoutManager = manager
                adapter as RecyclerView.Adapter<*>
                tradeDetailsBindView.recyclerView.adapter = adapter
                mMoveViewList = adapter.scrolledViews
                tradeDetailsBindView.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        tradeDetailsBindView.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(
                            this
                        )
                    }
                })
            } else if (adapter is OrderCloseDetailsAdapter) {
                val manager = LinearLayoutManager(context)
                orderCloseDetailsBindView.recyclerView.layoutManager = manager
                adapter as RecyclerView.Adapter<*>
                orderCloseDetailsBindView.recyclerView.adapter = adapter
                mMoveViewList = adapter.scrolledViews
                orderCloseDetailsBindView.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        orderCloseDetailsBindView.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(
                            this
                        )
                    }
                })
            } else if (adapter is WarningListAdapter) {
                // The warning list layout names its list listView, and its header row is
                // sectionLayoutF.
                val manager = LinearLayoutManager(context)
                warningListBindView.listView.layoutManager = manager
                adapter as RecyclerView.Adapter<*>
                warningListBindView.listView.adapter = adapter
                mMoveViewList = adapter.getScrolledViews()
                warningListBindView.listView.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        warningListBindView.listView.viewTreeObserver.removeOnGlobalLayoutListener(
                            this
                        )
                    }
                })
            } else if (adapter is WarningNoListAdapter) {
                val manager = LinearLayoutManager(context)
                warningNoListBindView.recyclerView.layoutManager = manager
                adapter as RecyclerView.Adapter<*>
                warningNoListBindView.recyclerView.adapter = adapter
                mMoveViewList = adapter.getScrolledViews()
                warningNoListBindView.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        warningNoListBindView.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(
                            this
                        )
                    }
                })
            }
        }
    }

    // A null listener clears the stored one.
    fun setOnClickListenerRv(onClickListenerRv: OnClickListenerRv?) {
        mOnClickListenerRv = onClickListenerRv
    }

    // Callback with a click carrying a type code and a refresh request.
    interface OnClickListenerRv {
        fun onClick(v: View, type: Int)
        fun onRefresh()
    }
}

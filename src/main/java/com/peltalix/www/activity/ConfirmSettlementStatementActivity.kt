/*
 * Shows a settlement statement for the most recent weekday before today and lets the user
 * acknowledge it. initData derives that date with getLastTradingDay, stores it in settleDate, and
 * then calls loadSettlementStatement, which sends the date in the request body. The response fills
 * the fund fields and four lists, each list through its own adapter that initView attached
 * earlier. The fetch and its error handling run off the main thread, and each UI change is
 * switched back to Dispatchers.Main.
 */
package com.peltalix.www.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.peltalix.www.R
import com.peltalix.www.adapter.OrderCloseDetailsAdapter
import com.peltalix.www.adapter.PositionAllAdapter
import com.peltalix.www.adapter.PositionDetailsAdapter
import com.peltalix.www.adapter.TradeDetailsHisAdapter
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.PositionDetailsBean
import com.peltalix.www.databinding.AConfirmSettlementBinding
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.ToastUtils
import http.ApiClient
import http.ApiException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The layout resource defaults to R.layout.s and is handed back to the base class through
 * getLayoutRes.
 */
class ConfirmSettlementStatementActivity(private val layoutRes: Int = R.layout.s) :
    BaseActivity<AConfirmSettlementBinding>() {

    /**
     * Adapters are lazy and start with a null list; initView attaches each one before any data
     * arrives, and loadSettlementStatement later replaces its contents with setList.
     */
    private val positionDetailsAdapter by lazy { PositionDetailsAdapter(null) }
    private val positionAllAdapter by lazy { PositionAllAdapter(null) }
    private val tradeDetailsHisAdapter by lazy { TradeDetailsHisAdapter(null) }
    private val orderCloseDetailsAdapter by lazy { OrderCloseDetailsAdapter(null) }

    /**
     * Date in yyyy-MM-dd form, set in initData before the request reads it; it stays empty until
     * then.
     */
    private var settleDate = ""

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.q1.setAdapter(positionDetailsAdapter)

        bindingView.o1.setAdapter(positionAllAdapter)

        bindingView.x1.setAdapter(tradeDetailsHisAdapter)

        bindingView.l1.setAdapter(orderCloseDetailsAdapter)

        // Confirming records the acknowledgement in AppPreferences before closing, while the other
        // button closes without recording anything.
        bindingView.d1.setOnClickListener {
            AppPreferences.setConfirmSettlement(true)
            finish()
        }

        bindingView.b1.setOnClickListener {
            // 关闭当前页面
            finish()
        }
    }




    override fun initData() {
        // For example, when run on a Monday the date is the previous Friday, so settleDate becomes
        // that Friday's yyyy-MM-dd string.
        val lastTradingDay = getLastTradingDay()
        val date = lastTradingDay.time

        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val formattedDate = dateFormat.format(date)

        settleDate = formattedDate

        // Must come after the assignment, because the request body copies settleDate when it is
        // built.
        loadSettlementStatement()
    }

    override fun network(status: Int) {
    }

    override fun getLayoutRes(): Int = layoutRes

    /**
     * 加载结算单
     */
    private fun loadSettlementStatement() {
        // Shown before the coroutine starts; both outcomes of the result check below dismiss it on
        // the main thread.
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.Default) {
            // Network work runs on IO; any throwable from the call is turned into a failed
            // HttpResult by ApiException.handleException, so this block yields a result instead of
            // throwing.
            val result = withContext(Dispatchers.IO) {
                val httpResult: HttpResult<PositionDetailsBean> = try {
                    val pr = JSONObject()
                    pr["settleDate"] = settleDate
                    ApiClient.getCachingService(this@ConfirmSettlementStatementActivity).getSettlementStatement(pr)
                } catch (e: Throwable) {
                    val failed = ApiException.handleException(this@ConfirmSettlementStatementActivity, e)
                    LogUtils.logWithTag("ApiCaller", e.message)
                    failed
                }
                // A non-zero errorCode is routed by value: -1 opens a login screen, 400 and 500
                // show fixed toasts, and 504, 4001 and 4002 are only logged. 4000 shows the server
                // message only when the stored networkStatus is 1, and any other code shows the
                // message if there is one.
                if (httpResult.errorCode != 0) {
                    when (httpResult.errorCode) {
                        -1 -> withContext(Dispatchers.Main) {
                            // 未登录：按指纹登录设置跳转登录页
                            val context = this@ConfirmSettlementStatementActivity
                            // With fingerprint login enabled, FingerprintLoginActivity opens when
                            // the cached login list is null or non-empty; an empty list falls
                            // through to LoginActivity.
                            if (AppSettings.isFingerprintLoginEnabled()) {
                                val loginCacheList = AppPreferences.getLoginCacheList()
                                if (loginCacheList == null || loginCacheList.size != 0) {
                                    context.startActivity(Intent(context, FingerprintLoginActivity::class.java))
                                    return@withContext
                                }
                            }
                            context.startActivity(Intent(context, LoginActivity::class.java))
                        }
                        400 -> withContext(Dispatchers.Main) {
                            ToastUtils.showToast("param error")
                        }
                        500 -> withContext(Dispatchers.Main) {
                            ToastUtils.showToast("server error")
                        }
                        504 -> LogUtils.logWarn("断网中，没有网络缓存")
                        4000 -> {
                            // Hawk returns the default 1 when no networkStatus was stored, so a
                            // missing value still allows the toast.
                            val networkStatus: Int? = Hawk.get("networkStatus", 1)
                            if (networkStatus == 1) {
                                withContext(Dispatchers.Main) {
                                    ToastUtils.showToast(httpResult.message)
                                }
                            }
                        }
                        4001 -> LogUtils.logWarn("网络连接超时或者网络连接不可达")
                        4002 -> LogUtils.logError("IO异常")
                        else -> {
                            if (httpResult.errorCode != 0) {
                                httpResult.message?.let { message ->
                                    withContext(Dispatchers.Main) {
                                        ToastUtils.showToast(message)
                                    }
                                }
                            }
                        }
                    }
                }
                // The result is returned even after an error was handled, so the check below only
                // decides whether to fill the screen.
                httpResult
            }
            if (result.errorCode == 0) {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                    // Each part of the data is optional: a null userFund sets t1 to GONE instead
                    // of filling the fund fields, and a null list leaves its adapter and count
                    // label unchanged.
                    result.data?.apply {
                        userFund?.apply {
                            bindingView.f1.text = "币种：" + baseCurrency
                            bindingView.s1.text = yesterdayEquity
                            // Written as out/in; for example, todayOutMoney 100 and todayInMoney
                            // 250 give "100/250".
                            bindingView.e1.text = "$todayOutMoney/$todayInMoney"
                            bindingView.m1.text = offsetGainLoss
                            bindingView.c1.text = basePositionGainLoss
                            bindingView.h1.text = systemFee
                            bindingView.g1.text = dynamicEquity
                            bindingView.a1.text = systemMargin
                            bindingView.i1.text = availableFund
                            bindingView.r1.text = riskDegree
                            bindingView.Y0.text = "账户：" + userLoginName
                            bindingView.u1.text = "日期：" + createTime
                            bindingView.t1.visibility = View.VISIBLE
                        } ?: run {
                            bindingView.t1.visibility = View.GONE
                        }
                        positionRecordList?.apply {
                            // The label is 共计: followed by the list size, so three records give
                            // 共计:3.
                            bindingView.p1.text = "共计:" + positionRecordList!!.size.toString()
                            positionDetailsAdapter.setList(positionRecordList)
                        }
                        positionCollectList?.apply {
                            bindingView.n1.text = "共计:" + positionCollectList!!.size.toString()
                            positionAllAdapter.setList(positionCollectList)
                        }
                        dealRecordList?.apply {
                            bindingView.w1.text = "共计:" + dealRecordList!!.size.toString()
                            tradeDetailsHisAdapter.setList(dealRecordList)

                        }
                        offsetDealRecordList?.apply {
                            bindingView.k1.text = "共计:" + offsetDealRecordList!!.size.toString()
                            orderCloseDetailsAdapter.setList(offsetDealRecordList)
                        }
                    }
                }
            } else {
                // On failure only the dialog is closed; the lists keep whatever they showed
                // before.
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                }
            }
        }
    }
}

/** The weekday before today: the settlement day asked for (also by the main screen's prompt). */
internal fun getLastTradingDay(): Calendar {
        // Steps back one day, then keeps stepping while the day is a Saturday or Sunday. Run on a
        // Sunday or Monday, the result is the previous Friday; run on a Saturday it is also
        // Friday, and on a Tuesday it is Monday. The time of day is kept from now.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -1) // 从昨天开始判断

        // 向前找最近的非周末
        while (calendar[Calendar.DAY_OF_WEEK] == Calendar.SATURDAY || calendar[Calendar.DAY_OF_WEEK] == Calendar.SUNDAY) {
            calendar.add(Calendar.DAY_OF_YEAR, -1)
        }
        return calendar
    }

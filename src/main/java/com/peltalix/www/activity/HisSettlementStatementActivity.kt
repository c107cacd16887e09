/*
 * Shows the settlement statement for one day, starting with today's date and re-querying when the
 * user taps the query button. The date picker, initData and loadSettlement share one piece of
 * state, settleDate. The request runs on the IO dispatcher, and any non-zero error code is turned
 * into a login redirect, a toast or a log line. On success the main thread fills the fund text
 * fields and four lists. The progress dialog shown before the request is dismissed on both the
 * success and failure paths.
 */
package com.peltalix.www.activity

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.annotation.RequiresApi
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
import com.peltalix.www.databinding.AHisSettlementStatementBinding
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.ToastUtils

import http.ApiClient
import http.ApiException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * All constructor parameters have defaults, so Kotlin generates a no-argument constructor; that is
 * the one Android uses, so the default layout is the one normally shown.
 */
class HisSettlementStatementActivity(private val layoutRes: Int = R.layout.activity_his_settlement_statement) :
    BaseActivity<AHisSettlementStatementBinding>(), View.OnClickListener {
    override fun getLayoutRes(): Int = layoutRes


    /**
     * Each adapter starts with no data and is created on first use in initView; loadSettlement
     * later replaces its rows with setList.
     */
    private val positionDetailsAdapter by lazy { PositionDetailsAdapter(null) }
    private val positionAllAdapter by lazy { PositionAllAdapter(null) }
    private val tradeDetailsHisAdapter by lazy { TradeDetailsHisAdapter(null) }
    private val orderCloseDetailsAdapter by lazy { OrderCloseDetailsAdapter(null) }

    /**
     * Holds a yyyy-MM-dd string sent as the settleDate parameter; it stays empty until initData
     * runs.
     */
    private var settleDate: String = ""//时间

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.selectDate.setOnClickListener(this)//日期
        bindingView.queryButton.setOnClickListener(this)//查询

        bindingView.positionDetailsList.setAdapter(positionDetailsAdapter)//持仓明细
        bindingView.positionAllList.setAdapter(positionAllAdapter)//持仓汇总
        bindingView.tradeDetailsList.setAdapter(tradeDetailsHisAdapter)//成交明细
        bindingView.orderCloseList.setAdapter(orderCloseDetailsAdapter)//平仓明细
    }

    /**
     * 默认显示当天日期，并查询该日结算单
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun initData() {
        // Formats today with the device locale, so the first query is always for the current day.
        val today = Calendar.getInstance().time
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        settleDate = formatter.format(today)
        bindingView.dateText.text = settleDate
        loadSettlement()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.select_date -> showDatePicker()//日期
            R.id.query_button -> loadSettlement()//查询
        }
    }

    /**
     * Runs the request off the main thread, routes error codes inside the IO block, returns the
     * result as r and then updates the UI on Main.
     */
    private fun loadSettlement() {
        (this).showProgressDialog()
        lifecycleScope.launch(Dispatchers.Default) {
            val r: HttpResult<PositionDetailsBean> = withContext(Dispatchers.IO) {
                val context: Context = this@HisSettlementStatementActivity
                // Any exception is converted by ApiException.handleException into a failed
                // HttpResult, so errors reach the same error-code switch instead of escaping the
                // coroutine.
                val response: HttpResult<PositionDetailsBean> = try {
                    val params = JSONObject()
                    params.put("settleDate", settleDate)
                    // The request body is a JSON object with the single key settleDate, read when
                    // the coroutine runs; a date picked after launch does not affect this request.
                    ApiClient.create(this@HisSettlementStatementActivity).getSettlementStatement(params)
                } catch (e: Throwable) {
                    val failure = ApiException.handleException(context, e)
                    LogUtils.logTagged("ApiCaller", e.message)
                    failure
                }
                //统一处理错误码
                if (response.errorCode != 0) {
                    when (response.errorCode) {
                        -1 -> withContext(Dispatchers.Main) {
                            //跳转登录
                            if (AppSettings.isFingerprintLoginEnabled() && AppPreferences.getLoginCache()?.size != 0) {
                                context.startActivity(Intent(context, FingerprintLoginActivity::class.java))
                            } else {
                                context.startActivity(Intent(context, LoginActivity::class.java))
                            }
                        }
                        400 -> withContext(Dispatchers.Main) {
                            ToastUtils.show("param error")
                        }
                        500 -> withContext(Dispatchers.Main) {
                            ToastUtils.show("server error")
                        }
                        504 -> LogUtils.logInfo("断网中，没有网络缓存")
                        // This toast appears only when the Hawk value networkStatus, which
                        // defaults to 1, equals 1; otherwise the error is silent.
                        4000 -> if (Hawk.get("networkStatus", 1) == 1) {
                            withContext(Dispatchers.Main) {
                                ToastUtils.show(response.message)
                            }
                        }
                        4001 -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
                        4002 -> LogUtils.logWarn("IO异常")
                        else -> if (response.errorCode != 0) {
                            response.message?.let { message ->
                                withContext(Dispatchers.Main) {
                                    ToastUtils.show(message)
                                }
                            }
                        }
                    }
                }
                // The response, successful or not, becomes r outside the IO block.
                response
            }
            // Only errorCode 0 touches the statement views; on failure the previous day's figures
            // stay on screen.
            if (r.errorCode == 0) {
                withContext(Dispatchers.Main) {
                    (this@HisSettlementStatementActivity).dismissProgressDialog()
                    // If data is null, the dialog closes but nothing else changes.
                    r.data?.let { data ->
                        data.userFund?.let { userFund ->
                            bindingView.currencyText.text = "币种：${userFund.baseCurrency}"//货币
                            bindingView.yesterdayEquityText.text = userFund.yesterdayEquity//昨权益
                            // Shows outgoing money first, then incoming money, for example
                            // "100/250".
                            val io = "${userFund.todayOutMoney}/${userFund.todayInMoney}"
                            bindingView.outInMoneyText.text = io//出金/入金
                            bindingView.offsetGainLossText.text = userFund.offsetGainLoss//平仓盈亏
                            bindingView.positionGainLossText.text = userFund.basePositionGainLoss//持仓盈亏
                            bindingView.systemFeeText.text = userFund.systemFee//总手续费
                            bindingView.dynamicEquityText.text = userFund.dynamicEquity//动态权益
                            bindingView.systemMarginText.text = userFund.systemMargin//保证金
                            bindingView.availableFundText.text = userFund.availableFund//可用
                            bindingView.riskDegreeText.text = userFund.riskDegree//风险率
                            bindingView.accountText.text = "账户：${data.userLoginName}"
                            bindingView.reportDateText.text = "日期：${data.createTime}"//报表日期
                            //隐藏错误
                            bindingView.emptyView.visibility = View.GONE
                            // Fund details decide visibility: a present userFund shows the content
                            // and hides the empty view, and a null one does the opposite.
                            bindingView.contentLayout.visibility = View.VISIBLE
                        } ?: run {
                            //显示错误
                            bindingView.emptyView.visibility = View.VISIBLE
                            bindingView.contentLayout.visibility = View.GONE
                        }
                        // Each list and its count update only when that list is non-null, so a
                        // null list keeps the rows from the previous query.
                        data.positionRecordList?.let {
                            bindingView.positionDetailsCount.text = "共计:${it.size}"//合计持仓明细
                            positionDetailsAdapter.setList(it)//持仓明细
                        }
                        data.positionCollectList?.let {
                            bindingView.positionAllCount.text = "共计:${it.size}"//合计持仓汇总
                            positionAllAdapter.setList(it)//持仓汇总
                        }
                        data.dealRecordList?.let {
                            bindingView.tradeDetailsCount.text = "共计:${it.size}"//合计成交明细
                            tradeDetailsHisAdapter.setList(it)//成交明细
                        }
                        data.offsetDealRecordList?.let {
                            bindingView.orderCloseCount.text = "共计:${it.size}"//合计平仓明细
                            orderCloseDetailsAdapter.setList(it)//平仓明细
                        }
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    (this@HisSettlementStatementActivity).dismissProgressDialog()
                }
            }
        }
    }

    /**
     * The picker always opens on today's date, not on the current settleDate.
     */
    private fun showDatePicker() {
        val cal = Calendar.getInstance()
        val mYear = cal.get(Calendar.YEAR)
        val mMonth = cal.get(Calendar.MONTH)
        val mDay = cal.get(Calendar.DATE)

        DatePickerDialog(this, AlertDialog.THEME_HOLO_DARK, { view, year, month, dayOfMonth ->
            // 更新 UI 控件显示选择的日期
            settleDate = if (month <= 8) {
                if (dayOfMonth <= 9) {
                    "$year-0" + (month + 1) + "-0$dayOfMonth"
                } else {
                    "$year-0" + (month + 1) + "-$dayOfMonth"
                }
            } else {
                if (dayOfMonth <= 9) {
                    "$year-" + (month + 1) + "-0$dayOfMonth"
                } else {
                    "$year-" + (month + 1) + "-$dayOfMonth"
                }
            }
            // Picking a date only changes settleDate and the label; no request is sent until the
            // query button is tapped.
            bindingView.dateText.text = settleDate//这里刷新日期
        }, mYear, mMonth, mDay).show()
    }

    /**
     * Network status changes trigger nothing here, so a reconnect does not reload the statement.
     */
    override fun network(status: Int) {

    }
}

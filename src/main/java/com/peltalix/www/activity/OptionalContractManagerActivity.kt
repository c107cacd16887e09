/*
 * Builds a screen that lists each exchange from ContractStore as a collapsible group, with a row
 * of product-name tabs and a three-column grid of that exchange's contracts. Tapping a tab filters
 * the grid. Tapping a contract calls the API to add or remove it as optional, choosing by the flag
 * held in SingleContractCache. On success the bean, the cache, the adapter row and an
 * OptionalSuccessEvent broadcast are updated. A header button expands or collapses every group by
 * walking the container's children by position.
 */
package com.peltalix.www.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.hawk.Hawk
import com.peltalix.www.R
import com.peltalix.www.adapter.ContractManagerAdapter
import com.peltalix.www.adapter.ContractManagerProductNameAdapter
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings
import com.peltalix.www.app.ContractStore
import com.peltalix.www.app.SingleContractCache
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.NameSelectBean
import com.peltalix.www.databinding.ItemOptionalContractManagerBinding2
import com.peltalix.www.databinding.AOptionalCantractManageBinding
import com.peltalix.www.event.OptionalSuccessEvent
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.ToastUtils
import http.ApiClient
import http.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * The layout resource has a default, so the no-argument constructor that Android uses always gets
 * the optional contract manager layout.
 */
class OptionalContractManagerActivity(
    private val layoutRes: Int = R.layout.optional_contract_manager
) : BaseActivity<AOptionalCantractManageBinding>() {

    override fun getLayoutRes() = layoutRes

    /**
     * Holds the state last applied by the expand-all button; tapping a single group header does
     * not change it.
     */
    private var expanded = false

    @SuppressLint("NotifyDataSetChanged")
    override fun initView(savedInstanceState: Bundle?) {
        // Each tap flips the flag and applies the new state to every group, so the first tap
        // expands all groups.
        bindingView.expandAllButton.setOnClickListener {
            if (expanded) {
                expanded = false
                setAllExpanded(false)
            } else {
                expanded = true
                setAllExpanded(true)
            }
        }

        // When getExchanges returns null, no groups are added and the container stays empty.
        ContractStore.getExchanges()?.forEach { exchange ->
            val itemBinding = lazy {
                DataBindingUtil.inflate<ItemOptionalContractManagerBinding2>(
                    LayoutInflater.from(this),
                    R.layout.item_optional_contract_manager,
                    null,
                    false
                )
            }

            itemBinding.value.exchangeNameText.text = exchange.exchangeName
            itemBinding.value.productNameRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            itemBinding.value.contractRecycler.layoutManager = GridLayoutManager(this, 3)

            // The Gson round trip builds new ExchangeBean objects, so option flags changed through
            // the grid do not write back into ContractStore's lists. When the exchange has no
            // entry, toJsonTree gives a JSON null, fromJson returns null and the list falls back
            // to empty.
            val contracts = ContractStore.getContractExchangeMap()?.get(exchange.exchangeId)
            val json = Gson().toJsonTree(contracts)
            val deduplicateList: MutableList<ExchangeBean> = Gson().fromJson<MutableList<ExchangeBean>>(json, object : TypeToken<MutableList<ExchangeBean>>() {}.type) ?: mutableListOf()
            // Keeps the first contract for each productName; for example, two contracts of product
            // "X" yield one "X" tab. The grid below still gets the full list.
            val distinctContracts: MutableList<ExchangeBean> = deduplicateList.distinctBy { it.productName }.toMutableList()
            val productNameList: MutableList<NameSelectBean> = distinctContracts.map { NameSelectBean(it.productName, it.productCode, false) }.toMutableList()
            // The "all" tab is inserted at index 0 with an empty code and starts selected, so tab
            // position n maps to distinctContracts[n - 1].
            productNameList.add(0, NameSelectBean(getString(R.string.all), "", true))

            val productNameAdapter = ContractManagerProductNameAdapter(productNameList)
            val contractAdapter = ContractManagerAdapter(deduplicateList)

            itemBinding.value.productNameRecycler.adapter = productNameAdapter
            itemBinding.value.contractRecycler.adapter = contractAdapter

            // Exactly one tab is marked selected after each tap.
            productNameAdapter.setOnItemClickListener { _, _, position ->
                val dataList = productNameAdapter.data
                val nameSelectBean = dataList[position]
                for (tab in dataList.indices) {
                    dataList[tab].select = tab == position
                }
                productNameAdapter.notifyDataSetChanged()
                // Position 0 reloads a fresh copy of the whole exchange list. Other tabs load the
                // contracts stored under the tab's productCode.
                if (position == 0) {
                    val copyJson = Gson().toJsonTree(contracts)
                    val copyContracts: MutableList<ExchangeBean> = Gson().fromJson<MutableList<ExchangeBean>>(copyJson, object : TypeToken<MutableList<ExchangeBean>>() {}.type) ?: mutableListOf()

                    contractAdapter.setList(copyContracts)
                } else {
                    val codeContracts = ContractStore.getContractCodeMap()?.get(nameSelectBean.code)
                    // When the code map has no entry, the grid keeps its current list even though
                    // the tab highlight has moved.
                    if (codeContracts != null) {
                        val copyContracts: MutableList<ExchangeBean> = Gson().fromJson(Gson().toJsonTree(codeContracts), object : TypeToken<MutableList<ExchangeBean>>() {}.type)
                        contractAdapter.setList(copyContracts)
                    }
                }
            }

            // 可选按钮
            contractAdapter.setOnItemClickListener { _, _, position ->
                val contractsBean = contractAdapter.getItem(position)
                // The cache key is contractCode followed by isMainConnection, e.g. "ABC" and 1
                // give "ABC1". Removal runs only when a cached entry exists with option exactly
                // true; a missing entry, false or null leads to adding.
                val result = SingleContractCache.getExchange("${contractsBean.contractCode}${contractsBean.isMainConnection}")
                if (result != null) {
                    if (result.option == true) {
                        // 删除可选
                        removeOptional(contractAdapter, contractsBean, position)
                    } else {
                        // 新增可选
                        addOptional(contractAdapter, contractsBean, position)
                    }
                } else {
                    // 新增可选
                    addOptional(contractAdapter, contractsBean, position)
                }
            }

            // Each header toggles only its own content and arrow, independent of the expand-all
            // flag.
            itemBinding.value.itemRoot.setOnClickListener {
                if (itemBinding.value.contractContent.visibility == View.GONE) {
                    itemBinding.value.contractContent.visibility = View.VISIBLE
                    itemBinding.value.expandArrow.setImageResource(R.drawable.ic_arrow_expanded)
                } else {
                    itemBinding.value.contractContent.visibility = View.GONE
                    itemBinding.value.expandArrow.setImageResource(R.drawable.ic_arrow_collapsed)
                }
            }

            // setAllExpanded depends on this root being a LinearLayout whose child 0 is the header
            // RelativeLayout and child 1 is the contract content LinearLayout.
            bindingView.exchangeContainer.addView(itemBinding.value.itemRoot)
        }
    }

    /**
     * 添加可选
     */
    private fun addOptional(contractAdapter: ContractManagerAdapter,
                            contractsBean: ExchangeBean,
                            position: Int) {
        // The dialog is dismissed on both the success and the failure branch below.
        showProgressDialog()
        val params = JSONObject()
        // For a main-connection contract (isMainConnection == 1) the product code is sent as the
        // id; otherwise the contract code is sent.
        params["contractId"] = if (contractsBean.isMainConnection == 1) contractsBean.productCode else contractsBean.contractCode // 合约id
        params["isMainConnection"] = contractsBean.isMainConnection // 是否是主连，1是
        lifecycleScope.launch(Dispatchers.IO) {
            val result = withContext(Dispatchers.IO) {
                // Any thrown error is turned into an HttpResult by ApiException.handleException,
                // so the code below always has a result to check.
                val httpResult: HttpResult<ExchangeBean> = try {
                    ApiClient.getCachingService(this@OptionalContractManagerActivity).addOptionalContract(params)
                } catch (e: Throwable) {
                    val errorResult = ApiException.handleException(this@OptionalContractManagerActivity, e)
                    LogUtils.logTagged("ApiCaller", e.message)
                    errorResult
                }
                if (httpResult.errorCode != 0) {
                    when (httpResult.errorCode) {
                        -1 -> withContext(Dispatchers.Main) {
                            // 已开启指纹登录且登录缓存不为空时走指纹登录
                            if (AppSettings.isFingerprintLogin() && AppPreferences.getLoginCache().let { it == null || it.size != 0 }) {
                                startActivity(Intent(this@OptionalContractManagerActivity, FingerprintLoginActivity::class.java))
                            } else {
                                startActivity(Intent(this@OptionalContractManagerActivity, LoginActivity::class.java))
                            }
                        }
                        400 -> withContext(Dispatchers.Main) {
                            ToastUtils.showToast("param error")
                        }
                        500 -> withContext(Dispatchers.Main) {
                            ToastUtils.showToast("server error")
                        }
                        504 -> LogUtils.logMessage("断网中，没有网络缓存")
                        4000 -> {
                            // Code 4000 shows the server message only while the stored
                            // "networkStatus" is 1; a missing value counts as 1.
                            if (Hawk.get<Int>("networkStatus", 1) == 1) {
                                withContext(Dispatchers.Main) {
                                    ToastUtils.showToast(httpResult.message)
                                }
                            }
                        }
                        4001 -> LogUtils.logMessage("网络连接超时或者网络连接不可达")
                        4002 -> LogUtils.logException("IO异常")
                        else -> {
                            if (httpResult.errorCode != 0) {
                                // Other codes show the server message only when it is non-null.
                                httpResult.message?.let { message ->
                                    withContext(Dispatchers.Main) {
                                        ToastUtils.showToast(message)
                                    }
                                }
                            }
                        }
                    }
                }
                httpResult
            }

            // After the call returns, any non-zero code also leads to the failure branch, which
            // dismisses the dialog and toasts result.message.
            if (result.errorCode == 0) {
                contractsBean.option = true

                // Only an existing cache entry is marked; no entry is added here when none exists.
                val orderItem = SingleContractCache.getExchange("${contractsBean.contractCode}${contractsBean.isMainConnection}")
                orderItem?.option = true

                // UI work switches to the main thread, while the event is posted afterwards from
                // the IO coroutine.
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                    contractAdapter.notifyItemChanged(position)
                }

                EventBus.getDefault().post(OptionalSuccessEvent())
            } else {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                    ToastUtils.showToast(result.message)
                }
            }
        }
    }

    /**
     * 删除可选
     */
    private fun removeOptional(contractAdapter: ContractManagerAdapter,
                               contractsBean: ExchangeBean,
                               position: Int) {
        showProgressDialog()
        val params = JSONObject()
        // Only the contract id is sent for removal; isMainConnection is not part of the request.
        params["contractId"] = if (contractsBean.isMainConnection == 1) contractsBean.productCode else contractsBean.contractCode // 合约id
        lifecycleScope.launch(Dispatchers.IO) {
            val result = withContext(Dispatchers.IO) {
                val httpResult: HttpResult<ExchangeBean> = try {
                    ApiClient.getCachingService(this@OptionalContractManagerActivity).removeOptionalContract(params)
                } catch (e: Throwable) {
                    val errorResult = ApiException.handleException(this@OptionalContractManagerActivity, e)
                    LogUtils.logTagged("ApiCaller", e.message)
                    errorResult
                }
                if (httpResult.errorCode != 0) {
                    when (httpResult.errorCode) {
                        -1 -> withContext(Dispatchers.Main) {
                            // 已开启指纹登录且登录缓存不为空时走指纹登录
                            if (AppSettings.isFingerprintLogin() && AppPreferences.getLoginCache().let { it == null || it.size != 0 }) {
                                startActivity(Intent(this@OptionalContractManagerActivity, FingerprintLoginActivity::class.java))
                            } else {
                                startActivity(Intent(this@OptionalContractManagerActivity, LoginActivity::class.java))
                            }
                        }
                        400 -> withContext(Dispatchers.Main) {
                            ToastUtils.showToast("param error")
                        }
                        500 -> withContext(Dispatchers.Main) {
                            ToastUtils.showToast("server error")
                        }
                        504 -> LogUtils.logMessage("断网中，没有网络缓存")
                        4000 -> {
                            if (Hawk.get<Int>("networkStatus", 1) == 1) {
                                withContext(Dispatchers.Main) {
                                    ToastUtils.showToast(httpResult.message)
                                }
                            }
                        }
                        4001 -> LogUtils.logMessage("网络连接超时或者网络连接不可达")
                        4002 -> LogUtils.logException("IO异常")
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
                httpResult
            }

            if (result.errorCode == 0) {
                contractsBean.option = false

                // Stores the adapter's bean, now with option false, under the same key, so the
                // next tap on this contract takes the add path.
                SingleContractCache.putExchange("${contractsBean.contractCode}${contractsBean.isMainConnection}", contractsBean)

                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                    contractAdapter.notifyItemChanged(position)
                }

                EventBus.getDefault().post(OptionalSuccessEvent())
            } else {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                    ToastUtils.showToast(result.message)
                }
            }
        }
    }

    /**
     * 全部展开/收起操作
     */
    private fun setAllExpanded(isExpand: Boolean) {
        // With no groups the loop does nothing, so the expand-all arrow is not updated either.
        val count = bindingView.exchangeContainer.childCount
        for (index in 0 until count) {
            // The casts throw if a child does not match the layout that initView adds.
            val linearLayout = bindingView.exchangeContainer.getChildAt(index) as LinearLayout
            val relativeLayout = linearLayout.getChildAt(0) as RelativeLayout
            val childLinearLayout = linearLayout.getChildAt(1) as LinearLayout

            // 分组头部的展开/关闭图标
            val button = relativeLayout.findViewById<ImageView>(R.id.group_arrow)

            if (isExpand) {
                childLinearLayout.visibility = View.VISIBLE
                button.setImageResource(R.drawable.ic_arrow_expanded)
                // The expand-all arrow is set on every pass; only the final, identical value
                // remains.
                bindingView.expandAllArrow.setImageResource(R.drawable.ic_arrow_expanded)
            } else {
                childLinearLayout.visibility = View.GONE
                button.setImageResource(R.drawable.ic_arrow_collapsed)
                bindingView.expandAllArrow.setImageResource(R.drawable.ic_arrow_collapsed)
            }
        }
    }

    /**
     * No data is loaded here; initView builds everything from ContractStore.
     */
    override fun initData() {

    }

    /**
     * Network status changes are ignored on this screen.
     */
    override fun network(status: Int) {

    }

}

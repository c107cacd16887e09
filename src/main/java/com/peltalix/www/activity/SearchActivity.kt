/*
 * Lets the user search the contract list by name, Pinyin initials or code, then open a contract,
 * return it to the calling screen, or add it to or remove it from the list kept through
 * addSelfContract and deleteSelfContract. initView reads the launch type and attaches the adapter.
 * initData fills the list with every contract whose isMainConnection is 0 and re-filters on each
 * text change; the two toggle buttons narrow the source list before the same filterExchanges call.
 * Child clicks call the add or delete endpoint on an IO coroutine, then update
 * SingleContractCache, refresh the row on the main thread and post OptionalSuccessEvent.
 */
package com.peltalix.www.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.github.promeg.pinyinhelper.Pinyin
import com.orhanobut.hawk.Hawk
import com.peltalix.www.R
import com.peltalix.www.adapter.SearchAdapter
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings
import com.peltalix.www.app.ContractStore
import com.peltalix.www.app.SingleContractCache
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.databinding.ASearchBinding
import com.peltalix.www.event.OptionalSuccessEvent
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.ToastUtils
import http.ApiClient
import http.ApiException
import java.io.Serializable
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Because layoutRes has a default, Kotlin emits a no-argument constructor, which is the one
 * Android uses to create the activity, so that path always gets the default layout.
 */
class SearchActivity(private val layoutRes: Int = R.layout.L) : BaseActivity<ASearchBinding>(),
    View.OnClickListener {

    /**
     * Launch mode from the "type" extra, stored in initView: 0 opens the detail screen, 2 returns
     * result code 333, and any other value returns 222.
     */
    private var type = 0
    /**
     * Toggled by the click handler; when true the search source is optionalContracts instead of
     * all contracts.
     */
    var optionFilter = false
    /**
     * Toggled by the click handler; on its own it selects mainContracts, and together with
     * optionFilter it keeps only optional contracts whose isMain is 1.
     */
    var mainFilter = false

    /**
     * Created on first use in initView; the row listeners read type at click time, so they see the
     * value initView stored.
     */
    private val adapter: SearchAdapter by lazy {
        SearchAdapter(null).apply {
            // Registers the child view whose clicks reach setOnItemChildClickListener below; the
            // same id is later passed as the payload when a row is refreshed.
            addChildClickViewIds(R.id.O)
            setOnItemClickListener { _, _, position ->
                val contractBean = adapter.getItem(position)
                // The cache key is the code followed by the flag as text, e.g. contractCode "AB1"
                // with isMainConnection 0 gives "AB10". If the cache has no entry, the click does
                // nothing.
                val exchangeKey = contractBean.contractCode + contractBean.isMainConnection
                val bean = SingleContractCache.getExchange(exchangeKey)
                bean?.let {
                    when (type) {
                        0 -> {
                            val bundle = Bundle()
                            // The detail screen gets the object as Parcelable while the result
                            // paths cast the same object to Serializable, so ExchangeBean must
                            // implement both.
                            bundle.putParcelable("bean", it)
                            bundle.putInt("type", 3)
                            baseStartActivity(FuturesDetailActivity::class.java, bundle, true)
                        }
                        2->{
                            val resultIntent = Intent()
                            resultIntent.putExtra("bean", it as Serializable)
                            // Result code 333 carries only the bean; the caller can tell it apart
                            // from the 222 path below, which also adds type 3.
                            setResult(333, resultIntent)
                            finish()
                        }
                        else -> {
                            val resultIntent = Intent()
                            resultIntent.putExtra("bean", it as Serializable)
                            resultIntent.putExtra("type", 3)
                            setResult(222, resultIntent)
                            finish()
                        }
                    }
                }
            }
            setOnItemChildClickListener { _, _, position ->
                val contractBean = adapter.getItem(position)
                val exchangeKey = contractBean.contractCode + contractBean.isMainConnection
                val bean = SingleContractCache.getExchange(exchangeKey)
                bean?.let {
                    // The cached copy decides the direction: an optional contract is removed and
                    // any other is added, while the row's own object is what those methods then
                    // update.
                    if (it.isOption == true) {
                        cancelOrder(adapter, contractBean, position)
                    } else {
                        placeOptionOrder(adapter, contractBean, position)
                    }
                }
            }
        }
    }

    private val filteredList: MutableList<ExchangeBean> = mutableListOf()

    override fun getLayoutRes() = layoutRes

    override fun initData() {
        // Starts with every contract whose isMainConnection is 0 and no text filter; a null store
        // passes null to setList.
        val list = ContractStore.contracts
        adapter.setList(list?.filter { it.isMainConnection == 0 }?.toMutableList())

        // Shows a Done action on the keyboard; no editor action listener is set, so searching
        // happens only through the text watcher.
        bindingView.Z0.imeOptions = EditorInfo.IME_ACTION_DONE
        bindingView.Z0.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Each edit filters afresh from the store, not from the rows currently shown, so
                // deleting characters widens the result again. This choice of source list repeats
                // the one in onClick and must stay in step with it.
                filterExchanges(s.toString(),
                    if (optionFilter && mainFilter) {
                        ContractStore.optionalContracts?.filter { it.isMain == 1 && it.isMainConnection == 0 }
                            ?.toMutableList()
                    } else if (optionFilter) {
                        ContractStore.optionalContracts?.filter { it.isMainConnection == 0 }?.toMutableList()
                    } else if (mainFilter) {
                        ContractStore.mainContracts.filter { it.isMainConnection == 0 }.toMutableList()
                    } else {
                        ContractStore.contracts?.filter { it.isMainConnection == 0 }?.toMutableList()
                    }
                )
            }

        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Read before any row click can happen; it defaults to 0 when the extra is missing.
        type = getIntentExtras().getInt("type", 0)
        bindingView.c1.apply {
            layoutManager = LinearLayoutManager(this@SearchActivity)
            adapter = this@SearchActivity.adapter
        }
        bindingView.b1.setOnClickListener(this)
        bindingView.a1.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.j5 -> {
                // Flips the flag and swaps the background to show the new state, then reruns the
                // search with the current text so that the list reflects both filters at once.
                optionFilter = if (optionFilter) {
                    bindingView.b1.setBackgroundResource(R.color.e0)
                    false
                } else {
                    bindingView.b1.setBackgroundResource(R.color.X)
                    true
                }
                filterExchanges(bindingView.Z0.text.toString(),
                    if (optionFilter && mainFilter) {
                        ContractStore.optionalContracts?.filter { it.isMain == 1 && it.isMainConnection == 0 }
                            ?.toMutableList()
                    } else if (optionFilter) {
                        ContractStore.optionalContracts?.filter { it.isMainConnection == 0 }?.toMutableList()
                    } else if (mainFilter) {
                        ContractStore.mainContracts.filter { it.isMainConnection == 0 }.toMutableList()
                    } else {
                        ContractStore.contracts?.filter { it.isMainConnection == 0 }?.toMutableList()
                    }
                )
            }
            R.id.T4 -> {
                // Same toggle as above for mainFilter; the combined branch needs both flags, so
                // the order of the two toggles does not matter.
                mainFilter = if (mainFilter) {
                    bindingView.a1.setBackgroundResource(R.color.e0)
                    false
                } else {
                    bindingView.a1.setBackgroundResource(R.color.X)
                    true
                }
                filterExchanges(bindingView.Z0.text.toString(),
                    if (optionFilter && mainFilter) {
                        ContractStore.optionalContracts?.filter { it.isMain == 1 && it.isMainConnection == 0 }
                            ?.toMutableList()
                    } else if (optionFilter) {
                        ContractStore.optionalContracts?.filter { it.isMainConnection == 0 }?.toMutableList()
                    } else if (mainFilter) {
                        ContractStore.mainContracts.filter { it.isMainConnection == 0 }.toMutableList()
                    } else {
                        ContractStore.contracts?.filter { it.isMainConnection == 0 }?.toMutableList()
                    }
                )
            }
        }
    }

    /**
     * Adds the row's contract through addSelfContract. A thrown error is turned into an HttpResult
     * by ApiException.handleException, so the code below always has a response with an errorCode
     * to inspect.
     */
    private fun placeOptionOrder(adapter: SearchAdapter, bean: ExchangeBean, position: Int) {
        val params = JSONObject()
        // Entries with isMainConnection 1 are sent by productCode and others by contractCode; the
        // lists built on this screen hold only isMainConnection 0, so they send contractCode.
        params.put("contractId", if (bean.isMainConnection == 1) bean.productCode else bean.contractCode)
        params.put("isMainConnection", bean.isMainConnection)

        // Runs on IO, and every UI call below switches to Main explicitly; lifecycleScope cancels
        // the coroutine when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            val result = withContext(Dispatchers.IO) {
                val response: HttpResult<ExchangeBean> = try {
                    ApiClient.getCachingService(this@SearchActivity).addSelfContract(params)
                } catch (e: Throwable) {
                    val errorResult = ApiException.handleException(this@SearchActivity, e)
                    LogUtils.logWithTag("ApiCaller", e.message)
                    errorResult
                }
                // Report request failures to the user depending on the error code
                if (response.errorCode != 0) {
                    when (response.errorCode) {
                        -1 -> withContext(Dispatchers.Main) {
                            // Code -1 opens a login screen: FingerprintLoginActivity when
                            // fingerprint login is enabled and the size check on the cached logins
                            // passes, otherwise LoginActivity.
                            if (AppSettings.isFingerprintLoginEnabled() && AppPreferences.getLoginCaches()?.size != 0) {
                                startActivity(Intent(this@SearchActivity, FingerprintLoginActivity::class.java))
                            } else {
                                startActivity(Intent(this@SearchActivity, LoginActivity::class.java))
                            }
                        }
                        400 -> withContext(Dispatchers.Main) { ToastUtils.showToast("param error") }
                        500 -> withContext(Dispatchers.Main) { ToastUtils.showToast("server error") }
                        // Codes 504, 4001 and 4002 are only logged and show nothing to the user.
                        504 -> LogUtils.log("\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
                        // The 4000 message is shown only while the stored "networkStatus" is 1,
                        // which is also the value assumed when nothing is stored.
                        4000 -> if (Hawk.get("networkStatus", 1) == 1) {
                            withContext(Dispatchers.Main) { ToastUtils.showToast(response.message) }
                        }
                        4001 -> LogUtils.log("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
                        4002 -> LogUtils.logError("IO\u5f02\u5e38")
                        else -> if (response.errorCode != 0) {
                            response.message?.let {
                                withContext(Dispatchers.Main) { ToastUtils.showToast(it) }
                            }
                        }
                    }
                }
                response
            }
            if (result.errorCode != 0) {
                withContext(Dispatchers.Main) { ToastUtils.showToast(result.message) }
            } else {
                // Marks both the row object and the cached copy, because the next child click
                // reads isOption from the cache to choose between add and remove.
                bean.isOption = true
                val exchangeKey = bean.contractCode + bean.isMainConnection
                SingleContractCache.getExchange(exchangeKey)?.apply {
                    this.isOption = true
                }
                withContext(Dispatchers.Main) {
                    ToastUtils.showToast(bean.contractName + getString(R.string.o3) + getString(R.string.s2))
                    // Refreshes only this row and passes the child id as the payload, instead of
                    // rebinding the whole list.
                    adapter.notifyItemChanged(position, R.id.O)
                }

                // Posted from the IO coroutine after the row refresh; EventBus delivers it on the
                // thread each subscriber's mode asks for.
                EventBus.getDefault().post(OptionalSuccessEvent())
            }
        }
    }

    /**
     * Removes the row's contract through deleteSelfContract with the same error handling as
     * placeOptionOrder; unlike that method, it sends no isMainConnection.
     */
    private fun cancelOrder(adapter: SearchAdapter, bean: ExchangeBean, position: Int) {
        val params = JSONObject()
        params.put("contractId", if (bean.isMainConnection == 1) bean.productCode else bean.contractCode)

        lifecycleScope.launch(Dispatchers.IO) {
            val result = withContext(Dispatchers.IO) {
                val response: HttpResult<ExchangeBean> = try {
                    ApiClient.getCachingService(this@SearchActivity).deleteSelfContract(params)
                } catch (e: Throwable) {
                    val errorResult = ApiException.handleException(this@SearchActivity, e)
                    LogUtils.logWithTag("ApiCaller", e.message)
                    errorResult
                }
                // Report request failures to the user depending on the error code
                if (response.errorCode != 0) {
                    when (response.errorCode) {
                        -1 -> withContext(Dispatchers.Main) {
                            if (AppSettings.isFingerprintLoginEnabled() && AppPreferences.getLoginCaches()?.size != 0) {
                                startActivity(Intent(this@SearchActivity, FingerprintLoginActivity::class.java))
                            } else {
                                startActivity(Intent(this@SearchActivity, LoginActivity::class.java))
                            }
                        }
                        400 -> withContext(Dispatchers.Main) { ToastUtils.showToast("param error") }
                        500 -> withContext(Dispatchers.Main) { ToastUtils.showToast("server error") }
                        504 -> LogUtils.log("\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
                        4000 -> if (Hawk.get("networkStatus", 1) == 1) {
                            withContext(Dispatchers.Main) { ToastUtils.showToast(response.message) }
                        }
                        4001 -> LogUtils.log("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
                        4002 -> LogUtils.logError("IO\u5f02\u5e38")
                        else -> if (response.errorCode != 0) {
                            response.message?.let {
                                withContext(Dispatchers.Main) { ToastUtils.showToast(it) }
                            }
                        }
                    }
                }
                response
            }
            if (result.errorCode != 0) {
                withContext(Dispatchers.Main) { ToastUtils.showToast(result.message) }
            } else {
                bean.isOption = false
                // Here the row object itself replaces the cache entry under the same key, rather
                // than the cached copy being edited in place.
                SingleContractCache.putExchange(bean.contractCode + bean.isMainConnection, bean)

                withContext(Dispatchers.Main) {
                    ToastUtils.showToast(bean.contractName + getString(R.string.o3) + getString(R.string.N1))
                    adapter.notifyItemChanged(position, R.id.O)
                }

                EventBus.getDefault().post(OptionalSuccessEvent())
            }
        }
    }

    /**
     * Rebuilds filteredList from mutableList and hands it to the adapter. Any Chinese character in
     * the query switches to matching the name or exchangeCode directly; otherwise the query is
     * matched against the name's Pinyin initials or against the code with spaces removed. An empty
     * query matches every entry, and a null list gives an empty result.
     */
    fun filterExchanges(str: String, mutableList: MutableList<ExchangeBean>?) {
        var isChinese = false
        str.forEach {
            if (Pinyin.isChinese(it)) {
                isChinese = true
            }
        }
        // Cleared on each call because the same list instance is reused across searches.
        filteredList.clear()
        mutableList?.forEach {
            val contractName = it.contractName
            if (isChinese) {
                // Name and query are both lowercased with the default locale; exchangeCode is
                // compared as text without lowercasing.
                if (contractName?.lowercase(Locale.getDefault())?.contains(
                        str.lowercase(
                            Locale.getDefault()
                        )
                    ) == true ||
                    it.exchangeCode.toString()
                        .contains(str.lowercase(Locale.getDefault()))
                ) {
                    filteredList.add(it)
                }
            } else {
                // Pinyin initials of the contract name
                val contractPinyin = StringBuilder()
                if (contractName != null) {
                    // Each character adds the first letter of its Pinyin, lowercased, e.g. a
                    // two-character name read ZHONG GUO yields "zg", so typing "zg" finds it.
                    for (char in contractName) {
                        contractPinyin.append(
                            Pinyin.toPinyin(char)?.firstOrNull()?.toString()
                                ?.lowercase(Locale.ROOT)
                        )
                    }
                }
                // Spaces are stripped from both code and query, so "ab 1" matches code "AB1"; the
                // Pinyin check keeps any spaces in the query.
                if (contractPinyin.toString()
                        .contains(str.lowercase(Locale.ROOT)) ||
                    it.contractCode.toString().replace(" ", "").lowercase(Locale.ROOT)
                        .contains(str.replace(" ", "").lowercase(Locale.ROOT))
                ) {
                    filteredList.add(it)
                }
            }
        }
        adapter.setList(filteredList)
    }

    /**
     * Network status changes cause no action on this screen.
     */
    override fun network(status: Int) {}

}

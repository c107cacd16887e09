/*
 * Shows a paged list of messages and, when one is tapped, opens its detail screen and asks the
 * server to mark it read. Each resume resets to the first page and reloads, and the adapter's
 * load-more listener fetches the following pages. Both requests build a JSON body off the main
 * thread and call the caching service on IO. Any thrown error is turned into a result by
 * ApiException.convert, non-zero codes go to reportError, and the main thread then dismisses the
 * progress dialog. The page counter is shared state that advances only after a successful load.
 */
package com.peltalix.www.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.peltalix.www.R
import com.peltalix.www.adapter.MessageCenterAdapter
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.databinding.RecyclerLayoutBinding
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.ToastUtils
import http.ApiClient
import http.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @Description:    消息中心
 */
class MessageCenterActivity(private val layoutRes: Int = R.layout.recycler_layout) : BaseActivity<RecyclerLayoutBinding>() {
    /**
     * Next page to request: starts at 1, is reset in onResume and goes up after each successful
     * load.
     */
    private var page = 1
    /**
     * Page size, sent as "rows" with every load.
     */
    private var rows = 20
    /**
     * Built on first use; a tap passes the tapped record as the "type" extra to
     * MessageDetailActivity, then marks that record's id read.
     */
    private val adapter: MessageCenterAdapter by lazy {
        MessageCenterAdapter(null).apply {
            setOnItemClickListener { _, _, position ->
                val bundle = Bundle()
                bundle.putSerializable("type", adapter.getItem(position))
                baseStartActivity(MessageDetailActivity::class.java, bundle, false)
                markAsRead(adapter.getItem(position).id)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.recyclerView.layoutManager = LinearLayoutManager(this)
        bindingView.recyclerView.adapter = adapter
        // Load-more reuses loadMessages, so it requests whatever page the last successful load
        // advanced to.
        adapter.loadMoreModule.setOnLoadMoreListener { loadMessages() }
    }

    override fun onResume() {
        super.onResume()
        // Because of this reset, coming back from the detail screen reloads page 1 and replaces
        // the whole list.
        page = 1
        loadMessages()
    }

    override fun initData() {}

    override fun network(status: Int) {}

    /**
     * 加载消息
     */
    private fun loadMessages() {
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.Default) {
            val params = JSONObject()
            params.put("rows", rows)
            params.put("page", page)
            val result = withContext(Dispatchers.IO) {
                // Catching everything here means the result is always an HttpResult, so the code
                // below only has to check errorCode.
                val v = try {
                    ApiClient.getCachingService(this@MessageCenterActivity)
                            .getMessages(params)
                } catch (e1: Throwable) {
                    ApiException.convert(this@MessageCenterActivity, e1).also {
                        LogUtils.error("ApiCaller", e1.message)
                    }
                }
                if (v.errorCode != 0) {
                    reportError(v)
                }
                return@withContext v
            }
            if (result.errorCode == 0) {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                    if (page == 1) {
                        adapter.setNewInstance(result.data?.records)
                        // The Elvis operator binds tighter than ==, so a missing total counts as
                        // 0; with total 12 and 12 records loaded, load-more is ended.
                        if (adapter.data.size == result.data?.total?.toInt() ?: 0) {
                            adapter.loadMoreModule.loadMoreEnd(false)
                        }
                    } else {
                        // On later pages a non-empty batch is appended: with 20 shown, 5 added and
                        // a total of 25, loading ends; otherwise it completes, and an empty batch
                        // ends loading.
                        result.data?.records.let {
                            if (it == null) return@let
                            if (it.size > 0) {
                                adapter.addData(it)
                                if (adapter.data.size == result.data?.total?.toInt() ?: 0) {
                                    adapter.loadMoreModule.loadMoreEnd(false)
                                } else {
                                    adapter.loadMoreModule.loadMoreComplete()
                                }
                            } else {
                                adapter.loadMoreModule.loadMoreEnd(false)
                            }
                        }
                    }
                    // This also runs after page 1, so the first load-more asks for page 2.
                    page++
                }
            } else {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                    // The page is not advanced on failure, so a retry requests the same page; a
                    // failed first page only closes the dialog.
                    if (page > 1) {
                        adapter.loadMoreModule.loadMoreFail()
                    }
                }
            }
        }
    }

    /**
     * 标记已读
     */
    private fun markAsRead(id: String) {
        // Shows its own progress dialog; both outcomes only dismiss it, since errors were already
        // reported on IO.
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.Default) {
            val params = JSONObject()
            params.put("id", id)
            val result = withContext(Dispatchers.IO) {
                val v = try {
                    ApiClient.getCachingService(this@MessageCenterActivity)
                            .markRead(params)
                } catch (e1: Throwable) {
                    ApiException.convert(this@MessageCenterActivity, e1).also {
                        LogUtils.error("ApiCaller", e1.message)
                    }
                }
                if (v.errorCode != 0) {
                    reportError(v)
                }
                return@withContext v
            }
            if (result.errorCode == 0) {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                }
            } else {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                }
            }
        }
    }

    /**
     * 上报错误
     */
    private suspend fun reportError(v: HttpResult<*>) {
        // Called from the IO context, so each branch that touches the UI switches to Main itself.
        when (v.errorCode) {
            -1 -> {
                withContext(Dispatchers.Main) {
                    // Code -1 opens the fingerprint login screen when fingerprint login is on and
                    // the login cache is null or non-empty; otherwise it opens LoginActivity.
                    if (AppSettings.isFingerprintLogin
                            && AppPreferences.loginCache.let { it == null || it.isNotEmpty() }) {
                        startActivity(Intent(this@MessageCenterActivity, FingerprintLoginActivity::class.java))
                    } else {
                        startActivity(Intent(this@MessageCenterActivity, LoginActivity::class.java))
                    }
                }
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    ToastUtils.show("param error")
                }
            }
            500 -> {
                withContext(Dispatchers.Main) {
                    ToastUtils.show("server error")
                }
            }
            504 -> {
                LogUtils.warn("断网中，没有网络缓存")
            }
            4000 -> {
                // The 4000 message is shown only when the stored "networkStatus" is 1, which is
                // also the default when it is unset.
                if (Hawk.get("networkStatus", 1) == 1) {
                    withContext(Dispatchers.Main) {
                        ToastUtils.show(v.message)
                    }
                }
            }
            4001 -> {
                LogUtils.warn("网络连接超时或者网络连接不可达")
            }
            4002 -> {
                LogUtils.ioError("IO异常")
            }
            else -> {
                // Any other code shows the server message if there is one; codes 504, 4001 and
                // 4002 are only logged.
                v.message?.let { message ->
                    withContext(Dispatchers.Main) {
                        ToastUtils.show(message)
                    }
                }
            }
        }
    }

    /**
     * Returns the layout given to the constructor, recycler_layout by default.
     */
    override fun getLayoutRes(): Int = layoutRes
}

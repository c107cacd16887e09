/*
 * A price-warning form shares contractCode and contractName across three steps: the edited bean
 * fills them, the SearchActivity result replaces them, and submit sends them. Submit checks that a
 * contract is set and at least one bound is positive. It then calls saveWarning when there is no
 * bean and updateWarning otherwise. On success, the returned warning goes into WarningCache under
 * its warnId, the cache is saved, and the screen closes.
 */
package com.peltalix.www.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.peltalix.www.R
import com.peltalix.www.app.WarningCache
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.WarningBean
import com.peltalix.www.databinding.AAddWarningBinding
import com.peltalix.www.utils.ToastUtils
import http.ApiClient
import http.call
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Adds ("type" 0) or edits ("type" 1, the WarningBean under "bean") a price warning: a contract,
 * picked in the search screen, with an up / down price and an up / down gain (%), each 0 or empty
 * when not set. The server keeps it and watches it; WarningCache holds it for the lists.
 */
class AddWarningActivity : BaseActivity<AAddWarningBinding>() {

    /**
     * Only decides whether a bean is read from the extras; afterwards, bean alone selects add or
     * edit.
     */
    private var type = 0
    private var bean: WarningBean? = null
    /**
     * Empty means no contract has been chosen yet, and submit refuses to send in that state.
     */
    private var contractCode = ""
    private var contractName = ""

    override fun getLayoutRes(): Int = R.layout.a_add_warning

    override fun initView(savedInstanceState: Bundle?) {
        val extras = intent.extras
        type = extras?.getInt("type", 0) ?: 0
        // Type 1 with a missing bean, or a bean of another class, leaves bean null, so the screen
        // acts as an add form with the add title.
        bean = if (type == 1) extras?.getSerializable("bean") as? WarningBean else null
        bindingView.titleText.setText(if (bean == null) R.string.account_add_warning else R.string.account_edit_warning)
        bean?.let {
            contractCode = it.contractCode
            contractName = it.name
            bindingView.tvContract.text = it.name
            // Each stored 0 shows as an empty field (see show).
            show(bindingView.etUpPrice, it.warningUpPrice)
            show(bindingView.etDownPrice, it.warningDownPrice)
            show(bindingView.etUpGain, it.warningUpGain)
            show(bindingView.etDownGain, it.warningDownGain)
            bindingView.etRemark.setText(it.remark ?: "")
        }
        bindingView.tvContract.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("type", 1)
            // SearchActivity answers any type but 0 and 2 with result 222 and the contract as "bean".
            baseStartActivityForResult(SearchActivity::class.java, bundle, CHOOSE_CONTRACT)
        }
        bindingView.btnSubmit.setOnClickListener { submit() }
    }

    override fun initData() {}

    override fun network(status: Int) {}

    private fun show(view: EditText, value: Double) {
        // An unset bound (0.0) shows as empty text. Example: 12.5 shows as "12.5" and 0.0 shows as
        // "".
        view.setText(if (value == 0.0) "" else value.toString())
    }

    /**
     * Blank or unparseable text becomes 0.0, which is the same as not set. Example: "abc" becomes
     * 0.0 and " 3.2 " becomes 3.2.
     */
    private fun valueOf(view: EditText): Double = view.text.toString().trim().toDoubleOrNull() ?: 0.0

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Accepts only this screen's request with result code 222 and data present; anything else
        // leaves the chosen contract unchanged.
        if (requestCode != CHOOSE_CONTRACT || resultCode != 222 || data == null) return
        // From API 33 the typed getter is used; before that, the untyped getter with a safe cast.
        // A missing or wrong-typed extra ends the method.
        val contract = (if (Build.VERSION.SDK_INT >= 33) data.getSerializableExtra("bean", ExchangeBean::class.java)
            else @Suppress("DEPRECATION") data.getSerializableExtra("bean") as? ExchangeBean) ?: return
        // A missing code becomes "", so submit still asks for a contract. The name falls back to
        // the code.
        contractCode = contract.contractCode ?: ""
        contractName = contract.contractName ?: contractCode
        bindingView.tvContract.text = contractName
    }

    private fun submit() {
        val upPrice = valueOf(bindingView.etUpPrice)
        val downPrice = valueOf(bindingView.etDownPrice)
        val upGain = valueOf(bindingView.etUpGain)
        val downGain = valueOf(bindingView.etDownGain)
        if (contractCode.isEmpty()) {
            ToastUtils.showToast("请选择合约")
            return
        }
        // A value of 0 or less counts as not set for this check. Example: up price 0 and down gain
        // 1.5 passes the check.
        if (upPrice <= 0 && downPrice <= 0 && upGain <= 0 && downGain <= 0) {
            ToastUtils.showToast("请输入预警价格或涨跌幅")
            return
        }
        val params = JSONObject()
        // warnId is sent only in edit mode, where it identifies the record to update.
        bean?.let { params["warnId"] = it.warnId }
        params["contractCode"] = contractCode
        params["name"] = contractName
        params["warningUpPrice"] = upPrice
        params["warningDownPrice"] = downPrice
        params["warningUpGain"] = upGain
        params["warningDownGain"] = downGain
        params["remark"] = bindingView.etRemark.text.toString().trim()
        showProgressDialog()
        lifecycleScope.launch {
            val result = call(this@AddWarningActivity) {
                val api = ApiClient.getService(this@AddWarningActivity)
                // The bean read in initView picks the endpoint: saveWarning for a new warning,
                // updateWarning for an edit.
                if (bean == null) api.saveWarning(params) else api.updateWarning(params)
            }
            withContext(Dispatchers.Main) {
                // The progress dialog closes whatever the result.
                dismissProgressDialog()
                val saved = result.data
                // On any other result the screen stays open with its input kept.
                if (result.errorCode == 0 && saved != null) {
                    // Keyed by warnId, so an edit replaces the cached entry and a new warning adds
                    // one.
                    WarningCache.put(saved.warnId, saved)
                    WarningCache.save()
                    ToastUtils.showToast("保存成功")
                    finish()
                }
            }
        }
    }

    companion object {
        private const val CHOOSE_CONTRACT = 222
    }
}

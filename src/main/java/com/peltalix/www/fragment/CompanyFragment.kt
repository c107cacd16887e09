/*
 * Loads the company list in the view's lifecycle scope and shows only the entries of this tab's
 * type. A tap writes the chosen company's six addresses into AppSettings and then finishes the
 * host activity with a result. The adapter starts empty and gets its list once, when the request
 * returns.
 */
package com.peltalix.www.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltalix.www.R
import com.peltalix.www.adapter.ChooseCompanyAdapter
import com.peltalix.www.app.AppSettings
import com.peltalix.www.bean.ServicesBean
import com.peltalix.www.databinding.FChooseCompanyBinding
import com.peltalix.www.utils.LogUtils
import http.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One tab of ChooseCompanyActivity: the companies of /App/config.json whose type is the tab's
 * number ("index" 0 → type "1", 1 → type "2"). Choosing one stores its addresses, the settings the
 * HTTP clients and the sockets read, and returns its name to the login screen (result 111).
 */
class CompanyFragment : Fragment() {

    private lateinit var binding: FChooseCompanyBinding
    private val adapter = ChooseCompanyAdapter(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.f_choose_company, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> choose(adapter.getItem(position)) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing "index" argument counts as 0, so such a tab shows type "1"; index 1 gives "2".
        val type = ((arguments?.getInt("index") ?: 0) + 1).toString()
        val context = requireContext()
        // Tied to the view lifecycle, so the load is cancelled with the view and setList never
        // reaches a destroyed binding.
        viewLifecycleOwner.lifecycleScope.launch {
            val companies = withContext(Dispatchers.IO) {
                try {
                    ApiClient.getServiceByType(context, 1).getServicesConfig()
                } catch (e: Exception) {
                    LogUtils.e("CompanyFragment", "config.json: ${e.message}")
                    emptyList()
                }
            }
            adapter.setList(companies.filter { it.type == type })
        }
    }

    private fun choose(company: ServicesBean) {
        // All settings are written before finish, so the screen that receives result 111 already
        // sees the new addresses.
        AppSettings.baseAppUrl = company.app.restful
        AppSettings.baseTradeWsUrl = company.app.websocket
        AppSettings.baseDataUrl = company.quote.restful
        AppSettings.baseQuoteWsUrl = company.quote.websocket
        AppSettings.linksRegister = company.links.register
        AppSettings.linksPayment = company.links.payment
        requireActivity().apply {
            setResult(111, Intent().putExtra("name", company.app.name))
            finish()
        }
    }
}

/*
 * Loads a single HTML page bundled in the app's assets into a WebView; initData and network do
 * nothing.
 */
package com.peltalix.www.activity

import android.os.Bundle
import com.peltalix.www.R
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.databinding.AWebviewBinding

class WebViewActivity(private val layoutRes: Int = R.layout.activity_web_view) :
    BaseActivity<AWebviewBinding>() {
    override fun getLayoutRes() = layoutRes

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.webView.loadUrl("file:///android_asset/sike.html")
    }

    override fun network(status: Int) {
    }
}

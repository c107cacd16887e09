/*
 * Shows four choices for the back hand order setting and keeps exactly one of them highlighted.
 * initView reads the stored index (0 to 3), paints the matching view with color O, and gives the
 * other three drawable t. It then routes clicks on all four views to onClick. onClick repaints the
 * same way for the clicked id and saves the new index through AppSettings.setBackHandOrder.
 */
package com.peltalix.www.activity

import android.os.Bundle
import android.view.View
import com.peltalix.www.R
import com.peltalix.www.app.AppSettings
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.databinding.ABankHandOrderBinding

/**
 * The layout id defaults to R.layout.i and is handed back unchanged by getLayoutRes.
 */
class BackHandOrderActivity(private val layoutRes: Int = R.layout.i) :
    BaseActivity<ABankHandOrderBinding>(), View.OnClickListener {
    override fun getLayoutRes(): Int {
        return layoutRes
    }

    /**
     * The when has no else branch, so a stored value outside 0..3 leaves all four views with their
     * layout backgrounds. For example, a stored 2 gives d1 color O and resets a1, b1 and Z0 to
     * drawable t.
     */
    override fun initView(savedInstanceState: Bundle?) {
        when (AppSettings.getBackHandOrder()) {
            0 -> {
                bindingView.a1.setBackgroundColor(getColor(R.color.O))
                bindingView.b1.setBackgroundResource(R.drawable.t)
                bindingView.d1.setBackgroundResource(R.drawable.t)
                bindingView.Z0.setBackgroundResource(R.drawable.t)
            }
            1 -> {
                bindingView.b1.setBackgroundColor(getColor(R.color.O))
                bindingView.a1.setBackgroundResource(R.drawable.t)
                bindingView.d1.setBackgroundResource(R.drawable.t)
                bindingView.Z0.setBackgroundResource(R.drawable.t)
            }
            2 -> {
                bindingView.d1.setBackgroundColor(getColor(R.color.O))
                bindingView.a1.setBackgroundResource(R.drawable.t)
                bindingView.b1.setBackgroundResource(R.drawable.t)
                bindingView.Z0.setBackgroundResource(R.drawable.t)
            }
            3 -> {
                bindingView.Z0.setBackgroundColor(getColor(R.color.O))
                bindingView.a1.setBackgroundResource(R.drawable.t)
                bindingView.b1.setBackgroundResource(R.drawable.t)
                bindingView.d1.setBackgroundResource(R.drawable.t)
            }
        }
        // All four views share one listener, this activity, so onClick must tell them apart by
        // view id.
        bindingView.a1.setOnClickListener(this)
        bindingView.b1.setOnClickListener(this)
        bindingView.d1.setOnClickListener(this)
        bindingView.Z0.setOnClickListener(this)
    }

    /**
     * There is no data to load for this screen.
     */
    override fun initData() {}
    /**
     * Each branch updates the highlight before saving the index, so the screen and the stored
     * value agree. A click on R.id.o9, for example, highlights d1 and stores 2, the same pairing
     * initView uses. Any id without a branch changes nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.d2 -> {
                bindingView.a1.setBackgroundColor(getColor(R.color.O))
                bindingView.b1.setBackgroundResource(R.drawable.t)
                bindingView.d1.setBackgroundResource(R.drawable.t)
                bindingView.Z0.setBackgroundResource(R.drawable.t)
                AppSettings.setBackHandOrder(0)
            }
            R.id.W6 -> {
                bindingView.b1.setBackgroundColor(getColor(R.color.O))
                bindingView.a1.setBackgroundResource(R.drawable.t)
                bindingView.d1.setBackgroundResource(R.drawable.t)
                bindingView.Z0.setBackgroundResource(R.drawable.t)
                AppSettings.setBackHandOrder(1)
            }
            R.id.o9 -> {
                bindingView.d1.setBackgroundColor(getColor(R.color.O))
                bindingView.a1.setBackgroundResource(R.drawable.t)
                bindingView.b1.setBackgroundResource(R.drawable.t)
                bindingView.Z0.setBackgroundResource(R.drawable.t)
                AppSettings.setBackHandOrder(2)
            }
            R.id.O0 -> {
                bindingView.Z0.setBackgroundColor(getColor(R.color.O))
                bindingView.a1.setBackgroundResource(R.drawable.t)
                bindingView.b1.setBackgroundResource(R.drawable.t)
                bindingView.d1.setBackgroundResource(R.drawable.t)
                AppSettings.setBackHandOrder(3)
            }
        }
    }

    /**
     * Network status changes are ignored here.
     */
    override fun network(status: Int) {}
}

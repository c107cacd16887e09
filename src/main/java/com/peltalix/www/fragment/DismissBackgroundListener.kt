package com.peltalix.www.fragment

import com.peltalix.www.R
import razerdp.basepopup.BasePopupWindow

/**
 * Keeps the fragment so the dismiss callback can reset its anchor view's background.
 */
class DismissBackgroundListener(
    private val fragment: TradeFragment
) : BasePopupWindow.OnDismissListener() {

    // Restores the anchor's background once the popup is closed.
    override fun onDismiss() {
        fragment.binding.anchorView.setBackgroundResource(R.drawable.bg_popup_anchor)
    }
}

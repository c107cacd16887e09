package com.peltalix.www.popwindow

import android.content.Context
import com.peltalix.www.R
import razerdp.basepopup.BasePopupWindow

/** The list of accounts signed in before (its RecyclerView is R.id.rv), shown under the account field. */
class LoginPopWindow(context: Context) : BasePopupWindow(context) {
    init {
        setContentView(R.layout.pop_account_list)
    }
}

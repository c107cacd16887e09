package com.peltalix.www.activity

import android.content.Intent
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.ContractStore
import com.peltalix.www.popwindow.DefaultPopWindow
import com.peltalix.www.utils.AppLogoutHelper

/**
 * 注销确认回调监听器
 *
 * 处理注销对话框的确认和取消操作：
 * - confirm: 清除登录状态并重启应用
 * - cancel: 关闭对话框
 */
internal class LogoutConfirmListener(
    private val pop: DefaultPopWindow,
    private val activity: MainActivity,
) : DefaultPopWindow.CancelConfirmListener {

    override fun confirm() {
        pop.dismiss()

        // 执行注销清理
        AppLogoutHelper.logout(activity)
        AppPreferences.clearUser()
        ContractStore.clearAll()

        // 重启应用到启动页
        val packageManager = activity.packageManager
        val intent = packageManager.getLaunchIntentForPackage(activity.packageName)

        // 添加标志，清除应用任务栈中的所有Activity
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // 启动应用的启动Activity
        activity.startActivity(intent)

        // 关闭当前MainActivity
        activity.finish()
    }

    override fun cancel() {
        pop.dismiss()
    }
}

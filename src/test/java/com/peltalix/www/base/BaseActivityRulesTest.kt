/*
 * Checks what MessageCenterActivity gets from its base: a data-binding root as the content view's
 * first child, an overlay whose visibility follows WsStatusEvent, and popups opened by WarnedEvent
 * and Trade2001WsEvent. Each event goes through the default EventBus, and idle() drains the main
 * looper before the result is checked. Popups are found as the application shadow's latest popup
 * window, and texts() flattens one to its strings.
 */
package com.peltalix.www.base

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.orhanobut.hawk.Hawk
import com.peltalix.www.activity.MessageCenterActivity
import com.peltalix.www.app.AppSettings
import com.peltalix.www.bean.Trade2001Bean
import com.peltalix.www.bean.WarningBean
import com.peltalix.www.databinding.RecyclerLayoutBinding
import com.peltalix.www.event.Trade2001WsEvent
import com.peltalix.www.event.WarnedEvent
import com.peltalix.www.event.WsStatusEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

/** What every screen gets from BaseActivity: its binding, the socket overlay, the warning and risk popups. */
@RunWith(RobolectricTestRunner::class)
class BaseActivityRulesTest {
    @get:org.junit.Rule val screens = com.peltalix.www.ClosesScreens()


    /**
     * Runs every task queued on the main looper, so posted events have been delivered before an
     * assertion reads the views.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Walks the view tree depth first and collects the text of every TextView in child order; any
     * other leaf adds nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun aScreenShowsItsBindingAndTheOverlayFollowsTheSocket() {
        val activity = Robolectric.buildActivity(MessageCenterActivity::class.java).setup().get()
        val binding = androidx.databinding.DataBindingUtil.getBinding<RecyclerLayoutBinding>(
            activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        assertNotNull("the layout is set through its binding", binding)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The overlay is taken as the content view's last child, after the bound layout at index
        // 0.
        val overlay = content.getChildAt(content.childCount - 1)
        assertEquals(View.GONE, overlay.visibility)
        // A false status shows the overlay and a true one hides it again, so both directions are
        // checked.
        EventBus.getDefault().post(WsStatusEvent(false)); idle()
        assertEquals(View.VISIBLE, overlay.visibility)
        EventBus.getDefault().post(WsStatusEvent(true)); idle()
        assertEquals(View.GONE, overlay.visibility)
    }

    @Test
    fun warningAndRiskPushesOpenTheirPopups() {
        Robolectric.buildActivity(MessageCenterActivity::class.java).setup()
        EventBus.getDefault().post(WarnedEvent(WarningBean(warnId = "w1", name = "螺纹钢", triggerReason = "价格上破 3700"))); idle()
        val warning = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue("the warning popup shows", warning?.isShowing == true)

        AppSettings.riskSetting = 80
        // Overwrites the stored popupShownDate so that state left by an earlier test does not
        // decide this push.
        Hawk.put("popupShownDate", "")
        // A risk degree of 90 against a strong line of 100 is 90%, above the 80 set just before.
        EventBus.getDefault().post(Trade2001WsEvent(Trade2001Bean(riskDegree = "90", riskStrongLine = "100"))); idle()
        val risk = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        assertTrue(risk.isShowing)
        // The popup's text must carry the 80% from AppSettings.riskSetting.
        assertTrue(texts(risk.contentView).any { it.contains("风控值的80%") })
    }
}

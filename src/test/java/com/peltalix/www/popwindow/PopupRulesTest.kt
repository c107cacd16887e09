/*
 * Shows DefaultPopWindow and KeyboardEditPopWindow on a bare Activity and taps their buttons. The
 * tests check which listener each tap reaches and whether the popup is still showing afterwards.
 * Every tap idles the main Looper, so posted click and dismiss work has run before the asserts.
 */
package com.peltalix.www.popwindow

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.peltalix.www.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The popup rules screens rely on: who hears a button, and when the popup closes. */
@RunWith(RobolectricTestRunner::class)
class PopupRulesTest {
    @get:org.junit.Rule val screens = com.peltalix.www.ClosesScreens()


    private lateinit var activity: Activity

    @Before fun setUp() {
        // A plain Activity is enough to host the popups; no app screen, sign-in or server takes
        // part.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /**
     * Runs every task queued on the main looper, which showing, clicking and dismissing a popup
     * may post.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun tap(window: razerdp.basepopup.BasePopupWindow, id: Int) {
        window.contentView.findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun defaultPopupReportsItsButtonsAndCloseIsUpToTheListener() {
        val heard = mutableListOf<String>()
        val pop = DefaultPopWindow(activity)
        pop.setButtonTexts("取消", "确定")
        // The empty title is why tv_title is GONE in the check below.
        pop.setContent("", "确定撤单吗？")
        pop.setConfirmListener(object : DefaultPopWindow.CancelConfirmListener {
            override fun confirm() { heard += "confirm" }
            // Only cancel dismisses, and it does so inside the listener. The confirm tap below
            // shows that the popup does not close by itself.
            override fun cancel() { heard += "cancel"; pop.dismiss() }
        })
        pop.showPopupWindow()
        idle()
        assertTrue(pop.isShowing)
        assertEquals(View.GONE, pop.contentView.findViewById<TextView>(R.id.tv_title).visibility)
        assertEquals("确定撤单吗？", pop.contentView.findViewById<TextView>(R.id.tv_content).text.toString())

        tap(pop, R.id.tv_confirm)
        assertEquals(listOf("confirm"), heard)
        assertTrue("confirm leaves closing to the listener", pop.isShowing)

        tap(pop, R.id.tv_cancel)
        assertEquals(listOf("confirm", "cancel"), heard)
        assertFalse(pop.isShowing)
    }

    @Test
    fun keyboardHandsBackTheTypedNumberAndClears() {
        val confirmed = mutableListOf<String>()
        var dismissed = 0
        val keyboard = KeyboardEditPopWindow(activity)
        // Input type 2 is set before showing. With it, the key sequence below produces a decimal
        // value.
        keyboard.setInputType(2)
        keyboard.setOnConfirmListener { confirmed += it }
        keyboard.setOnDismissListener { dismissed++ }
        keyboard.showPopupWindow()
        idle()

        // Keys 0, 3, 5, dot, 2 and plus give 35.3: the leading 0 is dropped, 35.2 is typed, and
        // plus raises it by one in the last place.
        for (key in listOf(R.id.key_0, R.id.key_3, R.id.key_5, R.id.key_dot, R.id.key_2, R.id.key_plus)) tap(keyboard, key)
        assertEquals("35.3", keyboard.contentView.findViewById<TextView>(R.id.tv_input).text.toString())
        // Confirm hands the typed text to the listener, closes the popup once and empties the
        // value.
        tap(keyboard, R.id.key_confirm)

        assertEquals(listOf("35.3"), confirmed)
        assertFalse(keyboard.isShowing)
        assertEquals(1, dismissed)
        assertEquals("", keyboard.getValue())
    }
}

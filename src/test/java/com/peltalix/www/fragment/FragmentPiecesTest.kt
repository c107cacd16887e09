/*
 * Drives chart fragments hosted for a signed-in contract through hostFor, and checks the toast
 * text and the WarningCache contents their calls leave behind, against a StubServer. Each test
 * starts the server and points the Hawk-stored base API URL at it before any fragment makes a
 * request. ShadowToast is reset so that latestToast only sees this test's messages. Teardown shuts
 * the WebSocketClient instance before stopping the server.
 */
package com.peltalix.www.fragment

import com.github.brivelio.entities.OrderEntity
import com.orhanobut.hawk.Hawk
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.WarningCache
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.WarningBean
import com.peltalix.www.chart.hostFor
import com.peltalix.www.chart.signedInContract
import com.peltalix.www.idleUntil
import com.peltalix.www.latestToast
import com.peltalix.www.utils.ApiUrls
import com.peltalix.www.webSocket.WebSocketClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

/** The fragment pieces brought back from pending/, run by the chart pages that call them. */
@RunWith(RobolectricTestRunner::class)
class FragmentPiecesTest {
    @get:org.junit.Rule val screens = com.peltalix.www.ClosesScreens()

    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun setUp() {
        server = StubServer().start()
        Hawk.put(ApiUrls.BASE_API_URL_KEY, server.baseUrl())
        // Without this reset, a toast from an earlier test could satisfy the waits below before
        // this test's own toast appears.
        ShadowToast.reset()
    }

    @After fun tearDown() {
        // WebSocketClient.instance is reached statically, so it lives across tests unless it is
        // shut here. It is shut before the server it talks to goes away.
        WebSocketClient.instance.shutDown()
        server.stop()
    }

    @Test
    fun deletingAWarningLineOnTheTimelineDropsItAndSaysSo() {
        val bean = signedInContract()
        val page = hostFor(bean).host(DayLineFragment2())
        // Waits until the day line has loaded days, so the page is fully up before the warning is
        // added and the delete is issued.
        idleUntil { page.binding.dayLineView.days.isNotEmpty() }
        // The warning is stored under the key w_del, the same id the OrderEntity below carries, so
        // the delete can find this exact entry.
        WarningCache.put("w_del", WarningBean("w_del", bean.contractCode!!, bean.contractName ?: "").apply { warningUpPrice = 1.0 })

        page.callCancelOrder(OrderEntity("w_del", "Warning", 1.0, "上限价", "B", 0.0))  // the warning bar's delete
        idleUntil { latestToast() != null }
        assertEquals("删除成功", latestToast())
        // Searches the cache by the current user id: no entry found under it may still carry the
        // warn id w_del.
        assertTrue(WarningCache.findByKeyContaining(AppPreferences.getUserId()).none { it.warnId == "w_del" })
    }

    @Test
    fun theCompactTimelineTellsOfAContractTheServerDoesNotKnow() {
        val host = hostFor(signedInContract())
        // ZZ9999 is a code the StubServer is expected not to know, so its reply comes back as the
        // toast checked below.
        host.host(DayLineFragment()).setExchangeBean(ExchangeBean(contractCode = "ZZ9999"))
        idleUntil { latestToast() != null }
        assertEquals("合约不存在", latestToast())
    }

    @Test
    fun aTimelineAskedWithoutContractIsAParamError() {
        val host = hostFor(signedInContract())
        // An empty contract code is still sent, and the answer surfaces as the literal toast
        // "param error".
        host.host(DayLineFragment()).setExchangeBean(ExchangeBean(contractCode = ""))
        idleUntil { latestToast() != null }
        assertEquals("param error", latestToast())
    }
}

/*
 * Runs the drawer's account jobs end to end against a local StubServer: real-name and bank-card
 * binding, historical settlement statements and price warnings. Each test builds a MainActivity,
 * opens a drawer row by its label and follows every screen that gets started through opened(). It
 * then asserts on texts, toasts and cache contents. setUp gives the server a clock that runs shift
 * ms off the real one, so a test can move server time at any moment. Replies come from HTTP and
 * socket threads, so every helper polls with idleUntil rather than idling the looper once.
 */
package com.peltalix.www.account

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.peltalix.www.R
import com.peltalix.www.activity.AddWarningActivity
import com.peltalix.www.activity.AlbumActivity
import com.peltalix.www.activity.AuthActivity
import com.peltalix.www.activity.AuthEditActivity
import com.peltalix.www.activity.BindBankActivity
import com.peltalix.www.activity.HisSettlementStatementActivity
import com.peltalix.www.activity.MainActivity
import com.peltalix.www.activity.SearchActivity
import com.peltalix.www.activity.WarningListActivity
import com.peltalix.www.activity.WarningNoListActivity
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings
import com.peltalix.www.app.ContractStore
import com.peltalix.www.app.TradeDetailCache
import com.peltalix.www.app.WarningCache
import com.peltalix.www.idleUntil
import com.peltalix.www.isBelow
import com.peltalix.www.latestToast
import com.peltalix.www.useFirstCompany
import com.peltalix.www.utils.ApiUrls
import com.peltalix.www.webSocket.TradeWebSocketClient
import com.peltalix.www.webSocket.WebSocketClient
import http.ApiClient
import java.io.ByteArrayInputStream
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

/** Real name and bank card, historical statements and price warnings, from the main screen's drawer. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * Runs after each test: it detaches the opened screens, unregisters them from EventBus and
     * shuts the sockets.
     */
    @get:org.junit.Rule val screens = com.peltalix.www.ClosesScreens()


    /**
     * A new server for each test, so no test sees the state another one left on it.
     */
    private lateinit var server: StubServer
    /** The stand-in server's clock runs this many ms off the real one. */
    @Volatile private var shift = 0L
    /**
     * Read again on each use, because Robolectric gives every test a new application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun setUp() {
        // The clock lambda reads shift on every call, so a change to shift moves server time at
        // once. The server reads it from its own threads, hence @Volatile.
        server = StubServer(20240501L) { System.currentTimeMillis() + shift }.start()
        Hawk.put(ApiUrls.BASE_API_URL_KEY, server.baseUrl())
        // Both caches are objects that outlive a test, so details and warnings from an earlier
        // test would otherwise stay visible.
        WarningCache.clear(); TradeDetailCache.clear()
        useFirstCompany(); signIn()
    }

    /**
     * The sockets are shut before the server stops, and pending messages are dropped first.
     */
    @After fun tearDown() {
        WebSocketClient.instance.run { cancelPendingMessages(); shutDown() }
        TradeWebSocketClient.getInstance().run { cancelPendingMessages(); shutDown() }
        server.stop()
    }

    /**
     * Besides the shared sign-in, records in AppPreferences that the settlement is confirmed.
     */
    private fun signIn() { com.peltalix.www.signIn(); AppPreferences.setConfirmSettlement(true) }

    /**
     * Depth-first texts of every TextView leaf, hidden ones included, which is unlike
     * StartApp.texts.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    /** The next screen `from` starts of class `cls`, set up as the system would. */
    private fun <T : Activity> opened(from: Activity, cls: Class<T>): ActivityController<T> {
        // Captured in the firstOrNull predicate's also, because idleUntil only returns whether it
        // is done.
        var intent: Intent? = null
        idleUntil {
            // Drains every intent `from` has started until one names cls; the intents drained
            // before it are discarded.
            generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }?.also { intent = it } != null
        }
        // The `!!` fails with a NullPointerException when no such screen starts within idleUntil's
        // timeout. Building from the captured intent passes its extras on to the new screen.
        return Robolectric.buildActivity(cls, intent!!).setup()
    }

    /** Opens the drawer row named `row` on a fresh main screen. */
    private fun <T : Activity> fromDrawer(row: Int, cls: Class<T>): ActivityController<T> {
        // A fresh main screen each time, so two calls in one test do not share drawer state.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val rows = main.findViewById<RecyclerView>(R.id.rv_drawer)
        idleUntil { (rows.adapter?.itemCount ?: 0) > 0 }
        // RecyclerView binds only rows on screen, so each position is scrolled into view and bound
        // before its texts are read. first throws NoSuchElementException when no row shows the
        // label.
        val position = (0 until rows.adapter!!.itemCount).first { p ->
            rows.scrollToPosition(p); idleUntil { rows.findViewHolderForAdapterPosition(p) != null }
            // row is a string resource id, compared with the row's texts in the current locale.
            texts(rows.findViewHolderForAdapterPosition(p)!!.itemView).contains(app.getString(row))
        }
        rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return opened(main, cls)
    }

    /** The list itself: a RecyclerView, or the one inside a ConditionRv. */
    private fun listIn(v: View): RecyclerView? =
        v as? RecyclerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listIn(g.getChildAt(it)) } }

    private fun rowsOf(view: View, count: Int): List<View> {
        val list = listIn(view)!!
        // Waits until the adapter has exactly count items and each one is bound; the assertion
        // after it reports the real count when the wait timed out.
        idleUntil { list.adapter?.itemCount == count && (0 until count).all { list.findViewHolderForAdapterPosition(it) != null } }
        assertEquals(count, list.adapter?.itemCount)
        // With count 0 this returns an empty list once the adapter is confirmed empty.
        return (0 until count).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    // ---------------------------------------------------------------- real name and bank card

    /** The device's photo album: MediaStore rows served through Robolectric's content resolver. */
    class Album : ContentProvider() {
        // An in-memory SQLite database: create(null) keeps no file, so each Album starts empty.
        private val db = SQLiteDatabase.create(null).apply {
            execSQL("create table files(_id integer primary key, _data text, mime_type text, width int, height int, duration int, media_type int, _size int)")
        }
        override fun onCreate() = true
        // The uri is ignored, so files and images URIs under the authority all read the same rows,
        // with the caller's projection, selection and sort order.
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = db.query("files", p, s, a, null, null, o)
        // Returns the given uri with the new row id appended; addPhoto reads that id back as
        // lastPathSegment.
        override fun insert(uri: Uri, values: ContentValues?) = ContentUris.withAppendedId(uri, db.insert("files", null, values))
        override fun getType(uri: Uri): String? = null
        // Delete and update change nothing and report 0 rows.
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    private fun addPhoto(name: String) {
        // The row is typed as an image so that an image query picks it up.
        val uri = app.contentResolver.insert(MediaStore.Files.getContentUri("external"), ContentValues().apply {
            put("_data", "/sdcard/DCIM/$name.jpg"); put("mime_type", "image/jpeg"); put("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
            put("_size", 4); put("width", 2); put("height", 2)
        })!!
        // Same row id under the images URI, which is where the photo's bytes are read from.
        val image = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, uri.lastPathSegment)
        // The photo's content is just the bytes of its name, so the picked file can be told apart.
        shadowOf(app.contentResolver).registerInputStreamSupplier(image) { ByteArrayInputStream(name.toByteArray()) }
    }

    /** Taps `photo` on the edit screen, picks the album's row `row` and brings the choice back. */
    private fun pickPhoto(edit: Activity, photo: Int, row: Int) {
        edit.findViewById<View>(photo).performClick()
        // The request for result that tapping the photo started; its intent is built into the
        // album and then used again to deliver the result.
        val request = shadowOf(edit).nextStartedActivityForResult
        assertEquals(AlbumActivity::class.java.name, request.intent.component?.className)
        val album = Robolectric.buildActivity(AlbumActivity::class.java, request.intent).setup().get()
        // Exactly the two photos that the test added must be listed before one is tapped.
        val items = rowsOf(album.findViewById<View>(R.id.recycler_view), 2)
        items[row].performClick()
        album.findViewById<View>(R.id.c5).performClick()
        // After the click on c5 the album must be finishing, so that its result is set.
        assertTrue(album.isFinishing)
        // Hands the album's result code and intent to the edit screen's onActivityResult.
        shadowOf(edit).receiveResult(request.intent, shadowOf(album).resultCode, shadowOf(album).resultIntent)
    }

    @Test
    fun aRefusedIdCardIsEditedWithAlbumPhotosAndGoesToAudit() {
        val auth = fromDrawer(R.string.drawer_auth, AuthActivity::class.java).get()
        idleUntil { text(auth, R.id.tv_id_card_status).isNotEmpty() }
        assertEquals("审核未通过(证件照片不清晰)", text(auth, R.id.tv_id_card_status))
        // Binding a bank card is refused while the ID card is not approved, with the toast checked
        // next.
        auth.findViewById<View>(R.id.btn_bind_bank).performClick()
        assertEquals("您还未通过实名认证，无法进行银行卡绑定", latestToast())

        // Registered before the edit screen opens, so that the album it starts queries this
        // provider.
        ShadowContentResolver.registerProviderInternal("media", Album())
        // The READ_MEDIA permissions are granted up front, so the album can list the photos
        // without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_MEDIA_IMAGES)
        addPhoto("front"); addPhoto("back")
        // The edit button is shown only because the card was refused.
        assertEquals(View.VISIBLE, auth.findViewById<View>(R.id.btn_id_card_edit).visibility)
        auth.findViewById<View>(R.id.btn_id_card_edit).performClick()
        val edit = opened(auth, AuthEditActivity::class.java).get()
        edit.findViewById<TextView>(R.id.et_id_card).text = "11010119900307001X"
        // Submitting with the number filled but no photos is refused with a toast.
        edit.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals("请选择身份证正反面照片", latestToast())
        pickPhoto(edit, R.id.iv_id_card_front, 0)
        pickPhoto(edit, R.id.iv_id_card_back, 1)
        edit.findViewById<View>(R.id.btn_submit).performClick()

        // A successful submit starts AuthActivity again, which reloads the status from the server.
        val again = opened(edit, AuthActivity::class.java).get()
        idleUntil { text(again, R.id.tv_id_card_status) == "审核中" }
        assertEquals("审核中", text(again, R.id.tv_id_card_status))
        // While under audit the edit button is hidden.
        assertEquals(View.GONE, again.findViewById<View>(R.id.btn_id_card_edit).visibility)
    }

    @Test
    fun aBankCardIsBoundOnceTheIdCardIsApproved() {
        // The ID card is uploaded through the API directly, so the test starts from a card under
        // audit without the album.
        runBlocking { ApiClient.getService(app).addUserIdCard(JSONObject().apply { put("idCard", "11010119900307001X"); put("idCardFront", "Zg=="); put("idCardBack", "Yg==") }) }
        shift = Duration.ofMinutes(11).toMillis() // the audit has had its time
        val auth = fromDrawer(R.string.drawer_auth, AuthActivity::class.java).get()
        // An approved card shows its number masked: "11010119900307001X" keeps its first 6 and
        // last 4 characters, with 8 stars between them.
        idleUntil { text(auth, R.id.tv_id_card_status) == "110101********001X" }
        auth.findViewById<View>(R.id.btn_bind_bank).performClick()
        val bind = opened(auth, BindBankActivity::class.java).get()
        // Submitting an empty form is refused before anything is sent.
        bind.findViewById<View>(R.id.submit).performClick()
        assertEquals("银行卡号不能为空", latestToast())
        mapOf(R.id.bank_card to "6222020200112233445", R.id.bank to "工商银行", R.id.province to "北京",
            R.id.city to "北京", R.id.branch to "西单支行").forEach { (id, v) -> bind.findViewById<TextView>(id).text = v }
        bind.findViewById<View>(R.id.submit).performClick()
        // The screen finishes only after the server has accepted the card.
        idleUntil { bind.isFinishing }
        assertEquals("保存成功", latestToast())

        // A fresh drawer route, so the bank-card status is loaded anew.
        val again = fromDrawer(R.string.drawer_auth, AuthActivity::class.java).get()
        idleUntil { text(again, R.id.tv_bank_card_status).isNotEmpty() }
        assertEquals("审核中", text(again, R.id.tv_bank_card_status))
    }

    // ---------------------------------------------------------------- statements

    private fun weekdayBefore(days: Long): LocalDate {
        var d = LocalDate.now().minusDays(days)
        while (d.dayOfWeek == DayOfWeek.SATURDAY || d.dayOfWeek == DayOfWeek.SUNDAY) d = d.minusDays(1)
        return d
    }

    /** Picks `date` in the statement screen's date picker and queries it until `answered`. */
    private fun query(screen: Activity, date: LocalDate, answered: () -> Boolean = { text(screen, R.id.report_date_text).startsWith("日期：$date") }) {
        screen.findViewById<View>(R.id.select_date).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog counts months from 0, so March is passed as 2.
        picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the picker's date listener update date_text before the assertion reads it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(date.toString(), text(screen, R.id.date_text))
        screen.findViewById<View>(R.id.query_button).performClick()
        // answered lets a caller wait for another sign of the reply, such as the empty view.
        idleUntil(done = answered)
    }

    @Test
    fun aStatementForADayWithTradesListsThem() {
        val day = weekdayBefore(7)
        // Server time becomes 10:00 on that weekday, so the order below is filled on that day.
        shift = day.atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() - System.currentTimeMillis()
        val client = TradeWebSocketClient.getInstance()
        client.connect()
        idleUntil { client.connected }
        // A "2500" request for rb2510, volume 2, for the signed-in user, sent on the trade socket.
        client.sendMessage("2500", JSONObject().apply {
            put("contractId", "rb2510"); put("direction", "B"); put("openOffset", 1); put("priceType", "M")
            put("userId", AppPreferences.getUserId()); put("volume", 2); put("price", "0")
            put("stopLossPoint", 0); put("stopProfitLoss", 0); put("stopProfitPoint", 0)
        }, "1")
        // TradeSocketHandler puts each 3002 fill frame into TradeDetailCache, so a detail there
        // means the fill came back.
        idleUntil { TradeDetailCache.getDetails(AppPreferences.getUserId()).isNotEmpty() }
        // The clock goes back to real time before the statement is queried.
        shift = 0

        val screen = fromDrawer(R.string.drawer_settlement, HisSettlementStatementActivity::class.java).get()
        query(screen, day)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.content_layout).visibility)
        assertEquals("共计:1", text(screen, R.id.trade_details_count))
        assertEquals("共计:1", text(screen, R.id.position_details_count))
        assertEquals("共计:0", text(screen, R.id.order_close_count))
        val deal = rowsOf(screen.findViewById<View>(R.id.trade_details_list), 1)[0]
        // The row shows the contract as "RB2510", while the order was sent as lowercase "rb2510".
        assertTrue(texts(deal).toString(), texts(deal).any { it.contains("RB2510") })

        // A Sunday has none: the empty view says so in place of the day before's figures.
        query(screen, day.with(java.time.temporal.TemporalAdjusters.next(DayOfWeek.SUNDAY))) { screen.findViewById<View>(R.id.empty_view).isShown }
        assertEquals("该日无结算单", text(screen, R.id.empty_view))
        // The figures are hidden, not just left empty.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.content_layout).visibility)
    }

    @Test
    fun aStatementForADayWithoutTradesIsEmpty() {
        val screen = fromDrawer(R.string.drawer_settlement, HisSettlementStatementActivity::class.java).get()
        // Three weekdays back, a day this test never traded on.
        query(screen, weekdayBefore(3))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.content_layout).visibility)
        // The prior-day equity is still filled in, while every count is 0.
        assertEquals("1000000.00", text(screen, R.id.yesterday_equity_text))
        listOf(R.id.position_details_count, R.id.position_all_count, R.id.trade_details_count, R.id.order_close_count)
            .forEach { assertEquals("共计:0", text(screen, it)) }
    }

    // ---------------------------------------------------------------- price warnings

    /** Picks 螺纹钢2510 in the search screen that the form opens, and brings it back. */
    private fun chooseContract(form: Activity) {
        form.findViewById<View>(R.id.tv_contract).performClick()
        val request = shadowOf(form).nextStartedActivityForResult
        val search = Robolectric.buildActivity(SearchActivity::class.java, request.intent).setup().get()
        // Typing before the contracts are loaded would give an empty result list.
        idleUntil { !ContractStore.contracts.isNullOrEmpty() }
        search.findViewById<EditText>(R.id.Z0).setText("lwg2510")
        // The search for "lwg2510" has to give exactly one row.
        rowsOf(search.findViewById<View>(R.id.c1), 1)[0].performClick()
        assertEquals(222, shadowOf(search).resultCode)
        // Hands the search screen's result to the form, which shows the chosen contract.
        shadowOf(form).receiveResult(request.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
    }

    /** Fills the add / edit screen that `list` opened and saves it; `mistakes` first tries it without contract and price. */
    private fun saveWarning(list: ActivityController<WarningListActivity>, upPrice: String, contract: Boolean, mistakes: Boolean = false) {
        // The list is moved to the background while the form is in front; restart and resume bring
        // it back afterwards, as the system would.
        list.pause().stop()
        val form = opened(list.get(), AddWarningActivity::class.java).get()
        val submit = form.findViewById<View>(R.id.btn_submit)
        // With mistakes, an empty submit has to be refused for want of a contract first, then for
        // want of a price once a contract is chosen.
        if (mistakes) { submit.performClick(); assertEquals("请选择合约", latestToast()) }
        if (contract) chooseContract(form)
        if (mistakes) { submit.performClick(); assertEquals("请输入预警价格或涨跌幅", latestToast()) }
        form.findViewById<TextView>(R.id.et_up_price).text = upPrice
        submit.performClick()
        idleUntil { form.isFinishing }
        // The latest toast is the failure message, so a form that stays open shows the server's
        // reply.
        assertTrue(latestToast(), form.isFinishing)
        list.restart().resume()
    }

    @Test
    fun aWarningIsAddedEditedDeletedAndTriggers() {
        // Keeps the controller, because saveWarning drives the list's lifecycle.
        val list = fromDrawer(R.string.drawer_warning, WarningListActivity::class.java)
        val rows = list.get().findViewById<View>(R.id.warning_list)
        // Each click on d is followed by saveWarning, which expects an AddWarningActivity started
        // from the list.
        list.get().findViewById<View>(R.id.d).performClick()
        saveWarning(list, "99999", contract = true, mistakes = true)
        list.get().findViewById<View>(R.id.d).performClick()
        saveWarning(list, "88888", contract = true)

        // With two rows listed, H1 on the second row deletes it, and the toast confirms.
        rowsOf(rows, 2)[1].findViewById<View>(R.id.H1).performClick()
        assertEquals("删除成功", latestToast())
        // Y4 on the remaining row opens the form for it, so no contract is picked again below.
        rowsOf(rows, 1)[0].findViewById<View>(R.id.Y4).performClick()
        saveWarning(list, "1", contract = false) // rb trades far above 1: the server triggers it

        // BaseActivity's warning popup, among the windows on screen.
        val shown = { android.view.WindowManagerGlobal.getInstance().let { wm -> wm.viewRootNames.map { texts(wm.getRootView(it)) } } }
        // A price of 1 is shown as "1.0" in the popup.
        idleUntil { shown().any { w -> w.any { it.contains("上破1.0") } } }
        assertTrue(shown().toString(), shown().any { w -> w.contains("预警提醒") && w.any { it.contains("上破1.0") } })
        // The triggered warning leaves the active list, so it has to empty.
        rowsOf(rows, 0)
        list.get().findViewById<View>(R.id.y8).performClick()
        val triggered = opened(list.get(), WarningNoListActivity::class.java).get()
        // The triggered list holds exactly the one warning.
        val row = rowsOf(triggered.findViewById<View>(R.id.recycler_view), 1)[0]
        assertTrue(texts(row).toString(), texts(row).any { it.contains("上破1.0") })
        // Only the triggered list there, its row under the column titles.
        assertFalse(triggered.findViewById<View>(R.id.d).isShown || triggered.findViewById<View>(R.id.warning_list).isShown)
        assertTrue(isBelow(row, triggered.findViewById(R.id.layout0)))
        // Deleting it from the triggered list has to empty both the list and WarningCache for the
        // user.
        row.findViewById<View>(R.id.delete).performClick()
        rowsOf(triggered.findViewById<View>(R.id.recycler_view), 0)
        assertTrue(WarningCache.findByKeyContaining(AppPreferences.getUserId()).isEmpty())
    }

    // ---------------------------------------------------------------- rules

    @Test
    fun thePickedDateIsZeroPadded() {
        val screen = Robolectric.buildActivity(HisSettlementStatementActivity::class.java).setup().get()
        // Covers a one-digit month and day, two-digit ones, and a two-digit month with a one-digit
        // day: 3 and 5 must show as "03-05".
        for (date in listOf(LocalDate.of(2025, 3, 5), LocalDate.of(2025, 11, 12), LocalDate.of(2025, 10, 5))) {
            screen.findViewById<View>(R.id.select_date).performClick()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
                updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            // Lets the date listener's update run before each check.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(date.toString(), text(screen, R.id.date_text))
        }
    }

    @Test
    fun anExpiredSignInSendsTheScreenToLogin() {
        AppPreferences.setUserToken("expired")
        // With fingerprint login off, the expired token has to lead to LoginActivity.
        AppSettings.isFingerprintLogin = false
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        // opened fails with a NullPointerException if LoginActivity never starts within the
        // timeout.
        opened(auth, com.peltalix.www.activity.LoginActivity::class.java)
    }

    @Test
    fun theAlbumKeepsToItsLimitAndWantsAPhoto() {
        ShadowContentResolver.registerProviderInternal("media", Album())
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_MEDIA_IMAGES)
        addPhoto("one"); addPhoto("two")
        val album = Robolectric.buildActivity(AlbumActivity::class.java,
            Intent(app, AlbumActivity::class.java).putExtra("select_image_num", 1)).setup().get()
        val rows = rowsOf(album.findViewById<View>(R.id.recycler_view), 2)
        // Confirming with nothing picked is refused with a toast.
        album.findViewById<View>(R.id.c5).performClick()
        assertEquals("请选择至少一张照片", latestToast())
        rows[1].performClick() // the newest first: "two"
        rows[0].performClick() // beyond the limit: not taken
        album.findViewById<View>(R.id.c5).performClick()
        // The typed getParcelableArrayListExtra reads the picked LocalMedia list; only the first
        // tap was taken, so only "one" is in it.
        val picked = shadowOf(album).resultIntent.getParcelableArrayListExtra("selectedImage", com.peltalix.www.bean.LocalMedia::class.java)!!
        assertEquals(listOf("/sdcard/DCIM/one.jpg"), picked.map { it.path })
    }
}

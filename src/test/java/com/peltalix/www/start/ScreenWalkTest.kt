package com.peltalix.www.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.orhanobut.hawk.Hawk
import com.peltalix.www.ClosesScreens
import com.peltalix.www.R
import com.peltalix.www.activity.SplashActivity
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings
import com.peltalix.www.app.PositionCache
import com.peltalix.www.bean.LoginCacheBean
import com.peltalix.www.idleUntil
import com.peltalix.www.windows
import com.peltalix.www.utils.ApiUrls
import com.peltalix.www.view.BackView
import com.peltalix.www.view.ConditionRv
import com.peltalix.www.view.PositionRv
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer
import java.time.Duration

/**
 * The way in by touch on a phone of 360 × 740 dp: from the launcher, each screen, list, tab and
 * popup within three touches of the start. On each, every control shown (a view with a click
 * listener, a field, a check box) has a size, lies on the screen (or in a list or pager that
 * scrolls to it), takes a touch at its centre, has a word or shape, and its text is not in the
 * colour of its background. Each step is a touch dispatched to the window at the control's centre.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class ScreenWalkTest {
    @get:Rule val screens = ClosesScreens()

    private lateinit var server: StubServer
    private val faults = linkedSetOf<String>()
    private var where = ""

    private fun check(ok: Boolean, fault: () -> String) { if (!ok) faults += "$where: ${fault()}" }

    @Before fun setUp() {
        server = StubServer().start()
        Hawk.put(ApiUrls.BASE_API_URL_KEY, server.baseUrl())
    }

    @After fun tearDown() = server.stop()

    @Test
    fun everyControlWithinThreeTouchesOfTheStartIsOnScreenAndTakesATouch() {
        // an account signed in before, as the login screen keeps it, with fingerprint sign-in on
        AppPreferences.setLoginCache(mutableListOf(LoginCacheBean("company", "test001", "123456", true)))
        AppSettings.isFingerprintLogin = true
        val fingerprint = follow(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        usable(fingerprint)
        look(fingerprint, fingerprint.findViewById(R.id.layout_account))
        val login = follow(fingerprint) { tap(fingerprint.findViewById(R.id.tv_password_login)) }
        usable(login)
        tap(login.findViewById(R.id.iv_arrow))
        where = "the saved accounts"
        usable(windows().last())
        pressBack()

        val companies = follow(login) { tap(login.findViewById(R.id.choose_company)) }
        val list = companies.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        usable(companies)
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        shadowOf(login).receiveResult(shadowOf(login).nextStartedActivityForResult.intent,
            shadowOf(companies).resultCode, shadowOf(companies).resultIntent)
        login.findViewById<TextView>(R.id.et_account).text = "test001"
        login.findViewById<TextView>(R.id.et_pwd).text = "123456"
        val main = follow(login) { tap(login.findViewById(R.id.login)) }
        val statement = follow(main)
        usable(statement)
        tap(statement.findViewById(R.id.d1))
        assertTrue("确认 closes the statement", statement.isFinishing)
        val rows = main.findViewById<ViewGroup>(R.id.view_pager)
        idleUntil { firstRow(rows) != null }
        usable(main)

        val tabStrip = main.findViewById<ViewGroup>(R.id.tab_layout)
        for (tab in all(tabStrip).filter { it.hasOnClickListeners() && onScreen(it) }) { tap(tab); usable(main) }
        look(main, main.findViewById(R.id.tv_search))
        val detail = follow(main) { tap(firstRow(rows)!!) }
        val tabs = detail.findViewById<ViewGroup>(R.id.tab_bar)
        for (i in 0 until tabs.childCount) {
            tap(tabs.getChildAt(i))
            usable(detail)
            lookAtEachControl(detail, tabs)
        }
        // a market buy through its confirm popup, then the trading page's lists, each row under its titles
        tap(detail.findViewById(R.id.buy_button))
        tap(all(windows().last()).first { it.id == R.id.tv_confirm })
        idleUntil { PositionCache.getPositions().isNotEmpty() }
        for (list in all(detail.window.decorView).filterIsInstance<TextView>().filter { it.text in listOf("持仓", "挂单", "委托", "成交") && onScreen(it) }) {
            tap(list)
            usable(detail)
        }
        detail.finish()

        tap(main.findViewById(R.id.tv_menu))
        val drawer = main.findViewById<RecyclerView>(R.id.rv_drawer)
        usable(main, drawer.parent as View)
        look(main, main.findViewById(R.id.m1))
        for (i in 0 until drawer.adapter!!.itemCount) {
            openDrawer(main)
            val screen = follow(main) { tap(drawer.findViewHolderForAdapterPosition(i)!!.itemView) }
            usable(screen)
            lookAtEachControl(screen)
            screen.finish()
        }
        openDrawer(main)
        look(main, main.findViewById(R.id.tv_logout))
        assertTrue(faults.joinToString("\n", "faults:\n"), faults.isEmpty())
    }

    // ---- the way: the next screen, a touch, the back key ----

    /** The activity that [touch] (else what [from] did already) starts, built as the launcher would. */
    private fun follow(from: Activity, touch: () -> Unit = {}): Activity {
        touch()
        var next: Intent? = null
        idleUntil { shadowOf(from).peekNextStartedActivity()?.also { next = it } != null }
        assertTrue("${from.javaClass.simpleName} opened nothing; faults: $faults", next != null)
        shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(next!!.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, next).setup().get()
        idleUntil(700) { false }
        return activity
    }

    private fun openDrawer(main: Activity) {
        if (!main.findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(android.view.Gravity.START)) tap(main.findViewById(R.id.tv_menu))
    }

    /** [view] touched, and what it opens looked at: a popup (then closed with the back key) or a screen (then closed). */
    private fun look(activity: Activity, view: View) {
        val before = windows().size
        val started = shadowOf(activity).peekNextStartedActivity()
        tap(view)
        val next = shadowOf(activity).peekNextStartedActivity()
        if (next != null && next !== started) {
            val screen = follow(activity)
            usable(screen)
            screen.finish()
        } else if (windows().size > before) {
            val name = where
            where = "$name, popup of ${name(view)}"
            usable(windows().last())
            pressBack()
            where = name
        }
        where = activity.javaClass.simpleName
    }

    /** Each control on [activity]'s screen (outside its lists and [skip]) looked at in turn. */
    private fun lookAtEachControl(activity: Activity, skip: View? = null) {
        val root = activity.window.decorView
        val controls = all(root).filter { isControl(it) && it !is EditText && it !is BackView && it.isShown && !inList(it) }
        for (v in controls.filter { skip == null || (it !== skip && !isUnder(it, skip)) }) {
            if (activity.isFinishing) return
            if (!onScreen(v)) { v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true); frames(root); usable(activity) }
            if (onScreen(v)) look(activity, v)
        }
    }

    private fun onScreen(v: View) = v.isShown && Rect().let { v.getGlobalVisibleRect(it) && !it.isEmpty }

    /** A finger's tap at the centre of what shows of [view], in its window: it must reach [view]. */
    private fun tap(view: View) {
        val root = view.rootView
        val r = Rect()
        assertTrue("$where: ${name(view)} is not on the screen", view.isShown && view.getGlobalVisibleRect(r) && !r.isEmpty)
        val at = IntArray(2).also(root::getLocationOnScreen)
        val x = (r.centerX() - at[0]).toFloat(); val y = (r.centerY() - at[1]).toFloat()
        reaches(root, view, r)
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        frames(root)
    }

    /** 600 ms of the display's frames: the looper's turns, and [root] drawn (what moves a sliding drawer). */
    private fun frames(root: View) {
        val canvas = Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))
        repeat(12) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            root.draw(canvas)
        }
    }

    private fun pressBack() {
        val popup = windows().last()
        popup.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
        popup.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
        idleUntil(600) { false }
    }

    private fun firstRow(pager: ViewGroup): View? = all(pager).filterIsInstance<RecyclerView>()
        .firstOrNull { it.id == R.id.rv && it.isShown && (it.adapter?.itemCount ?: 0) > 0 }?.findViewHolderForAdapterPosition(0)?.itemView

    // ---- what a screen must hold ----

    private fun usable(activity: Activity, part: View = activity.window.decorView) {
        where = activity.javaClass.simpleName
        usable(activity.window.decorView, part)
    }

    /** Each control shown under [root]: a size, on the screen, reached by a touch, a word or shape, readable. */
    private fun usable(root: View, part: View = root) {
        shadowOf(Looper.getMainLooper()).idle()
        val dm = root.resources.displayMetrics
        val screen = Rect(0, 0, dm.widthPixels, dm.heightPixels)
        for (v in all(part).filter { it.isShown && isControl(it) }) {
            check(v.width > 0 && v.height > 0) { "${name(v)} is 0 px (${v.width}x${v.height})" }
            if (v.width == 0 || v.height == 0) continue
            val r = Rect()
            val seen = v.getGlobalVisibleRect(r)
            if (scrolls(v)) { if (!seen || r.isEmpty) continue } else {
                val at = IntArray(2).also(v::getLocationOnScreen)
                val whole = Rect(at[0], at[1], at[0] + v.width, at[1] + v.height)
                check(seen && screen.contains(whole)) { "${name(v)} at $whole is off the screen $screen" }
                if (!seen) continue
            }
            reaches(root, v, r)
            check(hasWordOrShape(v) || wordOver(root, v)) { "${name(v)} has no word or shape" }
            if (v is TextView && v.text.isNotEmpty()) background(v)?.let { bg ->
                check(distance(bg, v.currentTextColor) > 60) { "${name(v)}: text in the colour of its background" }
            }
        }
    }

    private fun isControl(v: View) = v.hasOnClickListeners() || v is EditText || v is CompoundButton

    private fun hasWordOrShape(v: View): Boolean = when {
        v.background != null -> true
        v is TextView -> v.text.isNotEmpty() || !v.hint.isNullOrEmpty() || v.compoundDrawables.any { it != null } || v is CompoundButton
        v is ImageView -> v.drawable != null
        v is ViewGroup -> all(v).any { it !== v && it.isShown && it.width > 0 && hasWordOrShape(it) }
        else -> false
    }

    /** Whether a word is drawn over [v]'s touch area (a row that takes the touch for its labels). */
    private fun wordOver(root: View, v: View): Boolean {
        val r = Rect().also { v.getGlobalVisibleRect(it) }
        return all(root).any { it !== v && it is TextView && it.isShown && it.text.isNotEmpty() && Rect().let { t -> it.getGlobalVisibleRect(t) && Rect.intersects(t, r) } }
    }

    /** A touch at the centre of [r] (what shows of [v]) goes to [v] or a view inside it. */
    private fun reaches(root: View, v: View, r: Rect) {
        val hit = hit(root, r.centerX(), r.centerY())
        check(hit === v || (hit != null && isUnder(hit, v))) { "a touch on ${name(v)} reaches ${hit?.let(::name)}" }
    }

    /** The view a touch at screen point (x, y) goes to: the topmost clickable one holding it. */
    private fun hit(v: View, x: Int, y: Int): View? {
        if (v.visibility != View.VISIBLE) return null
        val at = IntArray(2).also(v::getLocationOnScreen)
        if (x < at[0] || y < at[1] || x >= at[0] + v.width || y >= at[1] + v.height) return null
        if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) hit(v.getChildAt(i), x, y)?.let { return it }
        return if (v.isClickable || v.isLongClickable || v.hasOnClickListeners()) v else null
    }

    private fun scrolls(v: View): Boolean = generateSequence(v.parent) { it.parent }.any {
        it is ScrollView || it is HorizontalScrollView || it is RecyclerView || it is AbsListView || it is ViewPager ||
            it is ConditionRv || it is PositionRv || it is androidx.core.widget.NestedScrollView
    }

    private fun inList(v: View): Boolean = generateSequence(v.parent) { it.parent }.any {
        it is RecyclerView && it.id != View.NO_ID || it is AbsListView || it is ConditionRv || it is PositionRv
    }

    private fun isUnder(v: View, ancestor: View) = generateSequence(v.parent) { it.parent }.any { it === ancestor }

    private fun background(v: View): Int? = generateSequence(v) { it.parent as? View }
        .mapNotNull { (it.background as? ColorDrawable)?.color }.firstOrNull { Color.alpha(it) > 200 }

    private fun distance(a: Int, b: Int) =
        Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b))

    private fun all(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun name(v: View): String {
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        return v.javaClass.simpleName + (id?.let { "@$it" } ?: "") + ((v as? TextView)?.text?.let { " '$it'" } ?: "")
    }
}

/*
 * Runs the app on Robolectric and records each screen it reaches. start launches the manifest's
 * launcher activity against a local StubServer, then turns the main looper for a time budget.
 * Whenever the current activity has started another one, it records the current screen and builds
 * the next. show prints the visible texts of a screen and draws its decor view into a PNG. build
 * turns a started intent into a set-up activity.
 */
package com.peltalix.www

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.orhanobut.hawk.Hawk
import com.peltalix.www.utils.ApiUrls
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start (not a test: its name matches no Surefire include):
 *   mvn -q test -Dtest=StartApp [-Dstart.seconds=6]
 * Starts the stand-in server, points the app's config.json setting at it, launches the manifest's
 * launcher activity with the real Application, follows each activity it starts as a launcher
 * would, and for each screen prints its class and visible texts and saves target/start-N-Name.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    /**
     * The budget comes from the start.seconds property, in seconds, and may be a fraction: "2.5"
     * gives 2.5e9 ns.
     */
    @Test
    fun start() {
        // Started before anything else; the finally block stops it even when a screen throws.
        val server = StubServer().start()
        try {
            val app = RuntimeEnvironment.getApplication()
            // The base URL is stored before the first activity is built.
            Hawk.put(ApiUrls.BASE_API_URL_KEY, server.baseUrl())
            // The `!!` fails when the manifest declares no launcher activity for the package.
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            println("[start] server ${server.baseUrl()}, application ${app.javaClass.name}")
            var controller = build(launch)
            var screen = 1
            val end = System.nanoTime() + (System.getProperty("start.seconds", "6").toDouble() * 1e9).toLong()
            while (System.nanoTime() < end) {
                // Each turn runs 50 ms of main-looper time, then sleeps 50 ms of real time so that
                // HTTP and socket threads can post their replies.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(50)
                // nextStartedActivity removes the intent it returns; null means nothing new has
                // started yet, so the loop keeps waiting. Only the current activity is asked.
                val next = shadowOf(controller.get()).nextStartedActivity ?: continue
                show(controller.get(), screen++)
                // The previous controller is left as it is; only the newest screen is followed.
                controller = build(next)
            }
            // After the budget, the screen in front gets the next number. With no switch at all it
            // is screen 1.
            show(controller.get(), screen)
        } finally {
            server.stop()
        }
    }

    private fun show(activity: Activity, n: Int) {
        println("[start] screen $n: ${activity.javaClass.name}")
        val decor = activity.window.decorView
        texts(decor).forEach { println("[start]   $it") }
        // createBitmap throws on a zero width or height, so a decor view that was never laid out
        // still yields a 1×1 image.
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // The start.out property chooses the folder, "target" by default; the name holds the
        // screen number and the activity's simple name.
        val out = File(System.getProperty("start.out", "target"), "start-$n-${activity.javaClass.simpleName}.png")
        out.parentFile.mkdirs()
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[start]   screenshot -> $out")
    }

    @Suppress("UNCHECKED_CAST")
    private fun build(intent: Intent): ActivityController<Activity> =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()

    private fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            // isShown is false when the view or any ancestor is not visible, so whole hidden
            // subtrees are left out.
            if (!v.isShown) return
            // Empty texts are skipped; the quotes show leading and trailing spaces in the printed
            // line.
            if (v is TextView && v.text.isNotEmpty()) out += "\"${v.text}\""
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }
}

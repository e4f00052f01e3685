package com.wcpandroidvce.pkctsapple.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.startup.InitializationProvider
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README): starts the app under Robolectric with the real Application and the
 * manifest's launcher intent, or opens the `@Route` path or activity/fragment class given as
 * -Dstart=..., follows the activities it starts, then writes screen.png and views.txt of the last one.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreen {

    @Test
    fun start() {
        val target = System.getProperty("start.target").orEmpty()
        val out = File(System.getProperty("start.out") ?: "target/screen").apply { mkdirs() }
        Robolectric.setupContentProvider(InitializationProvider::class.java) // the system starts the manifest's providers; Robolectric does not
        var activity = open(target)
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            val next = shadowOf(activity).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (next?.component == null) return@repeat
            println("started: " + next.component!!.className)
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        }
        val root = activity.window.decorView
        val list = StringBuilder("activity: ${activity.javaClass.name}\n")
        describe(root, 0, list)
        println(list)
        File(out, "views.txt").writeText(list.toString())
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote " + File(out, "screen.png"))
    }

    private fun open(target: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        if (target.isEmpty()) {
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            return Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        }
        val destination: Any = if (target.startsWith("/")) {
            val postcard = ARouter.getInstance().build(target)
            LogisticsCenter.completion(postcard)
            if (postcard.type == RouteType.ACTIVITY) postcard.destination else postcard.navigation()!!
        } else {
            Class.forName(target)
        }
        if (destination is Class<*> && Activity::class.java.isAssignableFrom(destination)) {
            return Robolectric.buildActivity(destination as Class<Activity>, Intent(app, destination)).setup().get()
        }
        val fragment = destination as? Fragment ?: (destination as Class<*>).getDeclaredConstructor().newInstance() as Fragment
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host
    }

    private fun describe(view: View, depth: Int, out: StringBuilder) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        out.append("  ".repeat(depth)).append(view.javaClass.simpleName)
        if (id != null) out.append(" #").append(id)
        if (view is TextView && !view.text.isNullOrEmpty()) out.append(" \"").append(view.text).append('"')
        out.append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), depth + 1, out)
    }
}

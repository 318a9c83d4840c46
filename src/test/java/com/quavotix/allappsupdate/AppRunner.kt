package com.quavotix.allappsupdate

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the app as a launcher would: starts the activity that the manifest names as launcher,
 * lets the main looper run for the given seconds of its clock, and starts each activity that the
 * app asks for on the way. The last started activity that is not finishing is the one on screen.
 */
object AppRunner {

    fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(main, 0).single().activityInfo
        return Intent(main).setClassName(app, info.name)
    }

    /** Starts [intent] (the launcher by default) and runs [seconds] of main-looper time. */
    fun start(seconds: Double = 3.0, intent: Intent = launcherIntent()): Activity {
        val stack = mutableListOf(launch(intent))
        run(seconds, stack)
        return stack.last()
    }

    /** Runs the looper for [seconds], following started activities; returns the one on screen. */
    fun run(seconds: Double, stack: MutableList<Activity>) {
        val app = RuntimeEnvironment.getApplication()
        var left = (seconds * 1000).toLong()
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(25)
            left -= 100
            while (true) {
                val next = shadowOf(app).nextStartedActivity ?: stack.mapNotNull {
                    shadowOf(it).nextStartedActivity
                }.firstOrNull() ?: break
                // Intents for other apps (the permission dialog, the store) leave the app's screens as they are.
                if (next.component?.packageName == app.packageName) stack += launch(next)
            }
            stack.removeAll { it.isFinishing && it !== stack.last() }
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun launch(intent: Intent): Activity {
        val name = intent.component?.className ?: error("no component in $intent")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name) as Class<out Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The activity's class, then each visible view: class, id name and text. */
    fun screen(activity: Activity): String {
        val sb = StringBuilder(activity.javaClass.name).append('\n')
        dump(activity.window.decorView, 1, sb)
        return sb.toString()
    }

    private fun dump(v: View, depth: Int, sb: StringBuilder) {
        if (v.visibility != View.VISIBLE) return
        sb.append("  ".repeat(depth)).append(v.javaClass.simpleName)
        if (v.id != View.NO_ID) {
            runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()?.let { sb.append(" #").append(it) }
        }
        if (v is TextView) sb.append(" \"").append(v.text).append('"')
        if (v is ViewRootForTest) sb.append(" compose=").append(composeTexts(v))
        sb.append('\n')
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1, sb)
    }

    fun composeTexts(root: ViewRootForTest): List<String> {
        val out = mutableListOf<String>()
        fun walk(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            n.children.forEach { walk(it) }
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }
}

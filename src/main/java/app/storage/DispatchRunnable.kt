/*
 * Runs one of 30 cases on a single target object, chosen by an integer mode, so one Runnable type
 * can be posted for many unrelated jobs. Modes 0 and 3 scan audio files or installed apps, build a
 * list with readable sizes, and pass it to ListResultTask on the UI thread. Mode 4 recreates an
 * activity, trying a reflective path on older API levels and falling back to recreate(). Every
 * case first casts the target, so a target of the wrong type for its mode fails with
 * ClassCastException.
 */
package app.storage

import G0.K_2

import N2.J_2
import N2.M_2

import T0.G_2

import android.app.Activity
import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Trace
import android.provider.MediaStore
import android.view.MotionEvent

import com.google.android.material.carousel.CarouselLayoutManager
import com.quavotix.allappsupdate.storagecleaner.LoadSongActivity
import com.quavotix.allappsupdate.uninstall.AppList
import com.quavotix.allappsupdate.uninstall.LoadDataActivity

import java.io.File
import java.lang.reflect.Method
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList

import yads.b43
import yads.c43
import yads.dd0
import yads.dk0
import yads.fd0
import yads.if_
import yads.kb0
import yads.l00
import yads.lh3
import yads.nh0
import yads.ob3
import yads.q62
import yads.qp2
import yads.s61
import yads.s62
import yads.uj
import yads.ut1
import yads.vg
import yads.wc2
import yads.wg
import yads.x92
import yads.zb2
import yads.zc0

/** Runs one of several deferred actions on [target], chosen by [mode]. */
class DispatchRunnable(val target: Any, val mode: Int) : Runnable {
    /**
     * The mode is fixed at construction, so every run() repeats the same case; any mode outside
     * 0–28, including negatives, reaches the else branch.
     */
    override fun run() {
        when (mode) {
            0 -> {
                // Queries MediaStore for each external audio entry's display name and file path;
                // the result reaches the UI only through runOnUiThread at the end. If the query
                // returns null, the !! throws before any row is read.
                val activity = target as LoadSongActivity
                val list = ArrayList<SongItem>()
                val cursor: Cursor = activity.contentResolver.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    arrayOf("_display_name", "_data"),
                    null, null, null
                )!!
                println("total no of songs are=" + cursor.count)
                while (cursor.moveToNext()) {
                    // Rows with a null path are skipped before a File is built, so they never
                    // reach the size calculation.
                    val path = cursor.getString(cursor.getColumnIndexOrThrow("_data")) ?: continue
                    val file = File(path)
                    val displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"))
                    val data = cursor.getString(cursor.getColumnIndexOrThrow("_data"))
                    val length = file.length()
                    val format: NumberFormat = DecimalFormat("#.##")
                    val amount: String
                    val unit: String
                    // Sizes use binary thresholds and DecimalFormat("#.##"), which keeps at most
                    // two decimals and drops trailing zeros: 2,621,440 bytes gives "2.5 MB", 1,536
                    // gives "1.5 KB", and exactly 1,024 is not above the KB threshold, so it shows
                    // "1024 B".
                    if (length > 1048576L) {
                        amount = format.format(length / 1048576.0)
                        unit = " MB"
                    } else if (length > 1024L) {
                        amount = format.format(length / 1024.0)
                        unit = " KB"
                    } else {
                        amount = format.format(length)
                        unit = " B"
                    }
                    val size = amount + unit
                    val song = SongItem()
                    song.name = displayName
                    song.path = data
                    song.size = size
                    song.selected = false
                    // Empty files are not listed.
                    if (file.length() != 0L) {
                        list.add(song)
                    }
                }
                cursor.close()
                // The song list goes out with code 0 here and the app list with code 1 in mode 3;
                // this runnable does not touch either list after posting it.
                activity.runOnUiThread(ListResultTask(0, activity, list))
            }
            1 -> {
                (target as DelayedAction).perform()
            }
            2 -> {
                (target as CarouselLayoutManager).requestLayout()
            }
            3 -> {
                val activity = target as LoadDataActivity
                activity.packageManager
                val list = ArrayList<AppList>()
                // Flags 0 requests basic package info; a package whose ApplicationInfo is null is
                // skipped.
                val installedPackages: List<PackageInfo> = activity.packageManager.getInstalledPackages(0)
                val count = installedPackages.size
                for (index in 0 until count) {
                    val info = installedPackages[index]
                    val applicationInfo: ApplicationInfo? = info.applicationInfo
                    // Only user-installed apps are listed.
                    if (applicationInfo != null && (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0) {
                        val label = applicationInfo.loadLabel(activity.packageManager).toString()
                        val drawable: Drawable = applicationInfo.loadIcon(activity.packageManager)
                        val packageName = applicationInfo.packageName
                        val versionName = info.versionName
                        val publicSourceDir = applicationInfo.publicSourceDir
                        // The size shown is the length of the APK at publicSourceDir, formatted as
                        // in mode 0; a missing file has length 0 and shows "0 B".
                        val length = File(publicSourceDir).length()
                        val format: NumberFormat = DecimalFormat("#.##")
                        val amount: String
                        val unit: String
                        if (length > 1048576L) {
                            amount = format.format(length / 1048576.0)
                            unit = " MB"
                        } else if (length > 1024L) {
                            amount = format.format(length / 1024.0)
                            unit = " KB"
                        } else {
                            amount = format.format(length)
                            unit = " B"
                        }
                        val size = amount + unit
                        val app = AppList()
                        app.appName = label
                        app.icon = drawable
                        app.packageName = packageName
                        app.versionName = versionName
                        app.size = size
                        list.add(app)
                    }
                }
                activity.runOnUiThread(ListResultTask(1, activity, list))
            }
            4 -> {
                val activity = target as Activity
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    // API 28 and later call recreate() directly. Below that, a reflective path is
                    // tried first, and on API 26 and 27 only when the looked-up relaunch method is
                    // non-null.
                    if (sdkInt >= 28) {
                        activity.recreate()
                    } else {
                        val needsRelaunch = sdkInt == 26 || sdkInt == 27
                        val relaunchMethod: Method? = M1.e_2.f
                        var recreated = false
                        // The reflective path also needs at least one of e or d to be non-null;
                        // otherwise recreated stays false and the plain recreate() below runs.
                        if ((!needsRelaunch || relaunchMethod != null) && (M1.e_2.e != null || M1.e_2.d != null)) {
                            try {
                                val token = M1.e_2.c.get(activity)
                                // A null token or thread object leaves recreated false without
                                // throwing, so these cases also end in the fallback recreate().
                                if (token != null) {
                                    val activityThread = M1.e_2.b.get(activity)
                                    if (activityThread != null) {
                                        val application: Application = activity.application
                                        val callbacks = M1.d_2(activity)
                                        // Callbacks are registered on the application before
                                        // recreation, and a task carrying them and the token is
                                        // posted first. The finally block posts a second task with
                                        // the application and callbacks even if the call throws.
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        val handler: Handler = M1.e_2.g
                                        handler.post(g8.c_2(8, callbacks, token))
                                        try {
                                            if (needsRelaunch) {
                                                relaunchMethod!!.invoke(
                                                    activityThread, token, null, null, 0, false, null, null, false, false
                                                )
                                            } else {
                                                activity.recreate()
                                            }
                                            // Set only after the call returns normally; any throw
                                            // is caught below and leaves it false, so the fallback
                                            // runs.
                                            recreated = true
                                        } finally {
                                            handler.post(g8.c_2(9, application, callbacks))
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                // Any failure falls back to a plain recreate below.
                                recreated = false
                            }
                        }
                        if (!recreated) {
                            activity.recreate()
                        }
                    }
                }
            }
            5 -> {
                val collector = target as M2.g_2
                collector.i(collector.a(), 1028, M2.c_2(16))
                collector.g.d()
            }
            6 -> {
                val player = target as J_2
                // When the counter k0 reaches 300000, R0 is set on the object held in s.c and k0
                // restarts from zero. At 299999 nothing happens.
                if (player.k0 >= 300000L) {
                    (player.s.c as M_2).R0 = true
                    player.k0 = 0L
                }
            }
            7 -> b43.a(target as c43)
            8 -> (target as dd0).a()
            9 -> dk0.a(target as dk0)
            10 -> fd0.a(target as zc0)
            11 -> if_.a(target as vd.q_2)
            12 -> (target as kb0).d()
            13 -> lh3.a(target as lh3)
            14 -> nh0.b(target as kotlin.jvm.internal.C_2)
            15 -> ob3.a(target as ob3)
            16 -> q62.a(target as s62)
            17 -> (target as qp2).b()
            18 -> s61.a(target as s61)
            19 -> (target as uj).b()
            20 -> ut1.a(target as l00)
            21 -> ut1.a(target as ut1)
            22 -> wc2.a(target as wc2)
            23 -> wg.a(target as vg)
            24 -> x92.a(target as x92)
            25 -> zb2.a(target as zb2)
            26 -> {
                val latch = target as S2.f_2
                // The countdown l is decremented under lock a and skipped entirely while m is
                // true. Reaching exactly 0 calls a(). Going below 0, as on a second run after it
                // hit 0, stores an IllegalStateException in n instead.
                synchronized(latch.a) {
                    if (!latch.m) {
                        val remaining = latch.l - 1L
                        latch.l = remaining
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                val e = IllegalStateException()
                                synchronized(latch.a) {
                                    latch.n = e
                                }
                            } else {
                                latch.a()
                            }
                        }
                    }
                }
            }
            27 -> {
                val view = target as T0.z_2
                view.B0 = false
                val event: MotionEvent = view.t0!!
                // Action 10 is MotionEvent.ACTION_HOVER_EXIT. The stored event must still be that
                // exit event or this throws, and B0 has already been cleared by then.
                if (event.actionMasked != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                view.E(event)
            }
            28 -> {
                val action = target as K_2
                // beginSection and endSection must pair on the same thread, so endSection sits in
                // finally and runs even if the action throws.
                Trace.beginSection("AndroidOwner:outOfFrameExecutor")
                try {
                    action.invoke()
                } finally {
                    Trace.endSection()
                }
            }
            else -> {
                val owner = target as G_2
                Trace.beginSection("measureAndLayout")
                try {
                    owner.a.r(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    owner.e()
                } finally {
                    Trace.endSection()
                }
                owner.I = false
            }
        }
    }
}

package app.storage

import analytics.OutputEvent

import android.database.Cursor
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.view.Surface
import android.widget.Toast

import com.applovin.impl.i5_2
import com.ironsource.Va_2
import com.quavotix.allappsupdate.storagecleaner.SettingFragmentNew
import com.unity3d.mediation.LevelPlayAdError

import events.ListenerEvent

import java.io.EOFException
import java.io.File

import util.SystemInfo

import video.EventDispatcher

import yads.cj3
import yads.lr0
import yads.qu1
import yads.ru1

// kind selects which deferred call run() performs
class DispatchTask(
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
    @JvmField val stamp: Long,
    @JvmField val kind: Int
) : Runnable {

    /**
     * Fixes kind at 2, so run() passes stamp, target and extra on to lr0.a.
     */
    constructor(stamp: Long, target: qu1?, extra: ru1?) : this(target, extra, stamp, 2)

    /**
     * Kind 5 has no branch of its own and reaches the else branch, as does any kind above 4.
     */
    constructor(target: Va_2?, stamp: Long, extra: LevelPlayAdError?) : this(target, extra, stamp, 5)

    /**
     * Each kind casts target and extra to fixed types, so a mismatched pair throws
     * ClassCastException here.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as SettingFragmentNew
                try {
                    // Totals are reset before each scan so a rerun does not add to the previous
                    // figures.
                    fragment.imageSize = 0L
                    if (fragment.isAdded || fragment.activity != null) {
                        val projection = arrayOf("_data", "_id")
                        try {
                            val cursor: Cursor = fragment.requireActivity()
                                .managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "")
                            val count = cursor.count
                            for (i in 0 until count) {
                                cursor.moveToPosition(i)
                                val columnIndex = cursor.getColumnIndex("_data")
                                // A row whose file is gone adds nothing, since File.length()
                                // returns 0 for a missing file.
                                val file = File(cursor.getString(columnIndex))
                                fragment.imageSize += file.length()
                            }
                        } catch (e: NullPointerException) {
                            // a missing cursor or path ends the count
                        }
                    }
                } catch (e: EOFException) {
                    e.printStackTrace()
                    Toast.makeText(fragment.requireContext(), "Unable to fetch Images from Device", Toast.LENGTH_SHORT).show()
                }
                fragment.videoSize = 0L
                if (fragment.isAdded && fragment.activity != null) {
                    val projection = arrayOf("_data")
                    val cursor = fragment.requireActivity().contentResolver
                        .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null)
                    cursor?.use {
                        val columnIndex = it.getColumnIndexOrThrow("_data")
                        while (it.moveToNext()) {
                            val path = it.getString(columnIndex)
                            val file = File(path)
                            // Only files still on disk add to the video total.
                            if (file.exists()) {
                                fragment.videoSize += file.length()
                            }
                        }
                    }
                }
                fragment.audioSize = 0L
                if (fragment.isAdded || fragment.activity != null) {
                    val projection = arrayOf("_data", "_id")
                    val cursor: Cursor = fragment.requireActivity()
                        .managedQuery(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null, "")
                    val count = cursor.count
                    for (i in 0 until count) {
                        cursor.moveToPosition(i)
                        val columnIndex = cursor.getColumnIndex("_data")
                        val file = File(cursor.getString(columnIndex))
                        fragment.audioSize += file.length()
                    }
                }
                val externalStorageDirectory: File = Environment.getExternalStorageDirectory()
                // The update is posted only after the three media totals and this scan finish;
                // stamp travels with it as the total size the bars are scaled against.
                fragment.scanDirectory(externalStorageDirectory)
                (extra as Handler).post(ProgressUpdateTask(fragment, stamp, 0))
            }
            1 -> (target as cj3).a(extra as Surface, stamp)
            2 -> lr0.a(stamp, target as qu1, extra as ru1)
            3 -> {
                val dispatcher = target as EventDispatcher
                val sdkVersion = SystemInfo.sdkVersion
                val settings = dispatcher.listener.settings
                val controller = settings.controller
                val eventInfo = controller.createEventInfo()
                // The controller hears of every output change, whatever output is current.
                controller.sendEvent(eventInfo, 26, OutputEvent(eventInfo, extra, stamp))
                // listeners only hear about the output currently in use
                if (settings.videoOutput === extra) {
                    settings.listeners.sendEvent(26, ListenerEvent(17))
                }
            }
            4 -> i5_2.a(target as i5_2, extra as Thread, stamp)
            else -> Va_2.p(target as Va_2, stamp, extra as LevelPlayAdError)
        }
    }
}

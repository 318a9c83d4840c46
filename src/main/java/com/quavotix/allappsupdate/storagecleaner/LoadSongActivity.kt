/*
 * Reads the songs on a single background thread while a loading dialog shows. It then goes back to
 * the UI thread to close the dialog and attach a SongAdapter built from the list. Each song's size
 * text comes from the file's length on disk, not from MediaStore. selectedSongs is a public field
 * for the click listeners that are given this activity.
 */
package com.quavotix.allappsupdate.storagecleaner

import android.app.Dialog
import android.os.Bundle
import android.provider.MediaStore
import androidx.recyclerview.widget.LinearLayoutManager
import app.storage.MediaInfo
import app.storage.SongAdapter
import app.storage.SongClickListener
import com.quavotix.allappsupdate.Activities.BaseActivity
import com.quavotix.allappsupdate.R
import com.quavotix.allappsupdate.databinding.ActivityCleanerBinding
import java.io.File
import java.text.DecimalFormat
import java.util.concurrent.Executors

/** The audio cleaner: the device's songs; a row opens the preview, selected ones can be deleted. */
class LoadSongActivity : BaseActivity() {

    lateinit var binding: ActivityCleanerBinding
    @JvmField
    val selectedSongs = ArrayList<String>()
    /**
     * Set in onCreate before the worker starts, so the worker's cancel call always finds it.
     */
    lateinit var dailoge: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCleanerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.setText(R.string.audio)
        binding.backIcon.setOnClickListener(SongClickListener(this, 1))
        binding.deleteIcon.setOnClickListener(SongClickListener(this, 0))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        dailoge = Dialog(this).apply { setContentView(R.layout.loading_dialog); show() }
        val executor = Executors.newSingleThreadExecutor()
        // The list is built off the main thread; the recycler has no adapter until the UI-thread
        // block sets one.
        executor.execute {
            val list = loadSongs()
            runOnUiThread {
                dailoge.cancel()
                binding.recyclerView.adapter = SongAdapter(this, list)
            }
        }
        // shutdown lets the queued load finish but accepts no new tasks, so the thread ends after
        // it.
        executor.shutdown()
    }

    /** The audio files MediaStore lists, with their size from the file ("1.5 KB"); empty files are skipped. */
    fun loadSongs(): ArrayList<MediaInfo> {
        val list = ArrayList<MediaInfo>()
        contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, arrayOf("_display_name", "_data"), null, null, null)?.use {
            while (it.moveToNext()) {
                // getColumnIndexOrThrow throws if the column is absent; rows with a null path are
                // skipped.
                val path = it.getString(it.getColumnIndexOrThrow("_data")) ?: continue
                val length = File(path).length()
                // File.length also returns 0 for a missing or unreadable file, so those rows are
                // dropped too.
                if (length == 0L) continue
                // "#.##" keeps at most two decimals, and the limits are strict: 1536 bytes gives
                // "1.5 KB", but exactly 1024 bytes gives "1024 B" and exactly 1048576 gives "1024
                // KB".
                val format = DecimalFormat("#.##")
                val size = when {
                    length > 1048576L -> format.format(length / 1048576.0) + " MB"
                    length > 1024L -> format.format(length / 1024.0) + " KB"
                    else -> format.format(length) + " B"
                }
                list.add(MediaInfo().apply {
                    name = it.getString(it.getColumnIndexOrThrow("_display_name"))
                    this.path = path
                    type = size
                })
            }
        }
        return list
    }
}

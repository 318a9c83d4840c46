/*
 * Lists the device's videos from MediaStore into a three-column grid and adds up their file sizes
 * for the header. loadVideos rebuilds the list from scratch each time it runs: first from
 * onCreate, then again after a result with request code 1020 and RESULT_OK. selectedVideos is a
 * public field for the click listeners and the presenter, which are given this activity.
 */
package com.quavotix.allappsupdate.storagecleaner

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.media.VideoPresenter
import app.storage.FileItem
import app.storage.MediaAdapter
import app.storage.VideoClickListener
import com.quavotix.allappsupdate.Activities.BaseActivity
import com.quavotix.allappsupdate.R
import com.quavotix.allappsupdate.databinding.ActivityVideoBinding
import java.io.File

/** The video cleaner: a grid of the device's videos; tapped ones are selected and can be deleted. */
class VideoActivity : BaseActivity() {

    lateinit var binding: ActivityVideoBinding
    @JvmField
    val selectedVideos = ArrayList<String>()
    /**
     * Built along with the activity; its items are set in onCreate before loadVideos dereferences
     * them.
     */
    val videoAdapter = MediaAdapter(1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.imgbackpress.setOnClickListener(VideoClickListener(this, 0))
        binding.imgDelete.setOnClickListener(VideoClickListener(this, 1))
        videoAdapter.extra = VideoPresenter(this)
        // Must be set before loadVideos, which uses items with a non-null assertion.
        videoAdapter.items = ArrayList()
        binding.recyclerVideos.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerVideos.adapter = videoAdapter
        loadVideos()
        updateSelectionCount(0)
    }

    /** Lists the videos MediaStore holds into the grid, with their total size. */
    fun loadVideos() {
        val items = videoAdapter.items!!
        // Cleared first so a reload does not repeat entries.
        items.clear()
        var total = 0L
        contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            while (it.moveToNext()) {
                val path = it.getString(0) ?: continue
                val file = File(path)
                if (!file.exists()) continue
                // Only files that still exist count, e.g. videos of 1 MB and 512 KB show "1.5 MB".
                total += file.length()
                items.add(FileItem().apply { this.path = path })
            }
        }
        videoAdapter.notifyDataSetChanged()
        binding.VideoSize.text = SettingFragmentNew.formatSize(total)
        // The delete icon shows only while the grid has videos.
        binding.imgDelete.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
    }

    fun updateSelectionCount(count: Int) {
        binding.selectedSize.text = getString(R.string.selected_count, count)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful result with request code 1020 reloads the grid from MediaStore.
        if (requestCode == 1020 && resultCode == RESULT_OK) loadVideos()
    }
}

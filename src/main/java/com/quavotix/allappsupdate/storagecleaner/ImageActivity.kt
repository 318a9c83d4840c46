/*
 * Loads image paths from MediaStore into a MediaAdapter shown as a three-column grid.
 * selectedImages is a public field for the code that is given this activity. A delete goes through
 * requestDelete, and its result comes back to onActivityResult. On success the grid is rebuilt
 * from MediaStore, the selection is cleared and the count is reset to 0.
 */
package com.quavotix.allappsupdate.storagecleaner

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.gallery.ImagePresenter
import app.storage.ImageClickListener
import app.storage.MediaAdapter
import app.storage.UriState
import com.quavotix.allappsupdate.Activities.BaseActivity
import com.quavotix.allappsupdate.R
import com.quavotix.allappsupdate.databinding.ActivityCleanerBinding
import java.io.File

/** The image cleaner: a grid of the device's images; tapped ones are selected and can be deleted. */
class ImageActivity : BaseActivity() {

    lateinit var binding: ActivityCleanerBinding
    /**
     * JvmField exposes the list as a plain Java field, with no getter, to Java callers.
     */
    @JvmField
    val selectedImages = ArrayList<String>()
    /**
     * Nullable, so onActivityResult returns without work if the adapter was never built.
     */
    var imageAdapter: MediaAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCleanerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.setText(R.string.images)
        binding.backIcon.setOnClickListener(ImageClickListener(this, 0))
        binding.deleteIcon.setOnClickListener(ImageClickListener(this, 1))
        imageAdapter = MediaAdapter(0).apply {
            extra = ImagePresenter(this@ImageActivity)
            // The MediaStore query runs on the main thread during onCreate.
            items = ArrayList<Any>(loadImages())
        }
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = imageAdapter
        // The delete icon shows only while there is at least one image.
        binding.deleteIcon.visibility = if (imageAdapter!!.items!!.isEmpty()) View.GONE else View.VISIBLE
        updateSelectionCount(0)
    }

    /** The paths of the images MediaStore lists, as unselected entries. */
    fun loadImages(): List<UriState> {
        val list = ArrayList<UriState>()
        // Only the file path column is read; rows with a null path or with no file left on disk
        // are skipped, so stale MediaStore entries never reach the grid.
        contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            while (it.moveToNext()) {
                val path = it.getString(0) ?: continue
                if (File(path).exists()) list.add(UriState().apply { uri = Uri.parse(path) })
            }
        }
        return list
    }

    /** Asks the system to delete [uris] (Android 11 and later); the answer comes to onActivityResult. */
    fun requestDelete(uris: List<Uri>) {
        // The system shows its own confirmation; DELETE_REQUEST tags the result so
        // onActivityResult can tell it from other results.
        val request = MediaStore.createDeleteRequest(contentResolver, uris)
        startIntentSenderForResult(request.intentSender, DELETE_REQUEST, null, 0, 0, 0, null)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == DELETE_REQUEST && resultCode == RESULT_OK) {
            val adapter = imageAdapter ?: return
            // The list is reloaded from MediaStore rather than having the selected entries
            // removed, so the grid shows exactly what is left.
            adapter.items!!.clear()
            adapter.items!!.addAll(loadImages())
            adapter.notifyDataSetChanged()
            selectedImages.clear()
            updateSelectionCount(0)
            binding.deleteIcon.visibility = if (adapter.items!!.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    fun updateSelectionCount(count: Int) {
        binding.countText.text = getString(R.string.selected_count, count)
    }

    companion object {
        /**
         * The request code sent with the delete request and checked in onActivityResult.
         */
        const val DELETE_REQUEST = 1010
    }
}

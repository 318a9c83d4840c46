/*
 * Tallies the fragment's media sizes on whichever thread runs it, then hands the result to the UI.
 * For kind 0 it resets and sums image, video and audio file lengths from three MediaStore queries,
 * scans external storage with the fragment's scanDirectory, and finally posts a ProgressUpdateTask
 * to the Handler passed as extra. That task receives stamp as the total. The fragment's size
 * fields are state shared between the two tasks, so the post has to come after every pass. Other
 * kind values do nothing.
 */
package app.storage

import android.database.Cursor
import android.database.MatrixCursor
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.widget.Toast

import com.quavotix.allappsupdate.storagecleaner.SettingFragmentNew
import java.io.EOFException
import java.io.File

// kind selects which deferred call run() performs
class DispatchTask(
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
    @JvmField val stamp: Long,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as SettingFragmentNew
                try {
                    // Each size field is zeroed before its pass so a repeated run does not add
                    // onto an earlier total.
                    fragment.imageSize = 0L
                    if (fragment.isAdded || fragment.activity != null) {
                        val projection = arrayOf("_data", "_id")
                        try {
                            val cursor: Cursor = fragment.requireActivity()
                                .managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "")
                            val count = cursor.count
                            // Rows are visited by index, and a row whose _data path is null is
                            // skipped by continue. For example, three rows with one null path add
                            // two file lengths.
                            for (i in 0 until count) {
                                cursor.moveToPosition(i)
                                val columnIndex = cursor.getColumnIndex("_data")
                                val file = File(cursor.getString(columnIndex) ?: continue)
                                fragment.imageSize += file.length()
                            }
                        } catch (e: NullPointerException) {
                            // a missing cursor ends the count
                        }
                    }
                } catch (e: EOFException) {
                    // Only an EOFException is caught here. It shows a Toast, and the video and
                    // audio passes still run after it.
                    e.printStackTrace()
                    Toast.makeText(fragment.requireContext(), "Unable to fetch Images from Device", Toast.LENGTH_SHORT).show()
                }
                fragment.videoSize = 0L
                if (fragment.isAdded && fragment.activity != null) {
                    val projection = arrayOf("_data")
                    val cursor = fragment.requireActivity().contentResolver
                        .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null)
                    // use closes the cursor once the loop ends, even if it throws. Files that no
                    // longer exist are skipped by the exists check. The image and audio passes add
                    // length() directly, and length() gives 0 for a missing file.
                    cursor?.use {
                        val columnIndex = it.getColumnIndexOrThrow("_data")
                        while (it.moveToNext()) {
                            val path = it.getString(columnIndex) ?: continue
                            val file = File(path)
                            if (file.exists()) {
                                fragment.videoSize += file.length()
                            }
                        }
                    }
                }
                fragment.audioSize = 0L
                if (fragment.isAdded || fragment.activity != null) {
                    val projection = arrayOf("_data", "_id")
                    // A null result from managedQuery is replaced by an empty MatrixCursor with
                    // the same columns, so count is 0 and audioSize stays 0.
                    val cursor: Cursor = fragment.requireActivity()
                        .managedQuery(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null, "")
                        ?: MatrixCursor(projection)
                    val count = cursor.count
                    for (i in 0 until count) {
                        cursor.moveToPosition(i)
                        val columnIndex = cursor.getColumnIndex("_data")
                        val file = File(cursor.getString(columnIndex) ?: continue)
                        fragment.audioSize += file.length()
                    }
                }
                val externalStorageDirectory: File = Environment.getExternalStorageDirectory()
                // The directory scan runs after all three MediaStore passes and before the post,
                // so anything it writes to the fragment is in place when the posted task reads it.
                fragment.scanDirectory(externalStorageDirectory)
                (extra as Handler).post(ProgressUpdateTask(fragment, stamp, 0))
            }
        }
    }
}

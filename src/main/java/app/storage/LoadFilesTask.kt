/*
 * Loads a directory listing off the UI thread and then shows it. Mode 0 fills the activity's file
 * list from m_root and posts a mode 1 instance to the UI thread, so the list is complete before it
 * is read. Any other mode dismisses the progress dialog, toggles the action icon and installs a
 * fresh ItemListAdapter over that list.
 */
package app.storage

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.quavotix.allappsupdate.storagecleaner.LoadFilesActivity

class LoadFilesTask(val activity: LoadFilesActivity, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val filesActivity = activity
                filesActivity.loadFiles(filesActivity.m_root)
                filesActivity.runOnUiThread(LoadFilesTask(filesActivity, 1))
            }
            else -> {
                val filesActivity = activity
                val progressDialog = filesActivity.progressDialog
                progressDialog!!.cancel()
                val fileList = filesActivity.fileList
                val activityMainBinding = filesActivity.binding

                // The !! above throws if no progress dialog was set. An empty list hides the
                // action icon, and any file shows it.
                if (fileList.size == 0) {
                    (activityMainBinding.actionIcon as ImageView).visibility = View.GONE
                } else {
                    (activityMainBinding.actionIcon as ImageView).visibility = View.VISIBLE
                }

                val itemListAdapter = ItemListAdapter(0).apply {
                    items = fileList
                    context = filesActivity
                }
                (activityMainBinding.recyclerView as RecyclerView).adapter = itemListAdapter
            }
        }
    }
}

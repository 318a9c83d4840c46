/*
 * Dispatches clicks for the storage cleaner screens and the app lists through one listener. The
 * integer kind picks the action, and target and payload are cast to whatever that kind expects.
 * Kinds 0, 2, 5 and 7 toggle a row's selection flag and mirror it into the owning activity's
 * selection list, badge or checkbox. Kinds 1, 3, 4 and 6 delete the selected images, files, songs
 * or videos, then refresh or restart the screen. Kinds 14 to 18 debounce a callback, close a
 * dialog and navigate up, or pick an app row and navigate, and any other kind opens the store page
 * for an app.
 */
package app.storage

import android.app.Dialog
import android.app.RecoverableSecurityException
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.quavotix.allappsupdate.R
import com.quavotix.allappsupdate.newworking.InstallAppFragment
import com.quavotix.allappsupdate.newworking.SystemAppFragment
import com.quavotix.allappsupdate.newworking.UpdatessFragment
import com.quavotix.allappsupdate.storagecleaner.ImageActivity
import com.quavotix.allappsupdate.storagecleaner.LoadFilesActivity
import com.quavotix.allappsupdate.storagecleaner.LoadSongActivity
import com.quavotix.allappsupdate.storagecleaner.VideoActivity

import java.io.File

import kotlin.jvm.internal.Ref

import app.apps.UpdatesViewModel
import app.gallery.ImagePresenter
import android.content.Context
import androidx.navigation.fragment.NavHostFragment
import app.language.LanguageAdapter
import app.media.VideoPresenter
import app.ui.adapters.AppUpdateAdapter
import app.ui.adapters.InstallAppHolder
import app.ui.adapters.InstallListHolder
import app.ui.adapters.SystemAppHolder
import app.usage.AppInfoModel


/**
 * target and payload are held untyped and cast inside each branch, so a listener must be built
 * with the pair its kind expects, as ItemListAdapter does with (0, adapter, holder); a mismatched
 * pair fails with ClassCastException only when clicked.
 */
class ActionClickListener(val kind: Int, val target: Any, val payload: Any) : View.OnClickListener {
    override fun onClick(v: View) {
    if (kind == 0) {
        val adapter = target as ItemListAdapter
        val holder = payload as TextCheckHolder
        (adapter.items!![holder.position] as MediaRecord).checked = !(adapter.items!![holder.position] as MediaRecord).checked
        holder.checkBox.isChecked = (adapter.items!![holder.position] as MediaRecord).checked
        val isChecked = (adapter.items!![holder.position] as MediaRecord).checked
        val context = adapter.context
        // Checking adds the record's path to the LoadFilesActivity selection; a null path is not
        // added, and for any other context only the record flag changes.
        if (isChecked) {
            if (context is LoadFilesActivity) {
                val activity = context as LoadFilesActivity
                val selectedPath: String? = (adapter.items!![holder.position] as MediaRecord).path
                if (selectedPath != null) {
                    activity.selectedFiles.add(selectedPath)
                }
            }
            return
        }
        // n is taken before the loop, so once a removal shortens the list a later get can throw
        // and the empty catch lets the loop finish; with paths [a, b] and selectedPath a, j=0
        // removes a and j=1 throws and is ignored.
        if (context is LoadFilesActivity) {
            val activity = context as LoadFilesActivity
            val selectedPath: String? = (adapter.items!![holder.position] as MediaRecord).path
            val paths = activity.selectedFiles
            val n = paths.size
            var j = 0
            while (j < n) {
                try {
                    if (paths.get(j) == selectedPath) {
                        paths.remove(selectedPath)
                    }
                } catch (e: Exception) {
                }
                j += 1
            }
        }
        return
    }
    if (kind == 1) {
        // Kind 1 turns each selected image into a MediaStore content URI by looking up its row id,
        // then deletes that list.
        val context = target as ImageActivity
        val lstAll = java.util.ArrayList<android.net.Uri>()
        for (index in 0 until context.selectedImages.size) {
            var id: Long = 0
            val selectionArgs = arrayOfNulls<String>(1)
            // The stored value is parsed as a URI and only its path part is matched against the
            // DATA column.
            selectionArgs[0] = android.net.Uri.parse(context.selectedImages[index].toString()).getPath()
            val cursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    arrayOf<String>(MediaStore.MediaColumns._ID),
                    MediaStore.MediaColumns.DATA + "=?",
                    selectionArgs,
                    null)
            // id stays 0 when no row matches, so the URI built below then ends in 0; a path whose
            // row has _ID 42 yields the images EXTERNAL_CONTENT_URI with 42 appended.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst()
                id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
            }
            cursor!!.close()
            val uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Integer.toString(id.toInt()))
            lstAll.add(uri)
        }
        // On Android 11 and later the activity's requestDelete handles the deletion, and the
        // adapter refresh below runs only on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                context.requestDelete(lstAll)
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }

        } else {
            // A file another app owns throws RecoverableSecurityException on Android 10. It stays
            // and is counted, the other URIs are still deleted, and the list is refreshed.
            try {
                val contentResolver = context.getContentResolver()
                var deleteUri: Uri?
                var notDeleted = 0
                val uriIterator = lstAll.iterator()
                while (uriIterator.hasNext()) {
                    deleteUri = uriIterator.next() as Uri?
                    try {
                        contentResolver.delete(deleteUri!!, null, null)
                    } catch (e: RecoverableSecurityException) {
                        notDeleted += 1
                    }
                }
                if (notDeleted > 0) {
                    Toast.makeText(context, "Some files could not be deleted", Toast.LENGTH_SHORT).show()
                }

                // The delete icon is hidden when a fresh load finds no images and shown otherwise.
                if (context.loadImages().size == 0) {
                    (context.binding.deleteIcon as ImageView).setVisibility(View.GONE)
                } else {
                    (context.binding.deleteIcon as ImageView).setVisibility(View.VISIBLE)
                }

                // The adapter's list is emptied and refilled in place from a second load, then the
                // selection and its counter are reset.
                val adapter = context.imageAdapter
                val newItems = context.loadImages()
                val adapterItems = adapter!!.items
                adapterItems!!.clear()

                adapterItems.addAll(newItems)
                adapter.notifyDataSetChanged()
                context.selectedImages.clear()
                context.updateSelectionCount(0)
                val refreshedAdapter = context.imageAdapter
                // Every UriState in the refreshed list is marked unselected so no badge state
                // carries over.
                val it = refreshedAdapter!!.items!!.iterator()

                while (true) {
                    if (!it.hasNext()) {
                        break
                    }

                    val state = it.next() as UriState?
                    state!!.selected = false
                }
            } catch (e: RecoverableSecurityException) {
            }

        }

        // The dialog is dismissed on both version paths, after the request or the direct deletion.
        val dialog = payload as Dialog
        dialog.dismiss()
        return
    }
    if (kind == 2) {
        // Kind 2 toggles the tapped UriState, shows or hides its badge, and reports the URI string
        // with the new state to the adapter's ImagePresenter.
        val s = target as MediaAdapter
        val holder = payload as ThumbnailHolder
        val isSelected = (s.items!![holder.adapterPosition] as UriState).selected
        val mode = s.extra as ImagePresenter
        if (!isSelected) {
            (s.items!![holder.adapterPosition] as UriState).selected = true
            holder.badge.visibility = View.VISIBLE
            mode.updateSelection((s.items!![holder.adapterPosition] as UriState).uri.toString(), true)
        } else {
            (s.items!![holder.adapterPosition] as UriState).selected = false
            holder.badge.visibility = View.GONE
            mode.updateSelection((s.items!![holder.adapterPosition] as UriState).uri.toString(), false)
        }
        return
    }
    if (kind == 3) {
        val activity = target as LoadFilesActivity
        // With nothing selected only a toast appears; the dialog below is still dismissed either
        // way.
        if (activity.selectedFiles.size == 0) {
            Toast.makeText(activity, "please select any file", Toast.LENGTH_SHORT).show()
        } else {
            for (o in activity.selectedFiles) {
                val s = o
                Log.d("path", "dialoge: $s")
                // Each path is deleted straight from the file system; missing files are skipped
                // and a failed delete is only printed.
                val file = File(s)
                if (file.exists()) {
                    val deleted = file.delete()
                    if (deleted) {
                        println("file Deleted :$")
                    } else {
                        println("file not Deleted :$")
                    }
                }
            }
            // The activity starts a new instance of itself and finishes, so the list is loaded
            // again after deletion.
            val restartIntent = Intent(activity, LoadFilesActivity::class.java)
            activity.startActivity(restartIntent)
            activity.finish()
        }
        val dialogDelete = payload as Dialog
        dialogDelete.dismiss()
        return
    }
    if (kind == 4) {
        // Kind 4 repeats kind 3 for LoadSongActivity's selectedSongs, relaunching
        // LoadSongActivity.
        val activity = target as LoadSongActivity
        if (activity.selectedSongs.size == 0) {
            Toast.makeText(activity, "please select any file", Toast.LENGTH_SHORT).show()
        } else {
            for (o in activity.selectedSongs) {
                val s = o
                Log.d("path", "dialoge: $s")
                val file = File(s)
                if (file.exists()) {
                    val deleted = file.delete()
                    if (deleted) {
                        println("file Deleted :$")
                    } else {
                        println("file not Deleted :$")
                    }
                }
            }
            val restartIntent = Intent(activity, LoadSongActivity::class.java)
            activity.startActivity(restartIntent)
            activity.finish()
        }
        val dialogDelete = payload as Dialog
        dialogDelete.dismiss()
        return
    }
    if (kind == 5) {
        val adapter = target as SongAdapter
        // Kind 5 follows kind 0 for SongAdapter rows, and also keeps the activity's delete icon in
        // step with the selection.
        val holder = payload as CheckableRowHolder
        (adapter.songs[holder.position] as MediaInfo).selected = !(adapter.songs[holder.position] as MediaInfo).selected
        holder.checkBox.isChecked = (adapter.songs[holder.position] as MediaInfo).selected
        val isChecked = (adapter.songs[holder.position] as MediaInfo).selected
        val context = adapter.context
        if (isChecked) {
            if (context is LoadSongActivity) {
                val activity = context as LoadSongActivity
                val selectedPath = (adapter.songs[holder.position] as MediaInfo).path
                val songs = activity.selectedSongs
                if (selectedPath != null) {
                    songs.add(selectedPath)
                }
                // The delete icon becomes visible once the selection holds at least one path.
                if (songs.size > 0) {
                    (activity.binding.deleteIcon as ImageView).setVisibility(View.VISIBLE)
                }
            }
            return
        }
        // Unchecking uses the same fixed-size removal loop as kind 0, showing a remove toast per
        // match, and hides the icon when the selection is empty.
        if (context is LoadSongActivity) {
            val base = context as LoadSongActivity
            val selectedPath = (adapter.songs[holder.position] as MediaInfo).path
            val selected = base.selectedSongs
            val s = selected.size
            var index = 0
            while (index < s) {
                try {
                    if (selected.get(index) == selectedPath) {
                        selected.remove(selectedPath)
                        Toast.makeText(base, "remove", Toast.LENGTH_LONG).show()
                    }
                } catch (e: Exception) {
                }
                index += 1
            }
            if (selected.size == 0) {
                (base.binding.deleteIcon as ImageView).setVisibility(View.GONE)
            }
        }
        return
    }
    if (kind == 6) {
        // Kind 6 deletes the selected videos the same way kind 1 deletes images, but builds the
        // delete request itself.
        val activity = target as VideoActivity
        val selected = activity.selectedVideos
        if (selected.size == 0) {
            Toast.makeText(activity, "Select Video first", Toast.LENGTH_SHORT).show()
        } else {
            val lstAll = java.util.ArrayList<android.net.Uri>()
            var index = 0
            while (index < selected.size) {
                var id: Long = 0
                val selectionArgs = arrayOfNulls<String>(1)
                // Same DATA lookup as kind 1 against the video table; an unmatched path keeps id
                // 0.
                selectionArgs[0] = android.net.Uri.parse(selected.get(index).toString()).getPath()
                val cursor = activity.getContentResolver().query(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        arrayOf<String>(MediaStore.MediaColumns._ID),
                        MediaStore.MediaColumns.DATA + "=?",
                        selectionArgs,
                        null)
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst()
                    val idCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                    id = cursor.getLong(idCol)
                }
                cursor!!.close()
                val uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Integer.toString(id.toInt()))
                lstAll.add(uri)
                index += 1
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                try {
                    // createDeleteRequest returns a PendingIntent for the system confirmation,
                    // launched for a result with request code 1020; the selection is cleared and
                    // videos reloaded right after launch, not when the result arrives.
                    val pi = MediaStore.createDeleteRequest(activity.getContentResolver(), lstAll)
                    activity.startIntentSenderForResult(pi.intentSender, 1020, null, 0, 0, 0, null)
                    selected.clear()
                    activity.updateSelectionCount(0)
                    activity.loadVideos()
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }

            } else {
                try {
                    val contentResolver = activity.getContentResolver()
                    var deleteUri: Uri?
                    var notDeleted = 0
                    val uriIterator = lstAll.iterator()
                    // As in kind 1, a video another app owns stays and the rest are still deleted.
                    while (uriIterator.hasNext()) {
                        deleteUri = uriIterator.next() as Uri?
                        try {
                            contentResolver.delete(deleteUri!!, null, null)
                        } catch (e: RecoverableSecurityException) {
                            notDeleted += 1
                        }
                    }
                    if (notDeleted > 0) {
                        Toast.makeText(activity, "Some files could not be deleted", Toast.LENGTH_SHORT).show()
                    }
                    // On older versions the videos are reloaded after the direct deletes, then the
                    // selection and counter are reset.
                    activity.loadVideos()
                    selected.clear()
                    activity.updateSelectionCount(0)
                } catch (e: RecoverableSecurityException) {
                }

            }
            // The dialog is dismissed only when something was selected; with an empty selection
            // only the toast is shown.
            val dialog = payload as Dialog
            dialog.dismiss()
        }
        return
    }
    if (kind == 7) {
        // Kind 7 toggles the tapped FileItem and its badge, then updates VideoActivity's
        // selectedVideos.
        val adapter = target as MediaAdapter
        val holder = payload as ImageHolder
        (adapter.items!![holder.adapterPosition] as FileItem).selected = !(adapter.items!![holder.adapterPosition] as FileItem).selected
        val isSelected = (adapter.items!![holder.adapterPosition] as FileItem).selected
        if (isSelected) {
            holder.badge.visibility = View.VISIBLE
        } else {
            holder.badge.visibility = View.GONE
        }
        val path = (adapter.items!![holder.adapterPosition] as FileItem).path
        val isSelected1 = (adapter.items!![holder.adapterPosition] as FileItem).selected
        // The presenter's delegate is taken to be the VideoActivity; the path is added or removed
        // and the counter gets the new size, so tapping a third unselected video with two selected
        // shows 3.
        val mode = adapter.extra as VideoPresenter
        val videoActivity = mode.delegate as VideoActivity
        if (isSelected1 == true) {
            videoActivity.selectedVideos.add(path!!)
        } else {
            videoActivity.selectedVideos.remove(path)
        }
        videoActivity.updateSelectionCount(videoActivity.selectedVideos.size)
        return
    }
    if (kind == 14) {
        // Clicks less than 1000 ms after the last accepted one are ignored; with the last at 5000
        // ms a click at 5600 is dropped, one at 6200 runs the callback and stores 6200.
        val lastClickTime = target as Ref.LongRef
        if (SystemClock.elapsedRealtime() - lastClickTime.element < 1000) {
                return
        }
        lastClickTime.element = SystemClock.elapsedRealtime()
        (payload as (View) -> Unit).invoke(v)
    } else if (kind == 15) {
        // Kind 15 closes the dialog, then navigates up from the UpdatessFragment's nav controller.
        val dialog = target as Dialog
        dialog.dismiss()
        NavHostFragment.findNavController(payload as UpdatessFragment).navigateUp()
    } else if (kind == 16) {
        val holder = target as InstallListHolder
        // NO_POSITION means the holder is no longer bound to a row, so the click is ignored;
        // otherwise the adapter's owner is called as an (Int) -> Unit with the position.
        if (RecyclerView.NO_POSITION != holder.getAdapterPosition()) {
            (((payload as AppUpdateAdapter).owner) as (Int) -> Unit).invoke(holder.getAdapterPosition())
        }
    } else if (kind == 17) {
        val holder = target as InstallAppHolder
        if (RecyclerView.NO_POSITION != holder.getAdapterPosition()) {
            val adapter = payload as AppUpdateAdapter
            val position = holder.getAdapterPosition()
            // The selected app is stored in the fragment's UpdatesViewModel before navigating, so
            // the destination can read selectedItem.
            val thisRef = adapter.owner as InstallAppFragment
            val thatRef = thisRef.appsAdapter.items[position] as AppInfoModel

            (thisRef.viewModelDelegate.value as UpdatesViewModel).selectedItem = thatRef
            val cur = NavHostFragment.findNavController(thisRef).currentDestination
            // Navigation runs only from installListAppsFragment, so a repeated tap after the
            // destination changed does not fire the action from elsewhere.
            if (cur != null && cur.id == R.id.installListAppsFragment) {
                NavHostFragment.findNavController(thisRef).navigate(R.id.actCheckUpdates, null as android.os.Bundle?)
            }
        }
    } else if (kind == 18) {
        val holder = target as SystemAppHolder
        if (RecyclerView.NO_POSITION != holder.getAdapterPosition()) {
            val adapter = payload as AppUpdateAdapter
            val position = holder.getAdapterPosition()
            // Kind 18 is kind 17 for SystemAppFragment, navigating only from systemAppFragment.
            val thisRef = adapter.owner as SystemAppFragment
            val thatRef = thisRef.appsAdapter.items[position] as AppInfoModel

            (thisRef.viewModelDelegate.value as UpdatesViewModel).selectedItem = thatRef
            val cur = NavHostFragment.findNavController(thisRef).currentDestination
            if (cur != null && cur.id == R.id.systemAppFragment) {
                NavHostFragment.findNavController(thisRef).navigate(R.id.actCheckSystemApps, null as android.os.Bundle?)
            }
        }
    } else {
        val appInfo = target as AppInfoModel
        val adapter = payload as LanguageAdapter
        try {
            val marketIntent = Intent()
            marketIntent.action = Intent.ACTION_VIEW
            marketIntent.data = Uri.parse(("market://details?id=" + appInfo.packageName))
            (adapter.call as Context).startActivity(marketIntent)

            Log.e("dataset", "try")
        } catch (e: ActivityNotFoundException) {
            // ActivityNotFoundException is raised when no installed app handles the market scheme;
            // it is only logged.
            Log.e("dataset", "catch")
            e.printStackTrace()
        }

    }

    }
}

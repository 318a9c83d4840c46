/*
 * Turns a tap on a list row into one of three actions, chosen by the action code given at
 * construction. Code 0 opens the row's file in another app through a content URI, code 1 shows a
 * player dialog for the row's song, and any other code asks the system to uninstall the row's app.
 * Each branch casts the stored adapter to the type it expects, so the code must be paired with a
 * matching adapter or the cast throws ClassCastException.
 */
package app.storage

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView

import com.quavotix.allappsupdate.R
import com.quavotix.allappsupdate.uninstall.AppList

import java.io.File

/**
 * Click handler for list rows: action 0 opens a file, action 1 plays a song in a dialog,
 * any other action starts uninstalling an app.
 */
class ItemActionListener(
    val owner: RecyclerView.Adapter<*>,
    val position: Int,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                // The position indexes the adapter's items list, and the item there must be a
                // MediaRecord; a null list or an out-of-range position throws here, before the try
                // block.
                val file = File(((owner as ItemListAdapter).items!![position] as MediaRecord).path)
                val context = owner.context!!
                try {
                    // The authority must match a FileProvider declared by the app, and a file
                    // outside that provider's configured paths makes this call throw
                    // IllegalArgumentException, which the catch below does not handle.
                    val uri = FileProvider.getUriForFile(context, "com.quavotix.allappsupdate.provider", file)
                    val intent = Intent("android.intent.action.VIEW")
                    // Flag value 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app
                    // read the content URI.
                    intent.addFlags(1)
                    when {
                        file.toString().contains(".doc", false) -> intent.setDataAndType(uri, "application/msword")
                        file.toString().contains(".docx", false) -> intent.setDataAndType(uri, "application/msword")
                        file.toString().contains(".pdf", false) -> intent.setDataAndType(uri, "application/pdf")
                        file.toString().contains(".ppt", false) -> intent.setDataAndType(uri, "application/vnd.ms-powerpoint")
                        file.toString().contains(".pptx", false) -> intent.setDataAndType(uri, "application/vnd.ms-powerpoint")
                        file.toString().contains(".xls", false) -> intent.setDataAndType(uri, "application/vnd.ms-excel")
                        file.toString().contains(".xlsx", false) -> intent.setDataAndType(uri, "application/vnd.ms-excel")
                        file.toString().contains(".zip", false) -> intent.setDataAndType(uri, "application/zip")
                        file.toString().contains(".rar", false) -> intent.setDataAndType(uri, "application/x-rar-compressed")
                        file.toString().contains(".rtf", false) -> intent.setDataAndType(uri, "application/rtf")
                        file.toString().contains(".wav", false) -> intent.setDataAndType(uri, "audio/x-wav")
                        file.toString().contains(".mp3", false) -> intent.setDataAndType(uri, "audio/mpeg")
                        file.toString().contains(".gif", false) -> intent.setDataAndType(uri, "image/gif")
                        file.toString().contains(".jpg", false) -> intent.setDataAndType(uri, "image/jpeg")
                        file.toString().contains(".jpeg", false) -> intent.setDataAndType(uri, "image/jpeg")
                        file.toString().contains(".png", false) -> intent.setDataAndType(uri, "image/png")
                        file.toString().contains(".txt", false) -> intent.setDataAndType(uri, "text/plain")
                        file.toString().contains(".3gp", false) -> intent.setDataAndType(uri, "video/*")
                        file.toString().contains(".mpg", false) -> intent.setDataAndType(uri, "video/*")
                        file.toString().contains(".mpeg", false) -> intent.setDataAndType(uri, "video/*")
                        file.toString().contains(".mpe", false) -> intent.setDataAndType(uri, "video/*")
                        file.toString().contains(".mp4", false) -> intent.setDataAndType(uri, "video/*")
                        file.toString().contains(".avi", false) -> intent.setDataAndType(uri, "video/*")
                        else -> intent.setDataAndType(uri, "*/*")
                    }
                    // startActivity needs FLAG_ACTIVITY_NEW_TASK when the context is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // If no installed app accepts this type, ActivityNotFoundException is thrown
                    // and handled by the toast below.
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, "No application found which can open the file", Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                // The adapter holds one shared player. It is stopped and released before a fresh
                // one is made, so a previous song stops and its resources are freed before the new
                // dialog opens.
                val songAdapter = owner as SongAdapter
                songAdapter.player.stop()
                songAdapter.player.release()
                songAdapter.player = MediaPlayer()
                songAdapter.durationMs = 0
                val path = songAdapter.songs[position].path
                // The title is the last path segment, for example "a.mp3" for
                // "/sdcard/Music/a.mp3".
                val title = Uri.parse(path).lastPathSegment
                val dialog = Dialog(songAdapter.context)
                dialog.setContentView(R.layout.mediaplayer)
                dialog.setTitle(title)
                val btnPlay = dialog.findViewById<View>(R.id.play) as ImageView
                btnPlay.setImageResource(R.drawable.play)
                // The seek bar is stored on the adapter so the other listeners can reach it. Its
                // progress and range of 0 to 100 are set before its listener is attached.
                songAdapter.seekBar = dialog.findViewById<View>(R.id.seekbar) as SeekBar
                songAdapter.seekBar!!.progress = 0
                songAdapter.seekBar!!.max = 100
                songAdapter.seekBar!!.setOnSeekBarChangeListener(SeekBarListener(songAdapter))
                (dialog.findViewById<View>(R.id.songname) as TextView).text = title
                dialog.setOnDismissListener(DismissDispatchListener(songAdapter, 0))
                // Nothing plays until the play button is tapped; that listener receives the song
                // path and the button so it can change the icon.
                btnPlay.setOnClickListener(PlayClickListener(songAdapter, path, btnPlay))
                dialog.show()
            }
            else -> {
                val listAdapter = owner as ItemListAdapter
                val index = position
                try {
                    val intent = Intent("android.intent.action.DELETE")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The "package:" URI names the app to remove, and the DELETE action opens the
                    // system uninstall prompt for it.
                    intent.data = Uri.parse("package:" + (listAdapter.items!![index] as AppList).packageName)
                    // If no activity handles the request, the exception is caught and nothing is
                    // shown.
                    listAdapter.context!!.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            }
        }
    }
}

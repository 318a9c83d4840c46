/*
 * Shows a list of MediaInfo entries as rows with a scrolling name, the entry's type and a checkbox
 * that mirrors its selected flag. The adapter also owns the shared MediaPlayer, its duration and
 * the SeekBar. SeekBarListener reads these fields to seek, and updateProgress writes the player
 * position back to the bar. seekBar and durationMs must be set before updateProgress is first
 * called.
 */
package app.storage

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.quavotix.allappsupdate.R

class SongAdapter(val context: Context, val songs: ArrayList<MediaInfo>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be assigned before updateProgress runs, because that method dereferences it with !!.
     */
    var seekBar: SeekBar? = null
    /**
     * Total length in milliseconds, used to convert between bar percent and player position in
     * both directions.
     */
    @JvmField var durationMs = 0
    @JvmField var player = MediaPlayer()
    /**
     * A no-argument Handler binds to the Looper of the constructing thread, so the repeated
     * progress updates run there.
     */
    val handler = Handler()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.easy_content, parent, false)
        // The click listener gets action 5, this adapter and the holder itself, so the click can
        // reach the holder's row.
        return CheckableRowHolder(view).apply {
            title = view.findViewById(R.id.first)
            subtitle = view.findViewById(R.id.second)
            checkBox = view.findViewById(R.id.fifth)
            checkBox.setOnClickListener(
                ActionClickListener(
                    5,
                    this@SongAdapter,
                    this@apply
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val name = songs[position].name
        val itemHolder = holder as CheckableRowHolder
        itemHolder.title.text = name

        itemHolder.subtitle.text = songs[position].type
        // A marquee only scrolls while the TextView is selected and single-line, so all three
        // settings are needed.
        itemHolder.title.ellipsize = TextUtils.TruncateAt.MARQUEE
        itemHolder.title.isSelected = true
        itemHolder.title.isSingleLine = true

        itemHolder.itemView.setOnClickListener(
            ItemActionListener(
                this@SongAdapter,
                position,

                1
            )
        )

        // Holders are recycled, so the checkbox is set on every bind to keep an earlier row's
        // state from showing.
        itemHolder.checkBox.isChecked = songs[position].selected
    }

    override fun getItemCount(): Int {
        return songs.size
    }

    // Refreshes the bar and repeats every second while playing
    fun updateProgress() {
        // For example, 30000 ms into a 120000 ms track gives 0.25 × 100 = 25. The callback is
        // posted again only while the player is playing, so the loop ends on pause or completion.
        seekBar!!.progress = (player.currentPosition.toFloat() / durationMs * 100).toInt()

        if (player.isPlaying) {
            val runnable = Runnable { updateProgress() }
            handler.postDelayed(runnable, 1000)
        }
    }
}

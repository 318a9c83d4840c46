package app.storage

import android.widget.SeekBar

class SeekBarListener(val owner: SongAdapter) : SeekBar.OnSeekBarChangeListener {
    /*Seeks the player to the matching position when the user moves the bar.*/
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Only user drags seek, so updateProgress setting progress does not seek the player again.
        if (fromUser) {
            // Progress is a percent of durationMs: 50 of 200000 ms seeks to 100000 ms.
            val newPosition = ((progress.toFloat() / 100) * owner.durationMs).toInt()
            owner.player.seekTo(newPosition)
        }
    }

    /*Notification that the user has started a touch gesture. Clients may want to use this to disable advancing the seekbar.*/
    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    /*Notification that the user has finished a touch gesture. Clients may want to use this to re-enable advancing the seekbar.*/
    override fun onStopTrackingTouch(seekBar: SeekBar) {}

}

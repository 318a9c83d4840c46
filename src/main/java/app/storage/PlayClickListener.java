/*
 * Toggles playback of one song in the adapter's shared player and sets that row's play or pause
 * icon to match. A click pauses a playing player or resumes one whose stored duration is positive,
 * then tries to load and start the stored path, refreshes progress, records the new duration and
 * picks the icon from isPlaying.
 */
package app.storage;

import android.view.View;
import android.widget.ImageView;
import com.quavotix.allappsupdate.R;

public final class PlayClickListener implements View.OnClickListener {
    public final SongAdapter player;
    public final ImageView icon;
    public final String path;

    public PlayClickListener(SongAdapter songAdapter, String str, ImageView imageView) {
        this.player = songAdapter;
        this.path = str;
        this.icon = imageView;
    }

    @Override
    public final void onClick(View view) {
        SongAdapter songAdapter = this.player;
        String str = this.path;
        try {
            if (songAdapter.player.isPlaying()) {
                songAdapter.player.pause();
            } else if (songAdapter.durationMs > 0) {
                songAdapter.player.start();
            }
            // Load failures are printed and swallowed here, so updateProgress below still runs.
            try {
                songAdapter.player.setDataSource(str);
                songAdapter.player.prepare();
                songAdapter.player.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            songAdapter.updateProgress();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // This stored duration is what the next click's resume check compares against 0.
        songAdapter.durationMs = songAdapter.player.getDuration();
        boolean isPlaying = songAdapter.player.isPlaying();
        ImageView imageView = this.icon;
        // Icon reflects the current playback state
        if (isPlaying) {
            imageView.setImageResource(R.drawable.pause);
        } else {
            imageView.setImageResource(R.drawable.play);
        }
    }
}

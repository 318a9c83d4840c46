/*
 * Robolectric tests that drive the storage screens: the summary in WrapperActivity and the image,
 * video, file and song cleaners. Each test registers media through the FakeMediaStore from setUp,
 * builds a screen, lays its RecyclerView out with rows() to reach the row views, taps rows to
 * select them, presses delete and confirms through confirmDelete. Image and video deletes can end
 * in a system request. That file is expected gone only after media.allowDeleteRequest and a
 * RESULT_OK passed back with receiveResult. idle() polls the main looper for screens that fill in
 * later.
 */
package com.quavotix.allappsupdate.storagecleaner

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import app.storage.SongAdapter
import com.quavotix.allappsupdate.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/**
 * The runner gives the tests a simulated Android runtime, so activities, dialogs, toasts and the
 * main looper can be driven from the test thread.
 */
@RunWith(RobolectricTestRunner::class)
class StorageCleanerTest {

    /**
     * Reassigned by setUp before each test. The tests add media through it and read the delete
     * requests it records.
     */
    private lateinit var media: FakeMediaStore

    @Before
    fun setUp() {
        media = FakeMediaStore.install()
    }

    /**
     * Advances the main looper by at least 50 ms per round, for up to 60 rounds, and stops as soon
     * as check passes. With the default check it returns after one round. Any ms below 50,
     * including the default 0, is raised to 50. A check that never passes gives up after 3 s of
     * simulated time with no failure of its own, so the next assertion reports it.
     */
    private fun idle(ms: Long = 0, check: () -> Boolean = { true }) {
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms.coerceAtLeast(50)))
            if (check()) return
            // Idling the looper only runs work posted to it, so this real pause gives work on
            // other threads time to progress before the next check.
            Thread.sleep(30)
        }
    }

    /**
     * A RecyclerView in a test has no window and binds no rows until it is measured and laid out.
     * Measuring with spec 0 (unspecified) and laying out 10000 px tall gives these short lists
     * room to bind each item. Only the attached children are returned, so the result shows what is
     * on screen, not what the adapter counts.
     */
    private fun rows(list: RecyclerView): List<android.view.View> {
        list.measure(0, 0); list.layout(0, 0, 1080, 10000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Confirms the cleaner's delete dialog. */
    private fun confirmDelete() {
        // The dialog is taken as the most recently shown one, so this must follow directly on the
        // tap that opens it. The idle afterwards runs whatever the yes handler posts to the main
        // looper.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<AppCompatButton>(R.id.yes).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun summaryShowsEachKindsTotal() {
        // A row with no stored path counts nothing, and the files after it still count.
        media.addWithoutPath("images"); media.addWithoutPath("video"); media.addWithoutPath("audio")
        // The two images total 8000 bytes. 8000 / 1024 = 7.8125, which is expected as "7.81 KB".
        media.add("images", "a.jpg", 3000); media.add("images", "b.jpg", 5000)
        // 2 × 1048576 bytes is exactly 2 MB, expected with no decimals.
        media.add("video", "v.mp4", 2 * 1048576)
        // 1536 / 1024 = 1.5, expected as "1.5 KB".
        media.add("audio", "s.mp3", 1536)
        // The document goes straight into the external storage directory rather than through
        // media. Its 4096 bytes are expected to show as "4 KB".
        File(Environment.getExternalStorageDirectory(), "docs").apply { mkdirs() }.resolve("r.pdf").writeBytes(ByteArray(4096))
        // The "setting" extra is what makes the single hosted fragment a SettingFragmentNew, as
        // the cast below requires.
        val activity = Robolectric.buildActivity(WrapperActivity::class.java, Intent().putExtra("fragment", "setting")).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as SettingFragmentNew
        // Waits for the image total before reading any total, since the texts are filled in after
        // setup returns.
        idle { fragment.binding!!.textimage.text.isNotEmpty() }
        val b = fragment.binding!!
        assertEquals("7.81 KB", b.textimage.text.toString())
        assertEquals("2 MB", b.textVideo.text.toString())
        assertEquals("1.5 KB", b.textAudio.text.toString())
        assertEquals("4 KB", b.textDocument.text.toString())
        // Once the totals are shown, the loading dialog must be closed.
        assertFalse(fragment.getLoadingDialog().isShowing)
        // Each row opens its cleaner.
        b.consaudio.performClick()
        // The audio row starts the song cleaner; the shadow records the intent it started.
        assertEquals(LoadSongActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun imageCleanerSelectsAndDeletesThroughTheSystemRequest() {
        // b is kept to check both the selected path and, later, that the file itself is gone.
        media.add("images", "a.jpg", 3000); val b = media.add("images", "b.jpg", 5000)
        val activity = Robolectric.buildActivity(ImageActivity::class.java).setup().get()
        val grid = activity.binding.recyclerView
        // One grid item for each image added.
        assertEquals(2, grid.adapter!!.itemCount)
        // Tapping the second row's image selects b. The selection holds file paths, and the count
        // label reads "1 selected".
        rows(grid)[1].findViewById<ImageView>(R.id.image).performClick()
        assertEquals(listOf(b.path), activity.selectedImages)
        assertEquals("1 selected", activity.binding.countText.text.toString())
        // The delete icon opens the confirm dialog. Confirming only records one delete request in
        // media, and the file still exists until the request is answered.
        activity.binding.deleteIcon.performClick()
        confirmDelete()
        assertEquals(1, media.lastDeleteRequest.size)
        // The request must be allowed before the result arrives. RESULT_OK then leaves b deleted,
        // one item in the grid and an empty selection.
        media.allowDeleteRequest()
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertFalse(b.exists())
        assertEquals(1, grid.adapter!!.itemCount)
        assertTrue(activity.selectedImages.isEmpty())
    }

    @Test
    fun imageGridDropsAnImageDeletedAfterListing() {
        // All three images are laid out before a is removed on disk, outside the activity.
        val a = media.add("images", "a.jpg", 10); val b = media.add("images", "b.jpg", 10); media.add("images", "c.jpg", 10)
        val activity = Robolectric.buildActivity(ImageActivity::class.java).setup().get()
        val grid = activity.binding.recyclerView
        rows(grid)
        a.delete()
        // Rebinding, laying out again and idling the looper let the grid react to the missing
        // file. The final layout holds only b and c.
        grid.adapter!!.notifyDataSetChanged()
        rows(grid)
        shadowOf(Looper.getMainLooper()).idle()
        val shown = rows(grid)
        assertEquals(2, shown.size)
        // With a gone, the first row is b, so selecting b's path shows that the row positions
        // moved along with the removal.
        shown[0].findViewById<ImageView>(R.id.image).performClick()
        assertEquals(listOf(b.path), activity.selectedImages)
    }

    @Test
    fun onAndroid10CleanersDeleteWhatTheyMayAndSaySoForTheRest() {
        // Each kind gets a file marked as owned by other apps and a file that is not. The owned
        // ones are the deletes expected to fail.
        val otherImage = media.add("images", "other.jpg", 10); val ownImage = media.add("images", "own.jpg", 10)
        val otherVideo = media.add("video", "other.mp4", 10); val ownVideo = media.add("video", "own.mp4", 10)
        media.ownedByOtherApps += listOf(otherImage, otherVideo)
        val images = Robolectric.buildActivity(ImageActivity::class.java).setup().get()
        // Each row is selected in both cleaners before the SDK switch, so each selection holds two
        // files.
        rows(images.binding.recyclerView).forEach { it.findViewById<ImageView>(R.id.image).performClick() }
        val videos = Robolectric.buildActivity(VideoActivity::class.java).setup().get()
        rows(videos.binding.recyclerVideos).forEach { it.findViewById<ImageView>(R.id.thumbnail).performClick() }
        // SDK_INT is set to Q (API 29) only for these deletes. The finally block sets it back to
        // VANILLA_ICE_CREAM (API 35) even if an assertion fails, so later tests do not run at API
        // 29.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.Q)
        try {
            // On Q confirming deletes at once, with no system request to answer. The own image
            // goes, one item stays, the selection clears, and a toast reports the file that was
            // not deleted.
            images.binding.deleteIcon.performClick()
            confirmDelete()
            assertFalse(ownImage.exists())
            assertEquals(1, images.binding.recyclerView.adapter!!.itemCount)
            assertTrue(images.selectedImages.isEmpty())
            assertEquals("Some files could not be deleted", ShadowToast.getTextOfLatestToast())
            // Clearing the toasts makes the video check read only the toast from the video delete.
            ShadowToast.reset()
            videos.binding.imgDelete.performClick()
            confirmDelete()
            assertFalse(ownVideo.exists())
            assertEquals(1, videos.videoAdapter.itemCount)
            assertTrue(videos.selectedVideos.isEmpty())
            assertEquals("Some files could not be deleted", ShadowToast.getTextOfLatestToast())
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM)
        }
    }

    @Test
    fun videoCleanerDeletesTheSelectedVideo() {
        val v = media.add("video", "v.mp4", 1000); media.add("video", "w.mp4", 1000)
        val activity = Robolectric.buildActivity(VideoActivity::class.java).setup().get()
        // The first row's thumbnail selects v.
        rows(activity.binding.recyclerVideos)[0].findViewById<ImageView>(R.id.thumbnail).performClick()
        assertEquals(listOf(v.path), activity.selectedVideos)
        activity.binding.imgDelete.performClick()
        confirmDelete()
        media.allowDeleteRequest()
        val request = shadowOf(activity).nextStartedActivityForResult
        // The video cleaner starts its system delete request with request code 1020.
        assertEquals(1020, request.requestCode)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        // After RESULT_OK one of the two videos remains and nothing is left selected.
        assertEquals(1, activity.videoAdapter.itemCount)
        assertTrue(activity.selectedVideos.isEmpty())
    }

    @Test
    fun fileCleanerOpensAFileThroughTheProviderAndDeletesSelectedOnes() {
        // Download holds a 2048-byte PDF and a JPEG. The single row expected below shows that only
        // the PDF is listed.
        val dir = File(Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }
        val pdf = dir.resolve("report.pdf").apply { writeBytes(ByteArray(2048)) }
        dir.resolve("photo.jpg").writeBytes(ByteArray(10))
        val activity = Robolectric.buildActivity(LoadFilesActivity::class.java).setup().get()
        // The list adapter is set only once the scan has finished, so the test waits for it.
        idle { activity.binding.recyclerView.adapter != null }
        val row = rows(activity.binding.recyclerView).single()
        // 2048 / 1024 = 2, shown as "2 KB".
        assertEquals("2 KB", row.findViewById<TextView>(R.id.tv_option_description).text.toString())
        // Tapping the row opens the file. The view intent is started on the application, so it is
        // read from the application's shadow. It must carry the PDF type and a URI under the app's
        // provider authority.
        row.performClick()
        val open = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("application/pdf", open.type)
        assertEquals("com.quavotix.allappsupdate.provider", open.data!!.authority)
        // The checkbox selects the file, and the action icon then opens the confirm dialog.
        row.findViewById<android.widget.CheckBox>(R.id.Bool_Checkbox).performClick()
        activity.binding.actionIcon.performClick()
        confirmDelete()
        assertFalse(pdf.exists())
        assertTrue(activity.isFinishing)
        // After deleting, the screen finishes and starts a new LoadFilesActivity.
        assertEquals(LoadFilesActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun audioCleanerListsSongsAndPreviewsOne() {
        // Neither the row without a path nor the zero-byte file is expected in the list, so the
        // song is the single row.
        media.addWithoutPath("audio")
        val song = media.add("audio", "song.mp3", 1536); media.add("audio", "empty.mp3", 0)
        // The media player shadow only prepares sources that have media info. This one gets a
        // 10000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.path), ShadowMediaPlayer.MediaInfo(10000, 0))
        val activity = Robolectric.buildActivity(LoadSongActivity::class.java).setup().get()
        idle { activity.binding.recyclerView.adapter != null }
        val row = rows(activity.binding.recyclerView).single()
        // 1536 bytes is shown as "1.5 KB".
        assertEquals("1.5 KB", row.findViewById<TextView>(R.id.second).text.toString())
        // Tapping the row opens the preview dialog. Its views are read from the latest dialog, and
        // the player from the adapter.
        row.performClick()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        val adapter = activity.binding.recyclerView.adapter as SongAdapter

        dialog.findViewById<ImageView>(R.id.play).performClick()
        val seek = dialog.findViewById<SeekBar>(R.id.seekbar)
        assertTrue(adapter.player.isPlaying)
        // Three simulated seconds of playback must move the seek bar forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(seek.progress > 0)
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // Dismissing the dialog must stop the adapter's player.
        assertFalse(adapter.player.isPlaying)
        activity.binding.deleteIcon.performClick() // nothing selected: only a toast
        // With nothing selected, delete neither opens the confirm dialog nor finishes the screen.
        assertFalse(activity.isFinishing)
        // Select and delete.
        row.findViewById<android.widget.CheckBox>(R.id.fifth).performClick()
        // Ticking the checkbox named fifth selects the song by its path.
        assertEquals(listOf(song.path), activity.selectedSongs)
        activity.binding.deleteIcon.performClick()
        confirmDelete()
        assertFalse(song.exists())
    }
}

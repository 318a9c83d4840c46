/*
 * Shows the tallies left on the fragment in four progress bars and their labels, and runs on the
 * thread of the Handler that DispatchTask posts it to. size is the overall total. The image, video
 * and document bars show each category's share of it as a percentage, while the audio bar uses raw
 * convertSize values as max and progress. Any category under 1.0 in convertSize units is forced to
 * max 100 and progress 1. Other kind values do nothing.
 */
package app.storage

import com.quavotix.allappsupdate.storagecleaner.SettingFragmentNew

class ProgressUpdateTask(
    @JvmField val target: Any?,
    @JvmField val size: Long,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as SettingFragmentNew
                // The dialog is dismissed before any binding access. Each binding!! below throws
                // if binding is null at this point.
                fragment.getLoadingDialog().dismiss()
                // For example, an image value of 2.5 against a total of 50 gives 2.5 / 50 × 100 =
                // 5. A total converting to 0 makes the ratio infinite or NaN, which toInt() turns
                // into Int.MAX_VALUE or 0.
                fragment.binding!!.Progressimages.setProgress(
                    (SettingFragmentNew.convertSize(fragment.imageSize) * 1.0 / SettingFragmentNew.convertSize(size) * 100.0).toInt()
                )
                fragment.binding!!.textimage.setText(SettingFragmentNew.formatSize(fragment.imageSize))
                // keep a visible sliver for categories below one unit
                if (SettingFragmentNew.convertSize(fragment.imageSize) < 1.0f) {
                    fragment.binding!!.Progressimages.setMax(100)
                    fragment.binding!!.Progressimages.setProgress(1)
                }
                fragment.binding!!.ProgressVideo.setProgress(
                    (SettingFragmentNew.convertSize(fragment.videoSize) * 1.0 / SettingFragmentNew.convertSize(size) * 100.0).toInt()
                )
                if (SettingFragmentNew.convertSize(fragment.videoSize) < 1.0f) {
                    fragment.binding!!.ProgressVideo.setMax(100)
                    fragment.binding!!.ProgressVideo.setProgress(1)
                }
                fragment.binding!!.textVideo.setText(SettingFragmentNew.formatSize(fragment.videoSize))
                // Both values are truncated to Int, so an audio value of 2.7 against a total of
                // 50.9 shows as 2 of 50.
                fragment.binding!!.ProgressAudio.setMax(SettingFragmentNew.convertSize(size).toInt())
                fragment.binding!!.ProgressAudio.setProgress(SettingFragmentNew.convertSize(fragment.audioSize).toInt())
                // This check runs after max and progress are set, so a value under one replaces
                // them with 1 of 100.
                if (SettingFragmentNew.convertSize(fragment.audioSize) < 1.0f) {
                    fragment.binding!!.ProgressAudio.setMax(100)
                    fragment.binding!!.ProgressAudio.setProgress(1)
                }
                fragment.binding!!.textAudio.setText(SettingFragmentNew.formatSize(fragment.audioSize))
                fragment.binding!!.ProgressDocument.setProgress(
                    (SettingFragmentNew.convertSize(fragment.otherSize) * 1.0 / SettingFragmentNew.convertSize(size) * 100.0).toInt()
                )
                // Here the label is set before the under-one check, unlike the video bar. The
                // outcome is the same because the check only touches the bar.
                fragment.binding!!.textDocument.setText(SettingFragmentNew.formatSize(fragment.otherSize))
                if (SettingFragmentNew.convertSize(fragment.otherSize) < 1.0f) {
                    fragment.binding!!.ProgressDocument.setMax(100)
                    fragment.binding!!.ProgressDocument.setProgress(1)
                }
            }
        }
    }
}

package app.storage

import com.ironsource.Va_2
import com.quavotix.allappsupdate.storagecleaner.SettingFragmentNew

import yads.cl

/**
 * For kind 0, size is the total each category is shown as a share of, and the fragment totals must
 * already be filled in.
 */
class ProgressUpdateTask(
    @JvmField val target: Any?,
    @JvmField val size: Long,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as SettingFragmentNew
                fragment.getLoadingDialog().dismiss()
                // Percent of the total: if convertSize gives 2.5 for imageSize and 50 for size,
                // progress is 5. A zero total gives NaN or infinity, which toInt() turns into 0 or
                // Int.MAX_VALUE.
                fragment.binding!!.imageProgress.setProgress(
                    (SettingFragmentNew.convertSize(fragment.imageSize) * 1.0 / SettingFragmentNew.convertSize(size) * 100.0).toInt()
                )
                fragment.binding!!.imageSizeText.setText(SettingFragmentNew.formatSize(fragment.imageSize))
                // keep a visible sliver for categories below one unit
                if (SettingFragmentNew.convertSize(fragment.imageSize) < 1.0f) {
                    fragment.binding!!.imageProgress.setMax(100)
                    fragment.binding!!.imageProgress.setProgress(1)
                }
                fragment.binding!!.videoProgress.setProgress(
                    (SettingFragmentNew.convertSize(fragment.videoSize) * 1.0 / SettingFragmentNew.convertSize(size) * 100.0).toInt()
                )
                if (SettingFragmentNew.convertSize(fragment.videoSize) < 1.0f) {
                    fragment.binding!!.videoProgress.setMax(100)
                    fragment.binding!!.videoProgress.setProgress(1)
                }
                fragment.binding!!.videoSizeText.setText(SettingFragmentNew.formatSize(fragment.videoSize))
                // Audio sets max to the total in whole units rather than using a percent, so both
                // values are truncated.
                fragment.binding!!.audioProgress.setMax(SettingFragmentNew.convertSize(size).toInt())
                fragment.binding!!.audioProgress.setProgress(SettingFragmentNew.convertSize(fragment.audioSize).toInt())
                if (SettingFragmentNew.convertSize(fragment.audioSize) < 1.0f) {
                    // The max goes back to 100 first, so the sliver is one percent even though max
                    // held the total.
                    fragment.binding!!.audioProgress.setMax(100)
                    fragment.binding!!.audioProgress.setProgress(1)
                }
                fragment.binding!!.audioSizeText.setText(SettingFragmentNew.formatSize(fragment.audioSize))
                fragment.binding!!.otherProgress.setProgress(
                    (SettingFragmentNew.convertSize(fragment.otherSize) * 1.0 / SettingFragmentNew.convertSize(size) * 100.0).toInt()
                )
                fragment.binding!!.otherSizeText.setText(SettingFragmentNew.formatSize(fragment.otherSize))
                if (SettingFragmentNew.convertSize(fragment.otherSize) < 1.0f) {
                    fragment.binding!!.otherProgress.setMax(100)
                    fragment.binding!!.otherProgress.setProgress(1)
                }
            }
            1 -> (target as cl).a(size)
            else -> Va_2.u(target as Va_2, size)
        }
    }
}

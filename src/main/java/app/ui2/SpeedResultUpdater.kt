/*
 * Shows a finished speed measurement on the speed test screen. It writes the value to the
 * current-speed field and to either the download or the upload field, then animates the needle and
 * the arc over three seconds.
 */
package app.ui2

import android.animation.ValueAnimator
import app.anim.ArcSeekBarUpdateListener
import com.quavotix.allappsupdate.InternetSpeedFragment
import com.quavotix.allappsupdate.R
import com.quavotix.allappsupdate.uitls.ArcSeekBar

class SpeedResultUpdater(
    private val fragment: InternetSpeedFragment,
    private val label: String
) {

    fun update() {
        // Stops when the fragment is detached or has no context, because binding and string
        // lookups need both.
        if (!fragment.isAdded || fragment.context == null) return

        fragment.binding!!.currentSpeedText.text = fragment.speedMbps.toString()

        // The label is compared with the localized download string; any other label updates the
        // upload field.
        if (label == fragment.getStringOrEmpty(R.string.download)) {
            fragment.binding!!.downloadSpeedText.text = fragment.speedMbps.toString()
        } else {
            fragment.binding!!.uploadSpeedText.text = fragment.speedMbps.toString()
        }

        val ivSpeed = fragment.binding!!.speedNeedle
        val maxSpeed = 100
        val currentSpeed = fragment.speedMbps.toInt()

        // Speeds are clamped to 0–100 and mapped onto a half turn: 45 Mbps gives 0.45, so the
        // needle rotates to -90 + 81 = -9 degrees, and 150 Mbps is clamped to 1.0, giving 90
        // degrees.
        val speedPercentage = currentSpeed.coerceIn(0, maxSpeed) / maxSpeed.toFloat()
        val rotationAngle = -90f + (180f * speedPercentage)

        ivSpeed.post(ImageRotator(ivSpeed, 1))
        ivSpeed.animate().rotation(rotationAngle).setDuration(3000L).start()

        val speedArc: ArcSeekBar = fragment.binding!!.speedArc
        speedArc.animationDuration = 3000
        speedArc.startProgress = 0

        // The arc animates from 0 to the truncated speed, which is not clamped here.
        ValueAnimator.ofInt(0, fragment.speedMbps.toInt()).apply {
            duration = 3000
            addUpdateListener(ArcSeekBarUpdateListener(speedArc, 0))
            start()
        }
    }
}

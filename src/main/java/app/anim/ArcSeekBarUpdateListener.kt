package app.anim

import android.animation.ValueAnimator
import com.quavotix.allappsupdate.uitls.ArcSeekBar

/** Moves the gauge's arc with the animated value. */
class ArcSeekBarUpdateListener(val arc: ArcSeekBar, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        arc.progress = animation.animatedValue as Int
    }
}

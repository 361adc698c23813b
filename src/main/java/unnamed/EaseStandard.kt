package unnamed

import android.animation.TimeInterpolator
import android.view.animation.PathInterpolator

/** The standard easing curve, cubic-bezier(0.2, 0, 0, 1): a quick start that settles slowly. */
object EaseStandard : TimeInterpolator {
    private val curve = PathInterpolator(0.2f, 0f, 0f, 1f)

    override fun getInterpolation(input: Float): Float = curve.getInterpolation(input)
}

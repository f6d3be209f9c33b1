package common

import com.google.android.material.button.MaterialButton

/** Small view adjustments that the layouts cannot express. */
object ViewUtils {

    /** Rounds a Material button's corners by the given radius in pixels. */
    @JvmStatic
    fun setCornerRadius(button: MaterialButton, radius: Float) {
        button.shapeAppearanceModel = button.shapeAppearanceModel.withCornerSize(radius)
    }
}

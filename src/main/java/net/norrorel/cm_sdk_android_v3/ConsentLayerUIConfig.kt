/*
 * Holds the display settings for the consent layer: its position, the backdrop drawn behind it,
 * corner radius, safe-area, cancel, orientation and dark-mode flags, and an optional navigation
 * bar colour. Every value is fixed at construction, and @JvmOverloads lets Java callers leave out
 * trailing arguments to take the defaults.
 */
package net.norrorel.cm_sdk_android_v3

import android.graphics.Color
import android.view.Gravity

import androidx.annotation.Keep

@Keep
class ConsentLayerUIConfig @JvmOverloads constructor(
    val position: Position = Position.FULL_SCREEN,
    val backgroundStyle: BackgroundStyle = BackgroundStyle.Dimmed(Color.BLACK, 0.5f),
    val cornerRadius: Float = 0f,
    val respectsSafeArea: Boolean = true,
    val isCancelable: Boolean = true,
    val allowsOrientationChanges: Boolean = true,
    val darkMode: Boolean = false,
    val navigationBarColor: Int? = null
) {
    /**
     * Closed set of backdrop styles: Dimmed and Blur carry a colour plus an alpha, Solid only a
     * colour, and None nothing.
     */
    @Keep
    sealed class BackgroundStyle {
        class Dimmed(
            @JvmField val color: Int,
            @JvmField val alpha: Float
        ) : BackgroundStyle()

        class Solid(@JvmField val color: Int) : BackgroundStyle()

        object None : BackgroundStyle()

        class Blur(
            @JvmField val fallbackColor: Int,
            @JvmField val fallbackAlpha: Float
        ) : BackgroundStyle()

        /**
         * Static factories let Java code build styles without naming the nested classes; blur()
         * defaults to black at 0.5 alpha.
         */
        companion object {
            @JvmStatic
            fun dimmed(color: Int, alpha: Float): BackgroundStyle = Dimmed(color, alpha)

            @JvmStatic
            fun solid(color: Int): BackgroundStyle = Solid(color)

            @JvmStatic
            fun none(): BackgroundStyle = None

            @JvmStatic
            @JvmOverloads
            fun blur(fallbackColor: Int = Color.BLACK, fallbackAlpha: Float = 0.5f): BackgroundStyle = Blur(fallbackColor, fallbackAlpha)
        }
    }

    @Keep
    class Position private constructor(val value: Int) {
        var width: Int = 0
            private set
        var height: Int = 0
            private set
        var gravity: Int = Gravity.CENTER
            private set

        /**
         * The only place the size fields are set, which is why their setters are private.
         */
        private constructor(value: Int, width: Int, height: Int, gravity: Int = Gravity.CENTER) : this(value) {
            this.width = width
            this.height = height
            this.gravity = gravity
        }
        companion object {
            @JvmField
            val FULL_SCREEN = Position(0)
            
            @JvmField
            val HALF_SCREEN_TOP = Position(1)
            
            @JvmField
            val HALF_SCREEN_BOTTOM = Position(2)
            
            @JvmStatic
            @JvmOverloads
            fun custom(width: Int, height: Int, gravity: Int = Gravity.CENTER): Position {
                return Position(3, width, height, gravity)
            }
        }
    }
}

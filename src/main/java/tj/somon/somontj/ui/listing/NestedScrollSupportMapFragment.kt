/*
 * Wraps a map fragment and lays a transparent, full-size TouchableWrapper over the map's view. The
 * wrapper reports raw touch coordinates to the listener. For down, move and up events,
 * dispatchTouchEvent returns drawEnabled instead of passing the event on. When it is true, the
 * wrapper consumes the whole gesture and the map does not move. When it is false, the down event
 * falls through to the map beneath, and the rest of that gesture goes to the map, so the listener
 * then sees only onTouch and onDown.
 */
package tj.somon.somontj.ui.listing

import android.content.Context
import android.graphics.Paint
import android.graphics.Path
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.maps.SupportMapFragment
import com.syverix.bazaraki.R
import java.util.Objects

class NestedScrollSupportMapFragment : SupportMapFragment() {
    var frameLayout: TouchableWrapper? = null
    var listener: OnTouchListener? = null
    var drawEnabled = false
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(layoutInflater, viewGroup, savedInstanceState)
        frameLayout = TouchableWrapper(Objects.requireNonNull(requireContext()))
        frameLayout!!.setBackgroundColor(resources.getColor(R.color.transparent))
        (view as ViewGroup).addView(
            frameLayout, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        // Returns the map's own view with the wrapper added as its last child, so the wrapper sits
        // on top and receives touches first.
        return view
    }

    inner class TouchableWrapper(context: Context) : FrameLayout(context) {
        val areaPaint: Paint
        var drawPath: Path? = null

        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    listener?.onTouch()
                    listener?.onUp(event.x, event.y)
                    return drawEnabled
                }

                MotionEvent.ACTION_DOWN -> {
                    listener?.onTouch()
                    // ViewGroups skip onDraw by default, so drawing is switched on at the first
                    // touch.
                    setWillNotDraw(false)
                    listener?.onDown(event.x, event.y)
                    return drawEnabled
                }

                MotionEvent.ACTION_MOVE -> {
                    listener?.onMove(event.x, event.y)
                    return drawEnabled
                }

                else -> return super.dispatchTouchEvent(event)
            }
        }

        init {
            // Stroke paint whose border width and color come from resources.
            areaPaint = Paint()
            areaPaint.strokeWidth = resources.getDimension(R.dimen.draw_area_border)
            areaPaint.color = resources.getColor(R.color.bubble_normal)
            areaPaint.style = Paint.Style.STROKE
        }
    }

    interface OnTouchListener {
        fun onUp(x: Float, y: Float)
        fun onTouch()
        fun onDown(x: Float, y: Float)
        fun onMove(x: Float, y: Float)
    }
}

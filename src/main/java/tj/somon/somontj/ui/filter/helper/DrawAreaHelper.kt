/*
 * Turns one touch gesture into polygon points drawn over the map. onDown starts a fresh path and
 * point list. onMove records a point only when the finger has moved at least touchTolerance on
 * either axis. onUp stops drawing, records the last point and normalizes the list off the main
 * thread. The result goes to showPolygon on the main thread, or an empty list if normalization
 * yields three or fewer points or takes over a second. destroy cancels that work.
 */
package tj.somon.somontj.ui.filter.helper

import android.graphics.Point
import androidx.compose.ui.graphics.Path
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import tj.somon.somontj.ui.listing.NestedScrollSupportMapFragment
import tj.somon.somontj.ui.listing.PathDrawer

/**
 * Обрабатывает свайпы, отрисовывает поверх карты путь и передаёт полученные координаты полигона в [showPolygon]
 *
 * @param pathDrawer - view, на которой отрисовываем путь
 * @param showPolygon - обработчик полученных координат полигона
 */
class DrawAreaHelper(
    private val pathDrawer: PathDrawer,
    private val showPolygon: (list: List<Point>) -> Unit
) : NestedScrollSupportMapFragment.OnTouchListener {

    /**
     * Minimum movement, in touch coordinates, on either axis before a new point is accepted.
     */
    private val touchTolerance = 4f
    private val drawPath = Path()
    private var startPoint = Point()
    private var currentPoint = Point()
    private var disposable: Disposable? = null
    /**
     * Filled by the touch callbacks and read by the background normalize call started in onUp.
     */
    private var points: MutableList<Point> = mutableListOf()

    /**
     * Registers and enables drawing at once, so the helper is live as soon as it is constructed.
     */
    init {
        pathDrawer.setListener(this)
        pathDrawer.setDrawEnabled(true)
    }

    override fun onDown(x: Float, y: Float) {
        drawPath.reset()
        drawPath.moveTo(x, y)

        startPoint = Point(x.toInt(), y.toInt())
        currentPoint = Point(x.toInt(), y.toInt())
        pathDrawer.setPath(drawPath)

        // Clearing here makes each gesture a new polygon rather than extending the last one.
        points.clear()
        points.add(startPoint)
    }

    override fun onTouch() {
    }

    override fun onMove(x: Float, y: Float) {
        // With currentPoint (100,100), a move to (102.5,103) gives dx 2.5 and dy 3, so it is
        // ignored; a move to (104,101) gives dx 4 and is accepted.
        val dx = abs(x - currentPoint.x)
        val dy = abs(y - currentPoint.y)

        if (dx >= touchTolerance || dy >= touchTolerance) {
            // The path is extended to the previous accepted point, not to (x,y), so the drawn line
            // trails one point behind the recorded list.
            drawPath.lineTo(currentPoint.x.toFloat(), currentPoint.y.toFloat())
            pathDrawer.setPath(drawPath)

            currentPoint = Point(x.toInt(), y.toInt())
            points.add(currentPoint)
        }
    }

    override fun onUp(x: Float, y: Float) {
        pathDrawer.setDrawEnabled(false)
        pathDrawer.setPath(null)

        currentPoint = Point(x.toInt(), y.toInt())
        points.add(currentPoint)

        // The timeout replaces a slow result with an empty list, which showPolygon then receives.
        disposable =
            Single.fromCallable { points.normalize() }
                 // default value if our calculation will take too long
                .timeout(1, TimeUnit.SECONDS, Single.just(emptyList()))

                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { points ->
                    if (points.size > 3) {
                        showPolygon(points)
                    } else {
                        showPolygon(emptyList())
                    }
                }
    }

    fun destroy() {
        disposable?.dispose()
        pathDrawer.setListener(null)
    }
}

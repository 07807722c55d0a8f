/*
 * Ignores clicks that come within 500 ms of the last accepted one, and the handler must be set
 * before the first click is accepted.
 */
package tj.somon.somontj.helper

import android.os.SystemClock
import android.view.View

class SingleClickListener : View.OnClickListener {
    private val interval: Int = 500
    private var lastTimeClicked: Long = 0


    override fun onClick(v: View) {
        // If a click was accepted at 1000, a click at 1300 is dropped and one at 1500 passes.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < interval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSingleCLick.invoke(v)
    }


    private lateinit var onSingleCLick: (View) -> Unit


    fun setOnSingleCLickListener(l: (View) -> Unit) {
        onSingleCLick = l
    }
}

/*
 * Callback a host implements to learn that a car check succeeded.
 */
package tj.somon.somontj.ui.detail

interface CarCheckActions {
    fun onCarCheckSuccess()
}

package tj.somon.somontj.ui.base

/**
 * A presenter told when its screen attaches and detaches; V only tags implementers.
 */
interface BasePresenter<V> {

    fun onAttach()

    fun onDetach()
}

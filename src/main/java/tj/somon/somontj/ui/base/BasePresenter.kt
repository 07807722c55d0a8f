package tj.somon.somontj.ui.base

/**
 * Declares no members; V is not used here and only tags implementers.
 */
interface BasePresenter<V>

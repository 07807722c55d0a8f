/*
 * Requires implementers to expose a view model that carries a router.
 */
package tj.somon.somontj.ui.base

interface ViewModelContainer {
    val viewModel: RouterViewModel
}

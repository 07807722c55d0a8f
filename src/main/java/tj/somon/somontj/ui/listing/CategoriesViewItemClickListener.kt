/*
 * Receives category taps, either for an ordinary category by id or for the new-buildings entry.
 */
package tj.somon.somontj.ui.listing

interface CategoriesViewItemClickListener {
    fun categoryClicked(categoryId: Int)
    fun newBuildingsLinkClicked()
}

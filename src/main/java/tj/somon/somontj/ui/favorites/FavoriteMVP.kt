/*
 * Defines the favorites model contract: observable streams of model state, rubrics and ad changes,
 * plus calls for refreshing, paging more ads, choosing a rubric and teardown.
 */
package tj.somon.somontj.ui.favorites

import io.reactivex.Observable
import tj.somon.somontj.ui.base.AdChanges
import tj.somon.somontj.ui.base.ModelState
import tj.somon.somontj.ui.base.RubricModel

interface FavoriteMVP {
    interface Model {
        fun states(): Observable<ModelState>
        fun rubrics(): Observable<RubricModel>
        fun adChanges(): Observable<AdChanges>

        fun canLoadMoreAds(): Boolean
        fun refresh()
        fun loadMoreAds()

        fun setRubricTreeId(rubricId: Int)
        fun removeAllObservers()

        fun destroy()
    }
}

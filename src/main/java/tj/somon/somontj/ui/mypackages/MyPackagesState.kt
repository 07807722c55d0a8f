/*
 * Declares the screen state as a sealed type over BaseState whose one subtype, UiState, carries
 * the title, package blocks, loading and failure flags and banner settings, and passes false for
 * isSingleEventAction.
 */
package tj.somon.somontj.ui.mypackages

import androidx.annotation.DrawableRes
import com.aldenex.base.BaseState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import tj.somon.somontj.model.MyPackagesBlock

sealed class MyPackagesState(isSingleEventAction: Boolean) : BaseState(isSingleEventAction) {
    data class UiState(
        val screenTitle: String = "",
        val packages: ImmutableList<MyPackagesBlock> = persistentListOf(),
        val isLoading: Boolean = false,
        val isLoadingContentFail: Boolean = false,
        val showBusinessBanner: Boolean = false,
        @DrawableRes val businessBannerImage: Int = 0,
    ) : MyPackagesState(false)
}

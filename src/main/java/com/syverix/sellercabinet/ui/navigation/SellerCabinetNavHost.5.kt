package com.syverix.sellercabinet.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.syverix.sellercabinet.domain.model.filters.FilterOption
import com.syverix.sellercabinet.domain.model.filters.SortOption
import com.syverix.sellercabinet.ui.di.SellerCabinetUiComponent
import com.syverix.sellercabinet.ui.screen.score.ListingScoreSummaryEffect
import com.syverix.sellercabinet.ui.screen.score.ScoreDescriptionFixEffect
import com.syverix.sellercabinet.ui.screen.score.ScorePhotosFixEffect
import com.syverix.sellercabinet.ui.screen.score.ScorePriceFixEffect
import com.syverix.sellercabinet.ui.screen.score.ScoreVipPromoEffect
import com.aldenex.viewmodel.setNullable

private fun NavHostController.listingScoreSummaryAction(effect: ListingScoreSummaryEffect) {
    handleListingScoreSummaryEffect(effect, this)
}

private fun NavHostController.scoreVipPromoAction(effect: ScoreVipPromoEffect) {
    handleScoreVipPromoEffect(effect, this)
}

/**
 * NavigateBack only pops this screen. Saved hands off to popToMyAdsAfterQuickFixSaved with the ad
 * id and "price", the tag for the field that was fixed.
 */
private fun NavHostController.scorePriceFixAction(effect: ScorePriceFixEffect) {
    when (effect) {
        is ScorePriceFixEffect.NavigateBack -> popBackStack()
        is ScorePriceFixEffect.Saved -> popToMyAdsAfterQuickFixSaved(this, effect.adId, "price")
    }
}

/**
 * Same contract as the price fix, but tagged "description".
 */
private fun NavHostController.scoreDescriptionFixAction(effect: ScoreDescriptionFixEffect) {
    when (effect) {
        is ScoreDescriptionFixEffect.NavigateBack -> popBackStack()
        is ScoreDescriptionFixEffect.Saved -> popToMyAdsAfterQuickFixSaved(this, effect.adId, "description")
    }
}

/**
 * Same contract as the price fix, but tagged "photos".
 */
private fun NavHostController.scorePhotosFixAction(effect: ScorePhotosFixEffect) {
    when (effect) {
        is ScorePhotosFixEffect.NavigateBack -> popBackStack()
        is ScorePhotosFixEffect.Saved -> popToMyAdsAfterQuickFixSaved(this, effect.adId, "photos")
    }
}

// Sheet arguments come from the previous entry's SavedStateHandle; the chosen result is written back there.
@Composable
private fun statusSheetContent(
    navController: NavHostController,
    component: SellerCabinetUiComponent,
    entry: NavBackStackEntry,
) {
    // This is null when no entry sits below the sheet. Every read below is then null, and nothing
    // is shown.
    val prev = navController.previousBackStackEntry?.savedStateHandle

    @Suppress("UNCHECKED_CAST")
    val keys = prev?.get<ArrayList<String>>("statusKeys")
    @Suppress("UNCHECKED_CAST")
    val labels = prev?.get<ArrayList<String>>("statusLabels")
    val selected = prev?.get<String>("selectedStatusKey")
    val title = prev?.get<String>("statusTitle")
    // A missing reset text becomes an empty string instead of stopping the sheet from showing.
    val resetText = prev?.get<String>("singleSelectResetText") ?: ""

    // Without keys, labels and title, the sheet renders nothing and never writes a result.
    if (keys != null && labels != null && title != null) {
        // Labels pair with keys by index. Keys [a, b, c] with labels [A, B] give c an empty label,
        // and extra labels are dropped. The result callback takes String?, so a null key is
        // written back too. Both callbacks are remembered per prev or navController, so
        // recomposition reuses them.
        component.statusSheetPage(
            keys.mapIndexed { idx, key -> FilterOption(key, labels.getOrElse(idx) { "" }) },
            selected,
            title,
            resetText,
            remember<(String?) -> Unit>(prev) { { key -> prev?.setNullable("statusResult", key) } },
            remember<() -> Unit>(navController) { { navController.popBackStack() } },
        )
    }
}

@Composable
private fun promotionSheetContent(
    navController: NavHostController,
    component: SellerCabinetUiComponent,
    entry: NavBackStackEntry,
) {
    val prev = navController.previousBackStackEntry?.savedStateHandle

    @Suppress("UNCHECKED_CAST")
    val keys = prev?.get<ArrayList<String>>("promotionKeys")
    @Suppress("UNCHECKED_CAST")
    val labels = prev?.get<ArrayList<String>>("promotionLabels")
    @Suppress("UNCHECKED_CAST")
    val selected = prev?.get<ArrayList<String>>("selectedPromotionKeys")
    val title = prev?.get<String>("promotionTitle")
    val applyText = prev?.get<String>("multiSelectApplyText") ?: ""
    val resetText = prev?.get<String>("multiSelectResetText") ?: ""

    if (keys != null && labels != null && title != null) {
        // A missing selected list means no option starts selected. The result is written as an
        // ArrayList, the same type these lists are read as.
        component.promotionSheetPage(
            keys.mapIndexed { idx, key -> FilterOption(key, labels.getOrElse(idx) { "" }) },
            selected ?: emptyList(),
            title,
            applyText,
            resetText,
            remember<(List<String>) -> Unit>(prev) { { keys -> prev?.set("promotionResult", ArrayList(keys)) } },
            remember<() -> Unit>(navController) { { navController.popBackStack() } },
        )
    }
}

@Composable
private fun categorySheetContent(
    navController: NavHostController,
    component: SellerCabinetUiComponent,
    entry: NavBackStackEntry,
) {
    val prev = navController.previousBackStackEntry?.savedStateHandle

    @Suppress("UNCHECKED_CAST")
    val keys = prev?.get<ArrayList<String>>("categoryKeys")
    @Suppress("UNCHECKED_CAST")
    val labels = prev?.get<ArrayList<String>>("categoryLabels")
    @Suppress("UNCHECKED_CAST")
    val selected = prev?.get<ArrayList<String>>("selectedCategoryKeys")
    val title = prev?.get<String>("categoryTitle")
    val applyText = prev?.get<String>("multiSelectApplyText") ?: ""
    val resetText = prev?.get<String>("multiSelectResetText") ?: ""

    if (keys != null && labels != null && title != null) {
        // Same pairing and result rules as the promotion sheet, written under "categoryResult".
        component.categorySheetPage(
            keys.mapIndexed { idx, key -> FilterOption(key, labels.getOrElse(idx) { "" }) },
            selected ?: emptyList(),
            title,
            applyText,
            resetText,
            remember<(List<String>) -> Unit>(prev) { { keys -> prev?.set("categoryResult", ArrayList(keys)) } },
            remember<() -> Unit>(navController) { { navController.popBackStack() } },
        )
    }
}

@Composable
private fun sortSheetContent(
    navController: NavHostController,
    component: SellerCabinetUiComponent,
    entry: NavBackStackEntry,
) {
    val prev = navController.previousBackStackEntry?.savedStateHandle

    @Suppress("UNCHECKED_CAST")
    val keys = prev?.get<ArrayList<String>>("sortKeys")
    @Suppress("UNCHECKED_CAST")
    val labels = prev?.get<ArrayList<String>>("sortLabels")
    // Defaults are optional. A missing list, or one shorter than keys, marks the option as not
    // default.
    @Suppress("UNCHECKED_CAST")
    val defaults = prev?.get<ArrayList<Boolean>>("sortDefaults")
    val selected = prev?.get<String>("selectedSortKey")
    val title = prev?.get<String>("sortTitle")

    if (keys != null && labels != null && title != null) {
        // Unlike the status sheet, the sort callback only accepts a non-null key.
        component.sortSheetPage(
            keys.mapIndexed { idx, key ->
                SortOption(
                    key,
                    labels.getOrElse(idx) { "" },
                    defaults?.getOrElse(idx) { false } ?: false,
                )
            },
            selected,
            title,
            remember<(String) -> Unit>(prev) { { key -> prev?.set("sortResult", key) } },
            remember<() -> Unit>(navController) { { navController.popBackStack() } },
        )
    }
}

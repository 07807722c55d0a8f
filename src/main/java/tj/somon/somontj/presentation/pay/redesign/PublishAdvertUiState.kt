/*
 * Holds the immutable state the publish-advert screen renders.
 */
package tj.somon.somontj.presentation.pay.redesign

/**
 * The defaults describe the first frame: loading is on and every tier section is null until it is
 * filled in.
 */
data class PublishAdvertUiState(
    val isLoading: Boolean = true,
    val isLoadingContentFail: Boolean = false,
    val breadcrumbs: String = "",
    val showDiscounts: Boolean = false,
    val discounts: List<String> = emptyList(),
    val premium: TierSectionUi? = null,
    val top: TierSectionUi? = null,
    val regular: RegularSectionUi? = null,
    val continueBlock: ContinueSectionUi? = null,
)

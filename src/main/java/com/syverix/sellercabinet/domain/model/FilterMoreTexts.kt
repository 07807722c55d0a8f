package com.syverix.sellercabinet.domain.model

/**
 * Texts of the "more filters" screen: its title and buttons and each filter's label and
 * placeholder. Every text is empty until the screen is initialised.
 */
data class FilterMoreTexts(
    val title: String = "",
    val buttonClear: String = "",
    val buttonApply: String = "",
    val keywordLabel: String = "",
    val keywordPlaceholder: String = "",
    val locationLabel: String = "",
    val locationPlaceholder: String = "",
    val phoneLabel: String = "",
    val phonePlaceholder: String = "",
    val priceLabel: String = "",
    val priceFromPlaceholder: String = "",
    val priceToPlaceholder: String = "",
)

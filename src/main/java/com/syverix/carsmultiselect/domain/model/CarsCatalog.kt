package com.syverix.carsmultiselect.domain.model

/**
 * The whole set of brands and models together with the settings snapshot it
 * was loaded under.
 */
data class CarsCatalog(
    val settings: MultiselectSettings,
    val uiTexts: MultiselectUiTexts,
    val brands: List<CarBrand>,
) {
    /** Section the Brands screen renders: the 8 brands with most ads, and all brands. */
    fun brandSection(): BrandSection = BrandSection(
        popular = brands.sortedByDescending { it.adsCount }
            .take(8),
        all = brands,
        showPopularBlock = shouldShowPopularBlock(brands.size),
    )

    /**
     * Section the Models screen renders for [brandId]: the 8 models with most
     * ads, and all models of the brand.
     */
    fun modelSection(brandId: Int): ModelSection {
        // An unknown brandId yields an empty section with a blank brand name instead of failing.
        val brand = findBrand(brandId)
        val models = brand?.models ?: emptyList()
        return ModelSection(
            brandId = brandId,
            brandName = brand?.name.orEmpty(),
            popular = models.sortedByDescending { it.adsCount }
                .take(8),
            all = models,
            showPopularBlock = shouldShowPopularBlock(models.size),
        )
    }

    /**
     * The Popular block renders only when enabled in settings and the list is
     * longer than 8.
     */
    fun shouldShowPopularBlock(totalCount: Int): Boolean =
        settings.showPopularBlock && totalCount > 8

    /**
     * Suggestions for [query]. Input is trimmed; below 3 characters returns
     * nothing. Brand search matches brands; model search matches models of
     * [scopeBrandId], or of every brand when null.
     */
    fun search(query: String, scopeBrandId: Int?): SearchSuggestions {
        // Matching ignores case and is by substring: "  aud " becomes "aud".
        val needle = query.trim().lowercase()
        // Checked after trimming, so surrounding spaces never count toward the 3 characters.
        if (needle.length < 3) {
            return SearchSuggestions(emptyList(), emptyList())
        }
        return if (scopeBrandId != null) {
            // A scoped search never returns brands, and an unknown brand gives no models.
            val models = findBrand(scopeBrandId)?.models.orEmpty()
                .filter { it.name.lowercase().contains(needle) }
            SearchSuggestions(emptyList(), models)
        } else {
            val brandMatches = brands.filter { it.name.lowercase().contains(needle) }
            val modelMatches = brands.flatMap { it.models }
                .filter { it.name.lowercase().contains(needle) }
            SearchSuggestions(brandMatches, modelMatches)
        }
    }

    /**
     * If ids repeat, the first brand in list order wins.
     */
    fun findBrand(brandId: Int): CarBrand? = brands.firstOrNull { it.id == brandId }

    fun findModel(modelId: Int, brandIdHint: Int?): CarModel? {
        val hinted = brandIdHint?.let { bid ->
            findBrand(bid)?.models?.firstOrNull { it.id == modelId }
        }
        // Falls back to a lazy scan of every brand when there is no hint or the hint misses.
        return hinted ?: brands.asSequence()
            .flatMap { it.models }
            .firstOrNull { it.id == modelId }
    }

    companion object
}

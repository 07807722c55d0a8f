/*
 * Holds a multiselect state of whole-selected brands and individually selected models, and derives
 * from it a chip count, per-row flags, a count query and the ordered applied categories. A brand
 * is touched when it is whole-selected or has any selected model, and partial when it is touched
 * but not whole. The applied categories merge both maps and are sorted by orderSeq, so their order
 * follows the seq values rather than map iteration order.
 */
package com.syverix.carsmultiselect.domain.model

/**
 * Selection state. [wholeBrands] is keyed by brand id; [models] is keyed by brand id and then by
 * model id. Each entry carries an `orderSeq` that sets the order of the applied categories.
 */
data class MultiselectSelection(
    val wholeBrands: Map<Int, SelectedBrand> = emptyMap(),
    val models: Map<Int, Map<Int, SelectedModel>> = emptyMap(),
) {
    /**
     * Each whole brand and each selected model is one chip, so 2 whole brands plus 3 models across
     * any brands gives 5.
     */
    val chipCount: Int
        get() = wholeBrands.size + models.values.sumOf { it.size }

    /**
     * The limit counts as reached at equality: limit 5 with 5 chips returns true.
     */
    fun isAtLimit(limit: Int): Boolean = chipCount >= limit

    fun isBrandWholeSelected(brandId: Int): Boolean = brandId in wholeBrands

    fun isModelSelected(brandId: Int, modelId: Int): Boolean =
        models[brandId]?.containsKey(modelId) == true

    fun isBrandTouched(brandId: Int): Boolean =
        isBrandWholeSelected(brandId) || models[brandId].orEmpty().isNotEmpty()

    fun isBrandPartiallySelected(brandId: Int): Boolean =
        isBrandTouched(brandId) && !isBrandWholeSelected(brandId)

    /**
     * A whole-selected brand marks every model row under it as selected, even models absent from
     * the models map.
     */
    fun isModelRowSelected(brandId: Int, modelId: Int): Boolean =
        isBrandWholeSelected(brandId) || isModelSelected(brandId, modelId)

    fun toCountQuery(): CountQuery =
        CountQuery(
            wholeBrandIds = wholeBrands.keys.toList(),
            modelIds = models.values.flatMap { it.keys },
        )

    fun toAppliedCategories(): List<AppliedCategory> {
        val brandChips = wholeBrands.values.map { entry ->
            entry.orderSeq to AppliedCategory(
                id = entry.brand.id,
                name = entry.brand.name,
                type = AppliedCategoryType.BRAND,
            )
        }
        val modelChips = models.values.flatMap { perBrand ->
            perBrand.values.map { entry ->
                entry.orderSeq to AppliedCategory(
                    id = entry.model.id,
                    name = entry.model.name,
                    type = AppliedCategoryType.MODEL,
                    brandId = entry.model.brandId,
                )
            }
        }
        // sortedBy is stable, so entries with equal orderSeq keep brand chips ahead of model
        // chips.
        return (brandChips + modelChips)
            .sortedBy { (seq, _) -> seq }
            .map { (_, category) -> category }
    }
}

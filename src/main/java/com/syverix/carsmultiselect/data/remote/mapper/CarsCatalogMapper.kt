package com.syverix.carsmultiselect.data.remote.mapper

import com.syverix.carsmultiselect.data.remote.dto.ChildRubricDto
import com.syverix.carsmultiselect.data.remote.dto.MultiselectCatalogDto
import com.syverix.carsmultiselect.data.remote.dto.MultiselectCountDto
import com.syverix.carsmultiselect.data.remote.dto.MultiselectUiTextsDto
import com.syverix.carsmultiselect.data.remote.dto.RubricDto
import com.syverix.carsmultiselect.domain.model.AdsCount
import com.syverix.carsmultiselect.domain.model.CarBrand
import com.syverix.carsmultiselect.domain.model.CarModel
import com.syverix.carsmultiselect.domain.model.CarsCatalog
import com.syverix.carsmultiselect.domain.model.MultiselectSettings
import com.syverix.carsmultiselect.domain.model.MultiselectUiTexts

/**
 * The server address is used only to prefix relative logo paths, and any trailing slashes on it
 * are trimmed.
 */
class CarsCatalogMapper(
    private val serverAddress: String,
) {

    fun toDomain(dto: MultiselectCatalogDto): CarsCatalog = CarsCatalog(
        settings = MultiselectSettings(
            amountOptions = dto.settings.amountOptions,
            showPopularBlock = dto.settings.showPopularBlock,
        ),
        uiTexts = dto.uiTexts.toDomain(),
        brands = dto.items.map { it.toDomain() },
    )

    /**
     * Null string fields become empty here, with no fallback to the number as brands and models
     * have.
     */
    fun toAdsCount(dto: MultiselectCountDto): AdsCount = AdsCount(
        count = dto.count,
        countStr = dto.countStr.orEmpty(),
        countLabel = dto.countLabel.orEmpty(),
    )

    /**
     * A null logo stays null rather than empty. For example, count 1520 with a null `countStr`
     * gives "1520".
     */
    private fun RubricDto.toDomain(): CarBrand = CarBrand(
        id = id,
        name = name.orEmpty(),
        logoUrl = logo?.toAbsoluteUrl(),
        adsCount = count,
        adsCountStr = countStr ?: count.toString(),
        models = children.map { it.toDomain(brandId = id) },
    )

    /**
     * `brandId` comes from the enclosing rubric, not from the child, so each model links to the
     * brand it was listed under.
     */
    private fun ChildRubricDto.toDomain(brandId: Int): CarModel = CarModel(
        id = id,
        brandId = brandId,
        name = name.orEmpty(),
        adsCount = count,
        adsCountStr = countStr ?: count.toString(),
    )

    // Relative paths are resolved against the server address; blank and absolute URLs are kept.
    private fun String.toAbsoluteUrl(): String {
        if (this.isBlank()) return this
        // The check is case-sensitive, so any other prefix is treated as relative.
        if (startsWith("http://") || startsWith("https://")) return this
        // For example, base "X/" and path "/img/a.png" give "X/img/a.png", with exactly one slash
        // between them.
        val base = serverAddress.trimEnd('/')
        return "$base/${trimStart('/')}"
    }

    private fun MultiselectUiTextsDto.toDomain(): MultiselectUiTexts = MultiselectUiTexts(
        apply = apply.orEmpty(),
        searchPlaceholder = searchPlaceholder.orEmpty(),
        selectedLabel = selectedLabel.orEmpty(),
        allBrandsDefault = allBrandsDefault.orEmpty(),
        reset = reset.orEmpty(),
        popularBrandsHeader = popularBrandsHeader.orEmpty(),
        allBrandsHeader = allBrandsHeader.orEmpty(),
        popularModelsHeader = popularModelsHeader.orEmpty(),
        allModelsHeader = allModelsHeader.orEmpty(),
        selectAllIn = selectAllIn.orEmpty(),
        limitError = limitError.orEmpty(),
        empty = empty.orEmpty(),
    )
}

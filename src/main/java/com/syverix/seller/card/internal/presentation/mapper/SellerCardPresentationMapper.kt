/*
 * Converts seller-card domain models into presentation state: tabs, item pages, the about section,
 * contacts and fast filters. An item page is handled in a fixed order. Each fast filter is first
 * converted to the shared filter model, then resolveSorting settles the final filter list and the
 * sorting choices. The remaining helpers work on that shared model: one copies server display
 * values into local filters, the other flattens selected values into a slug-keyed map. The class
 * keeps no state between calls.
 */
package com.syverix.seller.card.internal.presentation.mapper

import com.syverix.models.domain.FilterType
import com.syverix.seller.card.domain.model.AboutSeller
import com.syverix.seller.card.domain.model.FastFilter
import com.syverix.seller.card.domain.model.SellerContact
import com.syverix.seller.card.domain.model.SellerItemsPage
import com.syverix.seller.card.domain.model.SellerTab
import com.syverix.seller.card.domain.model.SortingOption
import com.syverix.seller.card.internal.presentation.model.AboutSellerState
import com.syverix.seller.card.internal.presentation.model.ContactItem
import com.syverix.seller.card.internal.presentation.model.ContactType
import com.syverix.seller.card.internal.presentation.model.SellerItemsState
import com.syverix.seller.card.internal.presentation.model.SellerTabType
import com.syverix.storybook.modal.singleselect.sorting.SortingChoice

class SellerCardPresentationMapper {

	fun mapTab(tab: SellerTab): com.syverix.seller.card.internal.presentation.model.SellerTab? {
		// When SellerTabType.getType finds no match the whole tab maps to null, so callers can
		// drop tabs they cannot show.
		val type = SellerTabType.getType(tab.type) ?: return null
		return com.syverix.seller.card.internal.presentation.model.SellerTab(
			id = tab.id,
			title = tab.title,
			type = type,
		)
	}

	fun mapSellerItemsPage(page: SellerItemsPage): SellerItemsState {
		// Conversion must come before resolveSorting, because it checks itemType against
		// FilterType.SORTING, which exists only on the converted model.
		val legacyFastFilters = page.fastFilters.map { mapToLegacyFastFilter(it) }
		val sortingResult = resolveSorting(legacyFastFilters, page)
		// hasMore depends only on whether a next link is present, not on how many results this
		// page holds.
		return SellerItemsState(
			adverts = page.results,
			filters = sortingResult.first,
			sortingChoices = sortingResult.second,
			hasMore = page.next != null,
		)
	}

	/**
	 * Resolves the sorting component from the page into (fastFilters, sortingChoices).
	 * If no SORTING fast filter exists but server provides options — prepends a synthetic SORTING filter.
	 * If both exist, preserves the SORTING fast filter and uses the server options as choices.
	 * Without server options, the choices of an existing SORTING fast filter are used.
	 */
	fun resolveSorting(
		filters: List<com.syverix.models.domain.FastFilter>,
		page: SellerItemsPage,
	): Pair<List<com.syverix.models.domain.FastFilter>, List<SortingChoice>> {
		val serverOptions = page.sorting?.options
			.orEmpty()
			.map { mapSortingOption(it) }

		return when {
			serverOptions.isNotEmpty() -> {
				// For example, server options [price] with filters [brand] and no SORTING filter
				// yields ([synthetic SORTING, brand], [price choice]).
				val hasSorting = filters.any { it.itemType == FilterType.SORTING }
				if (hasSorting) {
					Pair(filters, serverOptions)
				} else {
					// The synthetic filter's slug is the SORTING type key, and it is placed first
					// so that sorting leads the filter list.
					val syntheticFilter = com.syverix.models.domain.FastFilter(
						name = "",
						slug = FilterType.SORTING.typeKey,
						itemType = FilterType.SORTING,
						measureUnit = "",
					)
					Pair(listOf(syntheticFilter) + filters, serverOptions)
				}
			}

			else -> {
				// If several SORTING filters are present, only the first one supplies the choices.
				val existingSorting = filters.firstOrNull { it.itemType == FilterType.SORTING }
				if (existingSorting != null) {
					// Legacy choices are keyed value to label, so {"price" to "Cheapest"} becomes
					// SortingChoice(label = "Cheapest", value = "price").
					Pair(filters, existingSorting.choices.map { SortingChoice(it.value, it.key) })
				} else {
					Pair(filters, emptyList())
				}
			}
		}
	}

	fun mapAboutSeller(about: AboutSeller): AboutSellerState {
		return AboutSellerState(
			portfolioItems = about.portfolio.map {
				com.syverix.seller.card.internal.presentation.model.PortfolioItem(
					label = it.label,
					value = it.value,
				)
			},
			description = about.description?.text,
			locationTitle = about.description?.title,
			locationSubtitle = about.description?.subtitle,
		)
	}

	fun mapContact(contact: SellerContact): ContactItem? {
		// The type is lowercased before lookup, so "Phone" and "phone" resolve the same way; an
		// unmatched type drops the contact.
		val type = ContactType.getType(contact.type.lowercase()) ?: return null
		return ContactItem(
			type = type,
			label = contact.label,
			value = contact.value,
		)
	}

	fun mapToLegacyFastFilter(filter: FastFilter): com.syverix.models.domain.FastFilter {
		// Any unrecognised itemType string falls back to INPUT instead of failing, so an unknown
		// "slider" becomes FilterType.INPUT.
		val filterType = when (filter.itemType) {
			"filter" -> FilterType.FILTER
			"select" -> FilterType.SINGLE_CHOICE
			"multiselect" -> FilterType.MULTIPLE_CHOICE
			"choice_range" -> FilterType.OPTIONS_RANGE
			"text_range" -> FilterType.RANGE
			"sorting" -> FilterType.SORTING
			else -> FilterType.INPUT
		}
		return com.syverix.models.domain.FastFilter(
			name = filter.name,
			slug = filter.slug,
			itemType = filterType,
			choices = filter.choices.associate { it.value to it.label },
			// Empty values become a pair of nulls (min/max slots)
			values = filter.values.ifEmpty { listOf(null, null) }.map { it?.ifEmpty { null } },
			verboseValues = filter.verboseValues.map { it.ifEmpty { null } },
			isDisplayNameForValue = filter.addNameToSelectedValue,
			measureUnit = filter.measureUnit ?: "",
			currencyFirst = filter.currencyFirst,
		)
	}

	fun mapSortingOption(option: SortingOption): SortingChoice {
		return SortingChoice(label = option.label, value = option.key)
	}

	fun mergeVerboseValues(
		local: List<com.syverix.models.domain.FastFilter>,
		server: List<com.syverix.models.domain.FastFilter>,
	): List<com.syverix.models.domain.FastFilter> {
		// If the server list repeats a slug, the last filter wins. Local filters with no server
		// match keep their own verboseValues unchanged.
		val serverMap = server.associateBy { it.slug }
		return local.map { localFilter ->
			serverMap[localFilter.slug]?.let { serverFilter ->
				localFilter.copy(verboseValues = serverFilter.verboseValues)
			} ?: localFilter
		}
	}

	fun buildFiltersMap(
		filters: List<com.syverix.models.domain.FastFilter>,
	): Map<String, String> {
		val result = mutableMapOf<String, String>()
		// Only choice and range types write entries; FILTER, SORTING, INPUT and any other type add
		// nothing.
		filters.forEach { filter ->
			when (filter.itemType) {
				FilterType.SINGLE_CHOICE -> {
					filter.firstValue?.let { result[filter.slug] = it }
				}

				FilterType.MULTIPLE_CHOICE -> {
					val nonNullValues = filter.values.filterNotNull()
					if (nonNullValues.isNotEmpty()) {
						// Nulls are skipped, so values ["red", null, "blue"] become "red,blue"; an
						// all-null list writes no key.
						result[filter.slug] = nonNullValues.joinToString(",")
					}
				}

				FilterType.RANGE, FilterType.OPTIONS_RANGE -> {
					// Each range bound goes under its own key, and a null bound is omitted, so a
					// min-only range writes just minName.
					filter.firstValue?.let { result[filter.minName] = it }
					filter.secondValue?.let { result[filter.maxName] = it }
				}

				else -> {}
			}
		}
		return result
	}
}

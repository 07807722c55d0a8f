package com.syverix.carsmultiselect.ui.store

import com.syverix.carsmultiselect.domain.model.AppliedCategory
import com.syverix.carsmultiselect.domain.model.AppliedCategoryType
import com.syverix.carsmultiselect.domain.model.CarBrand
import com.syverix.carsmultiselect.domain.model.CarModel
import com.syverix.carsmultiselect.domain.model.CarsCatalog
import com.syverix.carsmultiselect.domain.model.CountQuery
import com.syverix.carsmultiselect.domain.model.MultiselectSelection
import com.syverix.carsmultiselect.domain.model.SelectedBrand
import com.syverix.carsmultiselect.domain.model.SelectedModel
import com.syverix.carsmultiselect.domain.usecase.CountAdsUseCase
import com.syverix.carsmultiselect.domain.usecase.GetCatalogUseCase
import com.syverix.carsmultiselect.ui.model.ChipKind
import com.syverix.carsmultiselect.ui.model.CountState
import com.syverix.carsmultiselect.ui.model.SelectionChip
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Single source of truth for the selection, the apply-button count, and the
 * chips. Pure Kotlin + coroutines — no Compose, no Android.
 *
 * Every update replaces the immutable [MultiselectSelection] as a whole.
 * `selectAllInBrand` is implemented via [selectWholeBrand].
 */
class SelectionStore(
    private val getCatalog: GetCatalogUseCase,
    private val countAds: CountAdsUseCase,
    private val scope: CoroutineScope,
) {
    /**
     * This default applies until the catalog loads and replaces it with amountOptions.
     */
    var amountLimit: Int = 30
        private set

    // Monotonic counter for deterministic chip ordering.
    private var orderSeq: Long = 0L
    /**
     * Pre-increment makes the first sequence 1, and a newer item always gets a larger number.
     */
    private fun nextSeq(): Long = ++orderSeq

    private var initialized = false
    // The count the screen was opened with for the pre-existing selection.
    private var initialCountLabel: String? = null
    // The pre-existing selection's count query. While the in-flight selection
    // still equals IT we paint the server count instead of hitting the
    // network (see [servedFromCache]).
    private var initialQuery: CountQuery = CountQuery(emptyList(), emptyList())

    private val _selection = MutableStateFlow(MultiselectSelection())
    val selection: StateFlow<MultiselectSelection> = _selection.asStateFlow()

    private val _applyCount = MutableStateFlow<CountState>(CountState.Loading)
    val applyCount: StateFlow<CountState> = _applyCount.asStateFlow()

    private val _chips = MutableStateFlow<ImmutableList<SelectionChip>>(buildChips(_selection.value))
    val chips: StateFlow<ImmutableList<SelectionChip>> = _chips.asStateFlow()

    // Bumped by [refreshCount] to force the re-count pipeline to rerun for an
    // unchanged selection.
    private val countRetries = MutableStateFlow(0)

    /**
     * Hydrate from one-shot pre-existing categories, fetch the catalog + limits,
     * and start the debounced re-count pipeline. Call [dispose] when done.
     */
    fun initialize(applied: List<AppliedCategory>, countLabel: String?) {
        // Only the first call has any effect. Later calls are ignored even with other arguments.
        if (initialized) return
        initialized = true
        this.initialCountLabel = countLabel
        // The opening label shows right away, before the catalog fetch. Otherwise applyCount stays
        // Loading until the pipeline runs.
        if (countLabel != null) _applyCount.value = CountState.Value(countLabel)

        scope.launch {
            // If the catalog fails, amountLimit keeps its default and the applied categories are
            // dropped. The pipeline still starts.
            val catalog = getCatalog().getOrNull()
            if (catalog != null) {
                amountLimit = catalog.settings.amountOptions
                if (applied.isNotEmpty()) {
                    // Hydration finishes before the pipeline starts, so initialQuery is already
                    // set when the pipeline reads the hydrated selection as its first value.
                    // Hydrating later would briefly count the empty selection over the network.
                    val hydrated = hydrate(applied, catalog)
                    // The count the server already returned corresponds to THIS
                    // selection — served from cache until the user deviates.
                    initialQuery = hydrated.toCountQuery()
                    setSelection(hydrated)
                }
            } else if (applied.isNotEmpty()) {
                // The applied categories were dropped, so the opening count no longer matches.
                initialCountLabel = null
            }
            startCountPipeline()
        }
    }

    // ---- Chips ----

    private fun buildChips(s: MultiselectSelection): ImmutableList<SelectionChip> {
        if (s.chipCount == 0) {
            // The placeholder has brandId -1. removeChip ignores PLACEHOLDER, so this id is never
            // used for removal.
            return persistentListOf(SelectionChip("all", "", ChipKind.PLACEHOLDER, -1, null))
        }
        // Whole brands then models, sorted newest→oldest by the monotonic
        // insertion sequence.
        val byOrder = mutableListOf<Pair<Long, SelectionChip>>()
        s.wholeBrands.values.forEach { b ->
            byOrder += b.orderSeq to SelectionChip(
                id = "b_" + b.brand.id,
                label = b.brand.name,
                kind = ChipKind.BRAND,
                brandId = b.brand.id,
                modelId = null,
            )
        }
        s.models.forEach { (brandId, byModel) ->
            byModel.values.forEach { m ->
                byOrder += m.orderSeq to SelectionChip(
                    id = "m_" + m.model.id,
                    label = "${m.brandName} ${m.model.name}",
                    kind = ChipKind.MODEL,
                    brandId = brandId,
                    modelId = m.model.id,
                )
            }
        }
        // Newest first. Brand seq 1, model seq 2 and model seq 3 give chips in the order 3, 2, 1.
        return byOrder.sortedByDescending { it.first }.map { it.second }.toImmutableList()
    }

    // ---- Count pipeline (hot flow; debounce 300 ms trailing) ----

    private fun startCountPipeline() {
        scope.launch {
            // distinctUntilChanged after toCountQuery: only a genuine query
            // change re-queries. combine(countRetries) re-emits the current
            // query on refreshCount() even though the query itself didn't
            // change; debounce keeps only the last emission of every burst.
            _selection
                .map { it.toCountQuery() }
                .distinctUntilChanged()
                .combine(countRetries) { query, _ -> query }
                .onEach { query ->
                    // Only surface Loading when we must actually hit the
                    // network. An untouched pre-filled selection keeps
                    // showing the server count.
                    if (!servedFromCache(query)) {
                        // Loading is set before debounce so the button reacts at once, not 300 ms
                        // later. A cache hit skips it, so a pre-filled count never flickers.
                        _applyCount.value = CountState.Loading
                    }
                }
                .debounce(300L)
                .collect { query ->
                    val initialLabel = initialCountLabel
                    // The check runs again after debounce on the value that survived. A
                    // refreshCount on an untouched pre-filled selection still repaints the opening
                    // label and sends no request.
                    if (servedFromCache(query)) {
                        // Untouched pre-filled selection: paint the server
                        // count the screen was opened with, no request.
                        _applyCount.value = CountState.Value(initialLabel ?: "")
                        return@collect
                    }
                    countAds(query)
                        .onSuccess { _applyCount.value = CountState.Value(it.countLabel) }
                        .onFailure { _applyCount.value = CountState.Error }
                }
        }
    }

    /**
     * Re-run the apply-button count for the CURRENT selection. The re-count
     * pipeline only fires when the selection's query changes, so this is the
     * way to refresh the button without changing the selection.
     */
    fun refreshCount() {
        countRetries.value = countRetries.value + 1
    }

    /** The screen was opened with a pre-existing, untouched selection, so its
     * server-provided count is still exactly right — no need to hit the API. */
    private fun servedFromCache(query: CountQuery): Boolean =
        isInitial(query) && initialCountLabel != null

    /**
     * Is this the pre-filled selection exactly as the screen was opened?
     * Compares brand/model id SETS, ignoring order and duplicates.
     */
    private fun isInitial(query: CountQuery): Boolean =
        query.wholeBrandIds.toSet() == initialQuery.wholeBrandIds.toSet() &&
            query.modelIds.toSet() == initialQuery.modelIds.toSet()

    // ---- Hydration ----

    /**
     * Apply one-shot pre-existing categories without checking limits. Categories
     * missing from the catalog fall back to values built from the category itself.
     */
    private fun hydrate(applied: List<AppliedCategory>, catalog: CarsCatalog): MultiselectSelection {
        var current = MultiselectSelection()
        applied.forEach { cat ->
            when (cat.type) {
                AppliedCategoryType.BRAND -> {
                    val brand = catalog.findBrand(cat.id) ?: cat.toFallbackBrand()
                    // Unlike selectWholeBrand, this step neither drops the brand's models nor
                    // checks the limit. So a brand and its models can both end up selected here.
                    current = current.copy(
                        wholeBrands = current.wholeBrands + (
                            brand.id to SelectedBrand(brand = brand, orderSeq = nextSeq())
                            ),
                    )
                }
                AppliedCategoryType.MODEL -> {
                    // If cat.brandId is null, the fallback model's brandId is -1, and the model is
                    // grouped under -1. brandName is empty when the brand is not in the catalog.
                    val model = catalog.findModel(cat.id, cat.brandId) ?: cat.toFallbackModel()
                    val brandName = catalog.findBrand(model.brandId)?.name.orEmpty()
                    val byModel = current.models[model.brandId].orEmpty()
                    current = current.copy(
                        models = current.models + (
                            model.brandId to (byModel + (model.id to SelectedModel(
                                model = model,
                                brandName = brandName,
                                orderSeq = nextSeq(),
                            )))
                            ),
                    )
                }
                // Unknown categories are skipped without any error.
                AppliedCategoryType.UNKNOWN -> Unit
            }
        }
        return current
    }

    private fun AppliedCategory.toFallbackBrand() =
        com.syverix.carsmultiselect.domain.model.CarBrand(
            id = id, name = name, logoUrl = null, adsCount = 0, adsCountStr = "",
        )

    private fun AppliedCategory.toFallbackModel() =
        com.syverix.carsmultiselect.domain.model.CarModel(
            id = id, brandId = brandId ?: -1, name = name, adsCount = 0, adsCountStr = "",
        )

    // ---- Mutations (all state changes route through here) ----

    private fun setSelection(s: MultiselectSelection) {
        // Chips are rebuilt from the same value just stored, so the two never drift apart.
        _selection.value = s
        _chips.value = buildChips(s)
    }

    /** Select a brand whole. Returns false when blocked by the limit. */
    fun selectWholeBrand(brand: CarBrand): Boolean {
        val current = _selection.value
        // This returns early without a new sequence, so the brand's chip keeps its place.
        if (current.isBrandWholeSelected(brand.id)) return true // already selected
        // At the limit, re-selecting a brand already involved (e.g. "All FORD"
        // once one FORD model is picked) is allowed — it cascades. A NEW brand
        // is blocked.
        if (current.isAtLimit(amountLimit) && !current.isBrandTouched(brand.id)) return false
        setSelection(
            current.copy(
                wholeBrands = current.wholeBrands + (brand.id to SelectedBrand(brand, nextSeq())),
                // Cascade cleanup: selecting the whole brand drops its models.
                models = current.models - brand.id,
            ),
        )
        return true
    }

    fun deselectBrand(brandId: Int) {
        val current = _selection.value
        setSelection(
            current.copy(
                wholeBrands = current.wholeBrands - brandId,
                models = current.models - brandId,
            ),
        )
    }

    /** Toggle a model. Returns false when adding is blocked by the limit.
     * Adding a model drops the whole selection of its brand. */
    fun toggleModel(model: CarModel, brand: CarBrand): Boolean {
        val current = _selection.value
        val byModel = current.models[brand.id].orEmpty()
        // Removing a model is never blocked by the limit.
        if (byModel.containsKey(model.id)) {
            val newByModel = byModel - model.id
            setSelection(
                current.copy(
                    models = if (newByModel.isEmpty()) current.models - brand.id
                    else current.models + (brand.id to newByModel),
                ),
            )
            return true
        }
        if (current.isAtLimit(amountLimit)) return false
        setSelection(
            current.copy(
                wholeBrands = current.wholeBrands - brand.id,
                models = current.models + (
                    brand.id to (byModel + (model.id to SelectedModel(
                        model = model,
                        brandName = brand.name,
                        orderSeq = nextSeq(),
                    )))
                    ),
            ),
        )
        return true
    }

    /** "Select all in brand" == select the brand whole. */
    fun selectAllInBrand(brand: CarBrand) = selectWholeBrand(brand)

    /** Remove the selection behind a chip. */
    fun removeChip(chip: SelectionChip) {
        when (chip.kind) {
            ChipKind.BRAND -> deselectBrand(chip.brandId)
            ChipKind.MODEL -> {
                val current = _selection.value
                val byModel = current.models[chip.brandId].orEmpty()
                val modelId = chip.modelId
                // A MODEL chip without a modelId removes nothing.
                if (modelId != null) {
                    val newByModel = byModel - modelId
                    setSelection(
                        current.copy(
                            models = if (newByModel.isEmpty()) current.models - chip.brandId
                            else current.models + (chip.brandId to newByModel),
                        ),
                    )
                }
            }
            ChipKind.PLACEHOLDER -> Unit
        }
    }

    fun reset() = setSelection(MultiselectSelection())

    /**
     * This cancels the injected scope, so every other job in it stops too. initialized stays true,
     * so initialize cannot start the store again.
     */
    fun dispose() = scope.cancel()
}

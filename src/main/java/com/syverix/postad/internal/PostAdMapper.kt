package com.syverix.postad.internal

import android.util.Log
import com.google.gson.JsonObject
import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.ViewItemMapper
import com.syverix.bdui.items.domain.StepType
import com.syverix.bdui.items.domain.ValidationStatus
import com.syverix.bdui.items.domain.controls.BottomControlType
import com.syverix.bdui.items.domain.formatters.InputFormatter
import com.syverix.bdui.items.remote.ValidationErrorRemote
import com.syverix.bdui.items.toDomain
import com.syverix.postad.contract.PostAdCategoryMarkup
import com.syverix.postad.internal.models.data.AddressFieldRemote
import com.syverix.postad.internal.models.data.FloorPlanPayloadRemote
import com.syverix.postad.internal.models.data.FloorPlanUiTextsRemote
import com.syverix.postad.internal.models.data.FlowRemote
import com.syverix.postad.internal.models.data.ImageBatchPayloadRemote
import com.syverix.postad.internal.models.data.ImageBatchUiTextsRemote
import com.syverix.postad.internal.models.data.ImeiFormatterRemote
import com.syverix.postad.internal.models.data.ImeiPayloadRemote
import com.syverix.postad.internal.models.data.LocationOptionRemote
import com.syverix.postad.internal.models.data.LocationPayloadRemote
import com.syverix.postad.internal.models.data.MapConfigRemote
import com.syverix.postad.internal.models.data.PhotoItemRemote
import com.syverix.postad.internal.models.data.PostAdNextStepInfoRemote
import com.syverix.postad.internal.models.data.PostAdStepRemote
import com.syverix.postad.internal.models.data.VerificationPayloadRemote
import com.syverix.postad.internal.models.data.VinDocumentRemote
import com.syverix.postad.internal.models.data.VinDocumentsRemote
import com.syverix.postad.internal.models.data.VinPayloadRemote
import com.syverix.postad.internal.models.data.VinUiTextsRemote
import com.syverix.postad.internal.models.domain.AddressField
import com.syverix.postad.internal.models.domain.FloorPlanPayload
import com.syverix.postad.internal.models.domain.FloorPlanUiTexts
import com.syverix.postad.internal.models.domain.Flow
import com.syverix.postad.internal.models.domain.ImageBatchPayload
import com.syverix.postad.internal.models.domain.ImageBatchUiTexts
import com.syverix.postad.internal.models.domain.ImeiPayload
import com.syverix.postad.internal.models.domain.LocationOption
import com.syverix.postad.internal.models.domain.LocationPayload
import com.syverix.postad.internal.models.domain.MapConfig
import com.syverix.postad.internal.models.domain.PhotoItem
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo
import com.syverix.postad.internal.models.domain.PostAdStep
import com.syverix.postad.internal.models.domain.ValidationError
import com.syverix.postad.internal.models.domain.VerificationPayload
import com.syverix.postad.internal.models.domain.VinDocument
import com.syverix.postad.internal.models.domain.VinDocuments
import com.syverix.postad.internal.models.domain.VinPayload
import com.syverix.postad.internal.models.domain.VinUiTexts
import com.aldenex.core.extensions.orDefault

/**
 * Builds a PostAdStep from one step response. For example, a wire list of three blocks that the
 * mapper all rejects leaves rawBlocks and resolvedBlocks empty, so hasDroppedBlocks is true. A
 * null wire list also gives empty blocks, but the flag stays false.
 */
internal fun PostAdStepRemote.toDomain(mapper: ViewItemMapper): PostAdStep {
    // A null blocks list means no blocks. Blocks the mapper returns null for are dropped before
    // dedup, and they also count toward hasDroppedBlocks.
    val rawBlocks = blocks?.mapNotNull(mapper::map) ?: emptyList()
    // The backend may emit several blocks with the same key; keep only the first of each.
    val resolvedBlocks = rawBlocks.dedupBlocksByKey()
    // For example, mapped keys a, b, a dedup to a, b, and the warning reports one dropped block.
    // Blocks the mapper rejected are already missing from rawBlocks, so they never appear in this
    // count. The warning is only logged, and the first-occurrence list is still returned.
    if (resolvedBlocks.size != rawBlocks.size) {
        Log.w(
            "PostAdMapper",
            "Dropped ${rawBlocks.size - resolvedBlocks.size} post-ad block(s) with duplicate keys " +
                "(step=$step); kept the first of each. Backend should not emit duplicate item keys.",
        )
    }
    // Both stepType and actionBar are converted by lookup and mapping helpers. A null
    // bottomControls list becomes empty before the UNKNOWN filter runs.
    return PostAdStep(
        draftId = draftId,
        step = step,
        totalSteps = totalSteps,
        stepType = StepType.getType(stepType),
        actionBar = actionBar?.toDomain(),
        blocks = resolvedBlocks,
        // Rows whose `type` is missing/unknown map to UNKNOWN and are dropped here.
        bottomControls = bottomControls.orEmpty()
            .map { it.toDomain() }
            .filter { it.type != BottomControlType.UNKNOWN },
        flow = flow?.toDomain(),
        // Set when the wire sent a non-empty blocks list but nothing survived mapping.
        // Counted after dedup, so duplicate-key blocks that collapse to one don't set it.
        hasDroppedBlocks = blocks?.isNotEmpty() == true && resolvedBlocks.isEmpty(),
        // Category markup from the analytics object; null when absent or not a JSON object.
        analytics = analytics?.takeIf { it.isJsonObject }?.asJsonObject?.toCategoryMarkup(),
    )
}

/**
 * Extract category-identity extras from the post-ad wire `analytics` object: scalar
 * `slug_vertical` / `slug_rubric` / `slug_feature` / `ad_category` / `category`, plus the
 * indexed `category_level_{N}` path values flattened to an index-ordered list. Any other keys
 * are ignored.
 */
internal fun JsonObject.toCategoryMarkup(): PostAdCategoryMarkup {
    // A non-null `ad_category` goes through Gson's asInt, which throws if the element can't be
    // read as an int. That exception propagates out of the whole step mapping.
    return PostAdCategoryMarkup(
        adCategory = get("ad_category")?.takeIf { !it.isJsonNull }?.asInt,
        slugVertical = optStringOrNull("slug_vertical"),
        slugRubric = optStringOrNull("slug_rubric"),
        slugFeature = optStringOrNull("slug_feature"),
        category = optStringOrNull("category"),
        categoryLevels = entrySet()
            .mapNotNull { (key, element) ->
                if (!key.startsWith("category_level_")) return@mapNotNull null
                // Keys whose suffix isn't an integer, such as `category_level_x`, are skipped. The
                // list is sorted by the parsed number, not the key string. So levels 2, 0 and 10
                // with values b, a and c give a, b, c. Gaps aren't filled, so levels 0 and 2 alone
                // give a two-element list. Suffixes `01` and `1` both parse to 1; the stable sort
                // then keeps both in entrySet order.
                val suffix = key.removePrefix("category_level_").toIntOrNull() ?: return@mapNotNull null
                // A JSON null value becomes an empty string instead of dropping the entry, so the
                // level still takes its slot in the ordered list.
                val names = element.takeIf { !it.isJsonNull }?.asString.orEmpty()
                suffix to names
            }
            .sortedBy { it.first }
            .map { it.second },
    )
}

/**
 * Returns null for an absent key, a JSON null or a blank string such as "  ". Any other value is
 * read with Gson's asString.
 */
private fun JsonObject.optStringOrNull(key: String): String? =
    get(key)?.takeIf { !it.isJsonNull }?.asString?.takeIf { it.isNotBlank() }

/**
 * Drop later blocks whose [ViewTypeItem.key] matches an earlier block, preserving
 * first-occurrence order.
 */
internal fun List<ViewTypeItem>.dedupBlocksByKey(): List<ViewTypeItem> = distinctBy { it.key }

/**
 * Field and message are passed through unchanged; only a null code is replaced, with an empty
 * string.
 */
internal fun ValidationErrorRemote.toDomain(): ValidationError = ValidationError(
    field = field,
    message = message,
    code = code.orEmpty(),
)

/**
 * Status and next step type are resolved through their lookup helpers, and a null errors list
 * becomes an empty list before each error is mapped.
 */
internal fun PostAdNextStepInfoRemote.toDomain(): PostAdNextStepInfo = PostAdNextStepInfo(
    draftId = draftId,
    status = ValidationStatus.getStatus(status),
    step = step,
    nextStepType = StepType.getType(nextStepType),
    errors = errors.orEmpty().map { it.toDomain() },
)

/**
 * Each payload is mapped only when present. A Flow can therefore carry any mix of payloads,
 * including none at all.
 */
internal fun FlowRemote.toDomain(): Flow = Flow(
    imageBatch = imageBatch?.toDomain(),
    floorPlanPayload = floorPlanPayload?.toDomain(),
    vinPayload = vinPayload?.toDomain(),
    locationPayload = locationPayload?.toDomain(),
    imeiPayload = imeiPayload?.toDomain(),
    verificationPayload = verificationPayload?.toDomain(),
)

/**
 * Each of the four getters falls back to an empty string when it returns null.
 */
internal fun VerificationPayloadRemote.toDomain(): VerificationPayload = VerificationPayload(
    verificationUrl = getVerificationUrl().orEmpty(),
    sessionId = getSessionId().orEmpty(),
    sessionToken = getSessionToken().orEmpty(),
    valueKey = getValueKey().orEmpty(),
)

/**
 * Documents are mapped without a null check, so the remote field can't be null. uiTexts stays null
 * when absent.
 */
internal fun VinPayloadRemote.toDomain(): VinPayload = VinPayload(
    valueKey = valueKey,
    documents = documents.toDomain(),
    uiTexts = uiTexts?.toDomain(),
    frontLabel = frontLabel,
    backLabel = backLabel,
)

/**
 * Both titles are passed through with whatever nullability the remote getters give.
 */
internal fun VinUiTextsRemote.toDomain(): VinUiTexts = VinUiTexts(
    loadingTitle = getLoadingTitle(),
    errorTitle = getErrorTitle(),
)

/**
 * The wire `value` stays null when absent. Missing lists become empty,
 * and missing texts become "".
 */
internal fun LocationPayloadRemote.toDomain(): LocationPayload = LocationPayload(
    valueKey = valueKey,
    title = title.orEmpty(),
    subtitle = subtitle.orEmpty(),
    searchPlaceholder = searchPlaceholder.orEmpty(),
    searchValueKey = searchValueKey.orEmpty(),
    confirmButtonTitle = confirmButtonTitle.orEmpty(),
    noResultsTitle = noResultsTitle.orEmpty(),
    lastUsedTitle = lastUsedTitle.orEmpty(),
    popularTitle = popularTitle.orEmpty(),
    mapConfig = mapConfig?.toDomain(),
    addressField = addressField?.toDomain(),
    value = value?.toDomain(),
    lastUsed = lastUsed.orEmpty().map { it.toDomain() },
    popular = popular.orEmpty().map { it.toDomain() },
    rubricId = rubricId,
)

/**
 * Enabled is true only when the getter returns true; null and false both give false. Latitude,
 * longitude and zoom pass 0.0 as their fallback, and a null pin title or subtitle becomes an empty
 * string.
 */
internal fun MapConfigRemote.toDomain(): MapConfig = MapConfig(
    enabled = getEnabled() == true,
    initialLatitude = getInitialLatitude().orDefault(0.0),
    initialLongitude = getInitialLongitude().orDefault(0.0),
    initialZoom = getInitialZoom().orDefault(0.0),
    pinTitle = getPinTitle().orEmpty(),
    pinSubtitle = getPinSubtitle().orEmpty(),
)

/**
 * Enabled is true only for an explicit true, and every missing text, including the value, becomes
 * an empty string.
 */
internal fun AddressFieldRemote.toDomain(): AddressField = AddressField(
    enabled = enabled == true,
    title = title.orEmpty(),
    placeholder = placeholder.orEmpty(),
    valueKey = valueKey.orEmpty(),
    value = value.orEmpty(),
)

/**
 * The id is passed through as is, while a null name or parentName becomes an empty string.
 */
internal fun LocationOptionRemote.toDomain(): LocationOption = LocationOption(
    id = id,
    name = name.orEmpty(),
    parentName = parentName.orEmpty(),
)

/**
 * Front and back are mapped separately, so either side may be null in the result.
 */
internal fun VinDocumentsRemote.toDomain(): VinDocuments = VinDocuments(
    front = getFront()?.toDomain(),
    back = getBack()?.toDomain(),
)

/**
 * All three fields are copied with no fallbacks.
 */
internal fun VinDocumentRemote.toDomain(): VinDocument = VinDocument(
    documentId = documentId,
    largeImage = largeImage,
    previewImage = previewImage,
)

/**
 * A null full or preview URL becomes an empty string.
 */
internal fun PhotoItemRemote.toDomain(): PhotoItem = PhotoItem(
    id = id,
    fullImageUrl = fullImageUrl.orEmpty(),
    previewImageUrl = previewImageUrl.orEmpty(),
    isFloorPlan = isFloorPlan.orDefault(),
)

/**
 * minCount passes 1 as its fallback, while maxCount is kept as received. A null existing list
 * becomes empty.
 */
internal fun ImageBatchPayloadRemote.toDomain(): ImageBatchPayload =
    ImageBatchPayload(
        valueKey = valueKey,
        hint = hint.orEmpty(),
        minCount = minCount.orDefault(1),
        maxCount = maxCount,
        existing = existing?.map { it.toDomain() } ?: emptyList(),
        uiTexts = uiTexts?.toDomain(),
    )

/**
 * All four titles are copied unchanged, with no empty-string fallback, unlike the floor plan
 * texts.
 */
internal fun ImageBatchUiTextsRemote.toDomain(): ImageBatchUiTexts =
    ImageBatchUiTexts(
        emptyTitle = emptyTitle,
        loadingTitle = loadingTitle,
        errorTitle = errorTitle,
        mainPhotoTitle = mainPhotoTitle,
    )

internal fun FloorPlanPayloadRemote.toDomain(): FloorPlanPayload {
    // maxCount is compared directly, so it is non-null here. For example, 3 logs a warning, but
    // the mapped payload still carries 3.
    if (maxCount > 1) {
        Log.w(
            "FloorPlanPayloadMapper",
            "FloorPlanPayloadRemote received max_count=$maxCount but UI renders single-uploader only",
        )
    }
    // Unlike the image batch, minCount passes 0 as its fallback here. A null existing list becomes
    // empty.
    return FloorPlanPayload(
        valueKey = valueKey,
        hint = hint.orEmpty(),
        // `ui_texts` may be omitted entirely; fall back to empty strings.
        uiTexts = uiTexts?.toDomain() ?: FloorPlanUiTexts(emptyTitle = "", loadingTitle = "", errorTitle = ""),
        minCount = minCount.orDefault(0),
        maxCount = maxCount,
        existing = existing?.map { it.toDomain() } ?: emptyList(),
    )
}

// Treat any missing per-field string as empty.
internal fun FloorPlanUiTextsRemote.toDomain(): FloorPlanUiTexts = FloorPlanUiTexts(
    emptyTitle = emptyTitle.orEmpty(),
    loadingTitle = loadingTitle.orEmpty(),
    errorTitle = errorTitle.orEmpty(),
)

// When the wire omits the formatter object, fall back to a numeric, digits-only
// formatter limited to 15 characters.
internal fun ImeiPayloadRemote.toDomain():
    ImeiPayload = ImeiPayload(
    valueKey = valueKey,
    title = title.orEmpty(),
    subtitle = subtitle.orEmpty(),
    benefits = benefits ?: emptyList(),
    placeholder = placeholder.orEmpty(),
    scanButtonTitle = scanButtonTitle.orEmpty(),
    formatter = formatter?.toDomain() ?: InputFormatter(
        keyboard = "number",
        minLines = 1,
        digitsOnly = true,
        thousandSeparator = false,
        maxLength = 15,
    ),
    hintTitle = hintTitle.orEmpty(),
    hints = hints ?: emptyList(),
    value = value.orEmpty(),
)

// Map the wire formatter to the SDUI InputFormatter. Keyboard is forwarded as-is;
// empty prefix/suffix become null.
internal fun ImeiFormatterRemote.toDomain():
    InputFormatter = InputFormatter(
    keyboard = keyboard.orEmpty(),
    minLines = minLines ?: 1,
    digitsOnly = digitsOnly == true,
    thousandSeparator = false,
    maxLines = maxLines,
    suffix = suffix?.ifEmpty { null },
    prefix = prefix?.ifEmpty { null },
    maxLength = maxLength,
)

package com.syverix.postad.internal.repositories

import android.net.Uri
import com.google.gson.Gson
import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.ViewItemMapper
import com.syverix.bdui.items.domain.DialogType
import com.syverix.bdui.items.domain.VideoWidgetPayload
import com.syverix.bdui.items.domain.howtocontact.ItemHowToContact
import com.syverix.bdui.items.domain.items.ItemCheckbox
import com.syverix.bdui.items.domain.items.ItemNumberInput
import com.syverix.bdui.items.domain.items.ItemPicker
import com.syverix.bdui.items.domain.items.ItemPriceWithCurrency
import com.syverix.bdui.items.domain.items.ItemRadio
import com.syverix.bdui.items.domain.items.ItemTextArea
import com.syverix.bdui.items.domain.items.ItemTextInput
import com.syverix.bdui.items.domain.items.ItemToggle
import com.syverix.bdui.items.domain.items.ItemVideoWidget
import com.syverix.bdui.items.toDomain
import com.syverix.postad.internal.models.data.ContactOptionResultRemote
import com.syverix.postad.internal.models.data.MultiChoiceResultRemote
import com.syverix.postad.internal.models.data.PostAdPublishResponseRemote
import com.syverix.postad.internal.models.domain.PhotoItem
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo
import com.syverix.postad.internal.models.domain.PostAdPublishResult
import com.syverix.postad.internal.models.domain.PostAdStep
import com.syverix.postad.internal.toDomain
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

internal class PostAdRepositoryImpl @Inject constructor(
    private val remoteRepository: RemotePostAdRepository,
    private val mapper: ViewItemMapper,
    private val gson: Gson,
) : PostAdRepository {

    /**
     * The step and draft id pass through unchanged, and the mapper converts the remote item
     * descriptions into UI items.
     */
    override suspend fun getForm(step: String?, draftId: String?): PostAdStep {
        return remoteRepository.getForm(step, draftId)
            .toDomain(mapper)
    }

    override suspend fun validateStep(
        step: String?,
        draftId: String?,
        items: List<ViewTypeItem>,
        isEditMode: Boolean
    ): PostAdNextStepInfo {
        // Unlike validateFlowStep, this builds the value map from UI items, so both paths reach
        // the same remote validation call.
        return remoteRepository.validateStep(step, draftId, items.toStepValues(), isEditMode)
            .toDomain()
    }

    override fun uploadVideo(
        fileUri: Uri,
        apiKey: String,
        publicId: String,
        timestamp: Long
    ): Flow<VideoWidgetPayload> {
        // Flow.map is lazy, so each upload update is converted only as the caller collects it.
        return remoteRepository.uploadVideo(fileUri, apiKey, publicId, timestamp)
            .map { it.toDomain() }
    }

    override suspend fun validateFlowStep(
        step: String?,
        draftId: String?,
        stepValues: Map<String, Any?>,
        isEditMode: Boolean
    ): PostAdNextStepInfo {
        return remoteRepository.validateStep(step, draftId, stepValues, isEditMode)
            .toDomain()
    }

    override suspend fun publishAd(
        draftId: String,
        items: List<ViewTypeItem>
    ): PostAdPublishResult {
        return try {
            // An empty map is sent as null instead.
            val values = items.toStepValues().ifEmpty { null }

            val response = remoteRepository.publishAd(draftId, values)
            // Error responses may still carry a parsable body with validation errors
            val body = response.body() ?: response.errorBody()
                ?.string()
                ?.let { runCatching { gson.fromJson(it, PostAdPublishResponseRemote::class.java) }.getOrNull() }
            // body is null when the response has no body and the error body is missing or fails to
            // parse, so advertId and errors are then null too.
            val advertId = body?.getAdvertId()
            val errors = body?.getErrors()

            when {
                // Success needs both a 2xx code and an advert id; a 2xx body with errors but no id
                // falls through to Invalid. An HTTP 500 with no parsable body reaches the else
                // branch as "Unexpected publish response: HTTP 500".
                response.isSuccessful && advertId != null -> PostAdPublishResult.Success(advertId)
                !errors.isNullOrEmpty() -> PostAdPublishResult.Invalid(errors.map { it.toDomain() })
                else -> PostAdPublishResult.NetworkError(IllegalStateException("Unexpected publish response: HTTP ${response.code()}"))
            }
        } catch (e: CancellationException) {
            // CancellationException is itself an Exception, so this catch must come first;
            // otherwise cancellation would be swallowed and returned as a NetworkError.
            throw e
        } catch (t: Exception) {
            // This also covers failures from the call itself and from reading the error body.
            PostAdPublishResult.NetworkError(t)
        }
    }

    /**
     * Item types not matched below add nothing, and a later group can overwrite a key written
     * earlier, such as a shared currency key.
     */
    fun List<ViewTypeItem>.toStepValues(): Map<String, Any?> {
        val valuesMap = mutableMapOf<String, Any?>()
        // Items sharing a value key (falling back to the item key) form one value
        groupBy { it.valueKey.ifEmpty { it.key } }.forEach { (key, group) ->
            val firstItem = group.first()
            // The first item's type decides how the whole group is read, even if later items have
            // other types.
            when (firstItem) {
                is ItemTextInput -> valuesMap[key] = firstItem.value
                is ItemNumberInput -> valuesMap[key] = firstItem.value
                is ItemPicker -> {
                    // Takes the first picker with a non-empty value; for values "", null, "5" it
                    // stores "5", and if all are empty the key is left out.
                    val item = group.filterIsInstance<ItemPicker>().firstOrNull { it.value.orEmpty().isNotEmpty() }
                    if (item != null) valuesMap[key] = item.value
                }

                is ItemPriceWithCurrency -> {
                    valuesMap[key] = firstItem.value
                    // The currency id and each price attribute are stored under their own keys,
                    // next to the price.
                    valuesMap[firstItem.currencyKey] = firstItem.currencyId
                    firstItem.attributes.forEach { attr ->
                        valuesMap[attr.valueKey] = attr.value
                    }
                }

                is ItemRadio -> {
                    // Like pickers, an unanswered radio group leaves its key out of the map.
                    val item = group.filterIsInstance<ItemRadio>().firstOrNull { it.value.isNotEmpty() }
                    if (item != null) valuesMap[key] = item.value
                }

                is ItemTextArea -> {
                    // Disabled text areas and those without a dialog contribute nothing, not even
                    // their plain value.
                    if (firstItem.isEnable && firstItem.dialog != null) {
                        when (firstItem.dialog?.type) {
                            DialogType.PRICE_WITH_CURRENCY -> {
                                valuesMap[key] = firstItem.value
                                firstItem.dialog?.let {
                                    valuesMap[it.currencyKey ?: ""] = it.currencyId
                                    it.payload.priceAttributes.forEach { attr ->
                                        valuesMap[attr.valueKey] = attr.value
                                    }
                                }
                            }

                            DialogType.MULTI_CHOICE -> {
                                // Every dialog option is sent with a flag for whether it is
                                // selected: options a, b, c with selected b give a=false, b=true,
                                // c=false. A missing payload or option list gives an empty list.
                                valuesMap[key] = firstItem.dialog?.payload?.options?.map {
                                    MultiChoiceResultRemote(
                                        key = it.key,
                                        value = firstItem.values.any { v -> v.key == it.key }
                                    )
                                } ?: emptyList<MultiChoiceResultRemote>()
                            }

                            else -> valuesMap[key] = firstItem.value
                        }
                    }
                }

                is ItemToggle -> valuesMap[key] = firstItem.value
                is ItemVideoWidget -> valuesMap[key] = firstItem.value
                is ItemCheckbox -> {
                    // Each checkbox in the group is sent under its own key, grouped under the
                    // shared value key.
                    valuesMap[key] = group.filterIsInstance<ItemCheckbox>().map { checkbox ->
                        MultiChoiceResultRemote(
                            key = checkbox.key,
                            value = checkbox.value
                        )
                    }
                }
                is ItemHowToContact -> {
                    // Only the first item of the group is read, and it is stored under its own
                    // key, not the group key. Input text is sent only for options that require it.
                    valuesMap[firstItem.key] = firstItem.contactOptions.map { option ->
                        ContactOptionResultRemote(
                            key = option.valueKey,
                            isSelected = option.isSelected,
                            value = if (option.isRequiresInput) option.value else null
                        )
                    }
                }
            }
        }
        return valuesMap
    }

    override suspend fun uploadImage(uri: Uri, isFloorPlan: Boolean): PhotoItem {
        return remoteRepository.uploadImage(uri, isFloorPlan)
            .toDomain()
    }

    override suspend fun deleteVideo(publicId: String) {
        remoteRepository.deleteVideo(publicId)
    }

}

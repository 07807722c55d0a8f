/*
 * Turns the reviews API into domain results: getReviews maps the fetched page through the mapper,
 * and sendSellerReaction builds a request DTO from the reaction type's apiValue and text, then
 * maps the response. Failures come back as Result.failure instead of being thrown, except
 * cancellation, which is rethrown so coroutine cancellation still propagates. For reactions,
 * toSellerReactionException picks a failure subtype by HTTP status and adds the error body's
 * detail text via extractDetail, which parses with the shared errorJson.
 */
package com.syverix.advertreviews.data.repository

import com.syverix.advertreviews.data.remote.api.AdvertReviewsApi
import com.syverix.advertreviews.data.remote.dto.SellerReactionRequestDto
import com.syverix.advertreviews.data.remote.mapper.AdvertReviewsMapper
import com.syverix.advertreviews.domain.model.ReactionType
import com.syverix.advertreviews.domain.model.ReviewsPage
import com.syverix.advertreviews.domain.model.SellerReaction
import com.syverix.advertreviews.domain.model.SellerReactionException
import com.syverix.advertreviews.domain.repository.AdvertReviewsRepository
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Реализация [AdvertReviewsRepository] поверх Ktor-клиента.
 *
 * ## Контракт ошибок
 *
 * Исключения из HTTP/сериализации накрываются и возвращаются как `Result.failure`.
 * Для `sendSellerReaction` они дополнительно преобразуются в [SellerReactionException],
 * а `CancellationException` пробрасывается дальше.
 */
class AdvertReviewsRepositoryImpl(
    private val api: AdvertReviewsApi,
    private val mapper: AdvertReviewsMapper,
) : AdvertReviewsRepository {

    /**
     * runCatching also catches mapper failures, so a malformed payload becomes Result.failure; the
     * onFailure rethrow undoes this only for cancellation.
     */
    override suspend fun getReviews(
        advertId: Int,
        page: Int,
        pageSize: Int,
        sort: String,
    ): Result<ReviewsPage> = runCatching {
        mapper.mapResponseToDomain(
            api.getReviews(advertId = advertId, page = page, pageSize = pageSize, sort = sort),
        )
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Возвращает либо успех, либо типизированное исключение по статусам.
     */
    override suspend fun sendSellerReaction(
        reviewId: Int,
        type: ReactionType,
        text: String,
    ): Result<SellerReaction> = try {
        val response = api.sendSellerReaction(
            reviewId = reviewId,
            body = SellerReactionRequestDto(type = type.apiValue, text = text),
        )
        Result.success(mapper.mapSellerReactionToDomain(response))
    } catch (throwable: Throwable) {
        // Rethrown before mapping, or a cancelled call would be reported as
        // SellerReactionException.Unknown and the cancellation swallowed.
        if (throwable is CancellationException) throw throwable
        Result.failure(throwable.toSellerReactionException())
    }

    /**
     * Преобразует сырой `Throwable` в [SellerReactionException].
     *
     * `ResponseException` несёт HTTP-статус — по нему и различаем. Прочие `Throwable`:
     * `IOException` → [SellerReactionException.Network],
     * иначе → [SellerReactionException.Unknown].
     */
    private suspend fun Throwable.toSellerReactionException(): SellerReactionException {
        // Non-HTTP failures have no status or body, so only the throwable's own message is kept.
        if (this !is ResponseException) {
            return if (this is IOException) {
                SellerReactionException.Network(message, this)
            } else {
                SellerReactionException.Unknown(message, this)
            }
        }

        val code = response.status.value
        // If reading or parsing the body fails, detail is just null and the status mapping below
        // still runs.
        val detail = runCatching { extractDetail(response.bodyAsText()) }.getOrNull()

        // A 409 with body {"detail": "exists"} yields ActiveReplyExists carrying "exists"; 502
        // gives ServerError and 418 gives Unknown.
        return when (code) {
            401 -> SellerReactionException.Unauthorized(detail, this)
            403 -> SellerReactionException.Forbidden(detail, this)
            404 -> SellerReactionException.NotFound(detail, this)
            409 -> SellerReactionException.ActiveReplyExists(detail, this)
            422 -> SellerReactionException.Validation(detail, this)
            429 -> SellerReactionException.Cooldown(detail, this)
            in 500..599 -> SellerReactionException.ServerError(detail, this)
            else -> SellerReactionException.Unknown(detail, this)
        }
    }

    /**
     * Вытаскивает `detail` из JSON-тела ошибки. Поддерживаемые формы:
     * - `{"detail": [{"msg": "..."}]}` либо `{"detail": {"msg": "..."}}`
     * - `{"detail": "строка"}`
     *
     * Возвращает `null`, если тело пустое, не является объектом или поле не нашлось.
     */
    private fun extractDetail(body: String): String? {
        if (body.isBlank()) return null
        val root = errorJson.parseToJsonElement(body) as? JsonObject ?: return null
        // An array such as [{"msg": "a"}, "b", 3] joins to "a\nb\n3"; an empty array joins to an
        // empty string, which takeIf turns into null.
        return when (val detail = root["detail"]) {
            is JsonPrimitive -> detail.contentOrNullSafe()
            is JsonArray -> detail.mapNotNull { item ->
                when (item) {
                    is JsonObject -> (item["msg"] as? JsonPrimitive)?.contentOrNullSafe()
                    is JsonPrimitive -> item.contentOrNullSafe()
                    else -> null
                }
            }.joinToString(separator = "\n").takeIf { it.isNotBlank() }
            is JsonObject -> (detail["msg"] as? JsonPrimitive)?.contentOrNullSafe()
            else -> null
        }
    }

    /** Безопасно достаёт строку из примитива: JSON-литерал `null` → `null`, прочее — как есть. */
    private fun JsonPrimitive.contentOrNullSafe(): String? = if (isString) {
        content
    } else {
        // Numbers and booleans keep their literal text, so 42 becomes "42"; JSON null has content
        // "null" and maps to null, while a quoted "null" takes the isString branch and stays text.
        val raw = content
        if (raw == "null") null else raw
    }

    private companion object {
        /**
         * isLenient lets error bodies that are not strict JSON, such as ones with unquoted
         * strings, still parse into a tree.
         */
        val errorJson = Json {
            ignoreUnknownKeys = true
            isLenient = true
        }
    }
}

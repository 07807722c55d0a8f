package com.syverix.home_evaluation.data

import com.google.gson.Gson
import com.syverix.home_evaluation.data.exceptions.EmailValidationException
import com.syverix.home_evaluation.data.model.FieldValidationErrorData
import com.syverix.home_evaluation.data.model.HomeEvaluationFeatureSelectionRequest
import com.syverix.home_evaluation.data.model.HomeEvaluationQuestionRequest
import com.syverix.home_evaluation.data.model.HomeEvaluationStartRequest
import com.syverix.home_evaluation.data.model.HomeEvaluationUserInfoRequest
import com.syverix.home_evaluation.data.service.HomeEvaluationApiService
import com.syverix.home_evaluation.domain.HomeEvaluationRepository
import com.syverix.home_evaluation.domain.mapper.toDomain
import com.syverix.home_evaluation.domain.model.HomeEvaluationQuestion
import com.syverix.home_evaluation.domain.model.HomeEvaluationStart
import javax.inject.Inject
import retrofit2.HttpException
import tj.somon.somontj.helper.ErrorHandling

class HomeEvaluationRepositoryImpl @Inject constructor(
    private val apiService: HomeEvaluationApiService,
) : HomeEvaluationRepository {

    override suspend fun startHomeEvaluation(postalCode: String): Result<HomeEvaluationStart> {
        // An empty postal code is sent as null, so "" and an absent code reach the service the
        // same way.
        val request = HomeEvaluationStartRequest(postalCode.takeIf { it.isNotEmpty() })
        return apiService.startHomeEvaluation(request).map { it.toDomain() }
    }

    override suspend fun sendSelectedAnswer(
        answerId: Int,
        leadUuid: String,
    ): Result<HomeEvaluationQuestion> {
        // The single answer is wrapped in a one-element list, so answerId 7 is sent as [7].
        val request = HomeEvaluationQuestionRequest(listOf(answerId))
        return apiService.sendSelectedAnswer(leadUuid, request).map { it.toDomain() }
    }

    override suspend fun sendSelectedFeatures(
        leadUuid: String,
        features: List<HomeEvaluationFeatureSelectionRequest>,
    ): Result<HomeEvaluationQuestion> {
        return apiService.sendSelectedFeatures(leadUuid, features).map { it.toDomain() }
    }

    override suspend fun sendUserInfo(
        leadUuid: String,
        phone: String,
        name: String,
        email: String,
    ): Result<HomeEvaluationQuestion> {
        val request = HomeEvaluationUserInfoRequest(
            phone = phone,
            email = email,
            name = name,
        )
        val result = runCatching {
            apiService.sendUserInfo(leadUuid, request).getOrThrow().toDomain()
        }
        // Non-HTTP failures and HTTP codes other than 400 are not thrown here and are returned as
        // a failed Result.
        result.exceptionOrNull()?.let { throwable ->
            ErrorHandling.handleHttpError(throwable)
            // A 400 response is rethrown; an e-mail field error becomes an EmailValidationException
            if (throwable is HttpException && throwable.code() == 400) {
                val emailError = Gson().fromJson(
                    throwable.response()?.errorBody()?.charStream(),
                    FieldValidationErrorData::class.java
                )
                // A body whose field is "email" with a non-empty message throws
                // EmailValidationException, while a field such as "phone" rethrows the original
                // HttpException.
                if (emailError?.field == "email" && !emailError.message.isNullOrEmpty()) {
                    throw EmailValidationException(emailError.message)
                }
                throw throwable
            }
        }
        // Only successes and failures that are not 400 reach this line.
        return result
    }
}

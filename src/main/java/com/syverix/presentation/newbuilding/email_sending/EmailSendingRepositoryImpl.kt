/*
 * Sends a contact message for an id through EmailSendingApiService and turns the outcome into a
 * Result of EmailSendingResult. A successful call maps to Success. A failure first goes to
 * ErrorHandling.handleHttpError. A 400 then has its error body parsed with Gson to look for an
 * email validation message, and every other failure becomes UnknownError.
 */
package com.syverix.presentation.newbuilding.email_sending

import com.google.gson.Gson
import com.syverix.presentation.newbuilding.email_sending.data.model.EmailSendingDataRemote
import com.syverix.presentation.newbuilding.email_sending.data.model.EmailSendingResult
import com.syverix.presentation.newbuilding.email_sending.data.model.EmailSendingValidationErrorData
import com.syverix.presentation.newbuilding.email_sending.data.service.EmailSendingApiService
import com.syverix.presentation.newbuilding.email_sending.data.service.EmailSendingRepository
import java.io.IOException
import javax.inject.Inject
import retrofit2.HttpException
import tj.somon.somontj.helper.ErrorHandling

class EmailSendingRepositoryImpl @Inject constructor(
    private val apiService: EmailSendingApiService
) : EmailSendingRepository {

    override suspend fun sendEmail(
        id: Long,
        name: String,
        email: String,
        phone: String,
        message: String,
        contactType: String
    ): Result<EmailSendingResult> {
        val result = apiService.sendEmail(
            id,
            EmailSendingDataRemote(
                name,
                email,
                phone,
                message,
                contactType
            )
        )
        // map runs only on success and recoverCatching only on failure; if the recovery block
        // itself throws (for example, Gson rejecting the body), the returned Result stays a
        // failure instead of becoming UnknownError.
        return result.map {
            EmailSendingResult.Success
        }.recoverCatching {
            ErrorHandling.handleHttpError(it)
            when {
                // A 400 response carries validation errors in its body
                it is HttpException && it.code() == 400 -> {
                    // With no response or no error body, the lambda returns UnknownError at once.
                    val text = it.response()?.errorBody()?.charStream() ?: return@recoverCatching EmailSendingResult.UnknownError
                    val errorData = try {
                        Gson().fromJson(text, EmailSendingValidationErrorData::class.java)
                    } finally {
                        try {
                            text.close()
                        } catch (_: IOException) {
                        }
                    }

                    // Only the first error is looked at: errors [("phone", …), ("email", …)]
                    // yields UnknownError because the first field is phone.
                    val emailValidionError = errorData.errors.firstOrNull()
                    if (emailValidionError != null) {
                        val (field, errorMessage) = emailValidionError
                        when {
                            // An email error whose message is empty also falls through to
                            // UnknownError.
                            field == "email" && errorMessage.isNotEmpty() ->
                                    EmailSendingResult.EmailValidationError(errorMessage)
                            else -> EmailSendingResult.UnknownError
                        }
                    } else {
                        EmailSendingResult.UnknownError
                    }
                }

                else -> EmailSendingResult.UnknownError

            }
        }
    }
}

/*
 * Suspend contract for sending a message to a developer id from name, email, phone, message text
 * and contact type, yielding Result<EmailSendingResult>.
 */
package com.syverix.presentation.newbuilding.email_sending.data.service

import com.syverix.presentation.newbuilding.email_sending.data.model.EmailSendingResult

interface EmailSendingRepository {
    suspend fun sendEmail(
        id: Long,
        name: String,
        email: String,
        phone: String,
        message: String,
        contactType: String
    ): Result<EmailSendingResult>
}

/*
 * Maps a trusted-expert DTO onto the domain model and replaces each null field with an empty
 * string. The posting-since value goes through the date formatter first, so a missing or
 * unparsable date also ends up as an empty string.
 */
package com.syverix.home_evaluation.trusted_experts.domain.model

import com.syverix.home_evaluation.data.model.TrustedExpertDto

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

fun TrustedExpertDto.toDomain(locale: Locale = Locale.getDefault()): HomeEvaluationTrustedExpert {
    return HomeEvaluationTrustedExpert(
        id = this.id.orEmpty(),
        name = this.name.orEmpty(),
        icon = this.image.orEmpty(),
        date = this.postingSince?.convertPostingSinceDate(locale).orEmpty()
    )
}

// Formats an ISO date (yyyy-MM-dd) as "MMM, yyyy"; null when the date can't be parsed.
fun String.convertPostingSinceDate(locale: Locale): String? {
    return try {
        val date = LocalDate.parse(this, DateTimeFormatter.ISO_LOCAL_DATE)
        // For example, "2017-04-15" with an English locale becomes "Apr, 2017". The month
        // abbreviation follows the locale passed in.
        date.format(DateTimeFormatter.ofPattern("MMM, yyyy", locale))
    } catch (_: DateTimeParseException) {
        null
    }
}

package com.syverix.sellercabinet.domain.model.promotion

/**
 * Diagnosis behind a recommended action. The server's slug is kept as it came, for analytics.
 */
@JvmInline
value class RecommendationDiagnosisType(val slug: String) {
    companion object {
        fun fromSlug(slug: String?): RecommendationDiagnosisType = RecommendationDiagnosisType(slug.orEmpty())
    }
}

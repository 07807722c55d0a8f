/*
 * Holds one home evaluation report as parsed from JSON by Gson, with each property bound to its
 * snake_case key through @SerializedName. The nested ML result, feature list, analytics and
 * consent are held as their own remote types. Callers can only read the properties, while Gson
 * writes the fields reflectively. equals, hashCode and toString all cover the same ten properties,
 * including the private status.
 */
package com.syverix.home_evaluation.report.data.model

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

class HomeEvaluationReportDetailsResponse {
    /**
     * uuid is lateinit, so reading it, or calling equals, hashCode or toString, throws if the
     * parsed JSON had no uuid key.
     */
    @SerializedName("uuid")
    lateinit var uuid: String
        private set
    /**
     * status has no getter outside the class and is used only in equality, hashing and the string
     * form.
     */
    @SerializedName("status")
    private var status: String? = null
    @SerializedName("title")
    var title: String? = null
        private set
    @SerializedName("short_title")
    var shortTitle: String? = null
        private set
    @SerializedName("ml_result")
    var mlResult: HomeEvaluationMLResultRemote? = null
        private set
    @SerializedName("features")
    var features: List<HomeEvaluationFeatureRemote>? = null
        private set
    @SerializedName("analytics")
    var analytics: HomeEvaluationAnalyticsRemote? = null
        private set
    @SerializedName("created_at")
    var createdAt: LocalDateTime? = null
        private set
    @SerializedName("updated_at")
    var updatedAt: LocalDateTime? = null
        private set
    @SerializedName("home_evaluation_consent")
    var consent: HomeEvaluationConsent? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeEvaluationReportDetailsResponse) return false

        if (uuid != other.uuid) return false
        if (status != other.status) return false
        if (title != other.title) return false
        if (shortTitle != other.shortTitle) return false
        if (mlResult != other.mlResult) return false
        if (features != other.features) return false
        if (analytics != other.analytics) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (consent != other.consent) return false

        return true
    }

    /**
     * Each property is folded into the result with the usual multiply-by-31 step, and a null
     * property counts as 0, so two reports that equals treats as equal also hash alike.
     */
    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (shortTitle?.hashCode() ?: 0)
        result = 31 * result + (mlResult?.hashCode() ?: 0)
        result = 31 * result + (features?.hashCode() ?: 0)
        result = 31 * result + (analytics?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (consent?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HomeEvaluationReportDetailsResponse(uuid=$uuid, status=$status, title=$title, shortTitle=$shortTitle, mlResult=$mlResult, features=$features, analytics=$analytics, createdAt=$createdAt, updatedAt=$updatedAt, consent=$consent)"
    }
}

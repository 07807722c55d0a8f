/*
 * Declares the suspending operations for home evaluation reports: starting a valuation from a
 * uuid, listing, loading, refreshing and deleting reports, counting them, and recording that
 * consent was given or revoked. Each operation returns its outcome wrapped in a Result.
 */
package com.syverix.home_evaluation.report.data

import com.syverix.home_evaluation.report.domain.HomeEvaluationReportDetails
import com.syverix.home_evaluation.report.domain.HomeEvaluationReportShort

interface HomeEvaluationReportRepository {
    suspend fun initValuation(uuid: String): Result<String>
    suspend fun getAllValuations(): Result<List<HomeEvaluationReportShort>>
    suspend fun getReportDetails(uuid: String): Result<HomeEvaluationReportDetails>
    suspend fun refreshValuation(uuid: String): Result<HomeEvaluationReportDetails>
    suspend fun deleteValuation(uuid: String): Result<Unit>
    suspend fun getValuationsCount(): Result<Int>
    suspend fun consentGiven(): Result<Unit>
    suspend fun consentRevoked(): Result<Unit>
}

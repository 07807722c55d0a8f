/*
 * Turns one chart JSON object into a concrete HomeEvaluationChartRemote by reading its "type"
 * string and passing the whole object back to Gson as the matching model class. Missing or unknown
 * types are logged and return null, so the parse goes on.
 */
package com.syverix.home_evaluation.report.data.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.syverix.home_evaluation.report.data.model.HomeEvaluationChartRemote
import com.syverix.home_evaluation.report.data.model.HomeEvaluationLineChartRemote
import com.syverix.home_evaluation.report.data.model.HomeEvaluationTabsLineChartRemote
import com.syverix.home_evaluation.report.data.model.HomeEvaluationVerticalChartRemote
import timber.log.Timber
import java.lang.reflect.Type

internal class HomeEvaluationChartDeserializer : JsonDeserializer<HomeEvaluationChartRemote> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): HomeEvaluationChartRemote? {
        val jsonObject = json.asJsonObject
        // A missing "type" key gives null here and falls to the else branch. The whole object is
        // still passed on, so a model that declares a type field, such as
        // HomeEvaluationLineChartRemote, reads it again.
        val type = jsonObject.get("type")?.asString
        
        return when (type) {
            "vertical_chart" -> context.deserialize(jsonObject, HomeEvaluationVerticalChartRemote::class.java)
            "line_chart" -> context.deserialize(jsonObject, HomeEvaluationLineChartRemote::class.java)
            "tabs_line_chart" -> context.deserialize(jsonObject, HomeEvaluationTabsLineChartRemote::class.java)
            else -> {
                // The exception is only logged, never thrown, so one unrecognised value such as
                // "pie_chart" does not abort the whole response.
                Timber.e(JsonParseException("Unknown chart type: $type"))
                null
            }
        }
    }
}

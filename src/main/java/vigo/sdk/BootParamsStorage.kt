/*
 * Saves the service id, client id, language, feature flags, debug flag, service URL, custom fields
 * and the service-id-to-content-type list as one JSON string under "VigoBootParams" in
 * SharedPreferences, and reads that string back into BootParams. Content types are stored as enum
 * ordinals and matched against SessionContentType.entries when read, so reordering that enum
 * changes how existing saved data reads. Reading returns null until a save has happened.
 */
package vigo.sdk

import android.content.SharedPreferences

import com.velvinex.domain.Log
import com.velvinex.domain.SessionContentType

import java.util.HashMap

import kotlin.enums.EnumEntries

import org.json.JSONArray
import org.json.JSONObject

import vigo.sdk.configs.ServiceConfig

/**
 * Helper class for saving main boot params into shared prefs. It used for background client data collection switchers: API and SINGLE.
 *
 */
internal class BootParamsStorage(private val sp: SharedPreferences) {

    /**
     * Each call overwrites the previous snapshot; apply() updates the in-memory preferences at
     * once and writes to disk later.
     */
    fun saveBootParams(svcid: String, cid: String, customFields: Map<String, String>?) {
        val params = JSONObject()
        params.put("svcidContentTypes", extractAndSaveSvcidContentTypes())
        params.put("cid", cid)
        // The "lang" key is written only when a language is set; on read, a missing key becomes ""
        // through optString.
        config::lang.get()?.let {
            params.put("lang", it.asString())
        }
        params.put("addBalancer", config.addBalancer)
        params.put("addStars", config.addStars)
        params.put("svcid", svcid)
        params.put("debug", config.DEBUG)
        params.put("url", ServiceConfig.url)
        // A null map leaves the key out entirely, so it reads back as null rather than as an empty
        // map.
        customFields?.let {
            params.put("customFields",  JSONObject(customFields))
        }
        sp.edit().putString("VigoBootParams", params.toString()).apply()

        Log.d("Boot params saved: $params")

    }

    /**
     * Decoded snapshot; primitive fields missing from the stored JSON take the
     * optString/optBoolean defaults of "" and false.
     */
    data class BootParams(
        val svcidContentTypes: Map<String, SessionContentType>,
        val cid: String,
        val lang: String,
        val addBalancer: Boolean,
        val addStars: Boolean,
        val debug: Boolean,
        val svcid: String,
        val url: String,
        val customFields: Map<String, String>?
    )

    /**
     * Any failure, such as malformed JSON or a missing "svcidContentTypes" array (getJSONArray
     * throws), is absorbed by runCatching and yields null.
     */
    fun getSavedBootParams(): BootParams? {
        return runCatching {
            val params = sp.getString("VigoBootParams", null)

            if (params != null) {
                val json = JSONObject(params)
                val svcidContentTypes = getSvcidContentTypes(json.getJSONArray("svcidContentTypes"))
                val cid = json.optString("cid")
                val lang = json.optString("lang")
                val addBalancer = json.optBoolean("addBalancer")
                val addStars = json.optBoolean("addStars")
                val debug = json.optBoolean("debug")
                val svcid = json.optString("svcid")
                // A snapshot without "url" falls back to the URL currently in ServiceConfig.
                val url = json.optString("url", ServiceConfig.url)
                val customFields = json.optJSONObject("customFields")
                val customFieldsMap = customFields?.keys()?.asSequence()?.associate { it to customFields.getString(it) }

                BootParams(
                    svcidContentTypes = svcidContentTypes,
                    cid = cid, lang = lang, addBalancer = addBalancer, addStars = addStars,
                    svcid = svcid, debug = debug, url = url, customFields = customFieldsMap
                )
            } else {
                null
            }
        }.getOrNull()
    }

    /**
     * Builds an array of {"svcid", "type" ordinal} objects from the current binding; ids with no
     * determinable type are skipped, and a null set gives an empty array. Example: ids {"a","b"}
     * where only "a" has a type give [{"svcid":"a","type":ordinal of a's type}].
     */
    private fun extractAndSaveSvcidContentTypes(): JSONArray {
        val result = JSONArray()

        val binding = config::svcidContentTypes.get()
        val svcidSet = binding.getSvcidSet()

        if (svcidSet != null) {
            for (svcid in svcidSet) {
                val type = binding.determineType(svcid) ?: continue
                val item = JSONObject().put("svcid", svcid).put("type", type.ordinal)
                result.put(item)
            }
        }

        return result
    }

    /**
     * Decodes the array produced by extractAndSaveSvcidContentTypes; when a service id appears
     * twice, the later entry wins.
     */
    private fun getSvcidContentTypes(input: JSONArray): Map<String, SessionContentType> {
        val result = HashMap<String, SessionContentType>()
        for (i in 0 until input.length()) {
            val jsonObject = input.getJSONObject(i)
            // optString with a null fallback returns null for a missing key, so such entries are
            // skipped.
            val svcid = jsonObject.optString("svcid", null) ?: continue
            // A missing "type" reads as 0 and maps to the first enum constant; an ordinal beyond
            // the enum's range is skipped.
            val type = EntriesMappings.entries.find { it.ordinal == jsonObject.optInt("type") } ?: continue
            result[svcid] = type
        }

        return result
    }

    private object EntriesMappings {
        val entries: EnumEntries<SessionContentType> = SessionContentType.entries
    }


}

/*
 * Builds an Author model from a user JSON object, copying contact fields, parsing the join date
 * and collecting custom fields into a RealmList. The nested emongolia value is deserialized with
 * the shared Gson instance. Both shared objects are created once, on first use of this file.
 */
package tj.somon.somontj.realm

import android.text.TextUtils
import com.google.gson.Gson
import io.realm.RealmList
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONObject
import tj.somon.somontj.model.Author
import tj.somon.somontj.model.CustomFields
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.utils.Strings

/**
 * Used only for the emongolia sub-object, so one instance serves every call.
 */
private val gson = Gson()

/**
 * Year-month-day only. SimpleDateFormat.parse(String) reads from the start of the text, so
 * anything after the day is ignored rather than rejected.
 */
private val joinedFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

fun readAuthorFromJson(userJson: JSONObject): Author {
    val author = Author()
    // getInt throws JSONException when "id" is absent or not numeric, which makes id the only
    // field whose absence aborts the whole read.
    author.id = userJson.getInt("id")
    author.name = Strings.optString(userJson, "name")
    // Calls with an explicit null default leave missing optional fields null. The two-argument
    // calls fall back to the helper's own default.
    author.legalName = Strings.optString(userJson, "legal_name", null)
    author.phone = Strings.optString(userJson, "phone")
    author.email = Strings.optString(userJson, "email")
    author.companyName = Strings.optString(userJson, "company_name", null)
    author.whatsapp = Strings.optString(userJson, "whatsapp", null)
    author.logo = Strings.optString(userJson, "logo", null)
    author.telegram = Strings.optString(userJson, "telegram", null)
    author.ok = Strings.optString(userJson, "ok", null)
    author.website = Strings.optString(userJson, "website", null)
    author.viber = Strings.optString(userJson, "viber", null)
    author.facebook = Strings.optString(userJson, "facebook", null)
    author.instagram = Strings.optString(userJson, "instagram", null)
    author.contactPhone = Strings.optString(userJson, "contact_phone", null)
    // Account type falls back to an empty string rather than null.
    author.accountType = Strings.optString(userJson, "account_type", "")
    // optBoolean yields false when the key is missing or cannot be read as a boolean.
    author.hasEmail = userJson.optBoolean("has_email")
    author.verified = userJson.optBoolean("verified")
    try {
        // optString returns "" for a missing key, so the emptiness check skips parsing. Text that
        // fails to parse leaves joined unset because the ParseException is swallowed.
        val joined = userJson.optString("joined")
        if (!TextUtils.isEmpty(joined)) {
            author.joined = joinedFormat.parse(joined)
        }
    } catch (ignored: ParseException) {
    }
    // When custom_fields is absent or not an array, author.customFields is left untouched rather
    // than set to an empty list.
    val customFieldsArray = userJson.optJSONArray("custom_fields")
    if (customFieldsArray != null) {
        val customFields = RealmList<CustomFields>()
        for (i in 0 until customFieldsArray.length()) {
            val field = CustomFields()
            // getJSONObject throws if an element is not an object, which aborts the whole author
            // read.
            val fieldJson = customFieldsArray.getJSONObject(i)
            field.name = Strings.optString(fieldJson, "name")
            field.value = Strings.optString(fieldJson, "value")
            customFields.add(field)
        }
        author.customFields = customFields
    }
    if (userJson.has("emongolia")) {
        // getString turns an inline JSON object into its text form, so Gson can parse both a
        // string-encoded value and an embedded object.
        val eMongoliaInfoJson = userJson.getString("emongolia")
        author.emongoliaInfo = gson.fromJson(eMongoliaInfoJson, EmongoliaInfo::class.java)
    }
    return author
}

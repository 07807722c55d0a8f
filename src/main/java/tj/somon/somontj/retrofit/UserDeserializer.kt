/*
 * Builds a User from a Gson JSON tree by copying each known key onto a new User, one key at a
 * time. A User is always returned: any input that is not a JSON object gives one with only its
 * default values. Keys that are missing or JSON null leave the matching field at its default,
 * except for banned and all_phones, which are always assigned. The emongolia block is copied only
 * when the injected flag returns true at the start of the call. The phone list is flattened into a
 * single semicolon-joined string.
 */
package tj.somon.somontj.retrofit

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.User

/**
 * The flag is a function rather than a Boolean, so its current value is read on each deserialize
 * call instead of being fixed when Gson is built.
 */
class UserDeserializer(
    @JvmField val isEmongoliaEnabled: () -> Boolean
) : JsonDeserializer<User> {

    @Throws(JsonParseException::class)
    override fun deserialize(
        jsonElement: JsonElement,
        type: Type?,
        jsonDeserializationContext: JsonDeserializationContext?
    ): User {
        // Non-object input (array, primitive or JSON null) skips the whole block below and returns
        // this User unchanged.
        val user = User()

        // Read once per call, so a single object is parsed under one flag value.
        val enableEmongolia  = isEmongoliaEnabled()
        if (jsonElement.isJsonObject) {
            val jsonObject: JsonObject = jsonElement.asJsonObject
            // id and name are required: they have no presence check, so a missing key makes get
            // return null and dereferencing it throws, and a value of the wrong type makes Gson
            // throw.
            user.id = jsonObject.get("id").asInt
            user.name = jsonObject.get("name").asString

            val bannedElement = jsonObject.get("banned")
            // Always assigned: false when the key is absent, JSON null or false.
            user.setBanned(bannedElement != null && !bannedElement.isJsonNull && bannedElement.asBoolean)
            val phone = jsonObject.get("phone")
            // Pattern used for every optional key below: assign only when the key is present and
            // not JSON null, otherwise keep the User default.
            if (phone != null && !phone.isJsonNull) {
                user.phone = phone.asString
            }

            val email = jsonObject.get("email")
            if (email != null && !email.isJsonNull) {
                user.email = email.asString
            }

            val token = jsonObject.get("token")
            if (token != null && !token.isJsonNull) {
                user.token = token.asString
            }

            val password = jsonObject.get("password")
            if (password != null && !password.isJsonNull) {
                user.password = password.asString

            }

            val joined = jsonObject.get("joined")
            if (joined != null && !joined.isJsonNull) {
                try {
                    // A new formatter is made per call, using the default locale and time zone. On
                    // a ParseException the stack trace is printed and joined keeps its default
                    // instead of failing the whole user.
                    user.joined = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        .parse(joined.asString)
                } catch (exception: ParseException) {
                    exception.printStackTrace()
                }
            }
            val hasEmail = jsonObject.get("has_email")
            if (hasEmail != null && !hasEmail.isJsonNull) {
                user.isHasEmail = hasEmail.asBoolean

            }

            val verified = jsonObject.get("verified")
            if (verified != null && !verified.isJsonNull) {
                user.isVerified = verified.asBoolean

            }

            val emongolia = jsonObject.get("emongolia")
            // With the flag off, a present emongolia object is ignored and user.emongolia keeps
            // its default.
            if (enableEmongolia && emongolia != null && !emongolia.isJsonNull) {
                // Throws if emongolia is present but is not a JSON object.
                val emongoliaInfo = emongolia.asJsonObject

                val emongoliaModel = EmongoliaInfo()

                val isEmongoliaVerify = emongoliaInfo.get("is_emongolia_verify")
                if (isEmongoliaVerify != null && !isEmongoliaVerify.isJsonNull) {
                    emongoliaModel.isEmongoliaVerify = isEmongoliaVerify.asBoolean
                }
                val verificationMessage = emongoliaInfo.get("verification_message")
                if (verificationMessage != null && !verificationMessage.isJsonNull) {
                    emongoliaModel.verificationMessage = verificationMessage.asString
                }

                user.emongolia = emongoliaModel
            }
            val curency = jsonObject.get("currency")
            if (curency != null && !curency.isJsonNull) {
                user.currency = curency.asString

            }
            val balance = jsonObject.get("balance")
            if (balance != null && !balance.isJsonNull) {
                // Gson's asDouble accepts a JSON number or a numeric string.
                user.balance = balance.asDouble

            }
            val allPhones = jsonObject.get("all_phones")
            // Stays empty when all_phones is missing or null, so setAllPhones below is always
            // called.
            var phonesStr= ""
            if (allPhones != null && !allPhones.isJsonNull) {
                val phones = allPhones.asJsonArray

                val phoneBuilder = StringBuilder()
                phones.forEach { phone ->
                    val number = phone.asJsonObject.get("phone").asString
                    if (phoneBuilder.isNotEmpty()) phoneBuilder.append(";")
                    phoneBuilder.append(number)
                }
                phonesStr = phoneBuilder.toString()

            }
            user.setAllPhones(phonesStr)
            val whatsApp = jsonObject.get("whatsapp")
            if (whatsApp != null && !whatsApp.isJsonNull) {
                user.whatsapp = whatsApp.asString

            }
            val instagram = jsonObject.get("instagram")
            if (instagram != null && !instagram.isJsonNull) {
                user.instagram = instagram.asString

            }
            val legalName = jsonObject.get("legal_name")
            if (legalName != null && !legalName.isJsonNull) {
                user.legalName = legalName.asString

            }
            val viber = jsonObject.get("viber")
            if (viber != null && !viber.isJsonNull) {
                user.viber = viber.asString

            }
            val logo = jsonObject.get("logo")
            if (logo != null && !logo.isJsonNull) {
                user.logo = logo.asString

            }
            val facebook = jsonObject.get("facebook")
            if (facebook != null && !facebook.isJsonNull) {
                user.facebook = facebook.asString

            }
            val companyName = jsonObject.get("company_name")
            if (companyName != null && !companyName.isJsonNull) {
                user.companyName = companyName.asString

            }
            val contactPhone = jsonObject.get("contact_phone")
            if (contactPhone != null && !contactPhone.isJsonNull) {
                user.contactPhone = contactPhone.asString

            }
            val accountType = jsonObject.get("account_type")
            if (accountType != null && !accountType.isJsonNull) {
                user.accountType = accountType.asString

            }
            val cardHeaderColor = jsonObject.get("card_header_colour")
            if (cardHeaderColor != null && !cardHeaderColor.isJsonNull) {
                user.cardHeaderColour = cardHeaderColor.asString

            }
            val ok = jsonObject.get("ok")
            if (ok != null && !ok.isJsonNull) {
                user.ok = ok.asString

            }
            val website = jsonObject.get("website")
            if (website != null && !website.isJsonNull) {
                user.website = website.asString

            }
            val telegram = jsonObject.get("telegram")
            if (telegram != null && !telegram.isJsonNull) {
                user.telegram = telegram.asString

            }


        }
        return user
    }
}

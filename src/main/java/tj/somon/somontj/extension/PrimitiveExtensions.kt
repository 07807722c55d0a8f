/*
 * String and list conversion helpers for numeric codes, AES decryption of Base64 text, URI queries
 * to Retrofit maps, Realm lists and Gson JSON arrays.
 */
package tj.somon.somontj.extension

import android.net.Uri

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.aldenex.core.retrofit2.SpecialRetrofitMap

import io.realm.RealmList

import java.nio.charset.StandardCharsets
import java.util.Base64

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

import timber.log.Timber

/**
 * "7" gives 7, while "-1" or "abc" give null.
 */
fun String?.appCode(): Int? = this?.toIntOrNull()?.takeIf { it >= 0 }

fun String?.decryptAES(key: String): String? {
    if (this == null) return null

    return try {
        val cipher = Cipher.getInstance("AES/ECB/PKCS7Padding")
        val secretKey = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES")

        cipher.init(Cipher.DECRYPT_MODE, secretKey)
        // The input is URL-safe Base64. Any decode or cipher failure is logged and returns null.
        val query = Base64.getUrlDecoder().decode(this.toByteArray(StandardCharsets.UTF_8))
        val decrypted = cipher.doFinal(query)
        String(decrypted, Charsets.UTF_8)
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
}

fun String.toRetrofitQueryMap(): SpecialRetrofitMap {
    val uri = Uri.parse(this)
    val queryParameterNames = uri.queryParameterNames
    // Repeated names keep every value, so ?a=1&a=2&b=3 becomes {a=[1, 2], b=[3]}.
    val result: MutableMap<String, List<String>> = queryParameterNames.associateWithTo(mutableMapOf()) { name ->
        uri.getQueryParameters(name) ?: emptyList()
    }
    return SpecialRetrofitMap(result)
}

fun <E> List<E>.toRealList() = RealmList<E>().also { list -> forEach { list.add(it) } }

// Parses a JSON array into a list of the reified element type
inline fun <reified T> String.jsonToList(): List<T> {
    // The anonymous TypeToken subclass keeps the reified List<T> type, so Gson builds elements of
    // T.
    val listType = object : TypeToken<List<T>>() {}.type
    return Gson().fromJson(this, listType)
}

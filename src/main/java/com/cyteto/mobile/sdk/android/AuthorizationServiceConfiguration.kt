/*
 * Loads a JSON asset and copies its settings into the shared IPConfiguration singleton.
 * loadJSONFromAsset opens the asset, named by default by IPConfiguration, and passes the stream to
 * readFile. readFile parses the text and overwrites only the keys that are present. A missing file
 * is ignored and leaves the singleton unchanged.
 */
package com.cyteto.mobile.sdk.android

import android.content.Context
import android.net.Uri
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import org.json.JSONObject

class AuthorizationServiceConfiguration (context: Context){
    lateinit var mContext: Context
    /**
     * Read once at construction, so a later change to the configured file name is not seen here.
     */
    var mFileName = IPConfiguration.getInstance().getConfigFileName()
    init{
        mContext=context
    }

    fun loadJSONFromAsset(context: Context = mContext, fileName:String? = mFileName) {
        try {

            var stream: InputStream?
            stream= context.assets.open(fileName ?: mFileName)
            readFile(stream)
        }
        catch(fe:FileNotFoundException)
        {
            // A missing config file is ignored
        }
    }

    @Throws(IOException::class)
    fun readFile(inputStream:InputStream)
    {
        val size = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        inputStream.close()
        val json = String(buffer, charset("UTF-8"))

        try {

            val obj = JSONObject(json)

            // Keys that are absent or hold an empty string are skipped, so values already set in
            // IPConfiguration stay in place.
            if (obj.has("coverage_url") && obj.getString("coverage_url") != "") {
                val coverageUrl = obj.getString("coverage_url")
                IPConfiguration.getInstance().COVERAGE_URL = Uri.parse(coverageUrl)
            }

            if (obj.has("authorization_url") && obj.getString("authorization_url") != "") {
                val authUrl = obj.getString("authorization_url")
                IPConfiguration.getInstance().AUTHORIZATION_URL = Uri.parse(authUrl)
            }

            if (obj.has("client_id") && obj.getString("client_id") != "") {
                val clientId = obj.getString("client_id")
                IPConfiguration.getInstance().CLIENT_ID = clientId
            }

            if (obj.has("redirect_uri") && obj.getString("redirect_uri") != "") {
                val redirectUri = obj.getString("redirect_uri")
                IPConfiguration.getInstance().REDIRECT_URI = Uri.parse(redirectUri)
            }

            // There is no emptiness check here; a value that cannot be read as a boolean throws
            // and is rewrapped below.
            if (obj.has("send_device_info")) {
                val sendDeviceInfo = obj.getBoolean("send_device_info")
                IPConfiguration.getInstance().enableCarrierHeaders = sendDeviceInfo
            }

        }catch (ex:Exception)
        {
            // Only the message is kept; the original exception type and cause are lost to callers.
            throw Exception(ex.localizedMessage)
        }
    }
}

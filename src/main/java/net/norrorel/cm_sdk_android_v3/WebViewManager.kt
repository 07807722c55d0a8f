/*
 * Hosts a WebView that loads a consent page, exposes a bridge named AndroidSDK to it, and turns
 * what the page posts back into one Result for the caller. createWebView must run before
 * loadConsentURL, because loading only acts on a view that already exists. A load records the use
 * case, the completion and an optional import value, starts a timeout and loads the URL. When the
 * page starts, the import value is injected, and when it finishes, callback functions and an
 * initCMP call are injected. Page messages, injection errors and the timeout all end in
 * executeCompletion, which clears the stored handler first, so only the first outcome reaches the
 * caller.
 */
package net.norrorel.cm_sdk_android_v3

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.Keep

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull

@Keep
class WebViewManager(
    private val userPreferences: CMPUserPreferencesService,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main),
    private val jsonConfig: String? = "{}",
    private val connectionTimeoutMillis: Long = 3000L
) {

    /**
     * Null until createWebView succeeds, and every later evaluateJavascript or loadUrl call is
     * skipped while it stays null.
     */
    private var webView: WebView? = null
    private var currentUrl: String? = null
    private var completionHandler: ((Result<Boolean>) -> Unit)? = null
    /**
     * Chooses how open and consent messages map to a Result, and it is cleared once the completion
     * has run or the operations are cancelled.
     */
    private var currentUseCase: UseCase? = null
    /**
     * Holds the pending timeout coroutine, and at most one runs at a time because startTimeout
     * cancels the previous one first.
     */
    private var timeoutJob: Job? = null

    // Optional consent value to inject early (for import use case)
    private var pendingConsentValue: String? = null
    private var pendingNoHash: Boolean = false

    // JSON parser instance
    private val json by lazy {
        // Lenient parsing with unknown keys ignored lets the page send whatever JSON shape its
        // status callback builds.
        Json {
            ignoreUnknownKeys = true
            isLenient = true
        }
    }

    /**
     * Receives errors, consent data, open events and link clicks, and each call to it is
     * null-safe, so no delegate means these events are simply dropped.
     */
    var delegate: WebViewManagerDelegate? = null

    fun createWebView(activityRef: WeakReference<Activity>): WebView? {
        Log.d("CMPWebViewManager", "Creating WebView")
        val activity = activityRef.get()
        if (activity == null) {
            Log.e("CMPWebViewManager", "Activity reference is null, cannot create WebView")
            return null
        }

        // An existing view is reused while it is attached to a window, and a detached one is
        // replaced by a fresh view built on this activity.
        if (webView == null || webView?.isAttachedToWindow == false) {
            webView = WebView(activity).apply {
                setBackgroundColor(Color.TRANSPARENT)
                settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                }
                // The name AndroidSDK must match the object the injected script calls, as in
                // AndroidSDK.postMessage.
                addJavascriptInterface(JavaScriptInterface(), "AndroidSDK")
                webViewClient = createWebViewClient()
            }
        }
        return webView
    }

    private fun createWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                Log.d("CMPWebViewManager", "Page started loading: $url")

                // EARLY INJECTION: Inject consent variable immediately before page finishes loading
                if (currentUseCase == UseCase.IMPORT_CONSENT && pendingConsentValue != null) {
                    // This runs on page start for IMPORT_CONSENT only, so the value can exist
                    // before the page's own scripts read it.
                    injectConsentVariableEarly(pendingConsentValue!!)
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                Log.d("CMPWebViewManager", "Page finished loading: $url")

                // Perform other injections after page loads
                injectJavaScript()
                // The bridge functions are defined before initCMP is called, so the page can
                // already report status while it initialises.
                injectInitCMP()
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Returning true keeps the WebView from loading the URL itself, and with no
                // delegate, no callback or a throwing callback the result is false, so the WebView
                // follows the link.
                return url?.let { u ->
                    try {
                        delegate?.onClickLinkCallback?.onClickLink(u) ?: false
                    } catch (e: Exception) {
                        delegate?.didReceiveError("Error handling URL: ${e.message}")
                        false
                    }
                } ?: false
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                Log.e("WebViewManager", "Error loading page: ${error?.description}")
                delegate?.didReceiveError("Error loading page: ${error?.description}")
            }
        }
    }

    /**
     * Completion is later called at most once with success or failure, unless cancelOperations
     * clears it before any outcome arrives.
     */
    fun loadConsentURL(
        url: String,
        useCase: UseCase,
        consentValue: String? = null,
        noHash: Boolean = false,
        completion: (Result<Boolean>) -> Unit
    ) {
        try {
            Log.d("CMPWebViewManager", "Loading URL: $url")
            currentUrl = url
            currentUseCase = useCase
            completionHandler = completion

            // Store for early injection
            pendingConsentValue = consentValue
            // Both values are kept until the next load, so onPageStarted can inject them if the
            // page reloads under the same use case.
            pendingNoHash = noHash

            // The timeout starts before loading, so if webView is null nothing loads and the
            // timeout is what ends the call.
            startTimeout()
            webView?.loadUrl(url)
        } catch (e: Exception) {
            cancelTimeout()
            Log.e("CMPWebViewManager", "Error loading consent URL", e)
            delegate?.didReceiveError("Failed to load URL: ${e.message}")
            // The completion is called directly here, because completionHandler has already been
            // replaced and would otherwise also be called later.
            completion(Result.failure(e))
        }
    }

    /**
     * EARLY INJECTION: Inject consent variable as soon as the page starts loading
     */
    private fun injectConsentVariableEarly(consentValue: String) {
        Log.d("CMPWebViewManager", "Injecting consent variable early in page loading")

        // The value is written as an escaped string literal so it cannot break out of the script
        val earlyInjectionScript = "window.cmp_importconsent = ${JsonPrimitive(consentValue)};"

        // This gets injected as soon as the page starts loading
        webView?.evaluateJavascript(earlyInjectionScript, null)
    }

    private fun startTimeout() {
        cancelTimeout()

        // Skip timeout if disabled (0 or negative)
        if (connectionTimeoutMillis <= 0) return

        // For example, 50 becomes 100 and 120000 becomes 60000, while 0 or less never gets here.
        val timeoutMs = connectionTimeoutMillis.coerceIn(100L, 60000L)  // Ensure reasonable bounds

        timeoutJob = coroutineScope.launch {
            delay(timeoutMs)
            // If the completion has already run, the handler is null and the timeout does nothing.
            if (completionHandler != null) {
                handleFailure(Exception("WebView connection timeout after ${timeoutMs}ms"))
            }
        }
    }

    private fun cancelTimeout() {
        timeoutJob?.cancel()
        timeoutJob = null
    }

    private fun injectJavaScript() {
        Log.d("CMPWebViewManager", "Injecting JavaScript")
        val js = """
            (function() {
                window.cmpToSDK_sendStatus = function(consent, jsonObject) {
                    jsonObject.cmpString = consent;
                    AndroidSDK.postMessage('consent', JSON.stringify(jsonObject));
                };
                window.cmpToSDK_showConsentLayer = function() {
                    AndroidSDK.postMessage('open', 'true');
                };
                window.onerror = function(message, source, lineno, colno, error) {
                    AndroidSDK.postMessage('error', JSON.stringify({
                        message: message,
                        source: source,
                        lineno: lineno,
                        colno: colno,
                        error: error ? error.toString() : null
                    }));
                };
            })();
        """

        // The wrapping function returns nothing, so a result string of "null" means success, and
        // any other value is treated as a failure.
        webView?.evaluateJavascript(js) { result ->
            Log.d("CMPWebViewManager", "JavaScript injection result: $result")
            if (result == "null") {
                Log.d("CMPWebViewManager", "JavaScript injected successfully.")
            } else {
                Log.d("CMPWebViewManager", "Error injecting JavaScript: $result")
                handleFailure(Exception("Failed to inject JavaScript"))
            }
        }
    }

    private fun injectInitCMP() {
        // jsonConfig is pasted in as raw script text, and when window.initCMP is undefined the
        // expression evaluates to undefined, which comes back as "null" and counts as success.
        val initCMP = "window.initCMP && window.initCMP($jsonConfig);"
        webView?.evaluateJavascript(initCMP) { result ->
            if (result == "null") {
                Log.d("CMPWebViewManager", "Iubenda JavaScript injected successfully.")
            } else {
                Log.d("CMPWebViewManager", "Error injecting Iubenda JavaScript: $result")
                handleFailure(Exception("Failed to inject Iubenda JavaScript"))
            }
        }
    }

    private fun handleFailure(error: Exception) {
        // Failures can come from evaluateJavascript callbacks or from the timeout coroutine, so
        // all of the handling is moved to the main thread.
        coroutineScope.launch(Dispatchers.Main) {
            webView?.stopLoading()
            delegate?.didReceiveError(error.message ?: "Unknown error occurred")

            // Make sure the completion is called with failure
            executeCompletion(Result.failure(error))
        }
    }

    /**
     * Taking and clearing the handler before anything else is what makes the completion one-shot:
     * a second message, a failure or the timeout that comes later finds null and returns.
     */
    private fun executeCompletion(result: Result<Boolean>) {
        val currentCompletion = completionHandler ?: return
        completionHandler = null
        cancelTimeout()

        // Move the completion call to the main thread
        coroutineScope.launch(Dispatchers.Main) {
            currentCompletion(result)
            // The use case is cleared only after the callback runs, so the callback can still
            // start a new load, which then has its use case reset here.
            currentUseCase = null
        }
    }

    /**
     * With the handler and use case cleared, any later message or timeout finds nothing to
     * complete.
     */
    fun cancelOperations() {
        try {
            cancelTimeout()
            webView?.stopLoading()
            completionHandler = null
            currentUseCase = null
        } catch (e: Exception) {
            Log.e("CMPWebViewManager", "Error cancelling operations", e)
            completionHandler = null
            currentUseCase = null
        }
    }

    fun isWebViewDestroyed(): Boolean {
        // This only reports whether a view was ever created, since the reference is never cleared
        // here.
        return webView == null
    }

    inner class JavaScriptInterface {
        @JavascriptInterface
        fun postMessage(type: String, message: String) {
            Log.d("CMPWebViewManager", "Received message: type=$type, message=$message")
            // Bridge methods are called off the main thread, so handling moves to Main, where the
            // completion and view state are also changed.
            coroutineScope.launch(Dispatchers.Main) {
                when (type) {
                    "consent" -> handleConsentMessage(message)
                    "open" -> handleOpenMessage()
                    "error" -> {
                        delegate?.didReceiveError(message)
                        executeCompletion(Result.failure(Exception(message)))
                    }
                    else -> Log.w("WebViewManager", "Unknown message type: $type")
                }
            }
        }
    }

    private fun handleOpenMessage() {
        runCatching {
            Log.d("CMPWebViewManager", "Received open message")
            when (currentUseCase) {
                UseCase.CHECK_CONSENT,
                UseCase.PERFORM_DRY_CHECK_CONSENT -> executeCompletion(Result.success(true))

                UseCase.VERIFY_CONSENT_ON_INITIALIZE -> {
                    executeCompletion(Result.success(true))
                    delegate?.didReceiveOpenMessage()
                }

                else -> {
                    // Every other use case, including none, completes with false and then tells
                    // the delegate to open.
                    executeCompletion(Result.success(false))
                    delegate?.didReceiveOpenMessage()
                }
            }
        }.onFailure { error ->
            Log.e("WebViewManager", "Consent message processing failed", error)
            delegate?.didReceiveError("Consent processing error: ${error.message}")
        }
    }

    /**
     * For example, {"cmpString":"abc","x":1} yields the consent "abc" with the whole object kept
     * as metadata, and malformed JSON or a missing key only reports an error, so the completion is
     * left to a later message or the timeout.
     */
    private fun handleConsentMessage(message: String) {
        runCatching {
            Log.d("CMPWebViewManager", "Received consent message")
            val jsonObject = json.parseToJsonElement(message).jsonObject
            // The string content is taken without JSON quotes; the throw fires when the key is
            // absent or its value is a JSON null.
            val cmpString = jsonObject["cmpString"]?.jsonPrimitive?.contentOrNull
                ?: throw IllegalArgumentException("Invalid consent format")

            when (currentUseCase) {
                // A dry check completes with false and does not save anything or notify the
                // delegate about consent.
                UseCase.PERFORM_DRY_CHECK_CONSENT -> {
                    executeCompletion(Result.success(false))
                }
                else -> handleConsentReceived(cmpString, jsonObject)
            }
        }.onFailure { error ->
            Log.e("WebViewManager", "Consent message processing failed", error)
            delegate?.didReceiveError("Consent processing error: ${error.message}")
        }
    }

    private fun handleConsentReceived(consent: String, jsonObject: JsonObject) {
        try {
            // The whole object, including cmpString, is serialized again and stored together with
            // the separate consent string.
            val consentData = json.encodeToString(JsonObject.serializer(), jsonObject)
            userPreferences.saveConsentData(consentData, consent)
            delegate?.didReceiveConsentMessage(consent, toMap(jsonObject))
            executeCompletion(Result.success(false))
        } catch (e: Exception) {
            // If saving or the delegate throws, only the error is reported, so the completion
            // stays pending for the timeout.
            delegate?.didReceiveError("Error handling consent: ${e.message}")
        }
    }

    private fun convertJsonObjectToMap(jsonObject: JsonObject): Map<String, Any> {
        return buildMap {
            for ((key, value) in jsonObject) {
                val convertedValue = when (value) {
                    is JsonPrimitive -> convertPrimitive(value)
                    is JsonObject -> convertJsonObjectToMap(value)
                    is JsonArray -> value.map { convertElement(it) }
                    JsonNull -> null
                }
                // A null converted value is stored as JsonNull, because the map's values are
                // non-null Any.
                put(key, convertedValue ?: JsonNull)
            }
        }
    }

    /**
     * Numbers are tried from narrow to wide, so 7 becomes an Int, 5000000000 a Long and 1.5 a
     * Double, and a quoted number stays a String because isString is checked first.
     */
    private fun convertPrimitive(primitive: JsonPrimitive): Any? {
        return when {
            primitive.isString -> primitive.content
            primitive.intOrNull != null -> primitive.int
            primitive.longOrNull != null -> primitive.long
            primitive.doubleOrNull != null -> primitive.double
            primitive.booleanOrNull != null -> primitive.boolean
            else -> primitive.content
        }
    }

    // Convert JsonObject to Map<String, Any> for the callback
    private fun toMap(jsonObject: JsonObject): Map<String, Any?> {
        // Nested objects and arrays are converted recursively through toAny, so the delegate gets
        // plain Kotlin maps, lists and primitives.
        return jsonObject.mapValues { (_, value) ->
            toAny(value)
        }
    }

    private fun toAny(element: JsonElement): Any? {
        return when (element) {
            is JsonObject -> toMap(element)
            is JsonArray -> element.map { toAny(it) }
            is JsonPrimitive ->
                when {
                    element.isString -> element.content
                    // This order has no Long step, so an unquoted 5000000000 fails intOrNull and
                    // booleanOrNull and comes out as the Double 5.0E9.
                    element.intOrNull != null -> element.int
                    element.booleanOrNull != null -> element.boolean
                    element.doubleOrNull != null -> element.double
                    else -> element.content
                }
            JsonNull -> ""
        }
    }

    /**
     * Arrays inside convertJsonObjectToMap are converted element by element through this, and
     * nulls stay null within the list.
     */
    private fun convertElement(element: JsonElement): Any? {
        return when (element) {
            is JsonPrimitive -> convertPrimitive(element)
            is JsonObject -> convertJsonObjectToMap(element)
            is JsonArray -> element.map { convertElement(it) }
            JsonNull -> null
        }
    }
}

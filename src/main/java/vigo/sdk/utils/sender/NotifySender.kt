/*
 * Sends each notification request over HttpURLConnection and keeps failed requests in an in-memory
 * queue so they can be retried. New requests go out one at a time on a single-thread scope. When
 * one of them succeeds, buffered items that are still valid and not already in flight are resent
 * on a three-thread scope. A response code of -1 or a thrown error counts as a failure. Buffered
 * items leave the queue once a resend gets any other code, or once they expire.
 */
package vigo.sdk.utils.sender

import com.velvinex.domain.Log
import vigo.sdk.VigoResponse
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

class NotifySender {
    /**
     * Up to three buffered resends run at once here, apart from the thread that handles new
     * requests.
     */
    private val bufferExecutorThreadPool: ExecutorService = Executors.newFixedThreadPool(3)
    private val bufferExecutor = CoroutineScope(bufferExecutorThreadPool.asCoroutineDispatcher())

    private val mainExecutorThreadPool: ExecutorService = Executors.newSingleThreadExecutor()
    private val mainExecutor = CoroutineScope(mainExecutorThreadPool.asCoroutineDispatcher())

    /**
     * Both scopes read and change this queue, so it needs to be a concurrent collection.
     */
    private val buffer: ConcurrentLinkedQueue<SenderBufferItem> = ConcurrentLinkedQueue()

    private fun launchBufferExecutor() {
        buffer.removeAll { !it.isValid() }
        if (buffer.isNotEmpty()) {
            buffer
                .filter { !it.isInProcessing }
                .reversed()
                .forEach { item ->
                    Log.d(TAG, "Added to execute from buffer: ${item.request.url}")

                    // Set before launch, so a later pass started by another successful send skips
                    // this item while it is in flight.
                    item.isInProcessing = true

                    bufferExecutor.launch {
                        Log.d(TAG, "Start execution from buffer: ${item.request.url}")
                        runCatching {
                            with(send(item.request)) {
                                // Only a code other than -1 removes the item; on -1 it stays for
                                // the next pass.
                                if (code != -1) {
                                    buffer.remove(item)
                                }
                            }
                        }
                        // Cleared whether or not the send worked, so an item left in the buffer
                        // can be picked up again.
                        item.isInProcessing = false
                    }
                }
        }
    }

    fun addEvent(request: NotifyRequest) {
        Log.d(TAG, "New request added to sender: ${request.url}")
        // The single-thread scope sends new requests one after another.
        mainExecutor.launch {
            runCatching {
                if (send(request).code == -1) {
                    addEventToBuffer(request)
                } else {
                    // Buffered items are retried only after a fresh send has succeeded.
                    launchBufferExecutor()
                }
            }.getOrElse {
                // A thrown error is buffered the same way as a -1 code.
                addEventToBuffer(request)
            }
        }
    }

    private fun addEventToBuffer(request: NotifyRequest) {
        // Expired items are also dropped here, when a new request is buffered.
        buffer.removeAll {
            with(it.isValid()) {
                if (!this) {
                    Log.d(TAG, "Removed from buffer: ${it.request.url}")
                }
                !this
            }
        }
        Log.d(TAG, "Added to buffer: ${request.url}")
        buffer.add(SenderBufferItem(request = request))
    }

    fun send(request: NotifyRequest): VigoResponse {
        val response = VigoResponse()
        Log.d(TAG, "Send request for: ${request.url}\nsize: ${request.url.encodeToByteArray().size}")
        var connection: HttpURLConnection? = null

        try {
            connection = (URL(request.url).openConnection() as HttpURLConnection).apply {
                connectTimeout = CONNECT_TIMEOUT
                readTimeout = CONNECT_READ_TIMEOUT
                request.headers.forEach { (k, v) -> setRequestProperty(k, v) }
                useCaches = false
                doInput = true
                doOutput = false
            }
            connection?.apply {
                // Reading the input stream performs the request; for error statuses it throws, so
                // responseCode is not copied and the code stays as the response was created.
                response.body = this.inputStream.buffered().use { it.readBytes() }
                response.code = responseCode
            }
        } catch (e: Throwable) {
            Log.d(TAG, "request error: ${e.message}", e)
        } finally {
            // Errors from disconnect are ignored so they cannot replace the result.
            runCatching { connection?.disconnect() }
        }

        Log.d("Request resp code: ${response.code} for ${request.url}")

        return response
    }

    companion object {
        private const val TAG = "VigoNotifySender"
        private const val CONNECT_TIMEOUT = 30 * 1000
        private const val CONNECT_READ_TIMEOUT = 30 * 1000
    }
}

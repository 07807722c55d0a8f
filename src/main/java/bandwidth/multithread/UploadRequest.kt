/*
 * Sends one HTTP POST whose body is random bytes streamed from a single buffer, reporting each
 * write's size through onBytesUploaded. The body writer and the function share leftBytes,
 * uploadedBytes and buf as captured state. Returns true once any response arrives and false on any
 * other failure except cancellation.
 */
package bandwidth.multithread

import com.velvinex.commontestlib.Log
import com.velvinex.commontestlib.TimeUtils
import io.ktor.client.HttpClient
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeFully
import kotlin.coroutines.cancellation.CancellationException
import kotlin.random.Random

suspend fun uploadRequest(
    requestId: Int,
    threadId: Int,
    httpClient: HttpClient,
    url: String,
    bytesAmount: Int,
    minChunkSizeBytes: Int,
    maxChunkSizeBytes: Int,
    onBytesUploaded: (Int) -> Unit,
): Boolean {
    var leftBytes = bytesAmount
    var uploadedBytes = 0
    // A negative bytesAmount throws here, outside the try, so it reaches the caller instead of
    // returning false.
    val buf = ByteArray(bytesAmount)
    var writeStartTimeMills :Long = 0
    return try {
        val response: HttpResponse = httpClient.post(url) {
            headers {
                // An unparsable url yields an empty Host value rather than failing the request.
                val host = url.runCatching { Url(this).host }.getOrElse { "" }
                append(HttpHeaders.Host, host)
                append(HttpHeaders.Connection, "Keep-Alive")
                append("Keep-Alive", "timeout=30")
            }
            setBody(object : OutgoingContent.WriteChannelContent() {
                override val contentType = ContentType.Application.OctetStream

                // Streams random data until the requested amount has been written.
                override suspend fun writeTo(channel: ByteWriteChannel) {
                    // Because buf holds all bytesAmount bytes, one pass writes everything: 1000
                    // bytes takes leftBytes from 1000 to 0. With zero bytes the loop is skipped
                    // and the channel is only closed.
                    while (leftBytes > 0) {
                        Random.nextBytes(buf)

                        writeStartTimeMills = TimeUtils.currentTimeMills
                        channel.writeFully(buf)
                        leftBytes -= buf.size
                        uploadedBytes += buf.size
                        val writeEndTimeMills = TimeUtils.currentTimeMills

                        onBytesUploaded(buf.size)
                    }

                    channel.flushAndClose()
                }
            })
        }

        response.status.value

        // Any status code counts as success; only a thrown exception other than cancellation returns false.
        true
    } catch (ce: CancellationException) {
        // Rethrown so coroutine cancellation propagates instead of being logged and reported as a
        // failed upload.
        throw ce
    } catch (th: Throwable) {
        Log.d("error: ${th.message}")
        false
    }
}

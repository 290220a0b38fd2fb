/*
 * Opens one server-sent-events stream over an OkHttp POST request and lets it be cancelled.
 * startListening builds the JSON request, cancels any stream still held, then connects a new one
 * to the given listener. stopListening cancels the current stream. eventSource holds only the
 * latest stream.
 */
package cn.drarivo.qianhui.ui.chat.model

import java.util.concurrent.TimeUnit

import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.sse.RealEventSource
import okhttp3.sse.EventSourceListener

class SseManager {

    private var httpClient: OkHttpClient = OkHttpClient()
    private var eventSource: RealEventSource? = null

    fun startListening(
        headers: Headers,
        url: String,
        jsonBody: String,
        listener: EventSourceListener
    ) {
        val request = Request.Builder()
            .headers(headers)
            .url(url)
            .post(jsonBody.toRequestBody("application/json".toMediaTypeOrNull()))
            .build()

        eventSource?.cancel()
        // A new client is built on every call, with one-day connect and read timeouts, so a long
        // quiet stream is not closed by OkHttp's default 10-second read timeout.
        httpClient = OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.DAYS)
            .readTimeout(1, TimeUnit.DAYS)
            .build()

        // The stream is stored before connect is called, so stopListening can cancel it while it
        // is still connecting.
        eventSource = RealEventSource(request, listener)
        eventSource!!.connect(httpClient)
    }

    fun stopListening() {
        eventSource?.cancel()
    }
}

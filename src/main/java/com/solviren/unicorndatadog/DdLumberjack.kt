/*
 * Sends log messages to the Datadog events API and buffered metrics to its series API as
 * asynchronous OkHttp JSON posts. log splits long messages into chunks. Each chunk goes through
 * submitEvent and sendEvent, which map the Log priority to a Datadog priority and alert type, and
 * postJson then enqueues the request. Metrics collect in a SeriesBuffer until sendSeries posts and
 * clears them, or storeSeries calls the buffer's store. Responses and failures are only logged.
 */
package com.solviren.unicorndatadog

import android.content.Context
import android.net.Uri
import android.util.Log
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.math.min
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject

class DdLumberjack(
        context: Context,
        private val apiKey: String,
        private val host: String,
        private val source: String = "my apps",
        connectTimeoutSeconds: Long = 2,
        readTimeoutSeconds: Long = 2
) {

    /**
     * Every post shares this client; connect and read timeouts default to two seconds each, and
     * OkHttp retries failed connections.
     */
    private val httpClient = OkHttpClient.Builder()
            .connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(readTimeoutSeconds, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()

    private val seriesBuffer = SeriesBuffer(context)

    /**
     * The base URL property is read on every call, so a change applies to the next post; the API
     * key is sent as a query parameter.
     */
    private fun eventsUri(): Uri = Uri
            .parse(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL) + "/api/v1/events")
            .buildUpon()
            .appendQueryParameter("api_key", "$apiKey")
            .build()

    private fun seriesUri(): Uri = Uri
            .parse(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL) + "/api/v1/series")
            .buildUpon()
            .appendQueryParameter("api_key", "$apiKey")
            .build()

    /**
     * Only WARN and ERROR become normal; every other level, including ASSERT, is sent as low.
     */
    private fun priorityName(priority: Int): String {
        return when (priority) {
            Log.WARN -> "normal"
            Log.ERROR -> "normal"
            else -> "low"
        }
    }

    private fun alertType(priority: Int): String {
        return when (priority) {
            Log.WARN -> "warning"
            Log.ERROR -> "error"
            else -> "info"
        }
    }

    /**
     * A 120-character title keeps its first 100 characters; shorter strings come back whole.
     */
    private fun truncate(s: String, maxLength: Int) =
            s.substring(0, minOf(s.length, maxLength))


    private fun sendEvent(
            priority: Int,
            host: String,
            title: String,
            text: String,
            tags: List<Pair<String, String>>?,
            sourceType: String
    ) {
        val json = JSONObject().apply {
            put("title", truncate(title, 100))
            put("text", truncate(text, 4000))
            put("priority", priorityName(priority))
            put("host", host)
            tags?.let { put("tags", TagEncoder.encode(tags)) }
            put("source_type_name", sourceType)
            put("alert_type", alertType(priority))
        }

        postJson(eventsUri(), json.toString())
    }

    /**
     * A null body sends nothing; enqueue returns at once, and the answer reaches LoggingCallback
     * on an OkHttp thread.
     */
    private fun postJson(uri: Uri, json: String?) {
        if (json != null) {
            val body = RequestBody.create(
                    MediaType.parse("application/json"),
                    json
            )
            val request = Request.Builder()
                    .url(uri.toString())
                    .method("POST", body)
                    .build()

            httpClient.newCall(request).enqueue(LoggingCallback())
        }
    }

    private fun submitEvent(event: DdEvent, tags: List<Pair<String, String>>?) {
        // The message serves as both title and text, so the title is cut to 100 characters while
        // the text keeps up to 4000.
        sendEvent(
                event.priority,
                host,
                event.message,
                event.message,
                tags,
                source
        )
    }

    private class LoggingCallback : Callback {
        override fun onFailure(call: Call, e: IOException?) {
            Log.e("DdLumberjack", "Error: ${e?.message}")
        }

        @Throws(IOException::class)
        override fun onResponse(call: Call, response: Response) {
            Log.d("DdLumberjack", "Response: ${response.body()?.string()}")
        }
    }

    fun addMatrixToSeries(matrix: DdMetric) {
        seriesBuffer.addMetric(matrix)
    }

    fun log(priority: Int, message: String?, tags: List<Pair<String, String>>? = null) {
        if (message != null) {
            // Longer messages are split at each newline, which is dropped, and any line over 4000
            // characters is cut into further pieces.
            if (message.length < 4000) {
                submitEvent(DdEvent(priority, message), tags)
            } else {
                val size = message.length
                var start = 0
                while (start < size) {
                    var next = message.indexOf('\n', start)
                    if (next == -1) next = size
                    // For a 9000-character message without newlines, next is 9000, so this sends
                    // [0,4000), [4000,8000) and [8000,9000), stopping once end reaches next.
                    while (true) {
                        val end = min(next, start + 4000)
                        val str = message.substring(start, end)
                        submitEvent(DdEvent(priority, str), tags)
                        if (end >= next) break
                        start = end
                    }
                    start = next + 1
                }
            }
        }

    }

    fun sendSeries() {
        if (!seriesBuffer.isEmpty()) {
            // The buffer is cleared as soon as the post is enqueued, not after the server accepts
            // it.
            seriesBuffer.toJson()?.let {
                postJson(seriesUri(), it.toString())
                seriesBuffer.clear()
            }
        }
    }

    fun storeSeries() {
        if (!seriesBuffer.isEmpty()) {
            seriesBuffer.store()
        }
    }

    companion object {
        /** System property naming the Datadog API base URL (scheme, host and port). */
        const val BASE_URL_PROPERTY = "com.solviren.unicorndatadog.BASE_URL"
        private const val DEFAULT_BASE_URL = "https://app.datadoghq.com"
    }
}

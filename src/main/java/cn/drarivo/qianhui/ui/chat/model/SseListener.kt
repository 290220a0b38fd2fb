/*
 * Logs each stage of a server-sent-events stream: its opening, every received event's data, its
 * closing and any failure. Each callback first calls printEvent, which logs the elapsed time in
 * seconds to three decimals.
 */
package cn.drarivo.qianhui.ui.chat.model

import android.util.Log

import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener

class SseListener : EventSourceListener() {

    private val tag = "SseListener"

    /**
     * Starts at 0 and is reset only when printEvent gets the name "callStart"; until then, elapsed
     * time is measured from zero.
     */
    private var callStartNanos: Long = 0

    private fun printEvent(name: String) {
        val now = System.nanoTime()
        if (name == "callStart") {
            callStartNanos = now
        }
        val elapsedNanos = now - callStartNanos
        Log.d(tag, String.format("=====&gt; %.3f %s%n", elapsedNanos / 1000000000.0, name))
    }

    override fun onOpen(eventSource: EventSource, response: Response) {
        printEvent("onOpen")
        Log.d(tag,"onOpen: ")

    }

    override fun onEvent(
        eventSource: EventSource,
        id: String?,
        type: String?,
        data: String
    ) {
        printEvent("onEvent")
        Log.d(tag,"Received event: " + data)

    }


    override fun onClosed(eventSource: EventSource) {
        printEvent("onClosed")
        Log.d(tag,"SSE Connection Closed")

    }

    override fun onFailure(
        eventSource: EventSource,
        t: Throwable?,
        response: Response?
    ) {
        printEvent("onFailure")
        // Only the throwable's stack trace is printed, and only when it is not null; the response
        // is ignored.
        t?.printStackTrace()
    }
}

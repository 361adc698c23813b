/*
 * Starts network probes on a background coroutine and maps their failures to a short category and
 * message. probe normalizes its arguments and hands them, with the caller's promise and this
 * module, to NetProbeFetchCoroutine, which runs on the module's IO scope. classify turns an
 * exception into a category-and-message pair. The scope lives as long as the module:
 * onCatalystInstanceDestroy cancels it, which also cancels any probe still running.
 */
package com.norverix.seeclap.netprobe

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.NetProbeFetchCoroutine

/**
 * Non-blocking network probe.
 * Classifies errors: TLS, DNS, TIMEOUT, NETWORK, UNKNOWN.
 */
class NetProbeModule(
    reactContext: ReactApplicationContext,
) : ReactContextBaseJavaModule(reactContext) {
    /**
     * Shared by every probe; Dispatchers.IO keeps blocking network work off the JavaScript and
     * main threads.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    /**
     * JavaScript finds the module under this name in NativeModules.
     */
    override fun getName(): String = "NetProbe"

    @ReactMethod
    fun probe(
        urlStr: String,
        timeoutMs: Double,
        method: String?,
        promise: Promise,
    ) {
        // Floors the timeout at one second and truncates fractions: 250.0 gives 1000, and 3500.7
        // gives 3500.
        val timeout = maxOf(1000L, timeoutMs.toLong())
        // Null, or any method other than HEAD, means a non-HEAD request; the match ignores case,
        // so "head" counts.
        val isHead = method?.equals("HEAD", ignoreCase = true) == true

        // NetProbeFetchCoroutine is a SuspendLambda of arity 2, the form a suspend CoroutineScope.() -> Unit takes.
        scope.launch(block =
            NetProbeFetchCoroutine(urlStr, timeout, isHead, promise, this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Branches are tested top to bottom, so the specific SSL subclasses come before SSLException,
     * and SocketTimeoutException, itself an InterruptedIOException, comes before the general
     * InterruptedIOException branch.
     */
    fun classify(e: Exception): Pair<String, String> {
        return when {
            e is SSLHandshakeException || e is SSLPeerUnverifiedException ->
                "TLS" to "TLS/Certificate error"
            e is SSLException ->
                "TLS" to "TLS error"
            e is UnknownHostException ->
                "DNS" to "DNS lookup failed"
            // An InterruptedIOException counts as a timeout only when its message mentions
            // "timeout", as "Read Timeout" does once lowercased; any other interrupt falls to
            // NETWORK below.
            e is SocketTimeoutException || e is InterruptedIOException && e.message?.lowercase()?.contains("timeout") == true ->
                "TIMEOUT" to "Request timeout"
            e is InterruptedIOException ->
                "NETWORK" to "Network error"
            e is ConnectException || e is NoRouteToHostException ||
                e is SocketException ->
                "NETWORK" to "Network/connectivity error"
            else -> {
                // Other exception types fall back to a keyword search of the lowercased message,
                // in the order TLS, DNS, timeout, network. A null message becomes an empty string
                // and ends as UNKNOWN with "Unknown error". Example: "Connection timeout" matches
                // "timeout" before "connect", so it gives TIMEOUT.
                val lower = e.message?.lowercase() ?: ""
                when {
                    lower.contains("ssl") || lower.contains("tls") || lower.contains("certificate") ->
                        "TLS" to "TLS error"
                    lower.contains("dns") || lower.contains("resolve") || lower.contains("unknown host") ->
                        "DNS" to "DNS lookup failed"
                    lower.contains("timeout") ->
                        "TIMEOUT" to "Request timeout"
                    lower.contains("connect") || lower.contains("network") || lower.contains("socket") ->
                        "NETWORK" to "Network error"
                    else -> "UNKNOWN" to (e.message ?: "Unknown error")
                }
            }
        }
    }

    override fun onCatalystInstanceDestroy() {
        // Cancelling the scope cancels every probe still running when the React instance is torn
        // down.
        scope.cancel()
        super.onCatalystInstanceDestroy()
    }
}

package com.norverix.seeclap.xtreamdownloader

import android.util.JsonReader
import android.util.JsonToken
import android.util.JsonWriter
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FilterInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.StringWriter
import java.math.BigDecimal
import java.nio.ByteBuffer
import java.nio.charset.CodingErrorAction
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.CallbackDispatcher
import unnamed.CatalogueInvalidException
import unnamed.CatalogueItemTooLargeException
import unnamed.FetchDataContinuation
import unnamed.FetchRequest
import unnamed.HttpStatusException
import unnamed.NativeWriteException
import unnamed.NetworkTaskLambda
import unnamed.ProviderFactory3
import unnamed.ResourceLimitException

/**
 * Downloads an Xtream-style catalogue (player_api.php?username=&password=&action=) or reads one
 * from a local file, streams its JSON array entry by entry and writes the entries into chunk
 * files of at most [CHUNK_ITEMS] entries; JS then reads the chunks one by one with
 * readChunkUtf8, so no catalogue ever crosses the bridge whole. The work itself runs in the
 * merged coroutine bodies: FetchDataContinuation for fetch, NetworkTaskLambda (variant 3) for
 * readChunkUtf8.
 */
class XtreamDownloaderModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /** Running fetches by request id; each fetch removes its own entry when it settles. */
    @JvmField
    val requests: ConcurrentHashMap<String, FetchRequest> = ConcurrentHashMap()

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .followRedirects(true)
            .followSslRedirects(true)
            .cache(null)
            .build()
    }

    // Worked out once, on first use, by isChunkUtf8Supported(module) (ProviderFactory3 kind 7).
    private val chunkUtf8Supported: Any by lazy(ProviderFactory3(this, 7))

    override fun getName(): String = NAME

    /**
     * Fetches one catalogue. timeout is the whole call's limit in milliseconds and sizeLimit the
     * most bytes read, 0 or less meaning none; outputPath is the directory the chunks go to.
     * options may hold "requestId" (the id abort takes; a fetch under an id still running
     * aborts the older one) and "sourceFilePath" (read that file instead of the network).
     * Resolves with the chunk list; rejects with the codes FetchDataContinuation maps.
     */
    @ReactMethod
    fun fetch(
        server: String,
        username: String,
        password: String,
        action: String,
        timeout: Double,
        sizeLimit: Double,
        outputPath: String,
        options: ReadableMap,
        promise: Promise,
    ) {
        if (!scope.isActive) {
            promise.reject("ABORT_ERR", "The module has been shut down")
            return
        }
        val given = if (options.hasKey("requestId")) options.getString("requestId") else null
        val requestId = given?.takeIf { it.isNotBlank() } ?: UUID.randomUUID().toString()
        val request = FetchRequest()
        requests.put(requestId, request)?.cancel()
        val block = FetchDataContinuation(
            request, this, server, username, password, action, timeout, sizeLimit, outputPath,
            options, promise, requestId, null,
        )
        // ATOMIC: the body runs even when the request is aborted before it starts, so the
        // promise is always settled (with ABORT_ERR then) and the entry always removed.
        @Suppress("UNCHECKED_CAST")
        request.task = scope.launch(
            start = CoroutineStart.ATOMIC,
            block = block as suspend CoroutineScope.() -> Unit,
        )
    }

    /** Aborts the fetch running under requestId; unknown or finished ids are ignored. */
    @ReactMethod
    fun abort(requestId: String) {
        requests[requestId]?.cancel()
    }

    /**
     * Reads one chunk file as strict UTF-8 text. Rejects with CHUNK_READ_FAILED when the file is
     * missing, too large or not valid UTF-8, or when the read is cancelled first.
     */
    @ReactMethod
    fun readChunkUtf8(path: String, promise: Promise) {
        val settled = AtomicBoolean(false)
        @Suppress("UNCHECKED_CAST")
        val job = scope.launch(
            block = NetworkTaskLambda(this, path, settled, promise, null, 3) as suspend CoroutineScope.() -> Unit,
        )
        // A read cancelled before its body ran is rejected here (CallbackDispatcher's default kind).
        @Suppress("UNCHECKED_CAST")
        job.invokeOnCompletion(CallbackDispatcher(SETTLE_KIND, settled, promise) as (Throwable?) -> Unit)
    }

    /** Whether readChunkUtf8 can be used: this module's strict UTF-8 decoding works here. */
    @ReactMethod(isBlockingSynchronousMethod = true)
    fun isChunkUtf8Supported(): Boolean = chunkUtf8Supported == true

    override fun invalidate() {
        requests.values.forEach { it.cancel() }
        scope.cancel()
        super.invalidate()
    }

    /**
     * The fetch itself, run by FetchDataContinuation on an IO thread: reads the catalogue from
     * sourceFilePath when given, else from the server, and writes it out in chunks.
     */
    fun fetchData(
        server: String,
        username: String,
        password: String,
        action: String,
        timeout: Double,
        sizeLimit: Double,
        outputPath: String,
        request: FetchRequest,
        sourceFilePath: String?,
    ): WritableMap {
        val limit = if (sizeLimit > 0 && sizeLimit.isFinite()) sizeLimit.toLong() else Long.MAX_VALUE
        val result = Arguments.createMap()
        if (sourceFilePath != null) {
            val source = File(sourceFilePath)
            if (!source.isFile) throw FileNotFoundException(sourceFilePath)
            if (source.length() > limit) throw ResourceLimitException("Catalogue file is larger than $limit bytes")
            val input = LimitedInputStream(FileInputStream(source), limit)
            input.use { writeChunks(it, outputPath, request, result) }
            result.putString("source", "file")
            result.putDouble("bytes", input.count.toDouble())
            return result
        }
        val url = catalogueUrl(server, username, password, action)
        val callTimeout = if (timeout > 0 && timeout.isFinite()) timeout.toLong() else 0L
        val call = client.newBuilder()
            .callTimeout(callTimeout, TimeUnit.MILLISECONDS)
            .build()
            .newCall(Request.Builder().url(url).get().header("Accept", "application/json").build())
        // Set before the check, so an abort either sees the call or is seen by checkActive.
        request.call = call
        request.checkActive()
        call.execute().use { response ->
            if (!response.isSuccessful) {
                throw HttpStatusException(response.code, response.header("Retry-After"))
            }
            val body = response.body ?: throw CatalogueInvalidException("Empty response")
            if (body.contentLength() > limit) {
                throw ResourceLimitException("Catalogue is larger than $limit bytes")
            }
            val input = LimitedInputStream(body.byteStream(), limit)
            input.use { writeChunks(it, outputPath, request, result) }
            result.putString("source", "network")
            result.putInt("status", response.code)
            result.putDouble("bytes", input.count.toDouble())
        }
        return result
    }

    /** The text of one chunk file, decoded as strict UTF-8 (malformed bytes throw). */
    fun readChunkUtf8File(path: String): String {
        val file = File(path)
        if (!file.isFile) throw FileNotFoundException(path)
        if (file.length() > MAX_CHUNK_READ_BYTES) {
            throw ResourceLimitException("Chunk is larger than $MAX_CHUNK_READ_BYTES bytes")
        }
        return decodeUtf8(file.readBytes())
    }

    private fun decodeUtf8(bytes: ByteArray): String =
        Charsets.UTF_8.newDecoder()
            .onMalformedInput(CodingErrorAction.REPORT)
            .onUnmappableCharacter(CodingErrorAction.REPORT)
            .decode(ByteBuffer.wrap(bytes))
            .toString()

    /**
     * A server given without a scheme is taken as http; a server URL that already names a .php
     * endpoint is used as it is, else player_api.php is appended.
     */
    private fun catalogueUrl(server: String, username: String, password: String, action: String): HttpUrl {
        var base = server.trim().trimEnd('/')
        if (!base.contains("://")) base = "http://$base"
        val endpoint = if (base.substringAfterLast('/').endsWith(".php")) base else "$base/player_api.php"
        return endpoint.toHttpUrl().newBuilder()
            .addQueryParameter("username", username)
            .addQueryParameter("password", password)
            .apply { if (action.isNotBlank()) addQueryParameter("action", action) }
            .build()
    }

    /**
     * Streams the catalogue: a JSON array is split entry by entry into chunks, a JSON object is
     * one entry. Earlier chunk files in the directory are removed first.
     */
    private fun writeChunks(input: InputStream, outputPath: String, request: FetchRequest, result: WritableMap) {
        val directory = File(outputPath)
        if (!directory.isDirectory && !directory.mkdirs()) {
            throw NativeWriteException("Cannot create $outputPath", null)
        }
        directory.listFiles()?.filter { CHUNK_NAME.matches(it.name) }?.forEach { it.delete() }
        val chunks = Arguments.createArray()
        val pending = StringBuilder()
        var pendingItems = 0
        var itemCount = 0
        var chunkCount = 0

        fun flush() {
            if (pendingItems == 0) return
            val file = File(directory, String.format(java.util.Locale.ROOT, "chunk-%05d.json", chunkCount))
            try {
                FileOutputStream(file).use { it.write("[$pending]".toByteArray(Charsets.UTF_8)) }
            } catch (e: IOException) {
                throw NativeWriteException("Cannot write ${file.path}", e)
            }
            chunks.pushString(file.absolutePath)
            chunkCount++
            pending.setLength(0)
            pendingItems = 0
        }

        fun add(item: String) {
            if (pendingItems > 0 && pending.length + item.length + 1 > MAX_CHUNK_CHARS) flush()
            if (pendingItems > 0) pending.append(',')
            pending.append(item)
            pendingItems++
            itemCount++
            if (pendingItems >= CHUNK_ITEMS) flush()
        }

        val reader = JsonReader(InputStreamReader(input, Charsets.UTF_8))
        val kind = when (reader.peek()) {
            JsonToken.BEGIN_ARRAY -> {
                reader.beginArray()
                while (reader.hasNext()) {
                    request.checkActive()
                    add(readItem(reader))
                }
                reader.endArray()
                "array"
            }
            JsonToken.BEGIN_OBJECT -> {
                add(readItem(reader))
                "object"
            }
            else -> throw CatalogueInvalidException("Catalogue is neither a JSON array nor a JSON object")
        }
        if (reader.peek() != JsonToken.END_DOCUMENT) {
            throw CatalogueInvalidException("Unexpected data after the catalogue")
        }
        flush()
        result.putString("kind", kind)
        result.putInt("itemCount", itemCount)
        result.putInt("chunkCount", chunkCount)
        result.putArray("chunks", chunks)
        result.putString("outputPath", directory.absolutePath)
    }

    /** Copies the next JSON value of the reader into compact JSON text, up to MAX_ITEM_CHARS. */
    private fun readItem(reader: JsonReader): String {
        val text = StringWriter()
        val writer = JsonWriter(text)
        // Lenient only so that an entry may be a bare string or number.
        writer.setLenient(true)
        var depth = 0
        do {
            when (reader.peek()) {
                JsonToken.BEGIN_ARRAY -> { reader.beginArray(); writer.beginArray(); depth++ }
                JsonToken.END_ARRAY -> { reader.endArray(); writer.endArray(); depth-- }
                JsonToken.BEGIN_OBJECT -> { reader.beginObject(); writer.beginObject(); depth++ }
                JsonToken.END_OBJECT -> { reader.endObject(); writer.endObject(); depth-- }
                JsonToken.NAME -> writer.name(reader.nextName())
                JsonToken.STRING -> writer.value(reader.nextString())
                // The number's own digits are kept (no round trip through double).
                JsonToken.NUMBER -> writer.value(BigDecimal(reader.nextString()))
                JsonToken.BOOLEAN -> writer.value(reader.nextBoolean())
                JsonToken.NULL -> { reader.nextNull(); writer.nullValue() }
                else -> throw EOFException("Catalogue ends inside an entry")
            }
            if (text.buffer.length > MAX_ITEM_CHARS) {
                throw CatalogueItemTooLargeException("A catalogue entry is larger than $MAX_ITEM_CHARS characters")
            }
        } while (depth > 0)
        writer.flush()
        return text.toString()
    }

    /** Counts what is read and throws ResourceLimitException past limit bytes. */
    private class LimitedInputStream(input: InputStream, private val limit: Long) : FilterInputStream(input) {
        var count: Long = 0L
            private set

        private fun counted(read: Long): Long {
            if (read > 0) {
                count += read
                if (count > limit) throw ResourceLimitException("Catalogue is larger than $limit bytes")
            }
            return read
        }

        override fun read(): Int {
            val value = super.read()
            if (value >= 0) counted(1)
            return value
        }

        override fun read(b: ByteArray, off: Int, len: Int): Int = counted(super.read(b, off, len).toLong()).toInt()

        override fun skip(n: Long): Long = counted(super.skip(n))
    }

    companion object {
        const val NAME: String = "XtreamDownloader"

        /** CallbackDispatcher's default kind, which runs settlePromise. */
        private const val SETTLE_KIND: Int = 28

        /** Entries per chunk file, and the most characters a chunk or one entry may hold. */
        private const val CHUNK_ITEMS: Int = 500
        private const val MAX_CHUNK_CHARS: Int = 4 * 1024 * 1024
        private const val MAX_ITEM_CHARS: Int = 1024 * 1024

        /** The largest chunk readChunkUtf8 reads. */
        private const val MAX_CHUNK_READ_BYTES: Long = 16L * 1024 * 1024

        private val CHUNK_NAME = Regex("chunk-\\d{5,}\\.json")

        /**
         * Completion of a chunk read: a read that ended with a failure (cancelled before its body
         * ran, or the module shut down) and has not settled its promise yet is rejected here.
         */
        @JvmStatic
        fun settlePromise(settled: AtomicBoolean, promise: Promise, cause: Throwable?): Any {
            if (cause != null && settled.compareAndSet(false, true)) {
                // As in the read itself, the cause is not passed on to the promise.
                promise.reject("CHUNK_READ_FAILED", "Invalid or unreadable playlist chunk", null as Throwable?)
            }
            return Unit
        }

        /**
         * Checks that the module's strict UTF-8 decoding works on this device: a multi-byte text
         * comes back unchanged and a malformed sequence is refused.
         */
        @JvmStatic
        fun isChunkUtf8Supported(module: XtreamDownloaderModule): Any {
            val sample = "[\"\u00e9\u4e2d\ud83d\udcfa\"]"
            val roundTrip = try {
                module.decodeUtf8(sample.toByteArray(Charsets.UTF_8)) == sample
            } catch (e: Exception) {
                false
            }
            val refusesMalformed = try {
                module.decodeUtf8(byteArrayOf(0x5b, 0x22, 0xc3.toByte(), 0x22, 0x5d))
                false
            } catch (e: java.nio.charset.CharacterCodingException) {
                true
            }
            return roundTrip && refusesMalformed
        }
    }
}

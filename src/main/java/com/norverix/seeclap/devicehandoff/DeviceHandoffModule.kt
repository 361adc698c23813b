/*
 * Runs the receiving side of a device handoff for React Native. It creates a one-time recipient
 * key and session, opens a signed challenge from the source device, derives keys and a six-digit
 * code, releases the sent credentials once, and signs a receipt. Every call routed through perform
 * runs on one shared single-thread scheduled queue, which also runs the expiry timers, so active,
 * the deadlines and invalidated change in one order. Journal calls use their own thread and HTTP
 * calls a two-thread pool. HandoffRegistry and currentOwner record which module instance owns the
 * bridge, and each step refuses to run for an instance that no longer does.
 */
package com.norverix.seeclap.devicehandoff

import android.os.SystemClock
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.math.max
import kotlin.math.min
import okhttp3.CookieJar
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.Base64Codec
import unnamed.BootState
import unnamed.SessionClock
import unnamed.CryptoUtils
import unnamed.DeviceHandoffJournal
import unnamed.DeviceKeyManager
import unnamed.EmptyJournalStore
import unnamed.HandoffChallenge
import unnamed.HandoffErrors
import unnamed.HandoffRegistry
import unnamed.HandoffSession
import unnamed.HandoffStatus
import unnamed.PairingMessages
import unnamed.JsonStringReader
import unnamed.StreamText
import unnamed.TextCharsets

class DeviceHandoffModule(private val context: ReactApplicationContext) :
  ReactContextBaseJavaModule(context) {

  /**
   * Random per-instance id, compared with HandoffRegistry.owner and currentOwner to tell whether
   * this instance is still the current one after a bridge reload.
   */
  private val owner = java.util.UUID.randomUUID().toString()
  /**
   * The lazy is unsynchronized; its uses in init, in work run by perform and in the timers all run
   * on queue.
   */
  private val store by lazy(LazyThreadSafetyMode.NONE) { DeviceKeyManager(context) }
  /**
   * Synchronized lazy, since the journal is reached from the JS thread in getJournalBootState and
   * from journalQueue.
   */
  private val journal by lazy { DeviceHandoffJournal(context) }
  /**
   * The single session and its handle. There is at most one at a time, because
   * createRecipientPrivate and prepare both refuse while this is set.
   */
  private var active: Pair<String, HandoffSession>? = null
  /**
   * An elapsedRealtime deadline, set to start plus 120 s at creation and only lowered afterwards
   * through min; schedule caps both timers by it.
   */
  private var localDeadlineMs = 0L
  /**
   * Timer that drops the private key at the deadline.
   */
  private var keyDeadline: ScheduledFuture<*>? = null
  /**
   * Timer that clears the whole session a minute after the key timer.
   */
  private var finalDeadline: ScheduledFuture<*>? = null
  /**
   * Set on queue by invalidate; after that, perform and recipient refuse all work.
   */
  private var invalidated = false

  /**
   * A second module created in the same process marks the bridge as reloaded. This instance then
   * becomes the registry owner.
   */
  init {
    synchronized(HandoffRegistry) {
      if (HandoffRegistry.moduleCreated) {
        HandoffRegistry.bridgeReloaded = true
      }
      HandoffRegistry.moduleCreated = true
      HandoffRegistry.owner = owner
    }
    // Because queue is FIFO, this task takes currentOwner before any work this instance queues
    // later. A failed key reset is ignored.
    queue.execute {
      currentOwner = owner
      try { store.resetKeys() } catch (_: Exception) {}
    }
  }

  override fun getName(): String = "SeeClapDeviceHandoff"

  @ReactMethod(isBlockingSynchronousMethod = true)
  fun registerHandoffRuntime(): WritableMap {
    // A repeated registration, or one from an instance that does not own the registry, flags
    // bridgeReloaded before the status is built.
    val status = synchronized(HandoffRegistry) {
      if (HandoffRegistry.runtimeRegistered || HandoffRegistry.owner != owner) {
        HandoffRegistry.bridgeReloaded = true
      }
      HandoffRegistry.runtimeRegistered = true
      HandoffRegistry.buildStatus(owner)
    }
    return status.toRuntimeLocation()
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  fun getHandoffRuntimeStatus(): WritableMap {
    // Reads the status without taking the registry lock here, unlike registerHandoffRuntime.
    return HandoffRegistry.status(owner).toRuntimeLocation()
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  fun getJournalBootState(): WritableMap {
    val state = try {
      HandoffRegistry.bootState(owner, journal)
    } catch (_: Exception) {
      // If the journal cannot be read, an empty store stands in, so the JS side still receives a
      // boot state.
      HandoffRegistry.bootState(owner, EmptyJournalStore())
    }
    return state.toNative()
  }

  @ReactMethod
  fun resetJournalAtBootstrap(promise: Promise) {
    // All journal operations share one thread, so resets, reads and compare-and-set calls never
    // overlap.
    journalQueue.execute { resetJournalTask(promise) }
  }

  @ReactMethod
  fun readJournal(promise: Promise) {
    journalQueue.execute { readJournalTask(promise) }
  }

  @ReactMethod
  fun compareAndSetJournal(expected: String?, next: String?, promise: Promise) {
    journalQueue.execute { compareAndSetJournal(promise, expected, next) }
  }

  @ReactMethod
  fun requestHandoff(
    environment: String,
    operation: String,
    body: String,
    token: String,
    promise: Promise,
  ) {
    // httpQueue has two threads, so up to two requests can be in flight at once.
    httpQueue.execute { requestHandoffTask(environment, operation, body, token, promise) }
  }

  @ReactMethod
  fun createRecipient(input: ReadableMap, promise: Promise) {
    createForPlatform(input, promise, expectedTv = false)
  }

  @ReactMethod
  fun createTvRecipient(input: ReadableMap, promise: Promise) {
    createForPlatform(input, promise, expectedTv = true)
  }

  @ReactMethod
  fun prepare(promise: Promise) {
    perform(promise) {
      // Refused while a session is active; otherwise wipes stored keys and resolves null.
      if (active != null) HandoffErrors.unavailable()
      store.resetKeys()
      null
    }
  }

  @ReactMethod
  fun openChallenge(
    handle: String,
    expected: ReadableMap,
    sourceSpki: String,
    jwe: String,
    promise: Promise,
  ) {
    // The expected map is checked on the calling thread before any queue work.
    val expectedMap = expected.toHashMap()
    val challengePayload = expectedMap.toMutableMap()
    // The number from the bridge map is accepted only if it is finite, whole, non-negative and no
    // larger than the bound. For example, 1700000100.0 becomes 1700000100L, while 1.5 or -1
    // rejects at once. Storing a Long lets the later as? Long cast and list comparison match.
    val expiresAt = expectedMap["expiresAtSeconds"]
    val normalizedExpiresAt = if (
      expiresAt is Number &&
      expiresAt.toDouble().isFinite() &&
      expiresAt.toDouble() == expiresAt.toLong().toDouble() &&
      expiresAt.toDouble() >= 0 &&
      expiresAt.toDouble() <= 9.007199254740991E15
    ) {
      expiresAt.toLong()
    } else {
      promise.reject("HANDOFF_UNAVAILABLE", "HANDOFF_UNAVAILABLE")
      return
    }
    challengePayload["expiresAtSeconds"] = normalizedExpiresAt
    perform(promise) {
      val session = recipient(handle)
      val startedAtSeconds = session.startTime
      val clock = session.clock
      val wallNow = clock.wallSeconds
      val source = session.config
      session.invalidateIfExpired()
      // The key set must be exactly these three; any extra or missing key fails.
      if (!challengePayload.keys.equals(setOf("uid", "email", "expiresAtSeconds"))) {
        HandoffErrors.unavailable()
      }
      val uid = challengePayload["uid"] as? String ?: HandoffErrors.unavailable()
      val email = challengePayload["email"] as? String ?: HandoffErrors.unavailable()
      if (uid.isEmpty() || email.isEmpty()) HandoffErrors.unavailable()
      // The return values are unused, so these calls matter only for any failure they raise.
      Base64Codec.boundedBytes(128, uid)
      Base64Codec.boundedBytes(1024, email)
      val normalizedExpiresAtSeconds = challengePayload["expiresAtSeconds"] as? Long
        ?: HandoffErrors.unavailable()
      // The expiry must lie ahead of the wall clock, after the session start and at most 120 s
      // after it. With a start of 1000, an expiry of 1120 passes and 1121 fails.
      if (
        normalizedExpiresAtSeconds <= wallNow() ||
        normalizedExpiresAtSeconds <= startedAtSeconds ||
        normalizedExpiresAtSeconds > 120L + startedAtSeconds
      ) {
        HandoffErrors.unavailable()
      }
      // The token must verify against the source public key given here. The first element is the
      // payload map and the second the challenge text that is hashed below.
      val opened = session.parseSignedToken(jwe, "challenge", session.parsePublicKey(sourceSpki))
      val payload = opened.first as Map<*, *>
      val challengeText = opened.second as String
      val token = payload["t"] as? String ?: HandoffErrors.unavailable()
      val challengeJson = Base64Codec.toUtf8String(Base64Codec.decode(2048, token))
      // The decoded token must be strict UTF-8 of at most 32 KiB holding exactly one JSON array.
      val encoded = TextCharsets.utf8
        .newEncoder()
        .onMalformedInput(CodingErrorAction.REPORT)
        .onUnmappableCharacter(CodingErrorAction.REPORT)
        .encode(CharBuffer.wrap(challengeJson))
      if (encoded.remaining() > 32_768) HandoffErrors.unavailable()
      // Only drains the buffer; the bytes are not kept.
      encoded.get(ByteArray(encoded.remaining()))
      val reader = JsonStringReader(challengeJson, 2, 0)
      val parsed = reader.readValue(0)
      reader.skipWhitespace()
      // Requiring the reader to end at the string's end rejects any trailing content after the
      // single value.
      if (reader.position != challengeJson.length) HandoffErrors.unavailable()
      val fields = parsed as? List<*> ?: HandoffErrors.unavailable()
      // List equality compares element by element in this order. Because the version and expiry
      // entries are Longs, the parsed numbers must also be Longs to match.
      val expectedFields = listOf<Any?>(
        "seeclap-mobile-login",
        1L,
        source["env"],
        source["id"],
        challengePayload["uid"],
        challengePayload["email"],
        source["sourceHash"],
        session.publicKeyFingerprint,
        source["sourceNonce"],
        session.sessionId,
        normalizedExpiresAtSeconds,
      )
      if (fields != expectedFields) HandoffErrors.unavailable()
      session.invalidateIfExpired()
      // Monotonic time since the session start must fit inside the expiry window. A start of 1000
      // and an expiry of 1100 allow 100000 ms. On failure the private key is dropped first, so it
      // cannot be used again.
      val elapsed = clock.elapsedMillis() - session.startClockValue
      if (
        wallNow() >= normalizedExpiresAtSeconds ||
        elapsed < 0L ||
        elapsed >= (normalizedExpiresAtSeconds - startedAtSeconds) * 1000L
      ) {
        session.privateKey = null
        HandoffErrors.unavailable()
      }
      val existing = session.challenge
      // Only the first call derives keys. A repeat call with identical inputs takes the existing
      // branch and returns the same params.
      if (existing == null) {
        val secret = Base64Codec.decode(32, Base64Codec.requireNonEmpty(payload["x"]))
        val challengeHash = CryptoUtils.digest(challengeText.toByteArray(TextCharsets.textCharset))
        val readyKey: ByteArray
        val sasBytes: ByteArray
        val receiptKey: ByteArray
        // Derive the ready, SAS and receipt keys from the shared secret, wiping intermediates.
        try {
          // The ready and SAS values are HMAC-SHA256 outputs keyed by the secret over a label plus
          // the challenge hash.
          readyKey = CryptoUtils.hmacSha256(
            secret,
            "seeclap-handoff-v1/ready\n".toByteArray(TextCharsets.utf8) + challengeHash,
          )
          sasBytes = CryptoUtils.hmacSha256(
            secret,
            "seeclap-handoff-v1/sas\n".toByteArray(TextCharsets.utf8) + challengeHash,
          )
          // The receipt key uses two steps: a pseudo-random key from the hash and secret, then one
          // expand block over the label and counter byte 1. The intermediate key is wiped either
          // way.
          val pseudoRandomKey = CryptoUtils.hmacSha256(challengeHash, secret)
          try {
            receiptKey = CryptoUtils.hmacSha256(
              pseudoRandomKey,
              "seeclap-handoff-v1/receipt-key".toByteArray(TextCharsets.utf8) + byteArrayOf(1),
            )
          } finally {
            pseudoRandomKey.fill(0)
          }
        } finally {
          // The secret is wiped even if a derivation throws.
          secret.fill(0)
        }
        // The first four SAS bytes are read as an unsigned big-endian number, reduced mod 1000000
        // and padded to six digits. For example, bytes 00 00 30 39 give 12345, shown as "012345".
        val sasNumber = (
          ((sasBytes[0].toLong() and 0xffL) shl 24) or
            ((sasBytes[1].toLong() and 0xffL) shl 16) or
            ((sasBytes[2].toLong() and 0xffL) shl 8) or
            (sasBytes[3].toLong() and 0xffL)
          ) % 1_000_000L
        val created = HandoffChallenge(
          challengePayload.toMap(),
          sourceSpki,
          token,
          challengeHash,
          readyKey,
          receiptKey,
          sasNumber.toString().padStart(6, '0'),
          normalizedExpiresAtSeconds,
        )
        session.challenge = created
        // If the session expired during derivation, the new keys are wiped and the challenge is
        // removed, so no half-built state remains.
        try {
          session.invalidateIfExpired()
        } catch (error: Exception) {
          created.readyMac.fill(0)
          created.receiptKey.fill(0)
          session.challenge = null
          throw error
        }
        val result = HandoffSession.toParams(created)
        val remaining = session.remainingMillis()
        // localDeadlineMs can only move earlier, and both timers are re-armed with the session's
        // remaining time.
        localDeadlineMs = min(localDeadlineMs, SystemClock.elapsedRealtime() + remaining)
        schedule(handle, remaining / 1000.0)
        return@perform result
      }
      // A replay must repeat the exact field map, source key and token.
      if (
        existing.fields != challengePayload ||
        existing.sourceSpki != sourceSpki ||
        existing.token != token
      ) {
        HandoffErrors.unavailable()
      }
      // Constant-time comparison of the stored transcript hash with the hash of the newly opened
      // text.
      if (
        !MessageDigest.isEqual(
          existing.transcriptHash,
          CryptoUtils.digest(challengeText.toByteArray(TextCharsets.textCharset)),
        )
      ) {
        HandoffErrors.unavailable()
      }
      val result = HandoffSession.toParams(existing)
      val remaining = session.remainingMillis()
      localDeadlineMs = min(localDeadlineMs, SystemClock.elapsedRealtime() + remaining)
      schedule(handle, remaining / 1000.0)
      result
    }
  }

  @ReactMethod
  fun openCredentials(handle: String, jwe: String, promise: Promise) {
    // Needs an opened challenge and fails once credentials were already released, since ready
    // stays true afterwards.
    perform(promise) {
      val session = recipient(handle)
      session.invalidateIfExpired()
      val challenge = session.challenge ?: HandoffErrors.unavailable()
      val expected = challenge.fields
      if (session.ready) HandoffErrors.unavailable()
      // The credentials must be signed by the same source key that signed the challenge.
      val payload = session.parseSignedToken(
        jwe,
        "credentials",
        session.parsePublicKey(challenge.sourceSpki),
      ).first as Map<*, *>
      val challengeHashMatches =
        payload["challengeHash"] == Base64Codec.encode(challenge.transcriptHash)
      // The payload must carry the same token, the base64 transcript hash and the email the
      // challenge was opened for.
      if (
        payload["t"] != challenge.token ||
        !challengeHashMatches ||
        payload["email"] != expected["email"]
      ) {
        HandoffErrors.unavailable()
      }
      val password = payload["password"] as? String ?: HandoffErrors.unavailable()
      if (password.isEmpty()) HandoffErrors.unavailable()
      Base64Codec.boundedBytes(4096, password)
      session.invalidateIfExpired()
      // After a success the session is marked ready, the private key is dropped and stored keys
      // are reset, so the password is handed out only once.
      session.ready = true
      session.privateKey = null
      val result = mapOf(
        "email" to expected["email"] as String,
        "password" to password,
        "expectedUid" to expected["uid"] as String,
      )
      store.resetKeys()
      result
    }
  }

  @ReactMethod
  fun makeReceipt(handle: String, result: String, promise: Promise) {
    // Needs a challenge but not the private key, so a receipt can still be made after the key
    // timer fires and until the session is cleared.
    perform(promise) {
      val session = recipient(handle)
      val clock = session.clock
      val challenge = session.challenge ?: HandoffErrors.unavailable()
      val expiresAtSeconds = challenge.expiry
      val duration = clock.elapsedMillis() - session.startClockValue
      // The session must not be finished and the result must be one of the three values. The
      // elapsed time must stay under min(180000, (expiry − start)·1000 + 60000) ms. With a start
      // of 1000 and an expiry of 1100, the limit is min(180000, 160000) = 160000 ms. The wall
      // clock must also be before expiry + 60 s.
      if (
        session.finished ||
        result !in listOf("connected", "connected_locked", "already_connected") ||
        duration < 0L ||
        duration >= min(180_000L, (expiresAtSeconds - session.startTime) * 1000L + 60_000L) ||
        clock.wallSeconds() >= expiresAtSeconds + 60L
      ) {
        HandoffErrors.unavailable()
      }
      val proof = challenge.receiptKey
      // The receipt is HMAC-SHA256 under the receipt key over a label that names the result,
      // followed by the transcript hash, returned as base64.
      val material = "seeclap-handoff-v1/receipt/$result\n".toByteArray(TextCharsets.utf8) + challenge.transcriptHash
      Base64Codec.encode(Mac.getInstance("HmacSHA256").let { mac ->
        mac.init(SecretKeySpec(proof, "HmacSHA256"))
        mac.doFinal(material)
      })
    }
  }

  @ReactMethod
  fun destroyRecipient(handle: String, promise: Promise) {
    perform(promise) {
      // A handle that does not match the active session clears nothing and still resolves null;
      // only a throw during clearing rejects.
      if (!clear(handle)) HandoffErrors.unavailable()
      null
    }
  }

  /**
   * Gives up registry ownership only if this instance still holds it.
   */
  override fun invalidate() {
    synchronized(HandoffRegistry) {
      if (HandoffRegistry.owner == owner) {
        HandoffRegistry.owner = null
      }
    }
    // On queue, after any earlier work, marks the instance dead and clears all session state. It
    // releases currentOwner only if a newer instance's init has not already taken it.
    queue.execute {
      invalidated = true
      clear(null)
      if (currentOwner == owner) {
        currentOwner = null
      }
    }
    super.invalidate()
  }

  /**
   * Ownership is checked once on the caller thread for an early reject, and again on queue where
   * the work runs.
   */
  private fun createForPlatform(
    input: ReadableMap,
    promise: Promise,
    expectedTv: Boolean,
  ) {
    try {
      HandoffRegistry.requireCurrent(owner)
    } catch (_: Exception) {
      promise.reject("HANDOFF_UNAVAILABLE", "HANDOFF_UNAVAILABLE")
      return
    }
    val values = input.toHashMap()
    perform(promise) {
      HandoffRegistry.requireCurrent(owner)
      val uiMode = context.resources.configuration.uiMode and
        android.content.res.Configuration.UI_MODE_TYPE_MASK
      // The device's UI mode must match the entry point: createRecipient fails on a television and
      // createTvRecipient fails elsewhere.
      if ((uiMode == android.content.res.Configuration.UI_MODE_TYPE_TELEVISION) != expectedTv) {
        HandoffErrors.unavailable()
      }
      createRecipientPrivate(values)
    }
  }

  private fun createRecipientPrivate(raw: Map<String, Any?>): Map<String, String> {
    if (active != null) HandoffErrors.unavailable()
    // Exactly four keys, all strings, with env equal to "prod".
    if (raw.keys != setOf("env", "id", "sourceHash", "sourceNonce")) {
      HandoffErrors.unavailable()
    }
    if (!raw.values.all { it is String } || raw["env"] != "prod") {
      HandoffErrors.unavailable()
    }
    // Both clocks are read before key creation, so key generation time counts against the 120 s
    // window. If it takes 1.5 s, the timers start with 118.5 s.
    val startedAtSeconds = System.currentTimeMillis() / 1000L
    val startedAtElapsed = SystemClock.elapsedRealtime()
    try {
      val key = store.createRecipientKey()
      val recipientNonce = random32()
      val recipientProof = random32()
      val handle = random32()
      val session = HandoffSession(
        raw,
        key,
        recipientNonce,
        SessionClock({ System.currentTimeMillis() / 1000L }, { SystemClock.elapsedRealtime() }),
        startedAtSeconds,
        startedAtElapsed,
      )
      val remaining = 120.0 - (SystemClock.elapsedRealtime() - startedAtElapsed) / 1000.0
      // Fails if key generation alone used up the window.
      if (remaining <= 0) HandoffErrors.unavailable()
      active = handle to session
      localDeadlineMs = startedAtElapsed + 120_000L
      schedule(handle, remaining)
      val publicKey = session.publicKeyBase64
      // Returns SHA-256 hashes of the decoded public key and of the proof's 32 bytes. The proof
      // itself is returned and not kept in the session.
      val recipientHash = Base64Codec.encode(MessageDigest.getInstance("SHA-256").digest(Base64Codec.decode(1024, publicKey)))
      val recipientProofHash = Base64Codec.encode(MessageDigest.getInstance("SHA-256").digest(Base64Codec.decode(32, recipientProof)))
      return mapOf(
        "handle" to handle,
        "publicSpki" to publicKey,
        "recipientHash" to recipientHash,
        "recipientNonce" to recipientNonce,
        "recipientProof" to recipientProof,
        "recipientProofHash" to recipientProofHash,
      )
    } catch (_: Exception) {
      // Any failure after the key is created cancels timers, drops the session and resets stored
      // keys before rejecting.
      clear(null)
      HandoffErrors.unavailable()
    }
  }

  private fun requestHandoffTask(
    environment: String,
    operation: String,
    rawBody: String,
    authorization: String,
    promise: Promise,
  ) {
    try {
      // Only "prod" passes this check, and only while this instance owns the registry.
      if (
        !HandoffRegistry.status(owner).ownerCurrent ||
        environment !in setOf("prod", "dev") ||
        environment == "dev"
      ) {
        HandoffErrors.unavailable()
      }
      if (operation !in setOf("claim", "poll-recipient", "ready", "consume", "cancel-recipient", "finish-existing", "receipt")) {
        HandoffErrors.unavailable()
      }
      // The body must be strict UTF-8 of at most 32768 bytes, and these bytes are what gets sent.
      val encoder = TextCharsets.utf8
        .newEncoder()
        .onMalformedInput(CodingErrorAction.REPORT)
        .onUnmappableCharacter(CodingErrorAction.REPORT)
      val bytes = encoder.encode(CharBuffer.wrap(rawBody))
      if (bytes.remaining() > 32_768) HandoffErrors.unavailable()
      val body = ByteArray(bytes.remaining())
      bytes.get(body)
      // The body must parse as exactly one JSON object.
      val checked = TextCharsets.utf8
        .newEncoder()
        .onMalformedInput(CodingErrorAction.REPORT)
        .onUnmappableCharacter(CodingErrorAction.REPORT)
        .encode(CharBuffer.wrap(rawBody))
      if (checked.remaining() > 32_768) HandoffErrors.unavailable()
      checked.get(ByteArray(checked.remaining()))
      val reader = JsonStringReader(rawBody, 2, 0)
      val parsed = reader.readValue(0)
      reader.skipWhitespace()
      if (reader.position != rawBody.length) HandoffErrors.unavailable()

      val parsedMap = parsed as? Map<String, Any?> ?: HandoffErrors.unavailable()
      // The body must be a JSON object whose "op" field names the requested operation.
      if (parsedMap["op"] != operation) HandoffErrors.unavailable()
      // finish-existing and receipt need a three-part base64url token of at most 16384 characters.
      // Every other operation must pass an empty token.
      val requiresAuthorization = operation in setOf("finish-existing", "receipt")
      if (requiresAuthorization) {
        if (authorization.isEmpty() || authorization.length > 16_384 || !Pattern.compile("[A-Za-z0-9_-]+\\.[A-Za-z0-9_-]+\\.[A-Za-z0-9_-]+").matcher(authorization).matches()) {
          HandoffErrors.unavailable()
        }
      } else if (authorization.isNotEmpty()) {
        HandoffErrors.unavailable()
      }
      val functionName = if (environment == "prod") "deviceHandoffV1" else "deviceHandoffV1DEV"
      val request = Request.Builder()
        .url("https://functions.example/$functionName")
        .method("POST", body.toRequestBody("application/json".toMediaType()))
        .header("Accept", "application/json")
        .header("Accept-Encoding", "identity")
      if (requiresAuthorization) request.header("Authorization", "Bearer $authorization")
      httpClient.newCall(request.build()).execute().use { response ->
        val responseBody = response.body ?: HandoffErrors.unavailable()
        // Only status 200 is accepted. contentLength is -1 when unknown, which passes this check,
        // and StreamText reads the stream as it comes.
        if (response.code != 200 || responseBody.contentLength() > 32_768L) {
          HandoffErrors.unavailable()
        }
        // The media type is compared without its parameters, so "application/json; charset=utf-8"
        // passes.
        val contentType = responseBody.contentType()?.let { "${it.type}/${it.subtype}" }
        if (contentType != "application/json") HandoffErrors.unavailable()
        if (response.headers["Content-Encoding"] !in listOf(null, "identity")) {
          HandoffErrors.unavailable()
        }
        val rawResponse = responseBody.byteStream().use { StreamText.read(it) }
        // Ownership is checked again after the network call, so a bridge reload during the request
        // rejects instead of resolving into the new runtime.
        if (!HandoffRegistry.status(owner).ownerCurrent) HandoffErrors.unavailable()
        promise.resolve(Arguments.createMap().apply {
          putInt("status", 200)
          putString("rawBody", rawResponse)
        })
      }
    } catch (_: Exception) {
      promise.reject("HANDOFF_UNAVAILABLE", "HANDOFF_UNAVAILABLE")
    }
  }

  private fun resetJournalTask(promise: Promise) {
    try {
      // The registry performs the reset under its own rules for this owner.
      HandoffRegistry.resetJournal(owner, journal)
      promise.resolve(null)
    } catch (_: Exception) {
      promise.reject("HANDOFF_UNAVAILABLE", "HANDOFF_UNAVAILABLE")
    }
  }

  private fun readJournalTask(promise: Promise) {
    try {
      val currentJournal = journal
      // Under the registry lock, reading is refused unless this instance owns the registry and the
      // journal is not blocked. A stored value must pass PairingMessages validation; an absent one
      // resolves null.
      val value = synchronized(HandoffRegistry) {
        if (HandoffRegistry.owner != owner || HandoffRegistry.journalBlocked) {
          HandoffErrors.unavailable()
        }
        currentJournal.readJournal()?.also { PairingMessages.parseAndValidate(it) }
      }
      promise.resolve(value)
    } catch (_: Exception) {
      promise.reject("HANDOFF_UNAVAILABLE", "HANDOFF_UNAVAILABLE")
    }
  }

  private fun compareAndSetJournal(promise: Promise, expected: String?, next: String?) {
    try {
      // Resolves with whatever the registry's compare-and-set returns; any failure rejects.
      promise.resolve(HandoffRegistry.compareAndSet(owner, expected, next, journal))
    } catch (_: Exception) {
      promise.reject("HANDOFF_UNAVAILABLE", "HANDOFF_UNAVAILABLE")
    }
  }

  /**
   * Serializes all session work on queue. Map results become native maps and other results pass
   * through unchanged. Any exception becomes the single HANDOFF_UNAVAILABLE rejection.
   */
  private fun perform(promise: Promise, work: () -> Any?) {
    queue.execute {
      try {
        if (invalidated || currentOwner != owner) HandoffErrors.unavailable()
        when (val result = work()) {
          is Map<*, *> -> promise.resolve(Arguments.makeNativeMap(result as Map<String, Any?>))
          else -> promise.resolve(result)
        }
      } catch (_: Exception) {
        promise.reject("HANDOFF_UNAVAILABLE", "HANDOFF_UNAVAILABLE")
      }
    }
  }

  /**
   * The handle must match the active session's handle exactly; any other handle fails.
   */
  private fun recipient(handle: String): HandoffSession {
    if (invalidated || currentOwner != owner) HandoffErrors.unavailable()
    val existing = active?.takeIf { it.first == handle }?.second
    return existing ?: HandoffErrors.unavailable()
  }

  /**
   * A null handle, or no active session, clears unconditionally. A mismatched handle does nothing
   * and still returns true; false means clearing threw.
   */
  private fun clear(handle: String?): Boolean {
    return try {
      if (handle == null || active?.first == null || handle == active?.first) {
        clearActive()
        clearOwner()
      }
      true
    } catch (_: Exception) {
      false
    }
  }

  /**
   * cancel(false) lets a timer that is already running finish. Key material is zeroed and the
   * session marked finished, so a held reference cannot produce a receipt.
   */
  private fun clearActive() {
    keyDeadline?.cancel(false)
    finalDeadline?.cancel(false)
    keyDeadline = null
    finalDeadline = null
    active?.second?.let {
      it.privateKey = null
      it.challenge?.let { c ->
        c.readyMac.fill(0)
        c.receiptKey.fill(0)
      }
      it.challenge = null
      it.finished = true
    }
    active = null
  }

  /**
   * Stored keys are reset only while this instance is currentOwner.
   */
  private fun clearOwner() {
    if (currentOwner == owner) {
      store.resetKeys()
    }
  }

  /**
   * Both delays are capped by localDeadlineMs and clamped at 0. For example, with seconds = 100
   * and localRemaining = 90, the key timer fires at 90 s and the final clear at 150 s.
   */
  private fun schedule(handle: String, seconds: Double) {
    keyDeadline?.cancel(false)
    finalDeadline?.cancel(false)
    val localRemaining = (localDeadlineMs - SystemClock.elapsedRealtime()).toDouble() / 1000.0
    // First drop the private key, then tear the session down a minute later.
    keyDeadline =
      queue.schedule(
        Runnable {
          // Acts only if the same handle is still active, so a timer left from an earlier session
          // does nothing.
          if (active?.first == handle) {
            active?.second?.privateKey = null
            if (currentOwner == owner) {
              try { store.resetKeys() } catch (_: Exception) {}
            }
          }
        },
        (max(0.0, min(seconds, localRemaining)) * 1000.0).toLong(),
        TimeUnit.MILLISECONDS,
      )
    finalDeadline =
      queue.schedule(
        Runnable { clear(handle) },
        (max(0.0, min(seconds + 60.0, localRemaining + 60.0)) * 1000.0).toLong(),
        TimeUnit.MILLISECONDS,
      )
  }

  private fun HandoffStatus.toRuntimeLocation(): WritableMap =
    Arguments.createMap().apply {
      putBoolean("ownerCurrent", ownerCurrent)
      putBoolean("firstBridge", firstBridge)
      putBoolean("mayReset", mayReset)
    }

  private fun random32(): String {
    // 32 bytes from SecureRandom, returned as base64.
    val bytes = ByteArray(32)
    SecureRandom().nextBytes(bytes)
    return Base64Codec.encode(bytes)
  }

  companion object {
    /**
     * The queued half of perform, for a task that runs it on the queue itself: the work runs only
     * for a live module that owns the queue, and its result or failure settles the promise.
     */
    @JvmStatic
    fun resolveHandoff(module: DeviceHandoffModule, work: () -> Any?, promise: Promise) {
      try {
        if (module.invalidated || currentOwner != module.owner) HandoffErrors.unavailable()
        when (val result = work()) {
          is Map<*, *> -> promise.resolve(Arguments.makeNativeMap(result as Map<String, Any?>))
          else -> promise.resolve(result)
        }
      } catch (_: Exception) {
        promise.reject("HANDOFF_UNAVAILABLE", "HANDOFF_UNAVAILABLE")
      }
    }

    /**
     * Owner id of the instance that last claimed queue. It is written only by queue tasks in init
     * and invalidate.
     */
    private var currentOwner: String? = null
    /**
     * One worker thread orders all session work and timers. removeOnCancelPolicy drops cancelled
     * timers at once, so frequent rescheduling does not pile them up.
     */
    private val queue =
      ScheduledThreadPoolExecutor(
        1,
        ThreadFactory { runnable ->
          Thread(runnable, "SeeClapDeviceHandoff").apply { isDaemon = true }
        },
      ).apply {
        removeOnCancelPolicy = true
      }
    private val journalQueue = Executors.newSingleThreadExecutor(
      ThreadFactory { runnable ->
        Thread(runnable, "SeeClapHandoffJournal").apply { isDaemon = true }
      },
    )
    private val httpQueue by lazy {
      Executors.newFixedThreadPool(
        2,
        ThreadFactory { runnable ->
          Thread(runnable, "SeeClapHandoffHTTP").apply { isDaemon = true }
        },
      )
    }
    /**
     * No cookies, cache, redirects or retries. Each connect, read and write phase gets 5 s, and
     * the whole call gets 8 s.
     */
    private val httpClient by lazy {
      OkHttpClient.Builder()
        .cookieJar(CookieJar.NO_COOKIES)
        .cache(null)
        .followRedirects(false)
        .followSslRedirects(false)
        .retryOnConnectionFailure(false)
        .connectTimeout(5, TimeUnit.SECONDS)
        .readTimeout(5, TimeUnit.SECONDS)
        .writeTimeout(5, TimeUnit.SECONDS)
        .callTimeout(8, TimeUnit.SECONDS)
        .build()
    }

    // destroyRecipient's work on the queue (the merged DispatchingInvoker case 12): clears the
    // session of the handle, failing when that cannot be done; the result is null.
    @JvmStatic
    fun handleRequest(module: DeviceHandoffModule, handle: String): Any? {
      if (!module.clear(handle)) HandoffErrors.unavailable()
      return null
    }
  }
}

/**
 * Copies the boot state's presence and process id into a bridge map.
 */
internal fun BootState.toNative(): WritableMap =
  Arguments.createMap().apply {
    putString("presence", presence)
    putString("processId", processId)
  }

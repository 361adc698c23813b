/*
 * Exposes to React Native two reward-time ledgers and a full-screen landscape dialog. In the proof
 * flow, prepareChallenge validates a request, prunes the proof ledger, signs a newline payload and
 * stores a pending ticket. acceptProof then consumes that ticket within 60,000 ms, verifies a
 * token against the stored claims and files a reward entry under a per-device handle. In the local
 * flow, newSessionId registers a pending session key, localGrant opens or reuses a grant and its
 * content state, localObserve deducts watched time, and localClose retires the key. The landscape
 * methods run on the UI queue thread and share the controller's reservation state.
 */
package com.norverix.seeclap.rewarded

import android.app.Dialog
import android.app.UiModeManager
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import java.security.MessageDigest
import unnamed.Base64Codec
import unnamed.DeviceSupport
import unnamed.DialogSession
import unnamed.DigestUtil
import unnamed.GrantRecord
import unnamed.PendingTicket
import unnamed.PresentationRequest
import unnamed.RewardEntry
import unnamed.RewardSessionStore
import unnamed.RewardState
import unnamed.RewardVerifier
import unnamed.RewardedChecks
import unnamed.RewardedLandscapeController
import unnamed.RewardedPlaybackException
import unnamed.RewardedRuntime
import unnamed.TokenWindow

/**
 * Most promise methods go through call(), so any failure reaches JS only as an error code string.
 */
class RewardedPlaybackModule(private val context: ReactApplicationContext) :
  ReactContextBaseJavaModule(context) {
  /**
   * Holds the runtime returned by the latest runtime() call, so invalidate() can clear whichever
   * ledgers it had loaded.
   */
  private var activeRuntime: RewardedRuntime? = null
  /**
   * Created on the first beginRewardedLandscape and set back to null by invalidate() on the UI
   * queue thread.
   */
  private var landscape: RewardedLandscapeController? = null

  /**
   * Volatile because invalidate() writes it on the calling thread while the landscape methods read
   * it on the UI queue thread.
   */
  @Volatile
  private var landscapeInvalidated = false

  override fun getName(): String = "SeeClapRewardedPlayback"

  /**
   * A Map result is converted with Arguments.makeNativeMap before resolving, and any other value,
   * including null, is passed through as is.
   */
  private fun call(p: Promise, work: () -> Any?) {
    try {
      val value = work()
      @Suppress("UNCHECKED_CAST")
      p.resolve(
        if (value is Map<*, *>) Arguments.makeNativeMap(value as Map<String, Any?>) else value,
      )
    } catch (e: Exception) {
      // Only a RewardedPlaybackException carrying a code keeps that code; anything else, such as a
      // NoSuchElementException from getValue, becomes E_REWARDED_INVALID. The message equals the
      // code, so no exception text reaches JS.
      val discriminator = (e as? RewardedPlaybackException)?.code ?: "E_REWARDED_INVALID"
      p.reject(discriminator, discriminator)
    }
  }

  /**
   * Obtains the runtime on every call and records it in activeRuntime.
   */
  private fun runtime(): RewardedRuntime =
    RewardedRuntime.obtain(context).also { activeRuntime = it }

  /**
   * Accepts the map only if every value is a String; a number, boolean, null or nested map makes
   * it call RewardedChecks.fail(). An empty map passes and yields an empty map.
   */
  @Throws(RewardedPlaybackException::class)
  private fun strings(options: ReadableMap): Map<String, String> {
    val map = options.toHashMap()
    if (!map.all { it.value is String }) {
      RewardedChecks.fail()
    }
    return map.mapValues { (_, value) -> value as String }
  }

  /**
   * Synchronous so JS gets the value without a promise; elapsedRealtime keeps counting through
   * deep sleep and ignores wall-clock changes.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @Suppress("unused")
  fun continuousNowMs(): Double = SystemClock.elapsedRealtime().toDouble()

  @ReactMethod
  @Suppress("unused")
  fun prepareChallenge(options: ReadableMap, p: Promise) = call(p) {
    val values = options.toHashMap()
    if (!values.all { it.value is String }) {
      RewardedChecks.fail()
    }
    val ep = runtime().proofLedger()
    val value = values.mapValues { (_, entryValue) -> entryValue as String }
    // The whole sequence of validation, pruning, signing and storing runs under the ledger lock,
    // so the capacity checks and the ticket insert see the same map contents.
    synchronized(ep) {
      // The key set must match exactly; a missing or extra key fails.
      if (value.keys != setOf("action", "expectedUid", "requestId", "kind", "sessionId", "contentKey", "sourceURI")) {
        throw RewardedPlaybackException()
      }
      val uid = value.getValue("expectedUid")
      val session = value.getValue("sessionId")
      val action = value.getValue("action")
      val kind = value.getValue("kind")
      val requestId = value.getValue("requestId")
      val sourceUri = value.getValue("sourceURI")
      val contentKey = value.getValue("contentKey")
      // uid must be 1–128 chars of [A-Za-z0-9_-] and session exactly 32 lowercase hex chars.
      // requestId must be empty for "request" and otherwise decode to 32 bytes. sourceURI must be
      // 1–8192 UTF-8 bytes and contentKey at most 4096. For "live" contentKey must be empty; for
      // "vod" it must be non-empty.
      if (Regex("[A-Za-z0-9_-]{1,128}").matches(uid).not() ||
        Regex("[a-f0-9]{32}").matches(session).not() ||
        action !in setOf("request", "claim", "activate", "renew", "close") ||
        kind !in setOf("vod", "live") ||
        (
          if (action == "request") {
            requestId.isNotEmpty()
          } else {
            // Any exception thrown by the decode counts as invalid, via getOrDefault(true).
            runCatching { Base64Codec.decode(32, requestId).size != 32 }.getOrDefault(true)
          }
          ) ||
        sourceUri.isEmpty() || sourceUri.toByteArray().size > 8192 ||
        contentKey.toByteArray().size > 4096 ||
        (if (kind == "live") contentKey.isNotEmpty() else contentKey.isEmpty())
      ) {
        throw RewardedPlaybackException()
      }
      // The account is captured here and compared again after signing, so a session change during
      // signing aborts instead of storing a ticket.
      val account = ep.resolveSession(uid)
      val device = RewardVerifier.digest(uid, session)
      // "close" is still allowed for a blocked device key, so a blocked session can always be
      // closed.
      if (action != "close" && ep.isBlocked(device)) {
        throw RewardedPlaybackException()
      }
      val now = ep.currentTime()
      // The 60,000.0 windows below treat this value as milliseconds.
      if (!now.isFinite() || now < 0.0) {
        throw RewardedPlaybackException()
      }
      // Prunes three things: tickets older than 60,000 ms (createdAt 1,000 and now 61,001 gives
      // 60,001, so it is removed), reward entries past the earlier of their two deadlines, and
      // token entries whose stored deadline has passed.
      ep.sessionsById.entries.removeAll { now - it.value.createdAt > 60_000.0 }
      ep.rewardsById.entries.removeAll { now >= minOf(it.value.proofDeadline, it.value.sessionDeadline) }
      // filterValues builds a separate map, so removing from tokensByKey inside forEach does not
      // change the collection being iterated. Each expired token also drops its device-to-handle
      // mapping.
      ep.tokensByKey.filterValues { now >= it.second }.keys.toList().forEach { key ->
        ep.tokensByKey.remove(key)
        ep.sessionsByKey.remove(key)
      }
      // The caps are checked after pruning: at most 128 pending tickets and 512 token entries.
      if (ep.sessionsById.size >= 128 || ep.tokensByKey.size >= 512) {
        throw RewardedPlaybackException()
      }
      val signingKey = ep.signingKey()
      val digest = MessageDigest.getInstance("SHA-256")
      // did is the hex SHA-256 of the signing public key, so it changes only when the key changes.
      val did = DigestUtil.toHexString(digest.digest(signingKey.publicKey))
      // nonce and ticket are 32 random bytes in Base64; operation is 16 random bytes written as 32
      // hex chars.
      val nonce = Base64Codec.encode(ep.randomBytes(32))
      val operationBytes = ep.randomBytes(16)
      val operation = DigestUtil.toHexString(operationBytes)
      val ticket = Base64Codec.encode(ep.randomBytes(32))
      // A colliding ticket is refused rather than overwriting another pending entry.
      if (ep.sessionsById.containsKey(ticket)) {
        throw RewardedPlaybackException()
      }
      // Live content has no content digest; the payload writes it as "-".
      val contentDigest = if (kind == "live") {
        ""
      } else {
        DigestUtil.sha256Base("SeeClapRewardContent/1\n$contentKey")
      }
      val source = DigestUtil.hashRewardSource(sourceUri)
      // These claims are stored with the ticket. acceptProof later passes them to
      // TokenWindow.verify and reads sub, sid, kind, cid, did and gid from them.
      val wire = mapOf(
        "iss" to "YOUR_PROJECT_ID/rewarded-playback",
        "aud" to "seeclap-mobile-playback",
        "sub" to uid,
        "app" to account.app,
        "os" to "android",
        "did" to did,
        "gid" to requestId,
        "kind" to kind,
        "sid" to session,
        "cid" to contentDigest,
        "src" to source,
        "nonce" to nonce,
      )
      // A fixed-order, newline-joined payload. Empty requestId and contentDigest become "-", so no
      // line is blank. Any verifier must rebuild exactly this order to check the signature.
      val payload = listOf(
        "SeeClapRewardPoP/1",
        action,
        uid,
        "android",
        did,
        operation,
        requestId.ifEmpty { "-" },
        kind,
        session,
        contentDigest.ifEmpty { "-" },
        source,
        nonce,
      ).joinToString("\n")
      val signature = signingKey.sign(payload)
      if (ep.resolveSession(uid) != account) {
        throw RewardedPlaybackException()
      }
      // acceptable is true only for "activate" and "renew"; acceptProof rejects any other ticket,
      // which then simply goes unused.
      ep.sessionsById[ticket] = PendingTicket(
        wire,
        now,
        action == "activate" || action == "renew",
      )
      // The ticket stays on the device for acceptProof. The wire block carries the public key,
      // operation id and signature for the server to check.
      mapOf(
        "ticket" to ticket,
        "wire" to mapOf(
          "v" to 1,
          "expectedUid" to uid,
          "platform" to "android",
          "publicKey" to Base64Codec.encode(signingKey.publicKey),
          "operationId" to operation,
          "requestId" to requestId,
          "kind" to kind,
          "sessionId" to session,
          "contentDigest" to contentDigest,
          "sourceDigest" to source,
          "nonce" to nonce,
          "signature" to Base64Codec.encode(signature),
        ),
      )
    }
  }

  @ReactMethod
  @Suppress("unused")
  fun acceptProof(ticket: String, token: String, p: Promise) = call(p) { acceptProofBridge(this, ticket, token) }

  /**
   * Runs the second half of the proof flow, turning a pending ticket plus a token into a reward
   * entry.
   */
  private fun acceptProofWork(ticket: String, token: String): Any? = run {
    val ep = runtime().proofLedger()
    synchronized(ep) {
      // The ticket is removed before any check runs, so each ticket can be used once even when a
      // later check fails.
      val value = ep.sessionsById.remove(ticket)?.takeIf { it.acceptable } ?: throw RewardedPlaybackException()
      val wire = value.claims
      val now = ep.currentTime()
      ep.resolveSession(wire.getValue("sub"))
      // now must fall within createdAt to createdAt + 60,000 inclusive; createdAt 5,000 accepts
      // any now from 5,000 to 65,000.
      if (!now.isFinite() || now !in value.createdAt..value.createdAt + 60_000.0) {
        throw RewardedPlaybackException()
      }
      // This is the same device key prepareChallenge derives from sub and sid.
      val device = RewardVerifier.digest(wire.getValue("sub"), wire.getValue("sid"))
      if (ep.isBlocked(device)) {
        throw RewardedPlaybackException()
      }
      val parsed = TokenWindow.verify(
        token,
        wire,
        ep.keyMap,
        ep.verificationFlag(),
      )
      // The token's second-based offsets are anchored to the ticket's createdAt in continuous
      // milliseconds. For example, createdAt 10,000, issuedAt 1,000, expiresAt 1,120 and endsAt
      // 1,900 give expiresAt 130,000 and sessionDeadline 910,000.
      var sessionDeadline = value.createdAt +
        (parsed.endsAt - parsed.issuedAt) * 1_000L
      var expiresAt = (parsed.expiresAt - parsed.issuedAt) * 1_000L +
        value.createdAt
      // A later token for the same device must carry the same endsAt. The session deadline can
      // only shrink, never extend.
      val previous = ep.tokensByKey[device]
      if (previous != null) {
        if (previous.first != parsed.endsAt) {
          throw RewardedPlaybackException()
        }
        sessionDeadline = minOf(sessionDeadline, previous.second)
      }
      // Expiry uses its own code, E_REWARDED_EXPIRED, separate from the generic failure.
      if (now >= minOf(expiresAt, sessionDeadline)) {
        throw RewardedPlaybackException("E_REWARDED_EXPIRED")
      }
      // New devices are refused once 128 entries exist; a device that already has a handle can
      // still renew.
      if (ep.rewardsById.size >= 128 && device !in ep.sessionsByKey) {
        throw RewardedPlaybackException()
      }
      // The handle stays the same for a device across renewals; a new device gets 32 random bytes
      // in Base64.
      val ref = ep.sessionsByKey[device] ?: Base64Codec.encode(ep.randomBytes(32))
      val entry = ep.rewardsById[ref]
      // A renewal must match the stored entry's kind, cid, did and gid.
      if (entry != null && listOf("kind", "cid", "did", "gid").any { entry.claims[it] != wire[it] }) {
        throw RewardedPlaybackException()
      }
      ep.tokensByKey[device] = parsed.endsAt to sessionDeadline
      ep.sessionsByKey[device] = ref
      ep.rewardsById[ref] = RewardEntry(
        wire,
        parsed,
        expiresAt,
        sessionDeadline,
      )
      mapOf(
        "playbackHandle" to ref,
        "kind" to wire.getValue("kind"),
        "sessionId" to wire.getValue("sid"),
        "contentDigest" to wire.getValue("cid"),
        "sourceDigest" to wire.getValue("src"),
        "issuedAtSec" to parsed.issuedAt.toDouble(),
        "expiresAtSec" to parsed.expiresAt.toDouble(),
        "endsAtSec" to parsed.endsAt.toDouble(),
        "acceptedAtContinuousMs" to now,
        "proofDeadlineContinuousMs" to expiresAt,
        "sessionDeadlineContinuousMs" to sessionDeadline,
      )
    }
  }

  @ReactMethod
  @Suppress("unused")
  fun closeSession(options: ReadableMap, p: Promise) = call(p) {
    val raw = options.toHashMap()
    // The key set must be exactly expectedUid and sessionId; both values must then be Strings.
    if (raw.keys != setOf("expectedUid", "sessionId")) {
      RewardedChecks.fail()
    }
    val ep = runtime().proofLedger()
    val uid = raw["expectedUid"] as? String ?: RewardedChecks.fail()
    val session = raw["sessionId"] as? String ?: RewardedChecks.fail()
    synchronized(ep) {
      if (Regex("[A-Za-z0-9_-]{1,128}").matches(uid).not() ||
        Regex("[a-f0-9]{32}").matches(session).not()
      ) {
        throw RewardedPlaybackException()
      }
      // The pair's device key is recorded in seenIds and in the persisted revoked set. Its pending
      // tickets and reward entries are dropped first, and the revoked set is stored after that.
      ep.seenIds.add(RewardVerifier.digest(uid, session))
      val revoked = ep.loadRevoked() + RewardVerifier.digest(uid, session)
      ep.sessionsById.entries.removeAll { it.value.claims["sub"] == uid && it.value.claims["sid"] == session }
      ep.rewardsById.entries.removeAll { it.value.claims["sub"] == uid && it.value.claims["sid"] == session }
      ep.storeRevoked(revoked)
    }
    null
  }

  @ReactMethod
  @Suppress("unused")
  fun localGrant(options: ReadableMap, p: Promise) = call(p) {
    val state = runtime().localLedger()
    val value = strings(options)
    // Every local-ledger read and write below happens under this lock.
    synchronized(state) {
      val uid: String
      val session: String
      val playlist: String
      val kind: String
      val contentKey: String
      val source: String
      val rewardId: String
      val keys = value.keys
      val base = setOf("expectedUid", "playlistId", "sessionId", "kind", "contentKey", "sourceURI", "rewardId")
      // previewMs is the only optional key.
      if (keys != base && keys != base + "previewMs") {
        throw RewardedPlaybackException()
      }
      uid = value.getValue("expectedUid")
      session = value.getValue("sessionId")
      playlist = value.getValue("playlistId")
      kind = value.getValue("kind")
      contentKey = value.getValue("contentKey")
      source = value.getValue("sourceURI")
      rewardId = value.getValue("rewardId")
      // playlistId must be 1–4096 bytes and sourceURI 1–8192 bytes, with the same live/vod
      // contentKey rule as prepareChallenge. rewardId is either empty or decodes to 32 bytes.
      if (playlist.isEmpty() || playlist.toByteArray().size > 4096 ||
        kind !in setOf("vod", "live") ||
        contentKey.toByteArray().size > 4096 ||
        (if (kind == "live") contentKey.isNotEmpty() else contentKey.isEmpty()) ||
        source.isEmpty() || source.toByteArray().size > 8192 ||
        (
          rewardId.isNotEmpty() &&
            runCatching { Base64Codec.decode(32, rewardId).size != 32 }.getOrDefault(true)
          )
      ) {
        throw RewardedPlaybackException()
      }
      val previewMs = value["previewMs"]
      // Only vod may send previewMs: 1–9 digits, no leading zero, capped at 120,000. "300000"
      // becomes 120,000. "0", or any previewMs on live content, fails.
      val previewMilliseconds = when {
        previewMs == null -> 0.0
        kind == "vod" && Regex("[1-9][0-9]{0,8}").matches(previewMs) ->
          minOf(previewMs.toDouble(), 120_000.0)
        else -> throw RewardedPlaybackException()
      }
      RewardSessionStore.checkArgs(uid, session)
      val account = state.requireToken(uid)
      val now = state.readClock()
      val deviceKey = RewardSessionStore.sessionKey(uid, session)
      // The session must have been registered by newSessionId for this same account and not yet
      // closed by localClose.
      if (deviceKey in state.retiredKeys || state.pendingKeys[deviceKey] != account) {
        throw RewardedPlaybackException()
      }
      val playlistDigest = DigestUtil.sha256Base(playlist)
      val contentDigest = DigestUtil.sha256Base("SeeClapRewardContent/1\n$contentKey")
      val sourceDigest = DigestUtil.hashRewardSource(source)
      // Live time is shared by every session of one uid and playlist, while vod time belongs to a
      // single session key.
      val contentId = if (kind == "live") {
        "live_${DigestUtil.sha256Base("$uid\n$playlistDigest")}"
      } else {
        "vod_$deviceKey"
      }
      // A repeat grant may change only the source. A changed source resets position tracking
      // further down.
      val active = state.sessionsByKey[deviceKey]
      if (active != null &&
        (
          active.account != account ||
            active.playlistDigest != playlistDigest ||
            active.kind != kind ||
            active.contentDigest != contentDigest
          )
      ) {
        throw RewardedPlaybackException()
      }
      // A rewardId is bound to the first content id it was used on. Reusing it there is allowed
      // but does not count as fresh.
      val owner = state.grantsById[rewardId]
      if (owner != null && owner != contentId) {
        throw RewardedPlaybackException()
      }
      // freshReward means a non-empty rewardId not seen before. The caps that follow are 8192
      // reward ids, 2048 grants and 512 content states.
      val freshReward = rewardId.isNotEmpty() && rewardId !in state.grantsById
      if (freshReward && state.grantsById.size >= 8192) {
        throw RewardedPlaybackException()
      }
      if (active == null && state.sessionsByKey.size >= 2048) {
        throw RewardedPlaybackException()
      }
      if (contentId !in state.statesById && state.statesById.size >= 512) {
        throw RewardedPlaybackException()
      }
      // Without a fresh reward, a new vod grant is allowed only as a preview. For example, vod
      // with empty rewardId and previewMs "30000" starts with 30,000 ms; with no previewMs it
      // fails as expired.
      val createVod = kind == "vod" && active == null && !freshReward && previewMilliseconds > 0.0
      val refreshVod = kind == "vod" && active == null && !freshReward && !createVod
      if (refreshVod) {
        throw RewardedPlaybackException("E_REWARDED_EXPIRED")
      }
      // A new content state starts with 2,700,000 ms, which is 45 minutes.
      val contentState = state.statesById[contentId] ?: RewardState().also {
        it.remainingMs = 2_700_000.0
        it.ownerKey = ""
      }
      if (createVod) {
        contentState.remainingMs = previewMilliseconds
      }
      // The state is brought up to date before the expiry check, so time spent since the last tick
      // counts.
      state.updateRewardState(contentState, now)
      // A fresh reward skips this check because it refills the state to 2,700,000 ms.
      if (!freshReward && contentState.remainingMs <= 0.0) {
        throw RewardedPlaybackException("E_REWARDED_EXPIRED")
      }
      val grant: GrantRecord
      if (freshReward) {
        contentState.remainingMs = 2_700_000.0
        state.grantsById[rewardId] = contentId
      }
      // A new grant gets a "local_" handle that is mapped back to its device key. On a handle
      // collision the call fails instead of overwriting.
      if (active == null) {
        val commandId = "local_${Base64Codec.encode(state.randomBytes(32))}"
        if (commandId in state.keysByHandle) {
          throw RewardedPlaybackException()
        }
        grant = GrantRecord(
          uid,
          account,
          session,
          playlistDigest,
          kind,
          contentDigest,
          sourceDigest,
          commandId,
          contentId,
          now,
        )
        state.sessionsByKey[deviceKey] = grant
        state.keysByHandle[commandId] = deviceKey
      } else {
        grant = active
      }
      if (freshReward) {
        grant.rewardedAt = now
      }
      // Playback tracking restarts with no position when ownership moves, the source changes or a
      // reward is freshly applied, so the next observation cannot deduct time across the gap.
      if (contentState.ownerKey != deviceKey || grant.sourceDigest != sourceDigest || freshReward) {
        contentState.tickAt = now
        contentState.seenAt = now
        contentState.position = null
        contentState.playing = false
        contentState.accruing = false
        contentState.observed = false
      }
      contentState.ownerKey = deviceKey
      grant.sourceDigest = sourceDigest
      state.statesById[contentId] = contentState
      RewardSessionStore.buildResult(grant, contentState, now)
    }
  }

  /**
   * A synchronous lookup: it returns the redeemReward snapshot as a map, or null on bad input or a
   * missing snapshot.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @Suppress("unused")
  fun localInspect(options: ReadableMap): WritableMap? {
    try {
      val value = strings(options)
      if (value.keys !=
        setOf("expectedUid", "sessionId")
      ) {
        throw RewardedPlaybackException()
      }
      val snapshot = runtime().localLedger()
        .redeemReward(value.getValue("expectedUid"), value.getValue("sessionId"))
      if (snapshot != null) {
        return Arguments.makeNativeMap(snapshot)
      }
    } catch (e: Exception) {
      // Invalid input or missing state both report no snapshot.
    }
    return null
  }

  @ReactMethod
  @Suppress("unused")
  fun localObserve(options: ReadableMap, p: Promise) = call(p) {
    val raw = options.toHashMap()
    // positionSeconds may be any Number and playing must be a Boolean; any other type fails.
    if (raw.keys != setOf("expectedUid", "sessionId", "sourceURI", "positionSeconds", "playing")) {
      RewardedChecks.fail()
    }
    val state = runtime().localLedger()
    val uid = raw["expectedUid"] as? String ?: RewardedChecks.fail()
    val session = raw["sessionId"] as? String ?: RewardedChecks.fail()
    val source = raw["sourceURI"] as? String ?: RewardedChecks.fail()
    val position = raw["positionSeconds"] as? Number ?: RewardedChecks.fail()
    val positionSeconds = position.toDouble()
    val playing = raw["playing"] as? Boolean ?: RewardedChecks.fail()
    synchronized(state) {
      RewardSessionStore.checkArgs(uid, session)
      val account = state.requireToken(uid)
      val deviceKey = RewardSessionStore.sessionKey(uid, session)
      val grant = state.sessionsByKey[deviceKey] ?: throw RewardedPlaybackException()
      val contentState = state.statesById[grant.contentId] ?: throw RewardedPlaybackException()
      // The source must hash to the grant's stored digest, and the content state must still be
      // owned by this session.
      if (!positionSeconds.isFinite() || positionSeconds < 0.0 || source.isEmpty() ||
        source.toByteArray().size > 8192 ||
        grant.account != account ||
        grant.sourceDigest != DigestUtil.hashRewardSource(source) ||
        contentState.ownerKey != deviceKey
      ) {
        throw RewardedPlaybackException()
      }
      val now = state.readClock()
      // Time advances only while the player reports playing and the app is in the foreground.
      val canAdvance = playing && state.isForeground()
      // A move of more than 0.0001 s counts as moved. On the first observation, position is null,
      // so it counts as not moved.
      val positionMoved = contentState.position?.let {
        kotlin.math.abs(it - positionSeconds) > 1.0 / 10_000.0
      } ?: false
      // These prior values are read before updateRewardState runs.
      val accruing = contentState.accruing
      val hadTick = contentState.playing
      val previousNow = contentState.tickAt
      state.updateRewardState(contentState, now)
      // Time is deducted only when the previous tick was playing, accruing was not set, the
      // position moved and the gap is within rewardWindowMs; the result is clamped at 0. For
      // example, a tick at 10,000, now 12,500 and remaining 60,000 leaves 57,500.
      if (canAdvance && hadTick && !accruing && positionMoved) {
        val elapsedMilliseconds = now - previousNow
        if (elapsedMilliseconds <= state.rewardWindowMs) {
          contentState.remainingMs = kotlin.math.max(
            0.0,
            contentState.remainingMs - elapsedMilliseconds,
          )
        }
      }
      // accruing is set only when time could advance and the position moved.
      contentState.tickAt = now
      contentState.seenAt = now
      contentState.position = positionSeconds
      contentState.playing = canAdvance
      contentState.accruing = canAdvance && positionMoved
      contentState.observed = true
      RewardSessionStore.buildResult(grant, contentState, now)
    }
  }

  @ReactMethod
  @Suppress("unused")
  fun localClose(options: ReadableMap, p: Promise) = call(p) {
    val value = strings(options)
    if (value.keys != setOf("expectedUid", "sessionId")) {
      RewardedChecks.fail()
    }
    val state = runtime().localLedger()
    val uid = value.getValue("expectedUid")
    val session = value.getValue("sessionId")
    synchronized(state) {
      RewardSessionStore.checkArgs(uid, session)
      state.requireToken(uid)
      val now = state.readClock()
      val deviceKey = RewardSessionStore.sessionKey(uid, session)
      // The key must be pending or already retired, so a second close of the same session is
      // accepted.
      if (deviceKey !in state.retiredKeys && deviceKey !in state.pendingKeys) {
        throw RewardedPlaybackException()
      }
      // The grant and its handle are removed. If this session still owns the content, the content
      // state is settled one last time and released with an empty ownerKey, so another session can
      // claim it.
      val record = state.sessionsByKey.remove(deviceKey)
      if (record != null) {
        state.keysByHandle.remove(record.commandId)
        val contentState = state.statesById[record.contentId]
        if (contentState != null && contentState.ownerKey == deviceKey) {
          state.updateRewardState(contentState, now)
          contentState.tickAt = now
          contentState.seenAt = now
          contentState.position = null
          contentState.playing = false
          contentState.accruing = false
          contentState.observed = false
          contentState.ownerKey = ""
        }
      }
      // The key moves from pending to retired, so localGrant refuses it from now on.
      state.pendingKeys.remove(deviceKey)
      state.retiredKeys.add(deviceKey)
    }
    null
  }

  @ReactMethod
  @Suppress("unused")
  fun localReset(p: Promise) = call(p) {
    runtime().localLedger().clearAll()
    null
  }

  /**
   * The four support flags all report the same DeviceSupport result.
   */
  override fun getConstants(): Map<String, Any> = mapOf(
    "protocolVersion" to 2,
    "deviceSupported" to DeviceSupport.isSupported(context),
    "localRewardSupported" to DeviceSupport.isSupported(context),
    "freePreviewSupported" to DeviceSupport.isSupported(context),
    "rewardedLandscapeSupported" to DeviceSupport.isSupported(context),
  )

  @ReactMethod
  @Suppress("unused")
  fun newSessionId(p: Promise) = call(p) {
    val state = runtime().localLedger()
    synchronized(state) {
      if (!state.isEnabled()) {
        throw RewardedPlaybackException()
      }
      val token = state.currentAccount() ?: throw RewardedPlaybackException()
      val account = state.requireToken(token.uid)
      // Pending and retired keys together are capped at 8192.
      if (state.retiredKeys.size + state.pendingKeys.size >= 8192) {
        throw RewardedPlaybackException()
      }
      // 16 random bytes become 32 lowercase hex chars, the session format that prepareChallenge
      // and closeSession accept.
      val session = state.randomBytes(16).joinToString("") { "%02x".format(it) }
      RewardSessionStore.checkArgs(account.uid, session)
      val deviceKey = RewardSessionStore.sessionKey(account.uid, session)
      if (deviceKey in state.pendingKeys || deviceKey in state.retiredKeys) {
        throw RewardedPlaybackException()
      }
      // Registering the key for the account is what allows localGrant to use this session.
      state.pendingKeys[deviceKey] = account
      session
    }
  }

  @ReactMethod
  @Suppress("unused")
  fun newLocalRewardId(p: Promise) = call(p) {
    val state = runtime().localLedger()
    synchronized(state) {
      if (!state.isEnabled()) {
        throw RewardedPlaybackException()
      }
      // 32 random bytes in Base64, the size localGrant's rewardId check expects.
      Base64Codec.encode(state.randomBytes(32))
    }
  }

  @ReactMethod
  @Suppress("unused")
  fun revokeAccount(uid: String, p: Promise) = call(p) {
    // Passes the uid to clearState, while reset() passes null.
    runtime().proofLedger().clearState(uid)
    null
  }

  @ReactMethod
  @Suppress("unused")
  fun reset(p: Promise) = call(p) {
    runtime().proofLedger().clearState(null)
    null
  }

  @ReactMethod
  @Suppress("unused")
  fun beginRewardedLandscape(id: String, p: Promise) {
    // All checks and the promise outcome happen on the UI queue thread.
    context.runOnUiQueueThread {
      if (landscapeInvalidated || context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK) ||
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK_ONLY) ||
        (context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager)?.currentModeType == 4
      ) {
        p.reject("E_REWARDED_LANDSCAPE_UNAVAILABLE", "E_REWARDED_LANDSCAPE_UNAVAILABLE")
        return@runOnUiQueueThread
      }
      // The controller is created lazily and reused afterwards.
      val landscape = this.landscape ?: RewardedLandscapeController(context).also { this.landscape = it }
      val reservations = landscape.pendingState
      RewardedLandscapeController.assertMainThread()
      val appContext = landscape.reactContext
      val activity = appContext.currentActivity
      // Also rejects while a dialog is presenting and when the current activity is missing, of
      // another class, finishing, destroyed, in multi-window or PiP, detached or without focus.
      if (landscape.isPresenting || appContext.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK) ||
        appContext.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK_ONLY) ||
        (appContext.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager)?.currentModeType == 4 ||
        activity == null ||
        activity.javaClass.name != "com.norverix.seeclap.MainActivity" ||
        activity.isFinishing || activity.isDestroyed ||
        RewardedLandscapeController.isInMultiWindowOrPip(activity) ||
        activity.window.decorView.isAttachedToWindow.not() || activity.hasWindowFocus().not()
      ) {
        p.reject("E_REWARDED_LANDSCAPE_UNAVAILABLE", "E_REWARDED_LANDSCAPE_UNAVAILABLE")
        return@runOnUiQueueThread
      }
      // The activity's orientation and window flags are saved in the reservation before they are
      // changed below.
      val requestedOrientation = activity.requestedOrientation
      val flags = activity.window.attributes.flags
      // The id must be non-blank and at most 256 chars, with no current reservation and fewer than
      // 1,024 used ids. usedIds.add runs last and returns false for a repeat, so an id is recorded
      // only once the other checks pass and can never be reserved twice.
      val reservation = if (!id.isBlank() && id.length <= 256 && reservations.current == null &&
        reservations.usedIds.size < 1_024 && reservations.usedIds.add(id)
      ) {
        PresentationRequest(id, requestedOrientation, flags).also { reservations.current = it }
      } else {
        null
      }
      if (reservation == null) {
        p.reject("E_REWARDED_LANDSCAPE_UNAVAILABLE", "E_REWARDED_LANDSCAPE_UNAVAILABLE")
        return@runOnUiQueueThread
      }
      // On success, p goes into the DialogSession and is not settled here.
      try {
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val root = FrameLayout(activity).apply { setBackgroundColor(Color.BLACK) }
        val spinner = ProgressBar(activity).apply {
          isIndeterminate = true
          indeterminateTintList = ColorStateList.valueOf(Color.WHITE)
        }
        // The spinner is 48 dp; at density 2.75 that gives 132 px per side.
        val density = activity.resources.displayMetrics.density
        root.addView(
          spinner,
          FrameLayout.LayoutParams((48f * density).toInt(), (48f * density).toInt(), Gravity.CENTER),
        )
        // Neither the back key nor a touch outside dismisses the dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(root)
        landscape.activeDialog = DialogSession(reservation, activity, dialog, root, p, SystemClock.uptimeMillis())
        landscape.application.registerActivityLifecycleCallbacks(landscape.lifecycleCallbacks)
        dialog.window?.apply {
          clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
          addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
              WindowManager.LayoutParams.FLAG_FULLSCREEN,
          )
          setBackgroundDrawableResource(android.R.color.black)
        }
        // Layout size and system-bar hiding are applied after show(). API 30+ uses the insets
        // controller and older versions use the legacy immersive flags.
        dialog.show()
        dialog.window?.apply {
          setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            insetsController?.hide(WindowInsets.Type.systemBars())
          } else {
            @Suppress("DEPRECATION")
            decorView.systemUiVisibility =
              View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
          }
        }
        // The activity is forced into sensor landscape, and readyCheck is then queued on the main
        // handler.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        landscape.mainHandler.post(landscape.readyCheck)
      } catch (e: Exception) {
        // If the session was already installed, closeDialog cleans up. Otherwise the reservation
        // is cleared and p rejected; the id stays in usedIds either way.
        val dialog = landscape.activeDialog
        if (dialog != null && dialog.request === reservation) {
          landscape.closeDialog(dialog)
        } else {
          if (reservations.current?.id == reservation.id) {
            reservations.current = null
          }
          p.reject("E_REWARDED_LANDSCAPE_UNAVAILABLE", "E_REWARDED_LANDSCAPE_UNAVAILABLE")
        }
      }
    }
  }

  @ReactMethod
  @Suppress("unused")
  fun isRewardedLandscapeReady(id: String, p: Promise) {
    // Resolves true only when both the current reservation and the active dialog match the id and
    // the controller reports the dialog ready. Every other case resolves false, and it never
    // rejects.
    context.runOnUiQueueThread {
      var ready = false
      if (!landscapeInvalidated) {
        val landscape = this.landscape
        if (landscape != null) {
          RewardedLandscapeController.assertMainThread()
          val dialog = landscape.activeDialog?.takeIf {
            landscape.pendingState.current?.id == id && it.request.id == id
          }
          if (dialog != null && landscape.isLandscapeReady(dialog)) {
            ready = true
          }
        }
      }
      p.resolve(ready)
    }
  }

  @ReactMethod
  @Suppress("unused")
  fun endRewardedLandscape(id: String, p: Promise) {
    context.runOnUiQueueThread {
      val landscape = this.landscape
      if (landscape == null) {
        p.resolve(false)
        return@runOnUiQueueThread
      }
      RewardedLandscapeController.assertMainThread()
      // Resolves false when no matching dialog exists, true when closeDialog succeeds, and rejects
      // when closeDialog returns false.
      val dialog = landscape.activeDialog?.takeIf {
        landscape.pendingState.current?.id == id && it.request.id == id
      }
      if (dialog == null) {
        p.resolve(false)
      } else if (landscape.closeDialog(dialog)) {
        p.resolve(true)
      } else {
        p.reject("E_REWARDED_LANDSCAPE_UNAVAILABLE", "E_REWARDED_LANDSCAPE_UNAVAILABLE")
      }
    }
  }

  override fun invalidate() {
    // The flag is set at once, so landscape calls already queued see it before the UI-thread
    // cleanup runs.
    landscapeInvalidated = true
    context.runOnUiQueueThread {
      landscape?.let { controller ->
        RewardedLandscapeController.assertMainThread()
        // Marking the controller as presenting makes its begin checks fail while the open dialog
        // is being closed.
        controller.isPresenting = true
        controller.activeDialog?.let { controller.closeDialog(it) }
      }
      landscape = null
    }
    // Clears only the ledgers this runtime has loaded.
    activeRuntime?.run {
      loadedLocalLedger?.clearAll()
      loadedProofLedger?.clearState(null)
    }
    activeRuntime = null
    super.invalidate()
  }

  companion object {
    // The proof check as call() runs it on acceptProof's behalf (the merged TaskRunner case 10).
    @JvmStatic
    fun acceptProofBridge(module: RewardedPlaybackModule, ticket: String, token: String): Any? =
      module.acceptProofWork(ticket, token)
  }
}

/*
 * Tracks locally granted rewarded playback sessions for the current account and counts down each
 * content's remaining reward time against a clock the caller supplies. checkReward and
 * redeemReward validate the account and the clock first, and a changed account or a clock that
 * goes backwards or is not finite drops every session through clearAll. Lookups chain from handle
 * to session key, from key to grant, and from the grant's content id to a state whose ownerKey
 * names the one key allowed to use it. Remaining time shrinks only in updateRewardState, which
 * both entry points call before reporting.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

/**
 * Local reward session enforcement, measured against a monotonic clock supplied by the caller.
 */
public final class RewardSessionStore {

    /**
     * Span after seenAt during which playing time counts down, set to 5000 ms in the constructor.
     */
    public final double rewardWindowMs;

    public final ClockSupplier tokenSupplier; // () -> SessionToken
    public final ClockSupplier enabledSupplier; // () -> Boolean
    public final ClockSupplier clockSupplier; // () -> continuous time ms
    public final ClockSupplier featureFlag; // () -> Boolean
    public final Function1 randomSource; // (length) -> ByteArray

    /**
     * Account seen on the previous token check; a different one triggers clearAll.
     */
    public SessionToken currentToken;
    public final LinkedHashSet<String> retiredKeys = new LinkedHashSet<>();
    public final LinkedHashMap<String, SessionToken> pendingKeys = new LinkedHashMap<>();
    public final LinkedHashMap<String, GrantRecord> sessionsByKey = new LinkedHashMap<>();
    /**
     * Maps a playback handle to its session key, which checkReward uses to find the grant.
     */
    public final LinkedHashMap<String, String> keysByHandle = new LinkedHashMap<>();
    /**
     * Maps a content id to its reward state; only the grant whose key equals the state's ownerKey
     * may use it.
     */
    public final LinkedHashMap<String, RewardState> statesById = new LinkedHashMap<>();
    public final LinkedHashMap<String, String> grantsById = new LinkedHashMap<>();
    /**
     * Highest accepted clock reading; any lower reading counts as the clock going backwards.
     */
    public double lastClockMs;

    public RewardSessionStore(
            ClockSupplier tokenSupplier,
            ClockSupplier enabledSupplier,
            ClockSupplier clockSupplier,
            ClockSupplier featureFlag) {
        this.tokenSupplier = tokenSupplier;
        this.enabledSupplier = enabledSupplier;
        this.clockSupplier = clockSupplier;
        this.featureFlag = featureFlag;
        // Wraps DigestUtil.random, which takes an int length and returns a byte array.
        this.randomSource = new FunctionAdapter(1, DigestUtil.INSTANCE, DigestUtil.class, "random", "random(I)[B", 0, 11);
        this.rewardWindowMs = 5000.0;
    }

    /**
     * Returns null rather than throwing when no grant exists for the handle and source, or when
     * the grant no longer owns its content's state.
     */
    public final synchronized Map<String, Object> redeemReward(String playbackHandle, String rewardSource) throws RewardedPlaybackException {
        // The getClass calls throw NullPointerException on null arguments before any state is
        // touched.
        playbackHandle.getClass(); rewardSource.getClass();
        checkArgs(playbackHandle, rewardSource);
        requireToken(playbackHandle);
        // The clock is read before the lookup, so a bad reading clears all sessions first and the
        // lookup below then finds nothing.
        double now = readClock();
        String key = sessionKey(playbackHandle, rewardSource);
        GrantRecord grant = (GrantRecord) sessionsByKey.get(key);
        if (grant == null) return null;
        RewardState state = (RewardState) statesById.get(grant.contentId);
        if (state == null) return null;
        if (!ObjectEquality.areEqual(state.ownerKey, key)) return null;
        // Brings remainingMs up to now, so the result and its deadline reflect the current time.
        updateRewardState(state, now);
        return buildResult(grant, state, now);
    }

    public final synchronized void checkReward(String playbackHandle, String rewardSource, boolean touched) throws RewardedPlaybackException {
        playbackHandle.getClass(); rewardSource.getClass();
        if (!StringMatch.startsWith(playbackHandle, "local_", false)) {
            throw new RewardedPlaybackException();
        }
        String key = (String) keysByHandle.get(playbackHandle);
        if (key == null) {
            throw new RewardedPlaybackException();
        }
        GrantRecord grant = (GrantRecord) sessionsByKey.get(key);
        if (grant == null) {
            throw new RewardedPlaybackException();
        }
        // requireToken may clear all sessions when the account changes, so the containsKey check
        // below rejects a grant that was read before that clear.
        SessionToken token = requireToken(grant.uid);
        RewardState state = (RewardState) statesById.get(grant.contentId);
        if (state == null) {
            throw new RewardedPlaybackException();
        }
        // The grant must belong to the current account, have the kind that matches the touched
        // flag and the same reward source digest, and still own the content's state.
        if (!sessionsByKey.containsKey(key) || !grant.account.equals(token) ||
                !ObjectEquality.areEqual(grant.kind, touched ? "live" : "") ||
                !grant.sourceDigest.equals(DigestUtil.hashRewardSource(rewardSource)) ||
                !ObjectEquality.areEqual(state.ownerKey, key)) {
            throw new RewardedPlaybackException();
        }
        double now = readClock();
        updateRewardState(state, now);
        // A state at exactly zero remaining time counts as expired.
        if (state.remainingMs <= 0.0) {
            throw new RewardedPlaybackException("E_REWARDED_EXPIRED");
        }
        if (((Boolean) featureFlag.invoke()).booleanValue()) {
            // For example, with seenAt 1000, a window of 5000 and now 6500, the gap of 5500
            // exceeds the window, so an accruing state is rejected.
            if (state.accruing && now - state.seenAt > rewardWindowMs) {
                throw new RewardedPlaybackException();
            }
            // A state that was never observed is rejected once more than 30 seconds have passed
            // since seenAt.
            if (!state.observed && now - state.seenAt > 30000.0) {
                throw new RewardedPlaybackException();
            }
        }
    }

    // Counts down the remaining time only while active and playing, never past the reward window.
    public final void updateRewardState(RewardState state, double now) {
        // With the flag off, accrual stops and no time counts down.
        if (!((Boolean) featureFlag.invoke()).booleanValue()) {
            state.accruing = false;
            state.playing = false;
        }
        if (state.accruing && state.playing) {
            double beforeLegacy = state.tickAt;
            // For example, with remainingMs 10000, seenAt 1000, tickAt 2000 and now 9000, the end
            // is capped at 6000, so 4000 is charged and 6000 remains.
            double afterLegacy = Math.min(now, state.seenAt + rewardWindowMs);
            state.remainingMs = Math.max(0.0, state.remainingMs - Math.max(0.0, afterLegacy - beforeLegacy));
        }
        // tickAt always advances, so time spent paused is never charged later.
        state.tickAt = now;
    }

    /**
     * The deadline is now plus the remaining time; for example, now 9000 and 6000 remaining give
     * 15000.
     */
    public static Map<String, Object> buildResult(GrantRecord grant, RewardState state, double now) {
        return MapsKt.mapOf(new Pair[]{
                new Pair("playbackHandle", grant.commandId),
                new Pair("kind", grant.kind),
                new Pair("sessionId", grant.sessionId),
                new Pair("remainingMs", state.remainingMs),
                new Pair("acceptedAtContinuousMs", grant.acceptedAtMs),
                new Pair("deadlineContinuousMs", now + state.remainingMs)});
    }

    // Rejects non-finite, negative or backwards clock readings and drops all sessions when that happens.
    public final double readClock() throws RewardedPlaybackException {
        double now = ((Number) clockSupplier.invoke()).doubleValue();
        // NaN and infinities fail the abs test; a reading of 400 after an accepted 500 also fails
        // and clears every session.
        if (!(Math.abs(now) <= Double.MAX_VALUE) || now < 0.0 || now < lastClockMs) {
            clearAll();
            RewardedChecks.fail();
            // Reached only if RewardedChecks.fail returns.
            return 0.0;
        }
        lastClockMs = now;
        return now;
    }

    public final SessionToken requireToken(String playbackHandle) throws RewardedPlaybackException {
        SessionToken token = (SessionToken) tokenSupplier.invoke();
        // A token different from the one seen last clears all sessions before the new token is
        // adopted.
        if (!ObjectEquality.areEqual(token, currentToken)) {
            clearAll();
            currentToken = token;
        }
        // Rejects when rewards are disabled, there is no token, the token's uid differs from the
        // given handle, or its app is empty.
        if (!((Boolean) enabledSupplier.invoke()).booleanValue() || token == null ||
                !token.uid.equals(playbackHandle) || token.app.length() == 0) {
            RewardedChecks.fail();
            return null;
        }
        return token;
    }

    /**
     * Both arguments must fully match their patterns; otherwise RewardedChecks.fail is called.
     */
    public static void checkArgs(String playbackHandle, String rewardSource) throws RewardedPlaybackException {
        Pattern handlePat = Pattern.compile("");
        Pattern sourcePat = Pattern.compile("");
        if (!handlePat.matcher(playbackHandle).matches() || !sourcePat.matcher(rewardSource).matches()) {
            RewardedChecks.fail();
        }
    }

    public final synchronized void clearAll() {
        // Pending keys are moved into retiredKeys before being cleared.
        retiredKeys.addAll(pendingKeys.keySet());
        pendingKeys.clear();
        for (Map.Entry<String, GrantRecord> entry : sessionsByKey.entrySet()) {
            String key = (String) entry.getKey();
            GrantRecord grant = (GrantRecord) entry.getValue();
            RewardState state = (RewardState) statesById.get(grant.contentId);
            // Only states still owned by the key being dropped are stopped, so a state taken over
            // by another session keeps its flags.
            if (state != null && ObjectEquality.areEqual(state.ownerKey, key)) {
                state.accruing = false;
                state.playing = false;
                state.ownerKey = "";
            }
        }
        sessionsByKey.clear();
        keysByHandle.clear();
    }

    public static String sessionKey(String playbackHandle, String rewardSource) {
        // A newline joins the handle and the source before hashing, so the key depends on both.
        return DigestUtil.sha256Base(playbackHandle + "\n" + rewardSource);
    }

    /** Whether the app is in the foreground now: rewarded time only counts down then. */
    public final boolean isForeground() {
        return ((Boolean) featureFlag.invoke()).booleanValue();
    }

    /** Whether local rewards run at all now. */
    public final boolean isEnabled() {
        return ((Boolean) enabledSupplier.invoke()).booleanValue();
    }

    /** The signed-in account now, or null with none. */
    public final SessionToken currentAccount() {
        return (SessionToken) tokenSupplier.invoke();
    }

    /** length random bytes. */
    public final byte[] randomBytes(int length) {
        // Delegates to the adapter built in the constructor and casts its result to a byte array.
        return (byte[]) randomSource.invoke(length);
    }
}

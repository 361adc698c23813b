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

    public final double rewardWindowMs;

    public final KeystoreTask tokenSupplier; // () -> SessionToken
    public final KeystoreTask enabledSupplier; // () -> Boolean
    public final ClockReader clockSupplier; // () -> continuous time ms
    public final KeystoreTask featureFlag; // () -> Boolean
    public final Function1 randomSource; // (length) -> ByteArray

    public SessionToken currentToken;
    public final LinkedHashSet retiredKeys = new LinkedHashSet();
    public final LinkedHashMap pendingKeys = new LinkedHashMap();
    public final LinkedHashMap sessionsByKey = new LinkedHashMap();
    public final LinkedHashMap keysByHandle = new LinkedHashMap();
    public final LinkedHashMap statesById = new LinkedHashMap();
    public final LinkedHashMap grantsById = new LinkedHashMap();
    public double lastClockMs;

    public RewardSessionStore(
            KeystoreTask tokenSupplier,
            KeystoreTask enabledSupplier,
            ClockReader clockSupplier,
            KeystoreTask featureFlag) {
        this.tokenSupplier = tokenSupplier;
        this.enabledSupplier = enabledSupplier;
        this.clockSupplier = clockSupplier;
        this.featureFlag = featureFlag;
        this.randomSource = new BoundFunctionReference(1, DigestUtil.INSTANCE, DigestUtil.class, "random", "random(I)[B", 0, 11);
        this.rewardWindowMs = 5000.0;
    }

    public final synchronized Map redeemReward(String playbackHandle, String rewardSource) throws RewardException {
        playbackHandle.getClass(); rewardSource.getClass();
        checkArgs(playbackHandle, rewardSource);
        requireToken(playbackHandle);
        double now = readClock();
        String key = sessionKey(playbackHandle, rewardSource);
        RewardGrant grant = (RewardGrant) sessionsByKey.get(key);
        if (grant == null) return null;
        RewardState state = (RewardState) statesById.get(grant.stateId);
        if (state == null) return null;
        if (!ObjectEquality.areEqual(state.sessionKey, key)) return null;
        updateRewardState(state, now);
        return buildResult(grant, state, now);
    }

    public final synchronized void checkReward(String playbackHandle, String rewardSource, boolean touched) throws RewardException {
        playbackHandle.getClass(); rewardSource.getClass();
        if (!StringMatch.startsWith(playbackHandle, "local_", false)) {
            throw new RewardException();
        }
        String key = (String) keysByHandle.get(playbackHandle);
        if (key == null) {
            throw new RewardException();
        }
        RewardGrant grant = (RewardGrant) sessionsByKey.get(key);
        if (grant == null) {
            throw new RewardException();
        }
        SessionToken token = requireToken(grant.ownerId);
        RewardState state = (RewardState) statesById.get(grant.stateId);
        if (state == null) {
            throw new RewardException();
        }
        if (!sessionsByKey.containsKey(key) || !grant.token.equals(token) ||
                !ObjectEquality.areEqual(grant.kind, touched ? "live" : "") ||
                !grant.sourceHash.equals(DigestUtil.hashRewardSource(rewardSource)) ||
                !ObjectEquality.areEqual(state.sessionKey, key)) {
            throw new RewardException();
        }
        double now = readClock();
        updateRewardState(state, now);
        if (state.remainingMs <= 0.0) {
            throw new RewardException("E_REWARDED_EXPIRED");
        }
        if (((Boolean) featureFlag.invoke()).booleanValue()) {
            if (state.active && now - state.startedAtMs > rewardWindowMs) {
                throw new RewardException();
            }
            if (!state.completed && now - state.startedAtMs > 30000.0) {
                throw new RewardException();
            }
        }
    }

    // Counts down the remaining time only while active and playing, never past the reward window.
    public final void updateRewardState(RewardState state, double now) {
        if (!((Boolean) featureFlag.invoke()).booleanValue()) {
            state.active = false;
            state.playing = false;
        }
        if (state.active && state.playing) {
            double beforeLegacy = state.lastUpdateMs;
            double afterLegacy = Math.min(now, state.startedAtMs + rewardWindowMs);
            state.remainingMs = Math.max(0.0, state.remainingMs - Math.max(0.0, afterLegacy - beforeLegacy));
        }
        state.lastUpdateMs = now;
    }

    public static Map buildResult(RewardGrant grant, RewardState state, double now) {
        return MapsKt.mapOf(new Pair[]{
                new Pair("playbackHandle", grant.playbackHandle),
                new Pair("kind", grant.kind),
                new Pair("sessionId", grant.sessionId),
                new Pair("remainingMs", state.remainingMs),
                new Pair("acceptedAtContinuousMs", grant.acceptedAtMs),
                new Pair("deadlineContinuousMs", now + state.remainingMs)});
    }

    // Rejects non-finite, negative or backwards clock readings and drops all sessions when that happens.
    public final double readClock() throws RewardException {
        double now = ((Number) clockSupplier.invoke()).doubleValue();
        if (!(Math.abs(now) <= Double.MAX_VALUE) || now < 0.0 || now < lastClockMs) {
            clearAll();
            RewardErrors.reject();
            return 0.0;
        }
        lastClockMs = now;
        return now;
    }

    public final SessionToken requireToken(String playbackHandle) throws RewardException {
        SessionToken token = (SessionToken) tokenSupplier.invoke();
        if (!ObjectEquality.areEqual(token, currentToken)) {
            clearAll();
            currentToken = token;
        }
        if (!((Boolean) enabledSupplier.invoke()).booleanValue() || token == null ||
                !token.ownerId.equals(playbackHandle) || token.value.length() == 0) {
            RewardErrors.reject();
            return null;
        }
        return token;
    }

    public static void checkArgs(String playbackHandle, String rewardSource) throws RewardException {
        Pattern handlePat = Pattern.compile("");
        Pattern sourcePat = Pattern.compile("");
        if (!handlePat.matcher(playbackHandle).matches() || !sourcePat.matcher(rewardSource).matches()) {
            RewardErrors.reject();
        }
    }

    public final synchronized void clearAll() {
        retiredKeys.addAll(pendingKeys.keySet());
        pendingKeys.clear();
        for (Map.Entry entry : (Set<Map.Entry>) sessionsByKey.entrySet()) {
            String key = (String) entry.getKey();
            RewardGrant grant = (RewardGrant) entry.getValue();
            RewardState state = (RewardState) statesById.get(grant.stateId);
            if (state != null && ObjectEquality.areEqual(state.sessionKey, key)) {
                state.active = false;
                state.playing = false;
                state.sessionKey = "";
            }
        }
        sessionsByKey.clear();
        keysByHandle.clear();
    }

    public static String sessionKey(String playbackHandle, String rewardSource) {
        return DigestUtil.sha256Base(playbackHandle + "\n" + rewardSource);
    }
}

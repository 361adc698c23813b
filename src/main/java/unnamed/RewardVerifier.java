/*
 * Checks a rewarded-playback claim set against its cached reward entry, the current session token,
 * a revocation set and a clock that must not run backwards. Supplier state is re-read on every
 * call. A new session token or a backwards clock triggers clearState before the failure.
 * verifyRewarded and clearState are synchronized on the instance; the other methods are not. The
 * remaining accessors expose the signing key, enabled flag, revocation storage and random bytes to
 * callers.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.security.PublicKey;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class RewardVerifier {
    public final ClockSupplier blockedProvider;
    public final ClockSupplier clock;
    public final ClockSupplier enabledProvider;
    public SessionToken lastToken;
    /**
     * Starts at 0.0, so a first clock reading below zero is rejected exactly like a backwards
     * step.
     */
    public double lastTime;
    public final Map<String, PublicKey> keyMap;
    public final Function1 randomSource;
    public final LinkedHashMap<String, RewardEntry> rewardsById;
    public final LinkedHashSet<String> seenIds;
    public final LinkedHashMap<String, String> sessionsByKey;
    public final LinkedHashMap<String, PendingTicket> sessionsById;
    public final Function1 store;
    public final ClockSupplier timeProvider;
    public final ClockSupplier tokenProvider;
    public final LinkedHashMap<String, Pair<Long, Double>> tokensByKey;

    public RewardVerifier(ClockSupplier tokenProvider, ClockSupplier enabledProvider, ClockSupplier timeProvider, ClockSupplier clock, ClockSupplier blockedProvider, Function1 store) {
        Map<String, PublicKey> map = KeyTable.keys;
        FunctionAdapter functionAdapter = new FunctionAdapter(1, DigestUtil.INSTANCE, DigestUtil.class, "random", "random(I)[B", 0, 28);
        map.getClass();
        this.tokenProvider = tokenProvider;
        this.enabledProvider = enabledProvider;
        this.timeProvider = timeProvider;
        this.clock = clock;
        this.keyMap = map;
        this.randomSource = functionAdapter;
        this.blockedProvider = blockedProvider;
        this.store = store;
        this.sessionsById = new LinkedHashMap<>();
        this.rewardsById = new LinkedHashMap<>();
        this.tokensByKey = new LinkedHashMap<>();
        this.sessionsByKey = new LinkedHashMap<>();
        this.seenIds = new LinkedHashSet<>();
    }

    public static String digest(String str, String str2) {
        // ("u1", "k") hashes "u1\nk"; the separator keeps ("a", "bc") and ("ab", "c") apart.
        return DigestUtil.sha256Base(str + "\n" + str2);
    }

    // Rejects non-finite clock values and clocks that run backwards.
    public final double currentTime() throws RewardedPlaybackException {
        double d = ((Number) this.clock.invoke()).doubleValue();
        // abs(d) <= Double.MAX_VALUE is false for NaN and infinities. With lastTime 10.0, a
        // reading of 9.5 clears state and fails, while 10.0 passes because equal times are
        // accepted.
        if (!(Math.abs(d) <= 1.7976931348623157E308d) || d < this.lastTime) {
            clearState(null);
            RewardedChecks.fail();
            return 0.0d;
        }
        this.lastTime = d;
        return d;
    }

    public final boolean isBlocked(String str) {
        return this.seenIds.contains(str) || ((Set) this.blockedProvider.invoke()).contains(str);
    }

    public final SessionToken resolveSession(String str) throws RewardedPlaybackException {
        SessionToken sessionToken = (SessionToken) this.tokenProvider.invoke();
        // Any token change, including to or from null, calls clearState(null) before the checks
        // below run.
        if (!ObjectEquality.areEqual(sessionToken, this.lastToken)) {
            clearState(null);
            this.lastToken = sessionToken;
        }
        // Fails when playback is disabled, there is no token, the token's uid differs from the
        // requested subject, or its app is empty.
        if (!((Boolean) this.enabledProvider.invoke()).booleanValue() || sessionToken == null || !sessionToken.uid.equals(str) || sessionToken.app.length() == 0) {
            RewardedChecks.fail();
            return null;
        }
        return sessionToken;
    }

    public final synchronized void verifyRewarded(String str, String str2, boolean live) throws RewardedPlaybackException {
        RewardEntry entry;
        str.getClass();
        str2.getClass();
        entry = (RewardEntry) this.rewardsById.get(str);
        if (entry == null) {
            throw new RewardedPlaybackException();
        }
        Map params = entry.claims;
        // MapsKt.getValue throws NoSuchElementException for an absent key, so a missing sub claim
        // surfaces as that exception, not RewardedPlaybackException.
        String sessionSubject = (String) MapsKt.getValue(params, "sub");
        SessionToken sessionToken = resolveSession(sessionSubject);
        String appIdToMatch = (String) params.get("app");
        if (!sessionToken.app.equals(appIdToMatch)) {
            throw new RewardedPlaybackException();
        }
        if (!"android".equals(params.get(""))) {
            throw new RewardedPlaybackException();
        }
        String expectedKind = live ? "live" : "";
        if (!expectedKind.equals(params.get("kind"))) {
            throw new RewardedPlaybackException();
        }
        String expectedSrc = DigestUtil.hashRewardSource(str2);
        if (!ObjectEquality.areEqual(params.get("src"), expectedSrc)) {
            throw new RewardedPlaybackException();
        }
        String subject = (String) MapsKt.getValue(params, "sub");
        String v = (String) MapsKt.getValue(params, "");
        // The revocation key is built with digest from sub and a second claim, matching how
        // revoked keys are looked up in isBlocked.
        if (isBlocked(digest(subject, v))) {
            throw new RewardedPlaybackException();
        }
        // The earlier deadline wins. Proof deadline 100 and session deadline 90 give 90, so a time
        // of 95 fails with E_REWARDED_EXPIRED while 89 passes.
        double expiry = Math.min(entry.proofDeadline, entry.sessionDeadline);
        double now = currentTime();
        if (!(Math.abs(now) <= 1.7976931348623157E308d) || now < 0.0d || now >= expiry) {
            throw new RewardedPlaybackException("E_REWARDED_EXPIRED");
        }
    }

    public final synchronized void clearState(String sessionId) {
        // Only sessionsById and rewardsById are pruned, with ClearAction judging each entry
        // against sessionId. tokensByKey, sessionsByKey and seenIds are left untouched.
        CollectionUtil.removeMatching((Iterable) this.sessionsById.entrySet(), new ClearAction(sessionId, 1));
        CollectionUtil.removeMatching((Iterable) this.rewardsById.entrySet(), new ClearAction(sessionId, 2));
    }

    /**
     * The installation's signing key, from timeProvider (the installation key task); a missing key
     * fails the call.
     */
    public final InstallationKey signingKey() throws RewardedPlaybackException {
        InstallationKey key = (InstallationKey) this.timeProvider.invoke();
        if (key == null) {
            RewardedChecks.fail();
        }
        return key;
    }

    /** Whether proofs may be verified now: only while rewarded playback is enabled. */
    public final boolean verificationFlag() {
        return ((Boolean) this.enabledProvider.invoke()).booleanValue();
    }

    /** The persisted set of revoked session keys; an unreadable set fails the call. */
    public final Set<String> loadRevoked() throws RewardedPlaybackException {
        Set<String> revoked = (Set<String>) this.blockedProvider.invoke();
        if (revoked == null) {
            RewardedChecks.fail();
        }
        return revoked;
    }

    /** Persists revoked as the set of revoked session keys; a failed write fails the call. */
    public final void storeRevoked(Set<String> revoked) throws RewardedPlaybackException {
        if (this.store.invoke(revoked) == null) {
            RewardedChecks.fail();
        }
    }

    /** length random bytes. */
    public final byte[] randomBytes(int length) {
        return (byte[]) this.randomSource.invoke(length);
    }
}

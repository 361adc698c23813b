package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class RewardVerifier {
    public final KeystoreTask blockedProvider;
    public final ClockSource clock;
    public final KeystoreTask enabledProvider;
    public SessionToken lastToken;
    public double lastTime;
    public final Map keyMap;
    public final Function1 randomSource;
    public final LinkedHashMap rewardsById;
    public final LinkedHashSet seenIds;
    public final LinkedHashMap sessionsByKey;
    public final LinkedHashMap sessionsById;
    public final DispatchingFunction1 store;
    public final KeystoreTask timeProvider;
    public final KeystoreTask tokenProvider;
    public final LinkedHashMap tokensByKey;

    public RewardVerifier(KeystoreTask tokenProvider, KeystoreTask enabledProvider, KeystoreTask timeProvider, ClockSource clock, KeystoreTask blockedProvider, DispatchingFunction1 store) {
        Map map = KeyTable.keys;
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
        this.sessionsById = new LinkedHashMap();
        this.rewardsById = new LinkedHashMap();
        this.tokensByKey = new LinkedHashMap();
        this.sessionsByKey = new LinkedHashMap();
        this.seenIds = new LinkedHashSet();
    }

    public static String digest(String str, String str2) {
        return DigestUtil.sha256Base(str + "\n" + str2);
    }

    // Rejects non-finite clock values and clocks that run backwards.
    public final double currentTime() throws RewardException {
        double d = ((Number) this.clock.invoke()).doubleValue();
        if (!(Math.abs(d) <= 1.7976931348623157E308d) || d < this.lastTime) {
            clearState(null);
            IntrinsicsLogger.report();
            return 0.0d;
        }
        this.lastTime = d;
        return d;
    }

    public final boolean isBlocked(String str) {
        return this.seenIds.contains(str) || ((Set) this.blockedProvider.invoke()).contains(str);
    }

    public final SessionToken resolveSession(String str) throws RewardException {
        SessionToken sessionToken = (SessionToken) this.tokenProvider.invoke();
        if (!ObjectEquality.areEqual(sessionToken, this.lastToken)) {
            clearState(null);
            this.lastToken = sessionToken;
        }
        if (!((Boolean) this.enabledProvider.invoke()).booleanValue() || sessionToken == null || !sessionToken.subject.equals(str) || sessionToken.appId.length() == 0) {
            IntrinsicsLogger.report();
            return null;
        }
        return sessionToken;
    }

    public final synchronized void verifyRewarded(String str, String str2, boolean live) throws RewardException {
        RewardEntry entry;
        str.getClass();
        str2.getClass();
        entry = (RewardEntry) this.rewardsById.get(str);
        if (entry == null) {
            throw new RewardException();
        }
        Map params = entry.params;
        String sessionSubject = (String) MapUtils2.lookup("sub", params);
        SessionToken sessionToken = resolveSession(sessionSubject);
        String appIdToMatch = (String) params.get("app");
        if (!sessionToken.appId.equals(appIdToMatch)) {
            throw new RewardException();
        }
        if (!"android".equals(params.get(""))) {
            throw new RewardException();
        }
        String expectedKind = live ? "live" : "";
        if (!expectedKind.equals(params.get("kind"))) {
            throw new RewardException();
        }
        String expectedSrc = DigestUtil.hashRewardSource(str2);
        if (!ObjectEquality.areEqual(params.get("src"), expectedSrc)) {
            throw new RewardException();
        }
        String subject = (String) MapUtils2.lookup("sub", params);
        String v = (String) MapUtils2.lookup("", params);
        if (isBlocked(digest(subject, v))) {
            throw new RewardException();
        }
        double expiry = Math.min(entry.ttlFirst, entry.ttlSecond);
        double now = currentTime();
        if (!(Math.abs(now) <= 1.7976931348623157E308d) || now < 0.0d || now >= expiry) {
            throw new RewardException("E_REWARDED_EXPIRED");
        }
    }

    public final synchronized void clearState(String sessionId) {
        CollectionUtil.removeMatching((Iterable) this.sessionsById.entrySet(), new ClearAction(sessionId, 1));
        CollectionUtil.removeMatching((Iterable) this.rewardsById.entrySet(), new ClearAction(sessionId, 2));
    }
}

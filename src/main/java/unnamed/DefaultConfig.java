package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Timings and limits of the DLNA controller. The seven poll values go to the playback tracker
 * (RetryState) in its constructor order; each comment names the tracker slot it fills.
 */
public final class DefaultConfig {
    /** Registry: a device silent this long may be dropped. */
    public final long registryTtlMs = 60_000L;
    /** Registry: a device found this recently is kept even when it misses searches. */
    public final long registryGraceMs = 30_000L;
    /** Registry: searches in a row a device must miss before it may be dropped. */
    public final int registryMaxMisses = 3;

    /** Tracker startTime: how long a stop after buffering may last before it is an error. */
    public final long pollFastMs = 8_000L;
    /** Tracker timeoutMs: with nothing playing and no event for this long, polling stops. */
    public final long pollSlowMs = 20_000L;
    /** Tracker jitterMs: polling stays fast for this long after the last event. */
    public final long fastPhaseMs = 15_000L;
    /** Tracker maxDelayMs: the slow poll interval. */
    public final long idleStopMs = 3_000L;
    /** Tracker maxRetries: playing or paused polls in a row that confirm playback. */
    public final int maxPollFailures = 2;
    /** Tracker minRetries: inactive polls in a row after playback that stop polling. */
    public final int maxStopPolls = 3;
    /** Tracker baseDelayMs: the fast poll interval. */
    public final long bufferingStopMs = 1_000L;

    /** Waits between the first searches; later ones wait defaultSearchDelayMs. */
    public final List<Long> searchDelays = Collections.unmodifiableList(Arrays.asList(5_000L, 10_000L, 20_000L));
    public final long defaultSearchDelayMs = 30_000L;
    /** How long one search listens for answers, and when it sends its second request. */
    public final long searchDurationMs = 3_000L;
    public final long resendAfterMs = 1_000L;
    /** The MX value of the search: how many seconds renderers may wait before answering. */
    public final int mx = 2;
    /** A refresh asked for sooner than this after the last one leaves a running search alone. */
    public final long minRefreshInterval = 2_000L;
    /** A refresh drops devices not seen for this long. */
    public final long deviceTimeout = 90_000L;

    public final int soapTimeoutMs = 5_000;
    public final int protocolInfoTimeoutMs = 3_000;
    /** The wait before a failed SetAVTransportURI or Play is sent again. */
    public final long retryDelayMs = 500L;
    /** How long the formats a renderer announced stay cached. */
    public final long formatCacheTtlMs = 10 * 60_000L;
    /** A Play that times out on a renderer that otherwise answers is left to the tracker. */
    public final boolean tolerateSilentPlay = true;
}

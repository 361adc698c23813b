package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;

/**
 * Whether the app resolves host names over encrypted DNS, and through which resolver. Turning it
 * on or off starts a new generation, so a probe started before reports "fail". One probe runs at a
 * time; a second one asked for meanwhile fails at once.
 */
public final class DnsProbeSession {
    /** The record types raced for a host: A (1) and AAAA (28). */
    public static final List<Integer> RACE_POLICY = Collections.unmodifiableList(ArrayUtils3.listOf(1, 28));

    public final ClockSupplier clock = new ServiceProvider(18);
    public final MultiResolver resolver;
    public long generation;
    private final ExecutorService probes = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "SeeClapDnsProbe");
        thread.setDaemon(true);
        return thread;
    });
    private boolean on;
    private String resolverId;
    private Long sinceMs;
    private Long sessionId;
    private long sessions;
    private String triggerHost;
    private String lastCut;
    private Probe running;

    public DnsProbeSession(MultiResolver resolver) {
        this.resolver = resolver;
    }

    public final synchronized boolean isOn() {
        return on;
    }

    public final synchronized EncryptedDnsState state() {
        return new EncryptedDnsState(on, resolverId, sinceMs, sessionId, triggerHost, lastCut, running != null);
    }

    /**
     * Turns encrypted DNS on through the resolver that answered as resolverIp (the first of the
     * catalogue when it is none of them), because host failed over system DNS. Already on, the
     * current session is kept.
     */
    public final synchronized EncryptedDnsState enable(String resolverIp, String host) {
        if (!on) {
            ResolverConfig config = resolverIp == null ? null : ResolverCatalog.find(resolverIp);
            if (config == null) {
                config = ResolverCatalog.all.get(0);
            }
            on = true;
            resolverId = config.id;
            sinceMs = System.currentTimeMillis();
            sessionId = ++sessions;
            triggerHost = host;
            generation++;
        }
        return state();
    }

    /** Turns encrypted DNS off, recording reason as the last cut. */
    public final synchronized EncryptedDnsState disable(String reason) {
        if (on) {
            on = false;
            resolverId = null;
            sinceMs = null;
            sessionId = null;
            triggerHost = null;
            generation++;
        }
        lastCut = reason;
        return state();
    }

    /**
     * Resolves host over encrypted DNS within timeoutMs, through the resolver in use (all of the
     * catalogue while off), and hands the outcome to callback on the probe thread.
     */
    public final void probe(String host, long timeoutMs, Function1<ProbeOutcome, ?> callback) {
        Probe probe;
        List<ResolverConfig> resolvers;
        synchronized (this) {
            if (running != null) {
                probe = null;
                resolvers = null;
            } else {
                probe = new Probe(generation, ((Number) clock.invoke()).longValue(), timeoutMs, callback);
                running = probe;
                ResolverConfig config = on ? ResolverCatalog.find(resolverId) : null;
                resolvers = config != null ? ArrayUtils3.listOf(config) : ResolverCatalog.all;
            }
        }
        if (probe == null) {
            callback.invoke(new ProbeOutcome(0L, "fail", Collections.emptyList()));
            return;
        }
        probes.execute(() -> {
            CancellationToken token = new CancellationToken();
            DohResolution resolution;
            try {
                resolution = resolver.race(host, resolvers, RACE_POLICY, timeoutMs, token);
            } catch (RuntimeException e) {
                resolution = null;
            } finally {
                token.cancel();
            }
            finish(probe, resolution != null
                    ? new ProbeOutcome(0L, "ok", resolution.addresses)
                    : new ProbeOutcome(0L, "fail", Collections.emptyList()));
        });
    }

    /**
     * Stamps outcome with the probe's elapsed time: "fail" when the generation changed meanwhile,
     * "timeout" past its budget. The callback runs outside the lock.
     */
    private void finish(Probe probe, ProbeOutcome outcome) {
        long elapsed = ((Number) clock.invoke()).longValue() - probe.startTime;
        ProbeOutcome stamped;
        synchronized (this) {
            if (running == probe) {
                running = null;
            }
            if (generation != probe.generation) {
                stamped = new ProbeOutcome(elapsed, "fail", Collections.emptyList());
            } else if (elapsed >= probe.timeout) {
                stamped = new ProbeOutcome(elapsed, "timeout", Collections.emptyList());
            } else {
                stamped = new ProbeOutcome(elapsed, outcome.status, outcome.records);
            }
        }
        probe.callback.invoke(stamped);
    }
}

/*
 * Exposes on-device model availability checks and prompt analysis to React Native through
 * promises. Each call from JavaScript captures the current value of a shared generation counter
 * and queues its job on one worker thread, so jobs run one at a time in submission order. cancel
 * increments the counter so that stale jobs give up, and it also cancels whatever future is
 * recorded in inFlight. Worker jobs record their future in inFlight while they wait and clear it
 * with compareAndSet afterwards.
 */
package com.norverix.seeclap.diagnosticai;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.cel;
import unnamed.exf;
import unnamed.Generation;
import unnamed.iih;
import unnamed.jld;
import unnamed.m41;
import unnamed.zd4;
import unnamed.zt0;

public class LocalDiagnosticAIModule extends ReactContextBaseJavaModule {

    public static final String NAME = "LocalDiagnosticAI";

    /**
     * Having one thread keeps availability checks and analyses from overlapping; the order of
     * queued jobs is the order of the calls.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final AtomicReference<ListenableFuture> inFlight = new AtomicReference<>(null);
    /**
     * Jobs compare the value they captured at call time with the current value, and any difference
     * means cancel ran after the call was made.
     */
    private final AtomicLong generation = new AtomicLong();

    public LocalDiagnosticAIModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @ReactMethod
    public void getAvailability(Promise promise) {
        // The generation is read here on the calling thread rather than in the job, so a cancel
        // made while the job is still queued is detected.
        long gen = generation.get();
        executor.execute(() -> getAvailabilityOnWorker(gen, promise));
    }

    /**
     * The availability job that getAvailability queues, for a runnable that holds the module: runs
     * the check for generation gen on the calling thread and resolves promise.
     */
    public static void invokeGetAvailability(LocalDiagnosticAIModule module, long gen, Promise promise) {
        module.getAvailabilityOnWorker(gen, promise);
    }

    /**
     * The promise is resolved on every path and never rejected: any exception, including the
     * 8-second wait timing out, is reported as status "unknown".
     */
    private void getAvailabilityOnWorker(long gen, Promise promise) {
        WritableMap out = Arguments.createMap();
        try {
            String status = resolveStatus(gen);
            out.putString("status", status);
            out.putNull("modelId");
            promise.resolve(out);
            return;
        } catch (Throwable t) {
            out.putString("status", "unknown");
            out.putNull("modelId");
            promise.resolve(out);
            return;
        }
    }

    private String resolveStatus(long gen) throws Exception {
        if (gen != generation.get()) return "unknown";
        // API level 26 is Android 8.0; devices with the leanback feature are reported as
        // unsupported before any client is created.
        if (Build.VERSION.SDK_INT < 26) return "os_unsupported";
        Context context = getReactApplicationContext();
        PackageManager pm = context.getPackageManager();
        if (pm != null && pm.hasSystemFeature(PackageManager.FEATURE_LEANBACK)) {
            return "device_unsupported";
        }
        cel model = Generation.getClient();
        jld client = new jld(model);
        zt0 fut = exf.a(new iih(client, 6));
        inFlight.set(fut);
        Integer st;
        try {
            if (gen != generation.get()) { fut.cancel(true); return "unknown"; }
            st = (Integer) fut.b.get(8L, TimeUnit.SECONDS);
        } finally {
            fut.cancel(true);
            inFlight.compareAndSet(fut, null);
        }
        if (st == null) return "unknown";
        // Feature status code reported by the model
        switch (st) {
            case 3: return "available";
            case 2: return "downloading";
            case 1: return "downloadable";
            case 0:
                return "device_unsupported";
            default:
                return "unknown";
        }
    }

    @ReactMethod
    public void analyze(String promptJson, double timeoutMs, Promise promise) {
        // The timeout is clamped to between 1 and 15000 ms after truncation: 30000 becomes 15000,
        // 2.9 becomes 2, and 0, negative values or NaN become 1.
        long timeout = Math.max(1L, Math.min(15000L, (long) timeoutMs));
        long gen = generation.get();
        executor.execute(() -> analyzeOnWorker(gen, promise, promptJson, timeout));
    }

    private void analyzeOnWorker(long gen, Promise promise, String promptJson, long timeout) {
        ListenableFuture prev;
        zt0 fut = null;
        try {
            if (gen != generation.get()) {
                promise.reject("ERR_CANCELLED", "cancelled");
                return;
            }
            if (Build.VERSION.SDK_INT < 26) {
                promise.reject("ERR_UNAVAILABLE", "ML Kit GenAI requires Android 8");
                return;
            }
            cel model = Generation.getClient();
            jld client = new jld(model);
            fut = exf.a(new jld(client, promptJson, false, 29));

            // Any future still recorded from an earlier job is cancelled, so at most one analysis
            // is left waiting.
            prev = inFlight.getAndSet(fut);
            if (prev != null) prev.cancel(true);
            // This second check catches a cancel that ran after the first check but before this
            // job's future was recorded, which would otherwise have missed it.
            if (gen != generation.get()) {
                fut.cancel(true);
                promise.reject("ERR_CANCELLED", "cancelled");
                return;
            }
            zd4 resp = (zd4) fut.b.get(timeout, TimeUnit.MILLISECONDS);
            String text = firstText(resp);
            if (text == null) {
                promise.reject("ERR_EMPTY", "model returned no candidate");
            } else {
                promise.resolve(text);
            }
        } catch (TimeoutException te) {
            if (fut != null) fut.cancel(true);
            promise.reject("ERR_TIMEOUT", "timed out");
        } catch (Throwable t) {
            // A missing message is sent as the text "null", and Errors that are not Exceptions are
            // passed without a cause.
            promise.reject("ERR_ANALYZE", String.valueOf(t.getMessage()),
                    t instanceof Exception ? (Exception) t : null);
        } finally {
            ListenableFuture me = fut;
            inFlight.compareAndSet(me, null);
        }
    }

    /**
     * Only the first candidate is used; a null response, an empty candidate list, or null or empty
     * text all return null, which analyzeOnWorker rejects as ERR_EMPTY.
     */
    private static String firstText(zd4 resp) {
        if (resp == null) return null;
        ArrayList cands = resp.a;
        if (cands.isEmpty()) return null;
        String t = ((m41) cands.get(0)).a;
        return (t == null || t.isEmpty()) ? null : t;
    }

    @ReactMethod
    public void cancel() {
        // The counter is incremented before the future is cancelled, so a job that is just
        // starting still sees that its generation is stale.
        generation.incrementAndGet();
        ListenableFuture prev = inFlight.getAndSet(null);
        if (prev != null) prev.cancel(true);
    }

    @Override
    public void invalidate() {
        cancel();
        // shutdownNow interrupts the running job and discards queued jobs that have not started,
        // so those jobs' promises are never settled.
        executor.shutdownNow();
        super.invalidate();
    }
}

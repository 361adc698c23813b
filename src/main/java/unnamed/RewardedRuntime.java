package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Set;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.common.LifecycleState;

import kotlin.Unit;

/**
 * The process-wide state behind rewarded playback: the installation it runs on and its two
 * ledgers, the local one ({@link RewardSessionStore}) and the proof one ({@link RewardVerifier}),
 * each made on first use and then kept for the life of the process. Both ledgers read the
 * continuous clock (SystemClock.elapsedRealtime) that JS reads through continuousNowMs.
 */
public final class RewardedRuntime {
    /** KeystoreTask kinds: 0/8 the current account, 5/9 whether the device runs rewarded playback,
     * 1 the persisted revoked set; any kind above 9 is the installation's signing key. */
    private static final int SIGNING_KEY_TASK = 10;

    private static RewardedRuntime instance;

    public final InstallationState installation;
    /**
     * The React context of the latest call, held weakly so a reloaded context can go; its lifecycle
     * tells whether the app is in the foreground.
     */
    private volatile WeakReference<ReactApplicationContext> reactContext = new WeakReference<>(null);
    /** The ledgers made so far; null until first used. */
    public volatile RewardSessionStore loadedLocalLedger;
    public volatile RewardVerifier loadedProofLedger;

    private RewardedRuntime(Context appContext) {
        // Accounts are handed out only on devices that run rewarded playback; no value is cached.
        this.installation = new InstallationState(appContext, DeviceSupport.isSupported(appContext), null);
    }

    /** The process's runtime, made on the first call; context becomes the one its foreground check reads. */
    public static synchronized RewardedRuntime obtain(ReactApplicationContext context) {
        if (instance == null) {
            instance = new RewardedRuntime(context.getApplicationContext());
        }
        instance.reactContext = new WeakReference<>(context);
        return instance;
    }

    public synchronized RewardSessionStore localLedger() {
        if (loadedLocalLedger == null) {
            loadedLocalLedger = new RewardSessionStore(
                    new KeystoreTask(installation, 8),
                    new KeystoreTask(installation, 9),
                    RewardedRuntime::continuousNowMs,
                    this::isForeground);
        }
        return loadedLocalLedger;
    }

    public synchronized RewardVerifier proofLedger() {
        if (loadedProofLedger == null) {
            loadedProofLedger = new RewardVerifier(
                    new KeystoreTask(installation, 0),
                    new KeystoreTask(installation, 5),
                    new KeystoreTask(installation, SIGNING_KEY_TASK),
                    RewardedRuntime::continuousNowMs,
                    new KeystoreTask(installation, 1),
                    this::storeRevoked);
        }
        return loadedProofLedger;
    }

    /**
     * Writes the revoked session keys to the installation's file, replacing what it held; Unit on
     * success, null when the write fails.
     */
    private Object storeRevoked(Object revoked) {
        try {
            installation.storeEntries((Set) revoked);
            return Unit.INSTANCE;
        } catch (IOException | RuntimeException e) {
            IntrinsicsLogger.logFailure();
            return null;
        }
    }

    /** Milliseconds since boot, counting through sleep. */
    private static Object continuousNowMs() {
        return (double) SystemClock.elapsedRealtime();
    }

    /** True while the latest React context is resumed. */
    private Object isForeground() {
        ReactApplicationContext context = this.reactContext.get();
        return context != null && context.getLifecycleState() == LifecycleState.RESUMED;
    }
}

package unnamed;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.heartbeatinfo.HeartBeatController;
import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.installations.RandomFidGenerator;
import com.google.firebase.installations.remote.FirebaseInstallationServiceClient;
import com.google.firebase.installations.remote.InstallationResponse;
import com.google.firebase.installations.remote.TokenResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Keeps the app's Firebase installation: makes its id when there is none, registers it with the
 * Firebase Installations service and refreshes its auth token, telling listeners of each state.
 * The stored entry is read and written under LOCK and the cross-process lock; the network work runs
 * on executor as an InstallationIdSyncTask.
 */
public final class InstallationsManager {
    public static final Object LOCK = new Object();
    private static final String UNAVAILABLE_MSG = "Firebase Installations Service is unavailable. Please try again later.";

    public final AppHandle app;
    public final PersistedEntryStore persistedStore;
    public final InstallationUtils utils = new InstallationUtils();
    public final HashSet<FidListener> fidListeners = new HashSet<>();
    public String cachedFid;
    private final FirebaseInstallationServiceClient serviceClient;
    private final RandomFidGenerator fidGenerator = new RandomFidGenerator();
    private final Executor executor;
    private final List<InstallationStateListener> listeners = new ArrayList<>();

    public InstallationsManager(FirebaseApp firebaseApp, Executor executor) {
        this.app = new AppHandle(firebaseApp);
        this.persistedStore = new PersistedEntryStore(firebaseApp);
        this.serviceClient = new FirebaseInstallationServiceClient(app.a, () -> firebaseApp.get(HeartBeatController.class));
        this.executor = executor;
    }

    public synchronized void addFidListener(FidListener listener) {
        fidListeners.add(listener);
    }

    public void addStateListener(InstallationStateListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    /**
     * Makes the installation id if there is none yet, tells listeners the stored state, then
     * registers or refreshes over the network on the executor.
     */
    public void runRegistration() {
        InstallationEntry entry;
        synchronized (LOCK) {
            app.b();
            CrossProcessLock crossProcessLock = CrossProcessLock.acquire(app.a);
            try {
                entry = persistedStore.readEntry();
                if (entry.status == 1 || entry.status == 2) {
                    entry = persistedStore.writeEntry(new InstallationEntry(entry.entry.withUnregisteredFid(fidGenerator.createRandomFid())));
                }
            } finally {
                if (crossProcessLock != null) {
                    crossProcessLock.release();
                }
            }
        }
        notifyUpdate(entry);
        executor.execute(new InstallationIdSyncTask(this, 2));
    }

    /** Registers the entry's id with the service and answers the entry as the service left it. */
    public InstallationEntry registerWithServer(InstallationEntry entry) throws InstallationsException {
        FirebaseOptions options = app.app.getOptions();
        InstallationResponse response;
        try {
            response = serviceClient.createFirebaseInstallation(options.getApiKey(), entry.fid, options.getProjectId(), options.getApplicationId(), null);
        } catch (FirebaseInstallationsException e) {
            throw new InstallationsException(e.getMessage(), e.getStatus());
        }
        switch (response.getResponseCode()) {
            case OK:
                TokenResult token = response.getAuthToken();
                return new InstallationEntry(entry.entry.withRegisteredFid(response.getFid(), response.getRefreshToken(), utils.currentTimeInSecs(), token.getToken(), token.getTokenExpirationTimestamp()));
            case BAD_CONFIG:
                return new InstallationEntry(entry.entry.withFisError("BAD CONFIG"));
            default:
                throw new InstallationsException(UNAVAILABLE_MSG, FirebaseInstallationsException.Status.UNAVAILABLE);
        }
    }

    /**
     * Asks the service for a new auth token for the entry's id. When the service no longer knows
     * the id, the entry loses it so that a new one is made.
     */
    public InstallationEntry fetchToken(InstallationEntry entry) throws InstallationsException {
        FirebaseOptions options = app.app.getOptions();
        TokenResult result;
        try {
            result = serviceClient.generateAuthToken(options.getApiKey(), entry.fid, options.getProjectId(), entry.entry.getRefreshToken());
        } catch (FirebaseInstallationsException e) {
            throw new InstallationsException(e.getMessage(), e.getStatus());
        }
        switch (result.getResponseCode()) {
            case OK:
                return new InstallationEntry(entry.entry.withAuthToken(result.getToken(), result.getTokenExpirationTimestamp(), utils.currentTimeInSecs()));
            case BAD_CONFIG:
                return new InstallationEntry(entry.entry.withFisError("BAD CONFIG"));
            case AUTH_ERROR:
                synchronized (this) {
                    cachedFid = null;
                }
                return new InstallationEntry(entry.entry.withNoGeneratedFid());
            default:
                throw new InstallationsException(UNAVAILABLE_MSG, FirebaseInstallationsException.Status.UNAVAILABLE);
        }
    }

    /** Tells every state listener of the failure. */
    public void notifyFailure(Exception error) {
        for (InstallationStateListener listener : snapshot()) {
            listener.onFailure(error);
        }
    }

    /** Tells every state listener of the state the installation reached. */
    public void notifyUpdate(InstallationEntry entry) {
        for (InstallationStateListener listener : snapshot()) {
            listener.onStateReached(entry);
        }
    }

    private List<InstallationStateListener> snapshot() {
        synchronized (listeners) {
            return new ArrayList<>(listeners);
        }
    }
}

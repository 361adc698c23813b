/*
 * Runs either a registration step (modes 0 and 1) or a refresh of the stored installation entry.
 * The refresh reads the entry under the class-wide lock and a cross-process lock. It registers or
 * fetches a token through InstallationsManager when needed and writes the result back under the
 * same locks. It then tells messaging listeners about a changed ID, caches the ID and reports
 * success or failure. The locks are released around the server call, so only the read and the
 * write are guarded.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.util.HashSet;

public final class InstallationIdSyncTask implements Runnable {
    public final int mode;
    public final InstallationsManager installations;


    public InstallationIdSyncTask(InstallationsManager installations, int mode) {
        this.mode = mode;
        this.installations = installations;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                installations.runRegistration();
                return;
            case 1:
                installations.runRegistration();
                return;
            default:
                break;
        }
        InstallationEntry persistedInstallationEntry;
        // InstallationsManager.LOCK serializes threads in this process; the cross-process lock,
        // when acquire returns one, keeps other processes out of the store during the read.
        synchronized (InstallationsManager.LOCK) {
            AppHandle app = installations.app;
            app.b();
            CrossProcessLock crossProcessLock = CrossProcessLock.acquire(app.a);
            try {
                persistedInstallationEntry = installations.persistedStore.readEntry();
            } finally {
                if (crossProcessLock != null) {
                    crossProcessLock.release();
                }
            }
        }
        InstallationEntry updatedEntry;
        try {
            // Status 5 or 3 goes to registerWithServer. Any other status is refreshed through
            // fetchToken only if needsRefresh says so; otherwise the task ends without writing or
            // notifying.
            if (persistedInstallationEntry.status == 5 || persistedInstallationEntry.status == 3) {
                updatedEntry = installations.registerWithServer(persistedInstallationEntry);
            } else if (!installations.utils.needsRefresh(persistedInstallationEntry))
                return;
            else
                updatedEntry = installations.fetchToken(persistedInstallationEntry);
        } catch (InstallationsException exception) {
            // After a failed server call the failure is reported and nothing is written, so the
            // stored entry stays as read.
            installations.notifyFailure(exception);
            return;
        }
        synchronized (InstallationsManager.LOCK) {
            AppHandle app = installations.app;
            app.b();
            CrossProcessLock crossProcessLock = CrossProcessLock.acquire(app.a);
            try {
                installations.persistedStore.writeEntry(updatedEntry);
            } finally {
                if (crossProcessLock != null) {
                    crossProcessLock.release();
                }
            }
        }
        synchronized (installations) {
            boolean isRegistered = updatedEntry.status == 4;
            String updatedIid = updatedEntry.fid;
            // A change requires a status-4 entry with a non-empty fid that either differs from the
            // old fid or replaces an entry that was not status 4. For example, old status 3 and
            // new status 4 with the same fid is a change, while status 4 on both sides with the
            // same fid is not.
            boolean iidRegenerated = isRegistered && !TextUtils.isEmpty(updatedIid) && (!TextUtils.equals(persistedInstallationEntry.fid, updatedIid) || persistedInstallationEntry.status != 4);
            if (iidRegenerated) {
                for (FidListener listener : (HashSet<FidListener>) installations.fidListeners) {
                    FirebaseMessaging firebaseMessaging = listener.messaging;
                    // Listeners whose messaging instance has no stored token are skipped.
                    if (MessagingAccess.storedToken(firebaseMessaging) == null)
                        continue;
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "FID Change detected! Triggering re-sync");
                    }
                    // Checking and scheduling under the messaging instance's lock keeps two
                    // threads from both scheduling a sync; the delay is 0.
                    synchronized (firebaseMessaging) {
                        if (!MessagingAccess.syncScheduled(firebaseMessaging)) {
                            MessagingAccess.syncWithDelay(firebaseMessaging, 0L);
                        }
                    }
                }
            }
        }
        if (updatedEntry.status == 4) {
            String iid = updatedEntry.fid;
            synchronized (installations) {
                installations.cachedFid = iid;
            }
        }

        // Statuses 1 and 2 report an IOException, status 5 reports an InstallationsException, and
        // every other status, 3 and 4 included, goes to notifyUpdate.
        switch (updatedEntry.status) {
            case 1:
            case 2:
                installations.notifyFailure(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                break;
            case 5:
                installations.notifyFailure(new InstallationsException());
                break;
            default:
                installations.notifyUpdate(updatedEntry);
                break;
        }
    }
}

package unnamed;

import android.os.RemoteException;

/**
 * The remote side that hears an ad video's state changes. Each call crosses a process boundary
 * and so may fail with RemoteException.
 */
public interface VideoStateCallbacks {
    /** The video started for the first time. */
    void zze() throws RemoteException;

    /** The video (re)entered the playing state. */
    void zzf() throws RemoteException;

    /** The video entered the paused state. */
    void zzg() throws RemoteException;

    /** The video played to its end. */
    void zzh() throws RemoteException;

    /** The mute flag changed; muted is its new value. */
    void onFlagChanged(boolean muted) throws RemoteException;
}

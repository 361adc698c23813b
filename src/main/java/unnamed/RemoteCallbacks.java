/*
 * Binder callback interface for payloads, status objects, status codes, and start, finish, open
 * and close events.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteCallbacks extends IInterface {
    void onPayload(PayloadParcel payload);

    void onStatus(StatusParcel status);

    void onStarted();

    void onFinished();

    void onStatusCode(int code);

    void onOpened();

    void onClosed();
}

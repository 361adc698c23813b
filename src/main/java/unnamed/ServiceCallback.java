/*
 * Declares a binder interface for attaching a session, checking permission and releasing a client.
 */
package unnamed;

import android.os.IInterface;

public interface ServiceCallback extends IInterface {
    boolean attachSession(Client client, Attachment attachment);

    boolean checkPermission(Client client, String str, String str2);

    void release(Client client);
}

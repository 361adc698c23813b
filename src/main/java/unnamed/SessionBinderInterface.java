/*
 * Binder interface for a session: entries, channels, options, registrations and identifiers, plus
 * reset and flush.
 */
package unnamed;

import android.os.IInterface;

import java.util.List;

public interface SessionBinderInterface extends IInterface {
    List getEntries();

    SessionChannelBinder getChannel(String id);

    WrappedObject getRegistration();

    String getIdentifier();

    void reset();

    SessionOptionsBinder getOptions();

    void removeSession(String identifier);

    String getValueFor(String id);

    boolean isRegistered(WrappedObject registration);

    boolean unregister(WrappedObject registration);

    void flush();
}

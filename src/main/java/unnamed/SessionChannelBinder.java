package unnamed;

import android.os.IInterface;

/** Binder interface of one channel of a session, as {@link SessionBinderInterface#getChannel} returns it. */
public interface SessionChannelBinder extends IInterface {
}

package unnamed;

import android.os.IInterface;

/** Binder interface of a session's options, as {@link SessionBinderInterface#getOptions} returns it. */
public interface SessionOptionsBinder extends IInterface {
}

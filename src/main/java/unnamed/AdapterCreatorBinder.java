package unnamed;

import android.os.IInterface;

/**
 * The binder interface of the ads SDK's mediation adapter creator. The app's ads stand-in loads no
 * adapters, so nothing here is ever called across the binder.
 */
public interface AdapterCreatorBinder extends IInterface {
}

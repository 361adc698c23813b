package unnamed;

import android.os.Binder;

/** The measurement service's binder; tasks it posts work on its upload engine. */
public final class EngineBinder extends Binder {
    public final UploadEngine engine;

    public EngineBinder(UploadEngine engine) {
        this.engine = engine;
    }
}

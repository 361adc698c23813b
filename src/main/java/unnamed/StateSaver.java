package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * How a value is saved (save, given the saver as its scope and the value; null saves nothing) and
 * made again from what was saved (restore).
 */
public final class StateSaver {
    public final Function2 save;
    public final Function1 restore;

    public StateSaver(Function2 save, Function1 restore) {
        this.save = save;
        this.restore = restore;
    }

    public Object save(Object value) {
        return save.invoke(this, value);
    }

    public Object restore(Object saved) {
        return restore.invoke(saved);
    }
}

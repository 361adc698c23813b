package unnamed;

import android.os.Bundle;
import androidx.media3.common.text.Cue;

/** Turns a cue into a bundle; the kind picks which of the cue's bundle forms is made. */
public final class BundleMapper {
    private final int kind;

    public BundleMapper(int kind) {
        this.kind = kind;
    }

    public Object apply(Object item) {
        Cue cue = (Cue) item;
        switch (kind) {
            case 0:
                return cue.toBundle();
            case 1:
                return cue.toBinderBasedBundle();
            default:
                // Kind 2: a bundle that holds no binder, safe to marshall into bytes.
                return cue.toSerializableBundle();
        }
    }
}

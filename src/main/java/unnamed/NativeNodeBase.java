package unnamed;

import com.facebook.yoga.YogaNative;

/**
 * Owns one native Yoga node: b is the pointer that Yoga's native side returned for it, 0 once
 * the node has been freed.
 */
public abstract class NativeNodeBase {
    protected long b;

    public NativeNodeBase() {
        this.b = YogaNative.jni_YGNodeNewJNI();
        if (this.b == 0) {
            throw new IllegalStateException("Failed to allocate native memory");
        }
    }
}

/*
 * Hands the inherited field b to Yoga's native finalizer when it is nonzero, zeroing it first so a
 * repeated finalize makes no second native call.
 */
package unnamed;

import com.facebook.yoga.YogaNative;
import com.facebook.yoga.YogaNodeJNIBase;

public final class NativeYogaNode extends NativeNodeBase {
    @Override
    public final void finalize() {
        long pointer = this.b;
        if (pointer != 0) {
            this.b = 0;
            YogaNative.jni_YGNodeFinalizeJNI(pointer);
        }
    }
}

/*
 * Predicate over weak references. It is true when the referent has been cleared or is exactly the
 * owner view, and false for any other live referent. Both kind values compute the same result.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

public final class ReferenceOwnerPredicate implements Function1 {
    public final int kind;
    public final PreviewHostView owner;

    public ReferenceOwnerPredicate(PreviewHostView previewView, int i) {
        this.kind = i;
        this.owner = previewView;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object owner = this.owner;
        // The argument must be a WeakReference; a null argument makes getClass throw
        // NullPointerException.
        Reference reference = (WeakReference) obj;
        switch (kind) {
            case 0:
                boolean z = true;
                reference.getClass();
                if (reference.get() != null && reference.get() != owner) {
                    z = false;
                }
                return Boolean.valueOf(z);
            default:
                boolean captureOwner = true;
                reference.getClass();
                if (reference.get() != null && reference.get() != owner) {
                    captureOwner = false;
                }
                return Boolean.valueOf(captureOwner);
        }
    }
}

package unnamed;

import kotlin.Lazy;

/** A Java class whose annotations (AnnotationData) are read on first use. */
public abstract class LazyClassRef implements ClassDescriptorRef {
    public final Lazy lazyAnnotations;

    protected LazyClassRef(Lazy lazyAnnotations) {
        this.lazyAnnotations = lazyAnnotations;
    }
}

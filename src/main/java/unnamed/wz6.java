package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;

/** A one-receiver property reference; Kotlin's PropertyReference1Impl does the work. */
public abstract class wz6 extends PropertyReference1Impl {
    public wz6(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}

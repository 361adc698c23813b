package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;

/** A one-receiver property reference; Kotlin's PropertyReference1Impl does the work. */
public abstract class PropertyRef extends PropertyReference1Impl {
    public PropertyRef(Class<?> owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}

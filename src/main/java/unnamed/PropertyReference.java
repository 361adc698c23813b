package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;

/** A reference to a property of one receiver, named by its owner class, name and JVM getter signature. */
public class PropertyReference extends PropertyReference1Impl {
    public PropertyReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}

package unnamed;

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;

/**
 * A class loaded at run time together with the Kotlin header its annotations carry.
 */
public final class t69 {
    public final Class<?> klass;
    public final KotlinClassHeader classHeader;

    public t69(Class<?> klass, KotlinClassHeader classHeader) {
        this.klass = klass;
        this.classHeader = classHeader;
    }
}

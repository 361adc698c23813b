package unnamed;

import kotlin.reflect.jvm.internal.impl.name.FqName;

/** Fully qualified Java names the type resolver compares against. */
public final class JavaFqNames {
    public static final FqName JAVA_LANG_CLASS = new FqName(Class.class.getName());

    private JavaFqNames() {
    }
}

/*
 * Declares an abstract base type whose shared flags constant is set to zero in a static
 * initializer.
 */
package unnamed;

public abstract class AbstractDefaults extends BaseDefaults implements BundleCallbackInterface {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}

/*
 * Exposes a single attribute resource id in an int array.
 */
package unnamed;

public abstract class ResourceIds {
    public static final int[] ATTR_IDS = {2130968718};
}

/*
 * Finds a component of a requested class for a camera device by climbing its parent chain, and
 * reads a display name through that lookup.
 */
package unnamed;

import java.util.Objects;

public abstract class ComponentLookup {
    public static Object findComponent(CameraDevice cameraDevice, Class cls) {
        Objects.requireNonNull(cameraDevice);
        if (cameraDevice instanceof ComponentHolder) {
            return ((ComponentHolder) cameraDevice).get(cls);
        }
        // Delegates to the parent; the recursion stops at a ComponentHolder, at a node that is its
        // own parent, or at a node that is not ParentAware, which gives null.
        if (cameraDevice instanceof ParentAware) {
            ParentAware parentAware = (ParentAware) cameraDevice;
            if (parentAware.getParent() != cameraDevice) {
                ParentAware parent = parentAware.getParent();
                Objects.requireNonNull(parent);
                return findComponent(parent, cls);
            }
        }
        return null;
    }

    public static String getDisplayName(CameraDevice cameraDevice) {
        Objects.requireNonNull(cameraDevice);
        NameProvider nameProvider = (NameProvider) findComponent(cameraDevice, NameProvider.class);
        if (nameProvider != null) {
            return ((NameComponent) nameProvider).name;
        }
        return null;
    }
}

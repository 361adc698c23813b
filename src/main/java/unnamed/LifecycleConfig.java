package unnamed;

import java.util.ArrayList;

/**
 * What a composite lifecycle is made of: its children, in order.
 */
public final class LifecycleConfig {
    public final ArrayList children;

    public LifecycleConfig(ArrayList children) {
        this.children = children;
    }
}

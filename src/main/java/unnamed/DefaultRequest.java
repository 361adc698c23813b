/*
 * A TaskKey subclass that adds no behaviour of its own; each constructor passes every argument
 * unchanged to the matching TaskKey constructor, and the shorter one leaves out the second string
 * and the map.
 */
package unnamed;

import java.util.HashMap;

public final class DefaultRequest extends TaskKey {
    public DefaultRequest(WindowSizeInfo windowSizeInfo, String str, String str2, HashMap map, Listener listener, Object obj, c45 c45Var, boolean z, boolean z2, t68 t68Var, k35 k35Var) {
        super(windowSizeInfo, str, str2, map, listener, obj, c45Var, z, z2, t68Var, k35Var);
    }

    public DefaultRequest(WindowSizeInfo windowSizeInfo, String str, Listener listener, Object obj, c45 c45Var, boolean z, boolean z2, t68 t68Var, k35 k35Var) {
        super(windowSizeInfo, str, listener, obj, c45Var, z, z2, t68Var, k35Var);
    }
}

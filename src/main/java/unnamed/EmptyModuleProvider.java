/*
 * Supplies no modules: an immutable empty map, and a new empty mutable list on every getServices
 * call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class EmptyModuleProvider implements ModuleListProvider {
    @Override
    public final Map getModulesMap() {
        return Collections.emptyMap();
    }

    @Override
    public final List getServices() {
        return new ArrayList();
    }
}

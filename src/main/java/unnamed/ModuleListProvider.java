package unnamed;

import java.util.List;
import java.util.Map;

/** Supplies modules by name and the list of services. */
public interface ModuleListProvider {
    Map getModulesMap();

    List getServices();
}

package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The attributes an attribute binder starts with. */
public final class BinderConfig {
    public final Map<String, Object> initialAttributes = new LinkedHashMap<>();
}

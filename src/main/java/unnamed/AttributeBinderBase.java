package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Binds values to attributes by position; subclasses decide how an index and a value are stored
 * in attributes. Built from a BinderConfig it starts with the config's attributes.
 */
public abstract class AttributeBinderBase {
    public final Map<String, Object> attributes = new LinkedHashMap<>();

    public AttributeBinderBase(BinderConfig config) {
        this.attributes.putAll(config.initialAttributes);
    }

    public AttributeBinderBase() {
        this(new BinderConfig());
    }

    public abstract void setValue(int i, AttributeValue value);
}

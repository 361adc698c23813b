package unnamed;

import java.util.Collections;
import java.util.List;

/** The field behind a property; a default field is one made up for it rather than declared. */
public abstract class PropertyField implements DescriptorRef {
    public final boolean isDefault;

    protected PropertyField(boolean isDefault) {
        this.isDefault = isDefault;
    }

    /** A field takes no parameters. */
    @Override
    public List getValueParameters() {
        return Collections.emptyList();
    }
}

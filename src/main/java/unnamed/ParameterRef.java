package unnamed;

import java.util.Collections;
import java.util.List;

/** A value parameter: its position, its type and, for a vararg, the element type. */
public abstract class ParameterRef implements DescriptorRef {
    public final int index;
    /** The element type of a vararg parameter, null for any other. */
    public final TypeRef elementType;

    protected ParameterRef(int index, TypeRef elementType) {
        this.index = index;
        this.elementType = elementType;
    }

    public abstract TypeRef getType();

    /** A parameter takes no parameters of its own. */
    @Override
    public List getValueParameters() {
        return Collections.emptyList();
    }
}

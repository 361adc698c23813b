package unnamed;

import java.util.List;

/** A declaration descriptor with type parameters, answering its original declaration. */
public interface DescriptorSource extends RangeIterator {
    /** The original declaration this descriptor was copied or substituted from. */
    RangeIterator getSourceDescriptor();

    ColorValue getColorValue();

    List getTypeParameters();
}
